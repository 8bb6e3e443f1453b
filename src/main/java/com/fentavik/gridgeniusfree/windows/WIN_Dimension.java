/*
 * Lays out a window with a row of three buttons: an icon button on each side and a text button
 * between them. The buttons' look and actions are set elsewhere through the getters.
 */
package com.fentavik.gridgeniusfree.windows;

import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_IconButton;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

public class WIN_Dimension extends WIN_Window {

	private ACT_IconButton act_Decrease;
	private ACT_TextButton act_Value;
	private ACT_IconButton act_Increase;
	
	
	public WIN_Dimension(Grid_Genius_Free game){
		produceDialogBasics(game);
		
		act_Decrease = new ACT_IconButton(game);
		act_Value = new ACT_TextButton(game);
		act_Increase = new ACT_IconButton(game);
		
		this.addActor(act_Decrease);
		this.addActor(act_Value);
		this.addActor(act_Increase);
	}
	
	
	public void setBounds(float x, float y, float width, float height){
		super.setBounds(x, y, width, height);
		
		// Three equal buttons and four gaps fill the width: at width 400 and spacing 10, each
		// button is (400 - 40) / 3 = 120 wide, placed at x = 10, 140 and 270.
		float buttonWidth = (width - getGame().layoutManager.buttonSpacing * 4) / 3;
		
		act_Decrease.setBounds(getGame().layoutManager.buttonSpacing, 
							   getGame().layoutManager.buttonSpacing, 
							   buttonWidth, 
							   getGame().layoutManager.buttonHeight);
		
		act_Value.setBounds(getGame().layoutManager.buttonSpacing * 2 + buttonWidth, 
				   			getGame().layoutManager.buttonSpacing, 
				   			buttonWidth, 
				   			getGame().layoutManager.buttonHeight);
		
		act_Increase.setBounds(getGame().layoutManager.buttonSpacing * 3 + buttonWidth * 2, 
							   getGame().layoutManager.buttonSpacing, 
							   buttonWidth, 
							   getGame().layoutManager.buttonHeight);
	}
	

	public ACT_IconButton getAct_Increase() {
		return act_Increase;
	}
	
	public ACT_TextButton getAct_Value() {
		return act_Value;
	}
	
	public ACT_IconButton getAct_Decrease() {
		return act_Decrease;
	}
}
