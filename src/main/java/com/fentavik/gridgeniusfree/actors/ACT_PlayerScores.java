/*
 * Group that stacks one score bar per player at the left of its bounds, player 1 at the top. Four
 * bars are always built, but only the first two to four, as numberOfPlayers asks, are added and
 * drawn. setBounds and setActivation still act on all four. setActivation activates the chosen bar
 * and deactivates whichever others are active, passing true as the second flag every time.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;

public class ACT_PlayerScores extends Group {

	Grid_Genius_Free game;
	
	ACT_PlayerScoreBar act_Player1;
	ACT_PlayerScoreBar act_Player2;
	ACT_PlayerScoreBar act_Player3;
	ACT_PlayerScoreBar act_Player4;
	
	public ACT_PlayerScores(Grid_Genius_Free game, int numberOfPlayers) {
	
		this.game = game;
		
		act_Player1 = new ACT_PlayerScoreBar(game);
		act_Player2 = new ACT_PlayerScoreBar(game);
		act_Player3 = new ACT_PlayerScoreBar(game);
		act_Player4 = new ACT_PlayerScoreBar(game);
		
		addActor(act_Player1);
		addActor(act_Player2);
		// A count of 2 or less adds only players 1 and 2; 3 adds player 3; 4 or more adds all
		// four.
		if(numberOfPlayers > 2){
			addActor(act_Player3);
		}
		if(numberOfPlayers > 3){
			addActor(act_Player4);
		}
		
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		
		// Each bar is one button height tall. Its width is the dialog font's measured width of a
		// sample string plus half a bar height, so a name and a score fit side by side.
		float fieldHeight = getGame().layoutManager.buttonHeight;
		float fieldWidth = getGame().resourceManager.res_DialogBoxBitmapFont.getBounds("01234567890   123").width + .5f*fieldHeight;
		
		// Rows rise from the group's bottom in steps of height plus spacing. With height 80 and
		// spacing 10, players 4, 3, 2 and 1 sit at y 0, 90, 180 and 270, each indented by one
		// spacing.
		act_Player4.setBounds(getGame().layoutManager.buttonSpacing, 
				0, 
				fieldWidth, 
				fieldHeight);
		act_Player3.setBounds(getGame().layoutManager.buttonSpacing, 
				getGame().layoutManager.buttonSpacing + fieldHeight, 
				fieldWidth, 
				fieldHeight);
		act_Player2.setBounds(getGame().layoutManager.buttonSpacing, 
				+ fieldHeight*2 + getGame().layoutManager.buttonSpacing*2, 
				fieldWidth, 
				fieldHeight);
		act_Player1.setBounds(getGame().layoutManager.buttonSpacing, 
				+ fieldHeight*3 + getGame().layoutManager.buttonSpacing*3, 
				fieldWidth, 
				fieldHeight);
		
	}

	/**
	 * choice 1 to 4 names the bar to activate. If that bar is already activated nothing changes;
	 * otherwise every other activated bar is set inactive. Any other choice is ignored.
	 */
	public void setActivation(int choice){
		if(choice == 1){
			if(act_Player1.isActivated()==false){
				act_Player1.setActivationAndEnabling(true,true);
				if(act_Player2.isActivated()){
					act_Player2.setActivationAndEnabling(false,true);
				}
				if(act_Player3.isActivated()){
					act_Player3.setActivationAndEnabling(false,true);
				}
				if(act_Player4.isActivated()){
					act_Player4.setActivationAndEnabling(false,true);
				}
			}
		}else if(choice == 2){
			if(act_Player2.isActivated()==false){
				act_Player2.setActivationAndEnabling(true,true);
				if(act_Player1.isActivated()){
					act_Player1.setActivationAndEnabling(false,true);
				}
				if(act_Player3.isActivated()){
					act_Player3.setActivationAndEnabling(false,true);
				}
				if(act_Player4.isActivated()){
					act_Player4.setActivationAndEnabling(false,true);
				}
			}
		}else if(choice == 3){
			if(act_Player3.isActivated()==false){
				act_Player3.setActivationAndEnabling(true,true);
				if(act_Player1.isActivated()){
					act_Player1.setActivationAndEnabling(false,true);
				}
				if(act_Player2.isActivated()){
					act_Player2.setActivationAndEnabling(false,true);
				}
				if(act_Player4.isActivated()){
					act_Player4.setActivationAndEnabling(false,true);
				}
			}
		}else if(choice == 4){
			if(act_Player4.isActivated()==false){
				act_Player4.setActivationAndEnabling(true,true);
				if(act_Player1.isActivated()){
					act_Player1.setActivationAndEnabling(false,true);
				}
				if(act_Player2.isActivated()){
					act_Player2.setActivationAndEnabling(false,true);
				}
				if(act_Player3.isActivated()){
					act_Player3.setActivationAndEnabling(false,true);
				}
			}
		}
	}
	
	public Grid_Genius_Free getGame() {
		return game;
	}

	public void setGame(Grid_Genius_Free game) {
		this.game = game;
	}

	public ACT_PlayerScoreBar getAct_Player1() {
		return act_Player1;
	}

	public ACT_PlayerScoreBar getAct_Player2() {
		return act_Player2;
	}

	public ACT_PlayerScoreBar getAct_Player3() {
		return act_Player3;
	}

	public ACT_PlayerScoreBar getAct_Player4() {
		return act_Player4;
	}

}
