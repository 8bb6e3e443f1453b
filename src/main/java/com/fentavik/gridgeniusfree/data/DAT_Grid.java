/*
 * Builds the cell and edge arrays for a triangle, square or hexagon board sized by one or two
 * dimensions. Every slot is filled with a slightly varied dark grey colour.
 */
package com.fentavik.gridgeniusfree.data;

import com.badlogic.gdx.graphics.Color;

import java.util.Random;

public class DAT_Grid {
	public String gridType;
	public int firstDimension;
	public int secondDimension;
	public DAT_Box[] dat_boxes;
	public DAT_Line[] dat_lines;
	
	
	public DAT_Grid(String gridType, int firstDimension, int secondDimension) {
		
		this.gridType = gridType;
		this.firstDimension = firstDimension;
		this.secondDimension = secondDimension;
		
		// define needed arrays
		Random random = new Random();
		// gridType must be one of these three strings; any other leaves both arrays null and the
		// fill loops below throw NullPointerException.
		if (gridType.equals("TRIANGLE")) {
			this.dat_boxes = new DAT_Box[firstDimension*firstDimension];
			// For side 3 this gives 9 cells and 3*((9+3)/2) = 18 edges.
			this.dat_lines = new DAT_Line[3*((firstDimension*firstDimension+firstDimension)/2)];
		} else if (gridType.equals("SQUARE")) {
			this.dat_boxes = new DAT_Box[firstDimension*secondDimension];
			// For 10 by 10 this gives 100 cells and 10*11 + 10*11 = 220 edges.
			this.dat_lines = new DAT_Line[firstDimension*(secondDimension+1)+secondDimension*(firstDimension+1)];
		} else if (gridType.equals("HEXAGON")) {
			// For size 2 this gives (4-2)*3+1 = 7 cells and 3*(2*6-2) = 30 edges.
			this.dat_boxes = new DAT_Box[((firstDimension*firstDimension-firstDimension)*3)+1];
			this.dat_lines = new DAT_Line[3*((firstDimension*(3*firstDimension)-firstDimension))];
		}
		
		// populate needed arrays
		for (int i=0; i<this.dat_boxes.length; i++) {
			// Each channel falls between 0.25 and 0.28 at 0.9 alpha, so cells differ slightly in
			// shade.
			this.dat_boxes[i] = new DAT_Box(new Color((25+random.nextInt(4))/100f,(25+random.nextInt(4))/100f,(25+random.nextInt(4))/100f,0.9f));
		}
		for (int i=0; i<this.dat_lines.length; i++) {
			this.dat_lines[i] = new DAT_Line(new Color((25+random.nextInt(4))/100f,(25+random.nextInt(4))/100f,(25+random.nextInt(4))/100f,0.9f));
		}
		
	}
	
	public String getGridType() {
		return gridType;
	}


	public int getFirstDimension() {
		return firstDimension;
	}


	public int getSecondDimension() {
		return secondDimension;
	}

	public DAT_Box[] getDat_boxes() {
		return dat_boxes;
	}
	public DAT_Line[] getDat_lines() {
		return dat_lines;
	}
}
