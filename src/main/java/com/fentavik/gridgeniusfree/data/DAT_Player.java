/*
 * Carries one player's settings and running score as plain fields with getters and setters; no
 * value is checked or derived here.
 */
package com.fentavik.gridgeniusfree.data;

import com.badlogic.gdx.graphics.Color;

/**
 * One player: name, colour, difficulty ("Human", "Easy", "Medium" or "Hard") and the lines and
 * boxes taken so far.
 */
public class DAT_Player {
	private String playerName;
	/**
	 * Kept by reference, so anyone holding the same Color sees its changes.
	 */
	private Color playerColor;
	private String playerDifficulty;
	/**
	 * Both counts start at 0 when the object is made and change only through their setters.
	 */
	private int lines;
	private int boxes;

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public Color getPlayerColor() {
		return playerColor;
	}

	public void setPlayerColor(Color playerColor) {
		this.playerColor = playerColor;
	}

	public String getPlayerDifficulty() {
		return playerDifficulty;
	}

	public void setPlayerDifficulty(String playerDifficulty) {
		this.playerDifficulty = playerDifficulty;
	}

	public int getLines() {
		return lines;
	}

	public void setLines(int lines) {
		this.lines = lines;
	}

	public int getBoxes() {
		return boxes;
	}

	public void setBoxes(int boxes) {
		this.boxes = boxes;
	}

}
