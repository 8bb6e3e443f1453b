/*
 * One selectable row in the saved-game list. It draws a display name, and when it is activated it
 * also draws a translucent white backing pane. A touch-down sets touched and gives vibration and
 * click-sound feedback. A touch-up marks the row triggered only if the pointer is still inside it.
 * Listeners added by the owner read isTriggered, clear it and call setActivated, so triggered
 * works as a one-shot flag that the owner must reset.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;

public class ACT_SavedGame extends Actor {

    Grid_Genius_Free game;

    private String fileName = "";
    private String displayName = "";

    /**
     * True only between a press and a release on this row, so a release without a press here never
     * triggers the row.
     */
    private boolean touched = false;
    /**
     * Stays true until setTriggered(false) is called; nothing in this class resets it.
     */
    private boolean triggered = false;
    private boolean activated = false;
    private BitmapFont font;
    private float fontX;
    private float fontY;
    private Texture pane;

    public ACT_SavedGame(final Grid_Genius_Free game)
    {
        this.setTouchable(Touchable.enabled);
        this.game = game;

        font = game.resourceManager.res_DialogBoxBitmapFont;
        pane = game.resourceManager.res_SolidWhiteTexture;

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                touched = true;

                if(ACT_SavedGame.this.getGame().stateManager.settings.isVibration())
                    Gdx.input.vibrate(getGame().layoutManager.buttonVibrationTime);

                // Stopping the sound first makes rapid repeated taps restart the click instead of
                // stacking overlapping plays.
                ACT_SavedGame.this.getGame().resourceManager.click.stop();
                ACT_SavedGame.this.getGame().resourceManager.click.play(ACT_SavedGame.this.getGame().stateManager.settings.getSoundEffectVolume());

                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Only trigger if the pointer is released while still over this entry
                if(touched && currentlyTouched())
                    triggered = true;

                touched = false;

            }
        });

    }

    /**
     * Compares the raw screen pointer with this row's rectangle, adding only the immediate
     * parent's offset. Y is flipped with the screen height because input Y runs down from the top
     * while actor Y runs up from the bottom. The bounds are strict, so a pointer exactly on an
     * edge counts as outside.
     */
    public boolean currentlyTouched() {

        boolean result = false;

        if(Gdx.input.getX() > getX() + getParent().getX() && Gdx.input.getX() < getX() + getParent().getX() + getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > getY() + getParent().getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < getY() + getParent().getY() + getHeight())
            result = true;

        return result;

    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);

        // The passed height is ignored, and every row takes the layout's button height.
        setHeight(game.layoutManager.buttonHeight);

        fontX = x + game.layoutManager.buttonSpacing;
        // Text is centred vertically using a sample capital string's height. fontX and fontY are
        // cached here, so the text follows the row only when setBounds is called again, which the
        // scroller's pan does on every move.
        fontY = y + getHeight() * 0.5f + font.getBounds("HELLO").height * 0.5f;


    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // The pane is drawn at half alpha, and only for the activated row.
        batch.setColor(1.0f, 1.0f, 1.0f, 0.5f * parentAlpha);

        if(activated)
            batch.draw(pane, getX(), getY(), getWidth(), getHeight());

        font.setColor(1.0f, 1.0f, 1.0f, 1.0f * parentAlpha);
        font.draw(batch, displayName, fontX, fontY);

    }


    public Grid_Genius_Free getGame() {
        return game;
    }

    public void setGame(Grid_Genius_Free game) {
        this.game = game;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isTriggered() {
        return triggered;
    }

    public void setTriggered(boolean triggered) {
        this.triggered = triggered;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
