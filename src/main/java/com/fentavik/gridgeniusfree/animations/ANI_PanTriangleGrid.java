/*
 * Pans the triangle grid so that a chosen line lands at the display centre, using the same delayed
 * cosine ease as the other grid pans. Lines come in threes per triangle, so index/3 is the
 * triangle and index%3 picks which of its three lines. Triangles are counted row by row, with row
 * k holding k+1 of them. The constructor finds the row, indents it, and adds the offset of that
 * line inside its triangle.
 */
package com.fentavik.gridgeniusfree.animations;

import com.fentavik.gridgeniusfree.actors.ACT_TriangleGrid;
import com.fentavik.gridgeniusfree.screens.GUI_GameScreen;

public class ANI_PanTriangleGrid extends ANI_Animation {

	private GUI_GameScreen screen;

	private ACT_TriangleGrid grid;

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

	public ANI_PanTriangleGrid(GUI_GameScreen screenToAdd, float delayToAdd, float durationToAdd, int lineNumber){
		delay = delayToAdd;
		screen = screenToAdd;
		grid = screen.getAct_TriangleGrid();
		duration = durationToAdd;
		elapsedTime = 0;
		delayTime = 0;
		oldPanX = grid.getPanX();
		oldPanY = grid.getPanY();
		int layerNumber = triangleRowFromLine(lineNumber);
		if (lineNumber % 3 == 0){
			relativeGridX = (grid.getLayers() - 1 - layerNumber) * (grid.getDisplayScale() / 2) + (((lineNumber / 3) - ((layerNumber * (layerNumber + 1))/ 2))) * grid.getDisplayScale() + (grid.getDisplayScale() / 2);
			relativeGridY = (grid.getButtonEdgeLength() * 0.5f) + ((grid.getLayers() - layerNumber - 1) * grid.getBoxHeight())  ;
		} else if (lineNumber % 3 == 1){
			relativeGridX = (grid.getLayers() - 1 - layerNumber) * (grid.getDisplayScale() / 2) + (((lineNumber / 3) - ((layerNumber * (layerNumber + 1))/ 2))) * grid.getDisplayScale() + (grid.getDisplayScale() / 4);
			relativeGridY = (grid.getButtonEdgeLength() * 0.5f) + ((grid.getLayers() - layerNumber - 1) * grid.getBoxHeight()) + grid.getBoxHeight() * 0.5f  ;
		} else {
			relativeGridX = (grid.getLayers() - 1 - layerNumber) * (grid.getDisplayScale() / 2) + (((lineNumber / 3) - ((layerNumber * (layerNumber + 1))/ 2))) * grid.getDisplayScale() + (grid.getDisplayScale()* 0.75f);
			relativeGridY = (grid.getButtonEdgeLength() * 0.5f) + ((grid.getLayers() - layerNumber - 1) * grid.getBoxHeight()) + grid.getBoxHeight() * 0.5f  ;
		}

		newPanX = grid.getDisplayX() / 2 - relativeGridX;
		newPanY = grid.getDisplayY() / 2 - relativeGridY;

		totalXMove = (-newPanX) - grid.getPanX();
		totalYMove = (-newPanY) - grid.getPanY();
	}

	/**
	 * Removes 1, 2, 3 and so on triangles from the triangle index until it goes negative. For
	 * triangle 4: 4−1 = 3, 3−2 = 1, 1−3 = −2, so the row is 2.
	 */
	private int triangleRowFromLine(int lineNumber){
		int row = 0;
		int rowSubtractor = lineNumber / 3;
		while (rowSubtractor >= 0){
			rowSubtractor = rowSubtractor - 1 - row;
			row++;
		}
		return row - 1;
	}

	@Override
	public boolean animate(float delta) {
		if (!screen.getDlg_GameMenu().isVisible()){
			delayTime = delayTime + delta;
			if (delayTime >= delay){
				elapsedTime = elapsedTime + delta;
				// The ease factor (1 − cos(π·t/d)) / 2 goes from 0 to 1. The final branch snaps to
				// the exact target and sets the AI turn flags.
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
