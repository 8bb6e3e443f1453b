/*
 * Holds one grid edge's owner number, its base and display colours, and a brightness value that
 * starts at zero.
 */
package com.fentavik.gridgeniusfree.data;

import com.badlogic.gdx.graphics.Color;

public class DAT_Line {
	public int owner = 0;
	public Color baseColor;
	public Color displayColor;
	public float brightness;
	
	public DAT_Line (Color baseColor) {
		this.baseColor = baseColor;
		// As with cells, both colour fields begin as one shared object until setDisplayColor
		// replaces the display one.
		this.displayColor = this.baseColor;
		this.brightness = 0f;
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


	public float getBrightness() {
		return brightness;
	}


	public void setBrightness(float brightness) {
		this.brightness = brightness;
	}
	
	
	
}
