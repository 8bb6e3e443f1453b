/*
 * Lays out two equal text buttons side by side and keeps at most one of them activated.
 * setActivation picks the option to activate by its number and deactivates the other if it is
 * active.
 */
package com.fentavik.gridgeniusfree.windows;

import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

public class WIN_TwoOptionSelector extends WIN_Window {

	private ACT_TextButton act_Option1;
	private ACT_TextButton act_Option2;

	
	public WIN_TwoOptionSelector(Grid_Genius_Free game){
		produceDialogBasics(game);

		act_Option1 = new ACT_TextButton(game);
		act_Option2 = new ACT_TextButton(game);

		this.addActor(act_Option1);
		this.addActor(act_Option2);
	}


	public void setBounds(float x, float y, float width, float height){
		super.setBounds(x, y, width, height);

		// Two buttons and three gaps: at width 400 and spacing 10, each button is (400 - 30) / 2 =
		// 185 wide, placed at x = 10 and 205.
		float buttonWidth = (width - getGame().layoutManager.buttonSpacing * 3) / 2;

		act_Option1.setBounds(getGame().layoutManager.buttonSpacing, 
						getGame().layoutManager.buttonSpacing, 
						buttonWidth, 
						getGame().layoutManager.buttonHeight);

		act_Option2.setBounds(getGame().layoutManager.buttonSpacing * 2 + buttonWidth, 
						getGame().layoutManager.buttonSpacing, 
						buttonWidth, 
						getGame().layoutManager.buttonHeight);
	}

	
	/**
	 * Only 1 or 2 has any effect. Nothing changes when the chosen button is already active.
	 * Otherwise it is activated, the other is deactivated if active, and both stay enabled.
	 */
	public void setActivation(int value){
		if(value == 1){
			if(act_Option1.isActivated() == false){
				act_Option1.setActivationAndEnabling(true, true);
				if(act_Option2.isActivated()){
					act_Option2.setActivationAndEnabling(false, true);
				}
			}
		}
		else if(value == 2){
			if(act_Option2.isActivated() == false){
				act_Option2.setActivationAndEnabling(true, true);
				if(act_Option1.isActivated()){
					act_Option1.setActivationAndEnabling(false, true);
				}
			}
		}
	}
	
	
	

	public ACT_TextButton getAct_Option1() {
		return act_Option1;
	}

	public ACT_TextButton getAct_Option2() {
		return act_Option2;
	}
}
