/*
 * Holds a grid cell's owner number plus a base colour and a replaceable display colour.
 */
package com.fentavik.gridgeniusfree.data;

import com.badlogic.gdx.graphics.Color;

public class DAT_Box {
	public int owner = 0;
	public Color baseColor;
	public Color displayColor;
	
	public DAT_Box(Color baseColor) {
		this.baseColor = baseColor;
		// Both fields start as one shared Color object until setDisplayColor assigns another.
		this.displayColor = this.baseColor;
	}

	public int getOwner() {
		return owner;
	}

	public void setOwner(int owner) {
		this.owner = owner;
	}

	public Color getBaseColor() {
		return baseColor;
	}

	public void setDisplayColor(Color displayColor) {
		this.displayColor = displayColor;
	}
	
}
