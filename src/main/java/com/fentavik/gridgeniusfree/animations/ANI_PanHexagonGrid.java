/*
 * Pans the hexagon grid so that a chosen line ends up at the display centre, after a start delay
 * and over a set duration. The constructor splits line indices into three blocks of 3r²−r each,
 * where r is the ring count. The first block holds vertical lines and the other two hold slanted
 * sets. Each index is turned into a row and a slot in that row, which then give a grid offset.
 * animate eases from the starting pan to the target with a cosine curve. Time stands still while
 * the game menu is open. At the end it snaps to the target and sets the screen's AI turn flags.
 */
package com.fentavik.gridgeniusfree.animations;

import com.badlogic.gdx.Gdx;
import com.fentavik.gridgeniusfree.actors.ACT_HexagonGrid;
import com.fentavik.gridgeniusfree.screens.GUI_GameScreen;

public class ANI_PanHexagonGrid extends ANI_Animation {

	private GUI_GameScreen screen;

	private ACT_HexagonGrid grid;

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

	public ANI_PanHexagonGrid(GUI_GameScreen screenToAdd, float delayToAdd, float durationToAdd, int lineNumber){
		delay = delayToAdd;
		screen = screenToAdd;
		grid = screen.getAct_HexagonGrid();
		duration = durationToAdd;
		elapsedTime = 0;
		delayTime = 0;
		oldPanX = grid.getPanX();
		oldPanY = grid.getPanY();

		// With r = 2 each block holds 10 lines: indices 0–9 are vertical, 10–19 are the first
		// slanted set and the rest are the second.
		if (lineNumber < 3 * grid.getRings() * grid.getRings() - grid.getRings()){
			int rowNumber = rowFromVerticalLine(lineNumber);
			Gdx.app.log("", "ROW: " + rowNumber);
			relativeGridX = (Math.abs(rowNumber - (grid.getRings() - 1)) + 1) * grid.getDisplayScale() * 0.5f + ((lineNumber - previousRowsExtraVerticalLines(rowNumber)) - (grid.getRings() + 1) * rowNumber) * grid.getDisplayScale();
			relativeGridY = grid.getHexagonHeight()  * 0.75f * (rowNumber + 1);
		} else if ((lineNumber >= (3 * grid.getRings() * grid.getRings() - grid.getRings())) && (lineNumber < 2 * (3 * grid.getRings() * grid.getRings() - grid.getRings()))){
			// The index is rebased to 0 inside the slanted block, so the same row helpers serve
			// both slanted sets.
			lineNumber  = (lineNumber - (3 * grid.getRings() * grid.getRings() - grid.getRings()));
			int rowNumber = rowFromSlantedLine(lineNumber);
			Gdx.app.log("", "ROW: " + rowNumber);
			relativeGridX = (Math.abs(rowNumber - (grid.getRings() - 1)) + 1) * grid.getDisplayScale() * 0.5f + grid.getDisplayScale() * 0.25f + ((lineNumber - previousRowsExtraSlantedLines(rowNumber)) - (grid.getRings()) * rowNumber) * grid.getDisplayScale();
			// Slanted lines sit halfway between hexagon rows, hence the offset of 0.375h.
			relativeGridY = grid.getHexagonHeight()  * 0.375f + grid.getHexagonHeight() * 0.75f * rowNumber;
		} else {
			lineNumber  = (lineNumber - 2 * (3 * grid.getRings() * grid.getRings() - grid.getRings()));
			int rowNumber = rowFromSlantedLine(lineNumber);
			Gdx.app.log("", "ROW: " + rowNumber);
			relativeGridX = (Math.abs(rowNumber - (grid.getRings() - 1)) + 1) * grid.getDisplayScale() * 0.5f + grid.getDisplayScale() * 0.25f + ((lineNumber - previousRowsExtraSlantedLines(rowNumber)) - (grid.getRings()) * rowNumber) * grid.getDisplayScale();
			relativeGridY = grid.getHexagonHeight()  * 0.375f + grid.getHexagonHeight() * 0.75f * rowNumber;
			// The second slanted set uses the same rows as the first and differs only by half a
			// scale in x. The shift goes right for rows below r and left from row r on.
			if (rowNumber < grid.getRings()){
				relativeGridX = relativeGridX + grid.getDisplayScale() * 0.5f;
			} else {
				relativeGridX = relativeGridX - grid.getDisplayScale() * 0.5f;
			}
		}

		// The target pan is the display centre minus the line's offset. The grid stores pan
		// negated, so the move and the final snap both use -newPanX and -newPanY.
		newPanX = grid.getDisplayX() / 2 - relativeGridX;
		newPanY = grid.getDisplayY() / 2 - relativeGridY;

		totalXMove = (-newPanX) - grid.getPanX();
		totalYMove = (-newPanY) - grid.getPanY();
	}

	/**
	 * Sums the lines that earlier rows hold beyond r each. Up to row r this is 1 + 2 + … +
	 * (row−1), and later rows add a shrinking r − j. For r = 2 and row 3 this gives 1 + 1 = 2, so
	 * row 3 starts at 2·3 + 2 = 8.
	 */
	private int previousRowsExtraSlantedLines(int rowNumber){
		int extraLines = 0;
		int totalExtraLines = 0;

		if (rowNumber <= grid.getRings()){
			extraLines  = rowNumber - 1;
			for (int i = extraLines; i > 0 ; i--){
				totalExtraLines = totalExtraLines + i;
			}
		} else {
			extraLines  = grid.getRings() - 1;
			for (int i = extraLines; i > 0 ; i--){
				totalExtraLines = totalExtraLines + i;
			}
			extraLines  = rowNumber - grid.getRings();
			for (int j = extraLines; j > 0 ; j--){
				totalExtraLines = totalExtraLines + (grid.getRings() - j);
			}
		}

		return totalExtraLines;
	}

	private int rowFromVerticalLine(int lineNumber){
		int rowNumber = -1;
		int rings = grid.getRings();
		int count = 0;
		boolean halfway = false;
		int internalLineNumber = lineNumber;
		while (internalLineNumber >= 0){
			if (!halfway){
				internalLineNumber = internalLineNumber - rings - count - 1;
				count++;
				if (rowNumber == rings - 2){
					halfway = true;
					count = count - 2;
				}
			} else {
				internalLineNumber = internalLineNumber - rings - count - 1;
				count--;
			}
			rowNumber++;
		}

		return rowNumber;
	}

	/**
	 * Works like rowFromVerticalLine, but counts start at r. For r = 2 the slanted rows hold 2, 3,
	 * 3 and 2 lines, which is 10 in total.
	 */
	private int rowFromSlantedLine(int lineNumber){
		int rowNumber = -1;
		int rings = grid.getRings();
		int count = 0;
		boolean halfway = false;
		int internalLineNumber = lineNumber;
		while (internalLineNumber >= 0){
			if (!halfway){
				internalLineNumber = internalLineNumber - rings  - count;
				count++;
				if (rowNumber == rings - 2){
					halfway = true;
					count--;
				}
			} else {
				internalLineNumber = internalLineNumber - rings - count;
				count--;
			}
			rowNumber++;
		}

		return rowNumber;
	}

	/**
	 * Like previousRowsExtraSlantedLines, but measured beyond r+1 lines per row. For r = 2 and row
	 * 2 it returns 1, so that row starts at 3·2 + 1 = 7.
	 */
	private int previousRowsExtraVerticalLines(int rowNumber){
		int extraLines = 0;
		int totalExtraLines = 0;

		if (rowNumber <= grid.getRings()){
			extraLines  = rowNumber - 1;
			for (int i = extraLines; i > 0 ; i--){
				totalExtraLines = totalExtraLines + i;
			}
		} else {
			extraLines  = grid.getRings() - 1;
			for (int i = extraLines; i > 0 ; i--){
				totalExtraLines = totalExtraLines + i;
			}
			extraLines  = rowNumber - grid.getRings();
			for (int j = extraLines; j > 0 ; j--){
				totalExtraLines = totalExtraLines + (grid.getRings() - 1 - j);
			}
		}

		return totalExtraLines;
	}

	@Override
	public boolean animate(float delta) {
		if (!screen.getDlg_GameMenu().isVisible()){
			delayTime = delayTime + delta;
			if (delayTime >= delay){
				elapsedTime = elapsedTime + delta;
				// The factor (1 − cos(π·t/d)) / 2 runs from 0 to 1 and starts and ends slowly. At
				// t = d/2 it is exactly 0.5.
				grid.setPanX(oldPanX + (totalXMove) * ((-(float)Math.cos(((elapsedTime  / duration) * Math.PI)) + 1) / 2));
				grid.setPanY(oldPanY + (totalYMove) * ((-(float)Math.cos(((elapsedTime  / duration) * Math.PI)) + 1) / 2));

				// The last frame usually overshoots the duration, so the pan is set exactly to the
				// target rather than left to the curve.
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
