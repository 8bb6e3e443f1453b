/*
 * Builds a narrow dialog near the top of the screen with a single-line text field above a row of
 * two buttons, laid out in setBounds from layoutManager sizes. playerNumber is an int the caller
 * sets and reads back; the dialog itself never uses it.
 */
package com.fentavik.gridgeniusfree.dialogs;

import com.badlogic.gdx.Gdx;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;
import com.fentavik.gridgeniusfree.actors.ACT_TextField;

public class DLG_TextInputDialog extends DLG_Dialog {
	/**
	 * Stays 0 until setPlayerNumber is called.
	 */
	private int playerNumber;
	private ACT_TextField act_TextField;
	private ACT_TextButton act_Option1;
	private ACT_TextButton act_Option2;
	
	public DLG_TextInputDialog(Grid_Genius_Free game) {
		super();
		produceDialogBasics(game);
		act_TextField = new ACT_TextField(game);
		act_Option1 = new ACT_TextButton(game);
		act_Option2 = new ACT_TextButton(game);
		addActor(act_TextField);
		addActor(act_Option1);
		addActor(act_Option2);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		setBoxWidth(getGame().layoutManager.skinnyDialogWidth);
		setBoxHeight((int) ((getGame().layoutManager.messageDialogHeight) + (getGame().layoutManager.buttonHeight) + (getGame().layoutManager.buttonSpacing)) + 1);
		setBoxX((Gdx.graphics.getWidth() / 2) - (getBoxWidth() / 2));
		// Anchored near the top rather than centred, leaving one buttonHeight of space between the
		// box and the screen's top edge.
		setBoxY((Gdx.graphics.getHeight() - getBoxHeight()) - (getGame().layoutManager.buttonHeight));
		
		// The two equal buttons share the width, with a spacing at each side and one between them.
		float buttonWidth = (getBoxWidth() - (getGame().layoutManager.buttonSpacing * 3)) / 2.0f;
		// The text field sits one row above the buttons, one height plus two spacings up, and
		// spans the box width minus a spacing on each side.
		act_TextField.setBounds(getBoxX() + (getGame().layoutManager.buttonSpacing), (getBoxY() + (getGame().layoutManager.buttonHeight) + (getGame().layoutManager.buttonSpacing * 2)), (getBoxWidth() - (getGame().layoutManager.buttonSpacing * 2)), getGame().layoutManager.buttonHeight);
		act_Option1.setBounds(getBoxX() + getGame().layoutManager.buttonSpacing, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
		act_Option2.setBounds(getBoxX() + (getGame().layoutManager.buttonSpacing * 2) + buttonWidth, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
	}
	
	public ACT_TextField getAct_TextField() {
		return act_TextField;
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
}
