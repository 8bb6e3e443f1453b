/*
 * Row that ignores touch, built on the ACT_Button look. It shows a name at the left and a score
 * right-aligned, both in the dialog font tinted by the contents saturation. setBounds must run
 * before drawing, because it fixes the row height and the text baseline.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;

public class ACT_PlayerPlace extends ACT_Button {

	private String text;
	private int score;
	private float fontY;
	private BitmapFont font;
	public ACT_PlayerPlace(Grid_Genius_Free game) {
		produceButtonBasics(game);
		this.setTouchable(Touchable.disabled);
		font = game.resourceManager.res_DialogBoxBitmapFont;
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		setHeight(getGame().layoutManager.buttonHeight);
		// The row height is forced to the button height. libGDX draws text downward from y, so
		// adding half the height of a sample capital string centres the text vertically.
		fontY = getHeight()*.5f + y + font.getBounds("HELLO").height*.5f;
		}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		font.setColor(getContentsSaturation(), getContentsSaturation(), getContentsSaturation(), getColor().a*parentAlpha);
		font.draw(batch, text, getX()+getGame().layoutManager.buttonSpacing*2, fontY);
		// The score's right edge sits two button spacings in from the right, found by subtracting
		// its measured width.
		font.draw(batch, Integer.toString(score), getX()+getWidth()-font.getBounds(Integer.toString(score)).width-getGame().layoutManager.buttonSpacing*2, fontY);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setScore(int score) {
		this.score = score;
	}

}
