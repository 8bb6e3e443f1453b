/*
 * Lays out a dialog with four stacked full-width choice buttons over a row of two option buttons,
 * centred on the screen. It also stores a player number that callers set and read.
 */
package com.fentavik.gridgeniusfree.dialogs;

import com.badlogic.gdx.Gdx;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

public class DLG_DifficultyDialog extends DLG_Dialog {
	
	
	private ACT_TextButton act_Human;
	private ACT_TextButton act_Easy;
	private ACT_TextButton act_Medium;
	private ACT_TextButton act_Hard;
	
	private ACT_TextButton act_Option1;
	private ACT_TextButton act_Option2;
	
	/**
	 * Player number set and read by callers; nothing in this class uses it.
	 */
	private int playerNumber;
	
	public DLG_DifficultyDialog(Grid_Genius_Free game) {
		produceDialogBasics(game);
		act_Human = new ACT_TextButton(game);
		act_Easy = new ACT_TextButton(game);
		act_Medium = new ACT_TextButton(game);
		act_Hard = new ACT_TextButton(game);
		act_Option1 = new ACT_TextButton(game);
		act_Option2 = new ACT_TextButton(game);
		addActor(act_Human);
		addActor(act_Easy);
		addActor(act_Medium);
		addActor(act_Hard);
		addActor(act_Option1);
		addActor(act_Option2);
	}

	
	@Override
	public void setBounds(float x, float y, float width, float height) {
		// Only the group takes the passed bounds; the box is centred on the screen size, ignoring
		// x and y.
		super.setBounds(x, y, width, height);
		setBoxWidth(getGame().layoutManager.skinnyDialogWidth);
		// Adds four button heights and five gaps to the message height, then truncates to int and
		// adds 1: 200 + 50 + 240 = 490 gives 491.
		setBoxHeight(
				(int)(getGame().layoutManager.messageDialogHeight
				+ getGame().layoutManager.buttonSpacing * 5f
				+ getGame().layoutManager.buttonHeight * 4f)
				+ 1
				);
		setBoxX(Gdx.graphics.getWidth()/2 - getBoxWidth()/2f);
		setBoxY(Gdx.graphics.getHeight()/2 - getBoxHeight()/2f);
		
		// Rows climb from Hard to Human, each one button height plus one gap above the last; with
		// spacing 10 and height 60 they sit at box y + 90, 160, 230 and 300, two gaps above the
		// option row's top at box y + 70.
		act_Hard.setBounds(
				getBoxX() + getGame().layoutManager.buttonSpacing,
				getBoxY() + getGame().layoutManager.buttonSpacing*3f + getGame().layoutManager.buttonHeight,
				getBoxWidth() - getGame().layoutManager.buttonSpacing*2f,
				getGame().layoutManager.buttonHeight);
		act_Medium.setBounds(
				getBoxX() + getGame().layoutManager.buttonSpacing,
				getBoxY() + getGame().layoutManager.buttonSpacing*4f + getGame().layoutManager.buttonHeight*2f,
				getBoxWidth() - getGame().layoutManager.buttonSpacing*2f,
				getGame().layoutManager.buttonHeight);
		act_Easy.setBounds(
				getBoxX() + getGame().layoutManager.buttonSpacing,
				getBoxY() + getGame().layoutManager.buttonSpacing*5f + getGame().layoutManager.buttonHeight*3f,
				getBoxWidth() - getGame().layoutManager.buttonSpacing*2f,
				getGame().layoutManager.buttonHeight);
		// Human is the topmost row; in the example its top edge reaches box y + 360.
		act_Human.setBounds(
				getBoxX() + getGame().layoutManager.buttonSpacing,
				getBoxY() + getGame().layoutManager.buttonSpacing*6f + getGame().layoutManager.buttonHeight*4f,
				getBoxWidth() - getGame().layoutManager.buttonSpacing*2f,
				getGame().layoutManager.buttonHeight);
		
		// The same split as the colour dialog: two buttons share the box width minus three gaps,
		// so 400 and 10 give 185 each.
		float buttonWidth = (getBoxWidth() - getGame().layoutManager.buttonSpacing*3f)/2f;
		act_Option1.setBounds(
				getBoxX() + getGame().layoutManager.buttonSpacing,
				getBoxY() + getGame().layoutManager.buttonSpacing,
				buttonWidth,
				getGame().layoutManager.buttonHeight);
		// The second button starts after one gap, the first button and a second gap.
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

	public ACT_TextButton getAct_Human() {
		return act_Human;
	}

	public ACT_TextButton getAct_Easy() {
		return act_Easy;
	}

	public ACT_TextButton getAct_Medium() {
		return act_Medium;
	}

	public ACT_TextButton getAct_Hard() {
		return act_Hard;
	}

	public int getPlayerNumber() {
		return playerNumber;
	}

	public void setPlayerNumber(int playerNumber) {
		this.playerNumber = playerNumber;
	}

	
}
