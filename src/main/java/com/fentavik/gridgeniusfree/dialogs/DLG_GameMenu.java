/*
 * Builds the in-game menu as a dialog holding six text buttons stacked in one column. The
 * constructor creates the buttons and adds them as children, but gives them no positions.
 * setBounds later sizes a centered box from the game's layoutManager values and places each button
 * inside it. The getters hand the buttons to callers, which attach labels and behavior, and the
 * buttons only have usable positions once setBounds has run.
 */
package com.fentavik.gridgeniusfree.dialogs;

import com.badlogic.gdx.Gdx;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

public class DLG_GameMenu extends DLG_Dialog {

	/**
	 * The six buttons, in layout order from top to bottom: resume, save, load, settings, leave and
	 * exit.
	 */
	private ACT_TextButton act_ResumeGame;
	private ACT_TextButton act_SaveGame;
	private ACT_TextButton act_LoadGame;
	private ACT_TextButton act_Settings;
	private ACT_TextButton act_LeaveGame;
	private ACT_TextButton act_ExitGridMaster;
	
	public DLG_GameMenu(Grid_Genius_Free game)
	{
		produceDialogBasics(game);
		
		act_ResumeGame = new ACT_TextButton(game);
		act_SaveGame = new ACT_TextButton(game);
		act_LoadGame = new ACT_TextButton(game);
		act_Settings = new ACT_TextButton(game);
		act_LeaveGame = new ACT_TextButton(game);
		act_ExitGridMaster = new ACT_TextButton(game);
		
		addActor(act_ResumeGame);		
		addActor(act_SaveGame);
		addActor(act_LoadGame);
		addActor(act_Settings);
		addActor(act_LeaveGame);
		addActor(act_ExitGridMaster);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		
		// The four arguments only reach super.setBounds; the box is sized from layoutManager and
		// centered on the screen, so callers cannot move it through these values.
		super.setBounds(x, y, width, height);
		
		setBoxWidth(getGame().layoutManager.skinnyDialogWidth);
		// Leaves room for five button rows and five spacings on top of messageDialogHeight; the
		// sum is truncated to int and 1 is added.
		setBoxHeight((int)(getGame().layoutManager.messageDialogHeight + getGame().layoutManager.buttonSpacing * 5 + getGame().layoutManager.buttonHeight * 5) + 1);		
		
		// Gdx.graphics.getWidth() returns an int, so its half is taken with integer division
		// before half the box width is subtracted.
		setBoxX(Gdx.graphics.getWidth()/2 - getBoxWidth()/2);
		setBoxY(Gdx.graphics.getHeight()/2 - getBoxHeight()/2);
		
		// Rows count up from the box bottom, so row n (0 = exit) sits at boxY + spacing*(n+1) +
		// buttonHeight*n. With spacing 10 and buttonHeight 40, resume lands at boxY + 60 + 200 =
		// boxY + 260. Every button spans the box width minus one spacing on each side.
		act_ResumeGame.setBounds(getBoxX()+ getGame().layoutManager.buttonSpacing, getBoxY() + getGame().layoutManager.buttonSpacing * 6 + getGame().layoutManager.buttonHeight * 5, getBoxWidth() - getGame().layoutManager.buttonSpacing * 2, getGame().layoutManager.buttonHeight);
		
		act_SaveGame.setBounds(getBoxX()+ getGame().layoutManager.buttonSpacing, getBoxY() + getGame().layoutManager.buttonSpacing * 5 + getGame().layoutManager.buttonHeight * 4, getBoxWidth() - getGame().layoutManager.buttonSpacing * 2, getGame().layoutManager.buttonHeight);
		act_LoadGame.setBounds(getBoxX()+ getGame().layoutManager.buttonSpacing, getBoxY() + getGame().layoutManager.buttonSpacing * 4 + getGame().layoutManager.buttonHeight * 3, getBoxWidth() - getGame().layoutManager.buttonSpacing * 2, getGame().layoutManager.buttonHeight);
		act_Settings.setBounds(getBoxX()+ getGame().layoutManager.buttonSpacing, getBoxY() + getGame().layoutManager.buttonSpacing * 3 + getGame().layoutManager.buttonHeight * 2, getBoxWidth() - getGame().layoutManager.buttonSpacing * 2, getGame().layoutManager.buttonHeight);
		act_LeaveGame.setBounds(getBoxX()+ getGame().layoutManager.buttonSpacing, getBoxY() + getGame().layoutManager.buttonSpacing * 2 + getGame().layoutManager.buttonHeight * 1, getBoxWidth() - getGame().layoutManager.buttonSpacing * 2, getGame().layoutManager.buttonHeight);
		act_ExitGridMaster.setBounds(getBoxX()+ getGame().layoutManager.buttonSpacing, getBoxY() + getGame().layoutManager.buttonSpacing, getBoxWidth() - getGame().layoutManager.buttonSpacing * 2, getGame().layoutManager.buttonHeight);
	}

	public ACT_TextButton getAct_ResumeGame() {
		return act_ResumeGame;
	}

	public ACT_TextButton getAct_SaveGame() {
		return act_SaveGame;
	}

	public ACT_TextButton getAct_LoadGame() {
		return act_LoadGame;
	}

	public ACT_TextButton getAct_Settings() {
		return act_Settings;
	}

	public ACT_TextButton getAct_LeaveGame() {
		return act_LeaveGame;
	}

	public ACT_TextButton getAct_ExitGridMaster() {
		return act_ExitGridMaster;
	}	
}
