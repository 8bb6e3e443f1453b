/*
 * A button that draws one line of text centred over the ACT_Button drawing, with its height forced
 * to the layout's button height.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;

public class ACT_TextButton extends ACT_Button {

    private BitmapFont font;

    private float fontY;

    private String text;

    public ACT_TextButton(Grid_Genius_Free game) {
        super();

        produceButtonBasics(game);

        font = game.resourceManager.res_DialogBoxBitmapFont;

    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);

        setHeight(getGame().layoutManager.buttonHeight);

        // The vertical text position is cached from y when setBounds runs, using a sample capital
        // string's height. The horizontal centre is recomputed on each draw from the current text.
        fontY = y + getHeight() * 0.5f + font.getBounds("HELLO").height * 0.5f;

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // All three colour channels take the same contents saturation, giving a grey level, while
        // alpha follows the actor's colour and the parent alpha.
        font.setColor(getContentsSaturation(), getContentsSaturation(), getContentsSaturation(), getColor().a * parentAlpha);

        font.draw(batch, text, getX() + getWidth() * 0.5f - font.getBounds(text).width * 0.5f, fontY);

    }

    public void setText(String text) {
        this.text = text;
    }
}
