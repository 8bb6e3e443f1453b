/*
 * Holds the mutable state of one background line, which other code reads and moves through the
 * setters. size has no setter, so a line's thickness is fixed once it is built.
 */
package com.fentavik.gridgeniusfree.data;

import com.badlogic.gdx.graphics.Color;

/**
 * One line of the moving background: position, direction (0 up, 1 down, 2 left, 3 right),
 * thickness, length, speed in pixels per second and colour.
 */
public class DAT_MovingLine {
	private float xPosition;
	private float yPosition;
	/**
	 * Only 0 to 3 have a meaning given in the class comment; any other int is stored as given.
	 */
	private int direction;
	private int size;
	private int length;
	/**
	 * Pixels per second, so a frame moves a line speed times that frame's seconds: 120 over a 1/60
	 * s frame is 2 pixels.
	 */
	private float speed;
	/**
	 * Kept by reference, so changing the passed Color later changes this line's colour too.
	 */
	private Color color;

	public DAT_MovingLine(float xPosition, float yPosition, int direction, int size, int length, float speed, Color color) {
		this.xPosition = xPosition;
		this.yPosition = yPosition;
		this.direction = direction;
		this.size = size;
		this.length = length;
		this.speed = speed;
		this.color = color;
	}

	public float getxPosition() {
		return xPosition;
	}

	public void setxPosition(float xPosition) {
		this.xPosition = xPosition;
	}

	public float getyPosition() {
		return yPosition;
	}

	public void setyPosition(float yPosition) {
		this.yPosition = yPosition;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getSize() {
		return size;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

}
