/*
 * Keeps the new-game choices, starting from fixed defaults: player count, grid type, two
 * dimensions, repeat mode and five player slots. The dimension step methods clamp each change,
 * while the plain setters store values unchecked. startGame packs the current values into a new
 * DAT_GameInformation and stores it on the game's state manager, so settings are adjusted first
 * and startGame is called last.
 */
package com.fentavik.gridgeniusfree.data;

import com.badlogic.gdx.graphics.Color;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;

public class DAT_NewGameSetup {
	
	private Grid_Genius_Free game;
	
	private int numberOfPlayers;
	private String gridType;
	private int firstDimension;
	private int secondDimension;
	
	/**
	 * Upper limit for either dimension on any grid type; on hexagon grids the first dimension is
	 * further held to maxHexagonSize.
	 */
	private int maxSquareSize = 20;
	private int maxHexagonSize = 12;
	
	private boolean repeatMode;
	
	private DAT_Player[] dat_Players;
	
	
	public DAT_NewGameSetup(Grid_Genius_Free game) {
		
		// pointer to set up variables
		this.game = game;
		
		// default values
		numberOfPlayers = 2;
		gridType = "SQUARE";
		firstDimension = 10;
		secondDimension = 10;
		repeatMode = true;
		
		// create 5 player class objects
		dat_Players = new DAT_Player[5];
		// Five slots let players be indexed 1 to 4 directly; slot 0 is created but gets none of
		// the defaults below.
		for(int i=0; i<5; i++) {
			dat_Players[i] = new DAT_Player();
		}
		
		// default values for players 1 - 4
		dat_Players[1].setPlayerName("Player 1");
		dat_Players[1].setPlayerColor(new Color(1f,0f,0f,1f));
		dat_Players[1].setPlayerDifficulty("Human");
		dat_Players[2].setPlayerName("Player 2");
		dat_Players[2].setPlayerColor(new Color(0f,1f,1f,1f));
		dat_Players[2].setPlayerDifficulty("Human");
		dat_Players[3].setPlayerName("Player 3");
		dat_Players[3].setPlayerColor(new Color(0f,1f,0f,1f));
		dat_Players[3].setPlayerDifficulty("Human");
		dat_Players[4].setPlayerName("Player 4");
		dat_Players[4].setPlayerColor(new Color(1f,0f,1f,1f));
		dat_Players[4].setPlayerDifficulty("Human");
	}
	
	
	public void increaseFirstDimension() {
		this.firstDimension++;
		// Clamps to 20 first, then hexagon grids to 12, so on a hexagon grid at 12 a step to 13
		// falls back to 12.
		if (this.firstDimension > this.maxSquareSize) {
			this.firstDimension = this.maxSquareSize;
		}
		if (this.gridType.equals("HEXAGON") && firstDimension > this.maxHexagonSize) {
			this.firstDimension = this.maxHexagonSize;
		}
	}
	public void decreaseFirstDimension() {
		this.firstDimension--;
		if (this.firstDimension < 1) {
			this.firstDimension = 1;
		}
	}
	public void increaseSecondDimension() {
		this.secondDimension++;
		// The second dimension has only the square limit; no hexagon check applies to it.
		if (this.secondDimension > this.maxSquareSize) {
			this.secondDimension = this.maxSquareSize;
		}
	}
	public void decreaseSecondDimension() {
		this.secondDimension--;
		if (this.secondDimension < 1) {
			this.secondDimension = 1;
		}
	}
	
	
	public void startGame() {
		// The player array is handed over by reference, not copied here.
		game.stateManager.gameInformation = new DAT_GameInformation(
				game,
				this.numberOfPlayers,
				this.gridType,
				this.repeatMode,
				this.firstDimension,
				this.secondDimension,
				this.dat_Players
				);
	}
	
	
	public Grid_Genius_Free getGame() {
		return game;
	}

	public void setGame(Grid_Genius_Free game) {
		this.game = game;
	}

	public int getNumberOfPlayers() {
		return numberOfPlayers;
	}

	public void setNumberOfPlayers(int numberOfPlayers) {
		this.numberOfPlayers = numberOfPlayers;
	}

	public String getGridType() {
		return gridType;
	}

	public void setGridType(String gridType) {
		this.gridType = gridType;
	}

	public int getFirstDimension() {
		return firstDimension;
	}

	/**
	 * No clamping: values set here bypass the 1 to maxSquareSize range that the step methods
	 * enforce.
	 */
	public void setFirstDimension(int firstDimension) {
		this.firstDimension = firstDimension;
	}

	public int getSecondDimension() {
		return secondDimension;
	}

	public boolean isRepeatMode() {
		return repeatMode;
	}

	public void setRepeatMode(boolean repeatMode) {
		this.repeatMode = repeatMode;
	}

	public DAT_Player[] getDat_Players() {
		return dat_Players;
	}


	public int getMaxSquareSize() {
		return maxSquareSize;
	}


	public int getMaxHexagonSize() {
		return maxHexagonSize;
	}

	
	
}
