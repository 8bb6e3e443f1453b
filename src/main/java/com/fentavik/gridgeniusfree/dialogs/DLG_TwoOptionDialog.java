/*
 * Builds a narrow dialog centred on the screen with two equal-width buttons along its bottom edge.
 * setBounds sizes the box from layoutManager values and places the buttons, and the getters let
 * the owner label and respond to them.
 */
package com.fentavik.gridgeniusfree.dialogs;

import com.badlogic.gdx.Gdx;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

public class DLG_TwoOptionDialog extends DLG_Dialog {
	private ACT_TextButton act_Option1;
	private ACT_TextButton act_Option2;
	
	public DLG_TwoOptionDialog(Grid_Genius_Free game) {
		super();
		produceDialogBasics(game);
		act_Option1 = new ACT_TextButton(game);
		act_Option2 = new ACT_TextButton(game);
		addActor(act_Option1);
		addActor(act_Option2);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		setBoxWidth(getGame().layoutManager.skinnyDialogWidth);
		// The box is only as tall as the message area; the int cast drops the fraction and the +1
		// adds a pixel back.
		setBoxHeight(((int) getGame().layoutManager.messageDialogHeight) + 1);
		setBoxX((Gdx.graphics.getWidth() / 2) - (getBoxWidth() / 2));
		setBoxY((Gdx.graphics.getHeight() / 2) - (getBoxHeight() / 2));
		
		// A spacing at each edge and one between the buttons, so each button gets half of what
		// remains. E.g. width 400 and spacing 10 give (400-30)/2 = 185.
		float buttonWidth = (getBoxWidth() - (getGame().layoutManager.buttonSpacing * 3)) / 2.0f;
		act_Option1.setBounds(getBoxX() + (getGame().layoutManager.buttonSpacing), getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
		act_Option2.setBounds(getBoxX() + (getGame().layoutManager.buttonSpacing * 2) + buttonWidth, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
	}
	
	public ACT_TextButton getAct_Option1() {
		return act_Option1;
	}

	public ACT_TextButton getAct_Option2() {
		return act_Option2;
	}
}
