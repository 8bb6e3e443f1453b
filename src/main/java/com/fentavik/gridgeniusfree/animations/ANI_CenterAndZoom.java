package com.fentavik.gridgeniusfree.animations;

import com.fentavik.gridgeniusfree.actors.ACT_HexagonGrid;
import com.fentavik.gridgeniusfree.actors.ACT_SquareGrid;
import com.fentavik.gridgeniusfree.actors.ACT_TriangleGrid;
import com.fentavik.gridgeniusfree.screens.GUI_GameScreen;

/**
 * Moves the Grid to the center of the play area and zooms in the grid until it reaches the display border or its 
 * maximum zoom.  Tells the Game Screen when the move and zoom is completed.
 *
 */
public class ANI_CenterAndZoom extends ANI_Animation{
	/**
	 * Tracks whether the main game grid is already centered.
	 */
	private boolean centered = false;
	/**
	 * Tracks whether the Animation is completed. Returns true when the pan and zoom is completed.
	 */
	boolean completed = false;
	/**
	 * The delay that happens between the animation and the end of the animation the previous effect.
	 */
	private float delay;
	/** 
	 * The duration of the Centering animation.
	 */
	private float panDuration;
	/**
	 * The duration of the zoom.
	 */
	private float zoomDuration;
	
	/**
	 * Tracks the amount of time that has passed since the animation started.
	 */
	private float elapsedTime;
	/**
	 * Keeps track of the amount of time the delay has lasted.
	 */
	private float delayTime;
	/**
	 * Stores a reference to the Game Screen so that the Animator can get to the Actors to update it.
	 */
	private GUI_GameScreen screen;
	/**
	 * The type of Grid that we are animating.
	 */
	private String gridType;
	/**
	 * Stores a reference to the Triangle Grid Actor for modification.
	 */
	private ACT_TriangleGrid triangleGrid;
	/**
	 * The X value representing the position of the grid before it begins to move.
	 */
	private float oldPanX;
	/**
	 * The Y value representing the position of the grid before it begins to move.
	 */
	private float oldPanY;
	/**
	 * The X value representing the position of the grid after it begins to move. The end position for the pan.
	 */
	private float newPanX;
	/**
	 * The Y value representing the position of the grid after it begins to move. The end position for the pan.
	 */
	private float newPanY;
	/**
	 * The display scale of the grid before the animation occurs.
	 */
	private float oldDisplayScale;
	/**
	 * The display scale of the grid after the animation occurs.
	 */
	private float newDisplayScale;
	/**
	 * The amount of change in the X dimension of the Pan.
	 */
	private float totalXMove;
	/**
	 * The amount of change in the Y dimenstion of the Pan.
	 */
	private float totalYMove;
	/**
	 * The amount of change in the display scale.
	 */
	private float totalDisplayChange;
	/**
	 * Stores a reference to the Square Grid Actor for modification.
	 */
	private ACT_SquareGrid squareGrid;
	/**
	 * Stores a reference to the Hexagon Grid Actor for modification.
	 */
	private ACT_HexagonGrid hexagonGrid;

	
	/**
	 * Constructor for the Center And Zoom Animation. Sets up the values needed throughout the animation.
	 * @param screen Stores a reference to the Game Screen so that the Animator can get to the Actors to update it.
	 * @param gridType The type of Grid that we are animating.
	 * @param delay The delay that happens between the animation and the end of the animation the previous effect.
	 * @param panDuration The duration of the Centering animation.
	 * @param zoomDuration The duration of the zoom.
	 */
	public ANI_CenterAndZoom(GUI_GameScreen screen, String gridType, float delay, float panDuration, float zoomDuration) {
		this.delay= delay;
		this.panDuration = panDuration;
		this.zoomDuration = zoomDuration;
		elapsedTime = 0;
		delayTime = 0;
		this.screen = screen;
		this.gridType = gridType;
		// gridType must be exactly "TRIANGLE", "SQUARE" or "HEXAGON". Any other value leaves every
		// grid reference null and every target at 0, so animate moves nothing but still shows the
		// dialog at the end.
		if(gridType.equals("TRIANGLE")){
			triangleGrid = screen.getAct_TriangleGrid();
			oldPanX = triangleGrid.getPanX();
			oldPanY = triangleGrid.getPanY();
			// The target pan centers the game area in the display. Example: display 800 wide and
			// game area 600 wide give -400 + 300 = -100.
			newPanX = -triangleGrid.getDisplayX()/2+triangleGrid.getGameAreaWidth()/2f;
			newPanY = -triangleGrid.getDisplayY()/2+triangleGrid.getGameAreaHeight()/2f;
			oldDisplayScale = triangleGrid.getDisplayScale();
			// Comparing aspect ratios picks the limiting axis. Example: a 600x300 game area (ratio
			// 2) in an 800x600 display (ratio 1.33) is limited by width.
			if(triangleGrid.getGameAreaWidth()/triangleGrid.getGameAreaHeight()>(float)triangleGrid.getDisplayX()/(float)triangleGrid.getDisplayY()){
				newDisplayScale = (float)triangleGrid.getDisplayX()/triangleGrid.getLayers();
			}else{
				// The 0.8671875 factor also sets the vertical zoom offset in animate, so both
				// places must change together.
				newDisplayScale = (int)(triangleGrid.getDisplayY()/(0.8671875f*(triangleGrid.getLayers()+1)));
			}
			// The maximum check runs before the minimum, so the minimum wins if the two bounds
			// ever cross. Example: display height 600 gives a maximum of 200 and a minimum of
			// (int)(600 / 18.2109375) = 32.
			if(newDisplayScale>triangleGrid.getDisplayY()/3f){
				newDisplayScale = triangleGrid.getDisplayY()/3f;
			}
			if(newDisplayScale<(int)(triangleGrid.getDisplayY()/(21*0.8671875f))){
				newDisplayScale = (int)(triangleGrid.getDisplayY()/(21*0.8671875f));
			}
		}else if(gridType.equals("SQUARE")){
			squareGrid = screen.getAct_SquareGrid();
			oldPanX = squareGrid.getPanX();
			oldPanY = squareGrid.getPanY();
			newPanX = -squareGrid.getDisplayX()/2+squareGrid.getGameAreaWidth()/2;
			newPanY = -squareGrid.getDisplayY()/2+squareGrid.getGameAreaHeight()/2;
			oldDisplayScale = squareGrid.getDisplayScale();
			if((float)squareGrid.getGameAreaWidth()/(float)squareGrid.getGameAreaHeight()>(float)squareGrid.getDisplayX()/(float)squareGrid.getDisplayY()){
				// Example: display width 800 and gridX 7 give a scale of 800 / 8 = 100.
				newDisplayScale = (int)(squareGrid.getDisplayX()/(squareGrid.getGridX()+1));
			}else{
				newDisplayScale = (int)(squareGrid.getDisplayY()/(squareGrid.getGridY()+1));
			}
			if(newDisplayScale>squareGrid.getDisplayY()/3){
				newDisplayScale = (int)(squareGrid.getDisplayY()/3);
			}
			// Example: display height 600 gives a lower bound of (int)(600 / 21) = 28.
			if(newDisplayScale<(int)(squareGrid.getDisplayY()/21)){
				newDisplayScale = (int)(squareGrid.getDisplayY()/21);
			}
		}else if(gridType.equals("HEXAGON")){
			hexagonGrid = screen.getAct_HexagonGrid();
			oldPanX = hexagonGrid.getPanX();
			oldPanY = hexagonGrid.getPanY();
			newPanX = -hexagonGrid.getDisplayX()/2+hexagonGrid.getGameAreaWidth()/2;
			newPanY = -hexagonGrid.getDisplayY()/2+hexagonGrid.getGameAreaHeight()/2;
			oldDisplayScale = hexagonGrid.getDisplayScale();
			if(hexagonGrid.getGameAreaWidth()/hexagonGrid.getGameAreaHeight()>(float)hexagonGrid.getDisplayX()/(float)hexagonGrid.getDisplayY()){
				newDisplayScale = (int)(hexagonGrid.getDisplayX()/(hexagonGrid.getRings()*2f));
			}else{
				// Example: display height 600 and 3 rings give 600 / 6 = 100, then 100 / 0.8648649
				// = 115.6, which truncates to 115.
				newDisplayScale = (int)((hexagonGrid.getDisplayY()/(hexagonGrid.getRings()*2f))/0.8648649f);
			}
			if(newDisplayScale>hexagonGrid.getDisplayY()/3){
				newDisplayScale = (int)(hexagonGrid.getDisplayY()/3);
			}
			// Example: display height 600 gives (600 / 24) / 0.8648649 = 28.9, which truncates to
			// 28.
			if(newDisplayScale<(int)((hexagonGrid.getDisplayY()/24f)/0.8648649f)){
				newDisplayScale = (int)((hexagonGrid.getDisplayY()/24f)/0.8648649f);
			}
		}
		
		// These deltas are computed once here. totalXMove and totalYMove are later reused to hold
		// the zoom offset, so they only mean the pan distance until the pan phase ends.
		totalXMove = newPanX - oldPanX;
		totalYMove = newPanY - oldPanY;
		totalDisplayChange = newDisplayScale - oldDisplayScale;
	}

	@Override
	/**
	 * Animates the grid based on the time elapsed. Moves the main grid in the play area so that it is centered and then enlarges it to fill the play area with maximized border.
	 * @param time Amount of time that has elapsed since the last frame.
	 * @return Returns true when the Animation is completed and false otherwise.
	 */
	public boolean animate(float time) {
		delayTime += time;
		if(delayTime>=delay){
			elapsedTime+=time;
			// The pan uses a cosine ease, (1 - cos(pi * t)) / 2, which starts and ends slowly.
			// Example: t = 0.25 gives 0.146 and t = 0.5 gives 0.5.
			if(elapsedTime<panDuration){
				if(gridType.equals("TRIANGLE")){
					triangleGrid.setPanX(oldPanX + totalXMove*((-(float)Math.cos((elapsedTime/panDuration)*Math.PI)+1)/2));
					triangleGrid.setPanY(oldPanY + totalYMove*((-(float)Math.cos((elapsedTime/panDuration)*Math.PI)+1)/2));
				}else if(gridType.equals("SQUARE")){
					squareGrid.setPanX(oldPanX + totalXMove*((-(float)Math.cos((elapsedTime/panDuration)*Math.PI)+1)/2));
					squareGrid.setPanY(oldPanY + totalYMove*((-(float)Math.cos((elapsedTime/panDuration)*Math.PI)+1)/2));
				}else if(gridType.equals("HEXAGON")){
					hexagonGrid.setPanX(oldPanX + totalXMove*((-(float)Math.cos((elapsedTime/panDuration)*Math.PI)+1)/2));
					hexagonGrid.setPanY(oldPanY + totalYMove*((-(float)Math.cos((elapsedTime/panDuration)*Math.PI)+1)/2));
				}
			}else{
				// This runs once, on the first zoom frame. The eased pan stops before t reaches 1,
				// so the grid is snapped to its exact target here. The move deltas are then
				// replaced by the pan shift that keeps the grid centered as its scale grows.
				if(centered==false){
					if(gridType.equals("TRIANGLE")){
						triangleGrid.setPanX(newPanX);
						triangleGrid.setPanY(newPanY);
						// The shift is the scale change times half the grid's extent in cells.
						// Example for a square grid with gridX 7: a scale change of 40 gives 40 *
						// 4 = 160.
						totalXMove = totalDisplayChange*(triangleGrid.getLayers()/2f);
						totalYMove = totalDisplayChange*(triangleGrid.getLayers()*0.8671875f/2f);
					}else if(gridType.equals("SQUARE")){
						squareGrid.setPanX(newPanX);
						squareGrid.setPanY(newPanY);
						totalXMove = totalDisplayChange*((squareGrid.getGridX()+1)/2f);
						totalYMove = totalDisplayChange*((squareGrid.getGridY()+1)/2f);
					}else if(gridType.equals("HEXAGON")){
						hexagonGrid.setPanX(newPanX);
						hexagonGrid.setPanY(newPanY);
						totalXMove = totalDisplayChange*hexagonGrid.getRings();
						totalYMove = totalDisplayChange*(hexagonGrid.getRings()*0.8648649f);
					}
					centered = true;
				}
				if(gridType.equals("TRIANGLE")){
					// The zoom is linear and unclamped. Both parts are truncated to int, and
					// setDisplayScale and updateDisplaySizing receive the same value. Any
					// overshoot on the last frame is replaced by the exact end values below in the
					// same call.
					triangleGrid.setDisplayScale((int)oldDisplayScale+(int)(totalDisplayChange*((elapsedTime-panDuration)/zoomDuration)));
					triangleGrid.updateDisplaySizing((int)oldDisplayScale+(int)(totalDisplayChange*((elapsedTime-panDuration)/zoomDuration)));
					triangleGrid.setPanX(newPanX + totalXMove*((elapsedTime-panDuration)/zoomDuration));
					triangleGrid.setPanY(newPanY + totalYMove*((elapsedTime-panDuration)/zoomDuration));
				}else if(gridType.equals("SQUARE")){
					squareGrid.setDisplayScale((int)oldDisplayScale+(int)(totalDisplayChange*((elapsedTime-panDuration)/zoomDuration)));
					squareGrid.updateDisplaySizing((int)oldDisplayScale+(int)(totalDisplayChange*((elapsedTime-panDuration)/zoomDuration)));
					squareGrid.setPanX(newPanX + totalXMove*((elapsedTime-panDuration)/zoomDuration));
					squareGrid.setPanY(newPanY + totalYMove*((elapsedTime-panDuration)/zoomDuration));
				}else if(gridType.equals("HEXAGON")){
					hexagonGrid.setDisplayScale((int)oldDisplayScale+(int)(totalDisplayChange*((elapsedTime-panDuration)/zoomDuration)));
					hexagonGrid.updateDisplaySizing((int)oldDisplayScale+(int)(totalDisplayChange*((elapsedTime-panDuration)/zoomDuration)));
					hexagonGrid.setPanX(newPanX + totalXMove*((elapsedTime-panDuration)/zoomDuration));
					hexagonGrid.setPanY(newPanY + totalYMove*((elapsedTime-panDuration)/zoomDuration));
				}
			}
			// End values are written directly, so the final scale and pan do not depend on frame
			// timing.
			if(elapsedTime>=panDuration+zoomDuration){
				completed = true;
				if(gridType.equals("TRIANGLE")){
					triangleGrid.setDisplayScale((int)oldDisplayScale+(int)totalDisplayChange);
					triangleGrid.updateDisplaySizing((int)oldDisplayScale+(int)totalDisplayChange);
					triangleGrid.setPanX(newPanX + totalXMove);
					triangleGrid.setPanY(newPanY + totalYMove);
				}else if(gridType.equals("SQUARE")){
					squareGrid.setDisplayScale((int)oldDisplayScale+(int)totalDisplayChange);
					squareGrid.updateDisplaySizing((int)oldDisplayScale+(int)totalDisplayChange);
					squareGrid.setPanX(newPanX + totalXMove);
					squareGrid.setPanY(newPanY + totalYMove);
				}else if(gridType.equals("HEXAGON")){
					hexagonGrid.setDisplayScale((int)oldDisplayScale+(int)totalDisplayChange);
					hexagonGrid.updateDisplaySizing((int)oldDisplayScale+(int)totalDisplayChange);
					hexagonGrid.setPanX(newPanX + totalXMove);
					hexagonGrid.setPanY(newPanY + totalYMove);
				}
				// This tells the screen that the move and zoom have finished.
				screen.setDisplayDialog(true);
			}
		}
		return completed;
	}
}
