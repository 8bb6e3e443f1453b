/*
 * Lays out three equal icon buttons in a row and keeps at most one of them activated.
 * setActivation activates the chosen option and deactivates any other option that is still active.
 * Callers use the getters to set the icons and to react to presses, and they choose the option by
 * passing its number.
 */
package com.fentavik.gridgeniusfree.windows;

import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_IconButton;

public class WIN_ThreeOptionSelector extends WIN_Window {

	private ACT_IconButton act_Option1;
	private ACT_IconButton act_Option2;
	private ACT_IconButton act_Option3;

	
	public WIN_ThreeOptionSelector(Grid_Genius_Free game){
		produceDialogBasics(game);

		act_Option1 = new ACT_IconButton(game);
		act_Option2 = new ACT_IconButton(game);
		act_Option3 = new ACT_IconButton(game);

		this.addActor(act_Option1);
		this.addActor(act_Option2);
		this.addActor(act_Option3);
	}


	public void setBounds(float x, float y, float width, float height){
		super.setBounds(x, y, width, height);

		// Same split as three buttons with four gaps: at width 400 and spacing 10, each is 120
		// wide, at x = 10, 140 and 270.
		float buttonWidth = (width - getGame().layoutManager.buttonSpacing * 4) / 3;

		act_Option1.setBounds(getGame().layoutManager.buttonSpacing, 
						getGame().layoutManager.buttonSpacing, 
						buttonWidth, 
						getGame().layoutManager.buttonHeight);

		act_Option2.setBounds(getGame().layoutManager.buttonSpacing * 2 + buttonWidth, 
						getGame().layoutManager.buttonSpacing, 
						buttonWidth, 
						getGame().layoutManager.buttonHeight);

		act_Option3.setBounds(getGame().layoutManager.buttonSpacing * 3 + buttonWidth * 2, 
						getGame().layoutManager.buttonSpacing, 
						buttonWidth, 
						getGame().layoutManager.buttonHeight);
	}

	
	/**
	 * Takes 1, 2 or 3; any other value changes nothing. If the chosen button is already active,
	 * nothing is touched, so other buttons left active stay active. Otherwise the chosen button is
	 * activated first and any active sibling is deactivated, with every button left enabled. For
	 * example, with option 2 active, setActivation(3) activates 3, skips 1 because it is inactive,
	 * and deactivates 2.
	 */
	public void setActivation(int value){
		if(value == 1){
			if(act_Option1.isActivated() == false){
				act_Option1.setActivationAndEnabling(true, true);
				if(act_Option2.isActivated()){
					act_Option2.setActivationAndEnabling(false, true);
				}
				if(act_Option3.isActivated()){
					act_Option3.setActivationAndEnabling(false, true);
				}
			}
		}
		else if(value == 2){
			if(act_Option2.isActivated() == false){
				act_Option2.setActivationAndEnabling(true, true);
				if(act_Option1.isActivated()){
					act_Option1.setActivationAndEnabling(false, true);
				}
				if(act_Option3.isActivated()){
					act_Option3.setActivationAndEnabling(false, true);
				}
			}
		}
		else if(value == 3){
			if(act_Option3.isActivated() == false){
				act_Option3.setActivationAndEnabling(true, true);
				if(act_Option1.isActivated()){
					act_Option1.setActivationAndEnabling(false, true);
				}
				if(act_Option2.isActivated()){
					act_Option2.setActivationAndEnabling(false, true);
				}
			}
		}
	}
	
	
	

	public ACT_IconButton getAct_Option1() {
		return act_Option1;
	}

	public ACT_IconButton getAct_Option2() {
		return act_Option2;
	}

	public ACT_IconButton getAct_Option3() {
		return act_Option3;
	}
}
