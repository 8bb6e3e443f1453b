/*
 * Lays out a dialog holding a hue slider above two side-by-side option buttons, centred on the
 * screen. It also records a player number that callers set and read.
 */
package com.fentavik.gridgeniusfree.dialogs;

import com.badlogic.gdx.Gdx;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_HueSlider;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

public class DLG_ColorDialog extends DLG_Dialog {
	private ACT_HueSlider act_HueSlider;
	
	private ACT_TextButton act_Option1;
	private ACT_TextButton act_Option2;
	
	private int playerNumber;
	
	public DLG_ColorDialog(Grid_Genius_Free game) {
		produceDialogBasics(game);
		act_HueSlider = new ACT_HueSlider(game);
		act_Option1 = new ACT_TextButton(game);
		act_Option2 = new ACT_TextButton(game);
		addActor(act_HueSlider);
		addActor(act_Option1);
		addActor(act_Option2);
	}

	
	@Override
	public void setBounds(float x, float y, float width, float height) {
		// The group itself takes the passed bounds, used for the dimmed backdrop, while the box is
		// centred on the screen size regardless of x and y.
		super.setBounds(x, y, width, height);
		setBoxWidth(getGame().layoutManager.skinnyDialogWidth);
		// The cast drops the fraction and 1 is then added: with 200 + 60 + 10*4 = 300 the box
		// height is 301.
		setBoxHeight(
				(int)(getGame().layoutManager.messageDialogHeight
				+ getGame().layoutManager.buttonHeight
				+ getGame().layoutManager.buttonSpacing * 4f)
				+ 1);
		setBoxX(Gdx.graphics.getWidth()/2 - getBoxWidth()/2f);
		setBoxY(Gdx.graphics.getHeight()/2 - getBoxHeight()/2f);
		// Two buttons share the box width minus three gaps: a 400 box with spacing 10 gives 185
		// each, placed at box x + 10 and box x + 205.
		float buttonWidth = (getBoxWidth() - getGame().layoutManager.buttonSpacing*3f)/2f;
		
		// The slider is inset two gaps on each side and sits one gap above the top of the button
		// row.
		act_HueSlider.setBounds(
				getBoxX() + getGame().layoutManager.buttonSpacing * 2f,
				getBoxY() + getGame().layoutManager.buttonSpacing * 2f + getGame().layoutManager.buttonHeight,
				getBoxWidth() - getGame().layoutManager.buttonSpacing * 4f,
				getGame().layoutManager.buttonHeight * 1.5f);
		
		act_Option1.setBounds(
				getBoxX() + getGame().layoutManager.buttonSpacing,
				getBoxY() + getGame().layoutManager.buttonSpacing,
				buttonWidth,
				getGame().layoutManager.buttonHeight);
		act_Option2.setBounds(
				getBoxX() + getGame().layoutManager.buttonSpacing * 2f + buttonWidth,
				getBoxY() + getGame().layoutManager.buttonSpacing,
				buttonWidth,
				getGame().layoutManager.buttonHeight);
	}
	
	public ACT_TextButton getAct_Option1() {
		return act_Option1;
	}

	public ACT_TextButton getAct_Option2() {
		return act_Option2;
	}

	public int getPlayerNumber() {
		return playerNumber;
	}

	public void setPlayerNumber(int playerNumber) {
		this.playerNumber = playerNumber;
	}


	public ACT_HueSlider getAct_HueSlider() {
		return act_HueSlider;
	}

}
