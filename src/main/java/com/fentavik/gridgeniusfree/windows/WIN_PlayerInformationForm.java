/*
 * Lays out a form with four rows, one per player, each holding a name text button, a colour icon
 * button and a difficulty text button. The constructor creates and adds all twelve buttons.
 * setBounds sizes the columns so the difficulty column fits the word "Medium", the colour column
 * is a fixed ratio of the button height, and the name column takes the rest. Rows are spread
 * evenly in the height left below the title. Callers reach each button through its getter to set
 * its text, icon and actions.
 */
package com.fentavik.gridgeniusfree.windows;

import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_IconButton;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

public class WIN_PlayerInformationForm extends WIN_Window {

	private ACT_TextButton act_Player1NameButton;
	private ACT_IconButton act_Player1ColorButton;
	private ACT_TextButton act_Player1DifficultyButton;

	private ACT_TextButton act_Player2NameButton;
	private ACT_IconButton act_Player2ColorButton;
	private ACT_TextButton act_Player2DifficultyButton;

	private ACT_TextButton act_Player3NameButton;
	private ACT_IconButton act_Player3ColorButton;
	private ACT_TextButton act_Player3DifficultyButton;
	
	private ACT_TextButton act_Player4NameButton;
	private ACT_IconButton act_Player4ColorButton;
	private ACT_TextButton act_Player4DifficultyButton;
	
	
	public WIN_PlayerInformationForm(Grid_Genius_Free game){
		produceDialogBasics(game);
		
		act_Player1NameButton = new ACT_TextButton(game);
		act_Player1ColorButton = new ACT_IconButton(game);
		act_Player1DifficultyButton = new ACT_TextButton(game);
		
		act_Player2NameButton = new ACT_TextButton(game);
		act_Player2ColorButton = new ACT_IconButton(game);
		act_Player2DifficultyButton = new ACT_TextButton(game);
		
		act_Player3NameButton = new ACT_TextButton(game);
		act_Player3ColorButton = new ACT_IconButton(game);
		act_Player3DifficultyButton = new ACT_TextButton(game);
		
		act_Player4NameButton = new ACT_TextButton(game);
		act_Player4ColorButton = new ACT_IconButton(game);
		act_Player4DifficultyButton = new ACT_TextButton(game);

		this.addActor(act_Player1NameButton);
		this.addActor(act_Player1ColorButton);
		this.addActor(act_Player1DifficultyButton);
		
		this.addActor(act_Player2NameButton);
		this.addActor(act_Player2ColorButton);
		this.addActor(act_Player2DifficultyButton);
		
		this.addActor(act_Player3NameButton);
		this.addActor(act_Player3ColorButton);
		this.addActor(act_Player3DifficultyButton);
		
		this.addActor(act_Player4NameButton);
		this.addActor(act_Player4ColorButton);
		this.addActor(act_Player4DifficultyButton);
	}
	
	
	public void setBounds(float x, float y, float width, float height){
		super.setBounds(x, y, width, height);
		
		float buttonHeight = getGame().layoutManager.buttonHeight;
		// The colour button is 1.3 times as wide as it is tall.
		float buttonWidth_Color = buttonHeight * 1.3f;
		// Width of the string "Medium" in the dialog font plus half a button height of padding; a
		// longer label would not fit.
		float buttonWidth_Difficulty = getGame().resourceManager.res_DialogBoxBitmapFont.getBounds("Medium").width + buttonHeight * .5f;
		// The name column takes what is left after the other two columns and four gaps: at width
		// 500, spacing 10, button height 50 and a "Medium" width of 75, the difficulty column is
		// 100, the colour column 65 and the name column 500 - 100 - 65 - 40 = 295.
		float buttonWidth_Name = width - buttonWidth_Difficulty - buttonWidth_Color - getGame().layoutManager.buttonSpacing * 4;
		
		// The space left after the title, the top and bottom spacing and four rows, split into the
		// three gaps between rows: at height 400, title 60, spacing 10 and button height 50, this
		// is (400 - 60 - 20 - 200) / 3 = 40.
		float extraVerticalSpacing = (height - getGame().layoutManager.titleHeight - getGame().layoutManager.buttonSpacing * 2 - buttonHeight * 4) / 3;
		
		// y grows upward, so player 1 sits in the top row. With the numbers above the rows start
		// at y = 280, 190, 100 and 10, and the top row ends at 330, leaving spacing plus title
		// (70) above it.
		act_Player1NameButton.setBounds(getGame().layoutManager.buttonSpacing, 
										getGame().layoutManager.buttonSpacing + buttonHeight * 3 + extraVerticalSpacing * 3, 
										buttonWidth_Name, 
										buttonHeight);
		// Column x positions follow from the widths: with the numbers above, name at 10, colour at
		// 10 + 295 + 10 = 315 and difficulty at 315 + 65 + 10 = 390, ending exactly at 500.
		act_Player1ColorButton.setBounds(getGame().layoutManager.buttonSpacing * 2 + buttonWidth_Name, 
										 getGame().layoutManager.buttonSpacing + buttonHeight * 3 + extraVerticalSpacing * 3, 
										 buttonWidth_Color, 
										 buttonHeight);
		act_Player1DifficultyButton.setBounds(getGame().layoutManager.buttonSpacing * 3 + buttonWidth_Name + buttonWidth_Color, 
											  getGame().layoutManager.buttonSpacing + buttonHeight * 3 + extraVerticalSpacing * 3, 
											  buttonWidth_Difficulty, 
											  buttonHeight);
		
		act_Player2NameButton.setBounds(getGame().layoutManager.buttonSpacing, 
										getGame().layoutManager.buttonSpacing + buttonHeight * 2 + extraVerticalSpacing * 2, 
										buttonWidth_Name, 
										buttonHeight);
		act_Player2ColorButton.setBounds(getGame().layoutManager.buttonSpacing * 2 + buttonWidth_Name, 
										 getGame().layoutManager.buttonSpacing + buttonHeight * 2 + extraVerticalSpacing * 2, 
										 buttonWidth_Color, 
										 buttonHeight);
		act_Player2DifficultyButton.setBounds(getGame().layoutManager.buttonSpacing * 3 + buttonWidth_Name + buttonWidth_Color, 
											  getGame().layoutManager.buttonSpacing + buttonHeight * 2 + extraVerticalSpacing * 2, 
											  buttonWidth_Difficulty, 
											  buttonHeight);
		
		act_Player3NameButton.setBounds(getGame().layoutManager.buttonSpacing, 
				getGame().layoutManager.buttonSpacing + buttonHeight + extraVerticalSpacing, 
				buttonWidth_Name, 
				buttonHeight);
		act_Player3ColorButton.setBounds(getGame().layoutManager.buttonSpacing * 2 + buttonWidth_Name, 
						 getGame().layoutManager.buttonSpacing + buttonHeight + extraVerticalSpacing, 
						 buttonWidth_Color, 
						 buttonHeight);
		act_Player3DifficultyButton.setBounds(getGame().layoutManager.buttonSpacing * 3 + buttonWidth_Name + buttonWidth_Color, 
							  getGame().layoutManager.buttonSpacing + buttonHeight + extraVerticalSpacing, 
							  buttonWidth_Difficulty, 
							  buttonHeight);
		
		// Player 4 is the bottom row, resting one spacing above the window's bottom edge.
		act_Player4NameButton.setBounds(getGame().layoutManager.buttonSpacing, 
										getGame().layoutManager.buttonSpacing,
										buttonWidth_Name, 
										buttonHeight);
		act_Player4ColorButton.setBounds(getGame().layoutManager.buttonSpacing * 2 + buttonWidth_Name, 
										 getGame().layoutManager.buttonSpacing,
										 buttonWidth_Color, 
										 buttonHeight);
		act_Player4DifficultyButton.setBounds(getGame().layoutManager.buttonSpacing * 3 + buttonWidth_Name + buttonWidth_Color, 
											  getGame().layoutManager.buttonSpacing, 
											  buttonWidth_Difficulty, 
											  buttonHeight);
	}
	
	
	
	public ACT_TextButton getAct_Player1NameButton() {
		return act_Player1NameButton;
	}
	
	public ACT_IconButton getAct_Player1ColorButton() {
		return act_Player1ColorButton;
	}
	
	public ACT_TextButton getAct_Player1DifficultyButton() {
		return act_Player1DifficultyButton;
	}

	public ACT_TextButton getAct_Player2NameButton() {
		return act_Player2NameButton;
	}
	
	public ACT_IconButton getAct_Player2ColorButton() {
		return act_Player2ColorButton;
	}
	
	public ACT_TextButton getAct_Player2DifficultyButton() {
		return act_Player2DifficultyButton;
	}

	public ACT_TextButton getAct_Player3NameButton() {
		return act_Player3NameButton;
	}
	
	public ACT_IconButton getAct_Player3ColorButton() {
		return act_Player3ColorButton;
	}
	
	public ACT_TextButton getAct_Player3DifficultyButton() {
		return act_Player3DifficultyButton;
	}
	
	public ACT_TextButton getAct_Player4NameButton() {
		return act_Player4NameButton;
	}
	
	public ACT_IconButton getAct_Player4ColorButton() {
		return act_Player4ColorButton;
	}
	
	public ACT_TextButton getAct_Player4DifficultyButton() {
		return act_Player4DifficultyButton;
	}
}
