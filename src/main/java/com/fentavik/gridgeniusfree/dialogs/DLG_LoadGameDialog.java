/*
 * Builds the load-game dialog: a scroller of saved games above a row of cancel, delete and load
 * buttons. The scroller is given this dialog when it is built. The dialog keeps a currentSelection
 * index that other code reads and writes through its accessors. setBounds sizes the centered box
 * from layoutManager and lays out the scroller and the three equal buttons.
 */
package com.fentavik.gridgeniusfree.dialogs;

import com.badlogic.gdx.Gdx;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_SavedGameScroller;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

public class DLG_LoadGameDialog extends DLG_Dialog {

	Grid_Genius_Free game;
	
	private ACT_SavedGameScroller act_SavedGameScroller; 
	
	private ACT_TextButton act_Cancel;
	private ACT_TextButton act_Delete;
	private ACT_TextButton act_Load;
		
	/**
	 * Stays 0 until setCurrentSelection is called; nothing in this class checks its range.
	 */
	private int currentSelection;
	
	public int getCurrentSelection() {
		return currentSelection;
	}


	public void setCurrentSelection(int currentSelection) {
		this.currentSelection = currentSelection;
	}


	public DLG_LoadGameDialog(Grid_Genius_Free game)
	{
		this.game = game;
		
		produceDialogBasics(game);
		// Receives this dialog as well as the game, which gives the scroller a reference back to
		// the dialog and its accessors.
		act_SavedGameScroller = new ACT_SavedGameScroller(game, this);
		
		act_Cancel = new ACT_TextButton(game);
		act_Delete = new ACT_TextButton(game);
		act_Load = new ACT_TextButton(game);
		
		

		addActor(act_SavedGameScroller);
		addActor(act_Cancel);
		addActor(act_Delete);
		addActor(act_Load);

	}
	
	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);

		setBoxWidth(getGame().layoutManager.fatDialogWidth);
		setBoxHeight((int)(getGame().layoutManager.messageDialogHeight + getGame().layoutManager.buttonSpacing * 7 + getGame().layoutManager.buttonHeight * 5) + 1);

		
		setBoxX(Gdx.graphics.getWidth()/2 - getBoxWidth()/2);
		setBoxY(Gdx.graphics.getHeight()/2 - getBoxHeight()/2);

		

		// The three buttons share the width left after four spacings. A box width of 400 and
		// spacing of 10 give 120 each, so cancel, delete and load start at boxX + 10, boxX + 140
		// and boxX + 270.
		float buttonWidth = (getBoxWidth() - getGame().layoutManager.buttonSpacing * 4) / 3;
		

		// Reads the game field directly while the buttons use getGame(); both give the same
		// reference because getGame is overridden to return that field. The scroller is six button
		// heights tall and starts one spacing above the button row.
		this.act_SavedGameScroller.setBounds(getBoxX() + game.layoutManager.buttonSpacing, getBoxY() + game.layoutManager.buttonSpacing * 2 + game.layoutManager.buttonHeight, getBoxWidth() - game.layoutManager.buttonSpacing * 2, game.layoutManager.buttonHeight * 6);
		this.act_Cancel.setBounds(getBoxX() + getGame().layoutManager.buttonSpacing, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
		this.act_Delete.setBounds(getBoxX() + getGame().layoutManager.buttonSpacing * 2 + buttonWidth, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
		this.act_Load.setBounds(getBoxX() + getGame().layoutManager.buttonSpacing * 3 + buttonWidth * 2, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
		
	}

	public ACT_TextButton getAct_Cancel() {
		return act_Cancel;
	}
	public ACT_TextButton getAct_Delete() {
		return act_Delete;
	}
	public ACT_TextButton getAct_Load() {
		return act_Load;
	}


	@Override
	public Grid_Genius_Free getGame() {
		return game;
	}


	@Override
	public void setGame(Grid_Genius_Free game) {
		this.game = game;
	}


	public ACT_SavedGameScroller getAct_SavedGameScroller() {
		return act_SavedGameScroller;
	}
}
