/*
 * Pans the square grid so that a chosen line lands at the display centre, after a delay and over a
 * duration. It eases with the same cosine curve and menu pause as the other pan animations. The
 * constructor finds the line's midpoint from its index. At the end animate snaps to the target and
 * sets the screen's AI turn flags.
 */
package com.fentavik.gridgeniusfree.animations;

import com.fentavik.gridgeniusfree.actors.ACT_SquareGrid;
import com.fentavik.gridgeniusfree.screens.GUI_GameScreen;

public class ANI_PanSquareGrid extends ANI_Animation {

	private GUI_GameScreen screen;

	private ACT_SquareGrid grid;

	private float delay;

	private float duration;

	private float elapsedTime;

	private float delayTime;

	private float oldPanX;

	private float oldPanY;

	private float relativeGridX;

	private float relativeGridY;

	private float totalXMove;

	private float totalYMove;

	private float newPanX;

	private float newPanY;

	boolean completed = false;

	public ANI_PanSquareGrid(GUI_GameScreen screenToAdd, float delayToAdd, float durationToAdd, int buttonNumber){
		delay = delayToAdd;
		screen = screenToAdd;
		grid = screen.getAct_SquareGrid();
		duration = durationToAdd;
		elapsedTime = 0;
		delayTime = 0;
		oldPanX = grid.getPanX();
		oldPanY = grid.getPanY();
		// The first gridX·(gridY+1) indices are lines laid out gridX per row, with their midpoint
		// half a scale into a cell along x. For gridX = 3 and index 4: column 1 and row 1 give x =
		// 2s and y = 1.5s.
		if (buttonNumber < grid.getGridX() * (grid.getGridY() + 1)){
			relativeGridX = buttonNumber % grid.getGridX() * grid.getDisplayScale() + grid.getDisplayScale();
			relativeGridY = buttonNumber / grid.getGridX() * grid.getDisplayScale()  + grid.getDisplayScale() / 2;
		} else {
			// The rest are laid out gridX+1 per row, with the half-scale offset on y instead. For
			// gridX = 3 and rebased index 5: column 1 and row 1 give x = 1.5s and y = 2s.
			buttonNumber = buttonNumber - (grid.getGridX() * (grid.getGridY() + 1));
			relativeGridX = buttonNumber % (grid.getGridX() + 1) * grid.getDisplayScale() + grid.getDisplayScale() / 2;
			relativeGridY = buttonNumber / (grid.getGridX() + 1) * grid.getDisplayScale()  + grid.getDisplayScale();
		}

		// The target is the display centre minus the line's offset. The pan is stored negated.
		newPanX = grid.getDisplayX() / 2 - relativeGridX;
		newPanY = grid.getDisplayY() / 2 - relativeGridY;

		totalXMove = (-newPanX) - grid.getPanX();
		totalYMove = (-newPanY) - grid.getPanY();
	}

	@Override
	public boolean animate(float delta) {
		if (!screen.getDlg_GameMenu().isVisible()){
			delayTime = delayTime + delta;
			if (delayTime >= delay){
				elapsedTime = elapsedTime + delta;
				// The cosine ease runs from the old pan to the target, and time is frozen while
				// the game menu is visible.
				grid.setPanX(oldPanX + (totalXMove) * ((-(float)Math.cos(((elapsedTime  / duration) * Math.PI)) + 1) / 2));
				grid.setPanY(oldPanY + (totalYMove) * ((-(float)Math.cos(((elapsedTime  / duration) * Math.PI)) + 1) / 2));

				if (elapsedTime >= duration){
					grid.setPanX(-newPanX);
					grid.setPanY(-newPanY);
					completed = true;
					screen.setTakeAITurn(true);
					screen.setAITurn(false);
				}
			}
		}
		return completed;
	}
}
