/*
 * Score row that ignores touch, built on the ACT_Button look. It draws the text two spacings in
 * from the left and the score right-aligned on the same baseline, in the dialog font tinted by the
 * contents saturation. setBounds must come before draw so that fontY is set.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;

public class ACT_PlayerScoreBar extends ACT_Button {

	private String text;
	private int score;
	private float fontY;
	private BitmapFont font;
	
	public ACT_PlayerScoreBar(Grid_Genius_Free game) {
		produceButtonBasics(game);
		this.setTouchable(Touchable.disabled);
		font = game.resourceManager.res_DialogBoxBitmapFont;
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		setHeight(getGame().layoutManager.buttonHeight);
		// The height is forced to the button height. Half the height of a capital sample string is
		// added because libGDX draws text down from y, which centres the glyphs in the row.
		fontY = getHeight()*.5f + y + font.getBounds("HELLO").height*.5f;
		}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		font.setColor(getContentsSaturation(), getContentsSaturation(), getContentsSaturation(), getColor().a*parentAlpha);
		font.draw(batch, text, getX()+getGame().layoutManager.buttonSpacing*2, fontY);
		// Right alignment: the measured score width plus two spacings is subtracted from the row's
		// right edge.
		font.draw(batch, Integer.toString(score), getX()+getWidth()-font.getBounds(Integer.toString(score)).width-getGame().layoutManager.buttonSpacing*2, fontY);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setScore(int score) {
		this.score = score;
	}

}
