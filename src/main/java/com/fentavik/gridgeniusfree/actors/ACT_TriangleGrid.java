/*
 * Renders a triangular puzzle grid of layers rows of coloured triangles and their edge lines. It
 * also supports panning and pinch zoom, and turns taps into line indices passed to activateLine.
 * Every size derives from displayScale, the pixel width of one triangle's base, through
 * updateDisplaySizing, so each change of scale is followed by that call. panX and panY are the
 * world coordinates of the screen's bottom-left corner, with world y pointing up: draw subtracts
 * them and screenTap adds them. initialConditions supplies the screen size that culling and tap
 * mapping rely on.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.data.DAT_Grid;

public class ACT_TriangleGrid extends Actor {
	
	private Grid_Genius_Free game;
	private DAT_Grid grid;
	
	// Graphics
	private TextureRegion upBoxTexture;
    private TextureRegion downBoxTexture;
    private TextureRegion horizontalLineTexture;
    private TextureRegion horizontalLineGlow;
    private TextureRegion bltrLineTexture;
    private TextureRegion bltrLineGlow;
    private TextureRegion tlbrLineTexture;
    private TextureRegion tlbrLineGlow;
    
    // Dimensions
	private int displayX;
	private int displayY;
	/**
	 * Base width of one triangle in pixels. zoom keeps it between minDisplayScale and
	 * maxDisplayScale.
	 */
	private int displayScale = 256;
	private int layers;
	private float boxHeight;
	private float slantedLineWidth;
	private float horizontalLineHeight;
	private float halfHorizontalLineHeight;
	private float buttonEdgeLength;
	private float gridTop;
	private float gameAreaWidth;
	private float gameAreaHeight;
	
	// Panning
	private float panX = 0;
	private float panY = 0;
	
	// Scaling
	private float lastDistance = -1;
	private float currentSize = 0;
	private int maxDisplayScale = 512;
	private int minDisplayScale = 128;
	
	// Internal Uses
	private int boxCount;
	private int lineCount;
	private float xPosition;
	private float yPosition;
	private int row;
	private int column;
	
	
	public ACT_TriangleGrid(Grid_Genius_Free game) {
		this.game = game;
		grid = game.stateManager.gameInformation.dat_Grid;
		
		// Graphics
		upBoxTexture = game.resourceManager.res_TriangleUpBoxTexture;
		downBoxTexture = game.resourceManager.res_TriangleDownBoxTexture;
		horizontalLineTexture = game.resourceManager.res_TriangleHorizontalLineTexture;
		horizontalLineGlow = game.resourceManager.res_TriangleHorizontalLineGlow;
		bltrLineTexture = game.resourceManager.res_TriangleBLTRLineTexture;
		bltrLineGlow = game.resourceManager.res_TriangleBLTRLineGlow;
		tlbrLineTexture = game.resourceManager.res_TriangleTLBRLineTexture;
		tlbrLineGlow = game.resourceManager.res_TriangleTLBRLineGlow;
		
		layers = game.stateManager.gameInformation.getDat_Grid().getFirstDimension();
	}
	
	
	/**
	 * Sizing runs twice because setDynamicScaling reads gameAreaWidth and gameAreaHeight from the
	 * first pass, and the second pass applies the chosen scale. zoom with equal distances keeps
	 * the ratio at 1 but clamps the scale into the min/max range. The pan then puts the game
	 * area's centre at the screen centre.
	 */
	public void initialConditions(int screenX, int screenY) {
		displayX = screenX;
		displayY = screenY;
		setBounds(0, 0, screenX, screenY);
		
		updateDisplaySizing(displayScale);
		setDynamicScaling(); // Scales the image so that it looks good on every device.
		updateDisplaySizing(displayScale);
		zoom(1f, 1f, 100, 100);
		
		panX = -(screenX/2) + gameAreaWidth/2.0f;
		panY = -(screenY/2) + gameAreaHeight/2.0f;
	}
	
	
	/**
	 * 222/256 approximates sqrt(3)/2, the height of an equilateral triangle with base 1. Example:
	 * scale 256 with 4 layers gives boxHeight 222, slanted width 128, edge length about 147.8,
	 * gridTop about 961.9, and a 1024 by 1016 area.
	 */
	public void updateDisplaySizing(int displayScale) {
		boxHeight = 222f*displayScale/256f;
		slantedLineWidth = displayScale*0.5f;
		horizontalLineHeight = 38f*displayScale/256f;
		buttonEdgeLength = displayScale/(float) Math.sqrt(3);
		gridTop = boxHeight*layers + buttonEdgeLength*0.5f;
		halfHorizontalLineHeight = horizontalLineHeight*0.5f;
		gameAreaWidth = displayScale*layers;
		gameAreaHeight = boxHeight*layers + slantedLineWidth;
	}
	
	
	/**
	 * Fits the grid to whichever screen dimension is tighter: by width it fits layers bases, and
	 * by height it leaves room for layers+1 rows. Example: on a 1080 by 1920 screen with 4 layers
	 * and a 1024 by 1016 area, 1.008 > 0.5625, so the scale is 270. Zoom is then capped at 640 and
	 * floored at (int)(1920/18.21) = 105, about 21 rows over the height.
	 */
	public void setDynamicScaling() {
		if ((gameAreaWidth / gameAreaHeight) > ((float) displayX / (float) displayY)) {
			this.displayScale = displayX / layers;
		} else {
			this.displayScale = (int) (displayY / ((layers+1)*(222f/256f)));
		}
		
		maxDisplayScale = displayY / 3;
		minDisplayScale = (int) (displayY / (21*(222f/256f)));
	}
	
	
	/**
	 * Clamps so that the world point under the screen centre, pan plus half the screen, stays
	 * within 0 and the game area size on each axis.
	 */
	public void pan(int moveX, int moveY) {
		panX += moveX;
		panY += moveY;
		
		// Check to prevent panning off too far in each direction
		if (panX < -displayX/2)
			panX = -displayX/2;
		if (panY < -displayY/2)
			panY = -displayY/2;
		if (panX > gameAreaWidth-displayX/2)
			panX = gameAreaWidth-displayX/2;
		if (panY > gameAreaHeight-displayY/2)
			panY = gameAreaHeight-displayY/2;
	}
	
	
	/**
	 * The scale is the gesture's starting size times currentDistance/initialDistance, so repeated
	 * calls within one gesture do not compound. centerY is measured from the screen top, hence
	 * displayY - centerY. The pan is then recomputed so the same fraction of the grid stays under
	 * the focus point. Example: panX 0, centerX 500 and width 1000 give 0.5, and if the width
	 * becomes 2000, panX becomes 500. The pan is not clamped here.
	 */
	public void zoom(float centerX, float centerY, float initialDistance, float currentDistance) {
		if (lastDistance != initialDistance) {
			lastDistance = initialDistance;
			currentSize = displayScale;
		}
		
		// Determines where the grid position is relative to the size of the grid before zooming
		float percentageX = (panX+centerX)/gameAreaWidth;
		float percentageY = (panY+this.displayY-centerY)/gameAreaHeight;
		
		// Calculate new displayScale based on distances on screen
		displayScale = (int) (currentSize * (currentDistance/initialDistance));
		if (displayScale > maxDisplayScale)
			displayScale = maxDisplayScale;
		if (displayScale < minDisplayScale)
			displayScale = minDisplayScale;
		updateDisplaySizing(displayScale);
		
		// Calculates panX and panY to correspond to the point on the grid during the zooming process
		panX = (percentageX * gameAreaWidth) - centerX;
		panY = (percentageY * gameAreaHeight) + centerY - this.displayY;
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Triangle Backgrounds
		boxCount = 0;
		// boxCount advances for every box, drawn or culled, so it stays the index into dat_boxes.
		// Row r, counted from the top, holds 2r+1 boxes starting at index r².
		for (row = 0; row < layers; row++) {
			for (column = 0; column < row*2 + 1; column++) {
				// Neighbouring boxes step by half a base but each is drawn a full base wide, so up
				// and down triangles interlock. Each lower row starts half a base further left.
				xPosition = column*slantedLineWidth + slantedLineWidth*(layers-row-1) - panX;
				yPosition = gridTop - row*boxHeight - boxHeight - panY;
				if (xPosition + displayScale > 0 && xPosition < displayX && yPosition + boxHeight > 0 && yPosition < displayY) {
					batch.setColor(grid.dat_boxes[boxCount].displayColor);
					// Because r²+r is always even, boxCount+row has the parity of column, so even
					// columns get upward triangles.
					if ((boxCount+row)%2 == 0) {
						batch.draw(upBoxTexture, xPosition, yPosition, displayScale, boxHeight);
					} else {
						batch.draw(downBoxTexture, xPosition, yPosition, displayScale, boxHeight);
					}
				}
				
				boxCount++;
			}
		}
		
		// Lines are drawn after all boxes so they cover the fills. Each upward triangle owns three
		// consecutive entries: its base at lineCount, its left edge at +1 and its right edge at
		// +2. lineCount advances by 3 even when the triangle is culled.
		lineCount = 0;
		for (row = 0; row < layers; row++) {
			for (column = 0; column < row+1; column++) {
				xPosition = column*displayScale + slantedLineWidth*(layers-row-1) - panX;
				yPosition = gridTop - row*boxHeight - boxHeight - panY;
				// The test extends horizontalLineHeight lower because the base line straddles the
				// row's bottom edge.
				if (xPosition + displayScale > 0 && xPosition < displayX && yPosition + boxHeight > 0 && yPosition - horizontalLineHeight < displayY) {
					// Down and Left line
					batch.setColor(grid.dat_lines[lineCount+1].displayColor);
		            batch.draw(bltrLineTexture, xPosition, yPosition, slantedLineWidth, boxHeight);
		            // The glow is tinted white with alpha equal to the line's brightness and
		            // layered over the coloured line.
		            batch.setColor(1f, 1f, 1f, grid.dat_lines[lineCount+1].brightness);
		            batch.draw(bltrLineGlow, xPosition, yPosition, slantedLineWidth, boxHeight);
					
		            // Horizontal Line
		            yPosition = yPosition - halfHorizontalLineHeight;
		            batch.setColor(grid.dat_lines[lineCount].displayColor);
		            batch.draw(horizontalLineTexture, xPosition, yPosition, displayScale, horizontalLineHeight);
		            batch.setColor(1f, 1f, 1f, grid.dat_lines[lineCount].brightness);
		            batch.draw(horizontalLineGlow, xPosition, yPosition, displayScale, horizontalLineHeight);

		            // Down and Right line
		            yPosition = yPosition + halfHorizontalLineHeight;
		            // The right edge covers the triangle's right half, one half base along from
		            // its left.
		            xPosition = xPosition + slantedLineWidth;
		            batch.setColor(grid.dat_lines[lineCount+2].displayColor);
		            batch.draw(tlbrLineTexture, xPosition, yPosition, slantedLineWidth, boxHeight);
		            batch.setColor(1f, 1f, 1f, grid.dat_lines[lineCount+2].brightness);
		            batch.draw(tlbrLineGlow, xPosition, yPosition, slantedLineWidth, boxHeight);
				}
				
				lineCount += 3;
			}
		}
	}
	
	
	/**
	 * Applies only to strips in the grid's left half (column < layers). The allowed height's upper
	 * limit rises by 1.5 edge lengths, one boxHeight, per strip, following the grid's left slope.
	 * Both limits shift with the grey height at the tap's position in the strip. The column tests
	 * here and in onRightSide are opposite, so at most one of them can be true.
	 */
	private boolean onLeftSide(int column, int universalY, float bltrGreyHeight, float tlbrGreyHeight) {
		boolean result = false;
		
		// Areas out of bounds to determine if the tap was on a button
        if (column % 2 == 0) {
        	if (column < layers && universalY > tlbrGreyHeight && universalY < (2 + 1.5*column)*buttonEdgeLength - tlbrGreyHeight) {
        		result = true;
        	}
        } else {
        	if (column < layers && universalY > bltrGreyHeight && universalY < (1.5*column + 1.5)*buttonEdgeLength + bltrGreyHeight) {
        		result = true;
        	}
        }
        
        return result;
	}
	
	
	/**
	 * column - (layers*2-1) is 0 for the rightmost strip and grows more negative toward the
	 * centre, so the upper limit rises by 1.5 edges per strip moving inward.
	 */
	private boolean onRightSide(int column, int universalY, float bltrGreyHeight, float tlbrGreyHeight) {
		boolean result = false;
		
		// Right Side of Grid, same code as above but mirrored
        if (column % 2 == 0) {
	       	if (column >= layers && universalY > tlbrGreyHeight && universalY < (1.5 + (column-(layers*2-1))*-1.5)*buttonEdgeLength + tlbrGreyHeight) {
	       		result = true;
	       	}
        } else {
           	if (column >= layers && universalY > bltrGreyHeight && universalY < (2 + (column-(layers*2-1))*-1.5)*buttonEdgeLength - bltrGreyHeight) {
           		result = true;
           	}
        }
        
        return result;
	}
	
	
	/**
	 * yCoordinate is measured from the screen top, so it is flipped into world y. 1.5 edge lengths
	 * equal one boxHeight, so the bounds check's upper limit, edge*(1.5*layers+0.5), equals
	 * gridTop.
	 */
	public void screenTap(int xCoordinate, int yCoordinate) {
		int universalX = (int) panX + xCoordinate;
        int universalY = (int) panY + displayY - yCoordinate;
        
        // Only moves forward if the tap was in bounds as a legitimate select
        if (universalX > 0 && universalX < displayScale*layers && universalY > 0 && universalY < buttonEdgeLength*(layers*1.5f+0.5f)) {
	        // Strips are half a base wide and xPortion is the offset within one. The two grey
	        // heights are the rise of a 30-degree slope (1/sqrt(3)) measured from the strip's left
	        // and right sides.
	        int column = (int) (universalX/(displayScale*0.5f));
	        float xPortion = (universalX)%(displayScale*0.5f);
	        float bltrGreyHeight = (xPortion)/(float) Math.sqrt(3);
	        float tlbrGreyHeight = (displayScale*0.5f-xPortion)/(float) Math.sqrt(3);
	        
	        if (onLeftSide(column, universalY, bltrGreyHeight, tlbrGreyHeight) || onRightSide(column, universalY, bltrGreyHeight, tlbrGreyHeight)) {
	        	int row;
	        	
		        // row counts steps of half an edge length. It takes the index of the edge-high
		        // band above the grey offset, times 2, plus 1 when the tap lies above a split
		        // whose height depends on xPortion.
		        if (column % 2 == 0) { //TLBR diagonal
		        	float leftTriangle = 2*tlbrGreyHeight;
		        	float rightTriangle = buttonEdgeLength-leftTriangle;
		        	
		        	if ((universalY - tlbrGreyHeight) % buttonEdgeLength <= rightTriangle) {
		        		row = ((int) ((universalY - tlbrGreyHeight) / buttonEdgeLength))*2;
		        	} else {
		        		row = ((int) ((universalY - tlbrGreyHeight) / buttonEdgeLength))*2 + 1;
		        	}
		        } else { //BLTR diagonal
		        	float rightTriangle = 2*bltrGreyHeight;
		        	float leftTriangle = buttonEdgeLength-rightTriangle;
		        	
		        	if ((universalY - bltrGreyHeight) % buttonEdgeLength <= leftTriangle) {
		        		row = ((int) ((universalY - bltrGreyHeight) / buttonEdgeLength))*2;
		        	} else {
		        		row = ((int) ((universalY - bltrGreyHeight) / buttonEdgeLength))*2 + 1;
		        	}
		        }
		        
		        // CENTERED ALGORITHM
		        int reducedRowNumber = row/3;
		        if (row%3 == 0) { //Only horizontal lines are selected, easy calculation
		        	int realRow = layers - reducedRowNumber - 1;
		        	int lineNumber = ((realRow*realRow+realRow)/2)*3 + ((column - reducedRowNumber)/2)*3;
		        	game.stateManager.gameInformation.activateLine(lineNumber);
		        	Gdx.app.log("", "Line: " + lineNumber);
		        } else { // Slanted lines, therefore requires a little more code
		        	int realRow = layers - reducedRowNumber - 1;
		        	int lineNumber = ((realRow*realRow+realRow)/2)*3; //this first part will stay the same for the row, the next part incorporates the column
		        	// When k+column is even, the tap is on the left edge of triangle (column-k)/2,
		        	// offset 1. When it is odd, it is on the right edge of triangle
		        	// (column-k-1)/2, offset 2.
		        	if ((reducedRowNumber+column)%2 == 0) { // BLTR line
		        		lineNumber += ((column - reducedRowNumber)/2)*3 + 1;
		        	} else { // TLBR line
		        		lineNumber += ((column - reducedRowNumber - 1)/2)*3 + 2;
		        	}
		        	game.stateManager.gameInformation.activateLine(lineNumber);
		        	Gdx.app.log("", "Line: " + lineNumber);
		        }
	        }
       }
	}
	
	
	// ----------------------------------
	// ----- Setters and Getters --------
	// ----------------------------------
	
	public float getPanX() {
		return panX;
	}


	public void setPanX(float panX) {
		this.panX = panX;
	}


	public float getPanY() {
		return panY;
	}


	public void setPanY(float panY) {
		this.panY = panY;
	}


	public int getDisplayScale() {
		return displayScale;
	}


	public int getDisplayY() {
		return displayY;
	}


	public int getDisplayX() {
		return displayX;
	}


	public int getLayers() {
		return layers;
	}


	public float getButtonEdgeLength() {
		return buttonEdgeLength;
	}


	public float getBoxHeight() {
		return boxHeight;
	}


	public float getGameAreaWidth() {
		return gameAreaWidth;
	}


	public float getGameAreaHeight() {
		return gameAreaHeight;
	}


	public void setDisplayScale(int displayScale) {
		this.displayScale = displayScale;
	}
	
	
}
