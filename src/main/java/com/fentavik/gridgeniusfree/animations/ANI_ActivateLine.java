package com.fentavik.gridgeniusfree.animations;

import com.badlogic.gdx.graphics.Color;
import com.fentavik.gridgeniusfree.data.DAT_GameInformation;
import com.fentavik.gridgeniusfree.data.DAT_Line;

/**
 * Holds the data necessary to change a line from a distributed line to an active line.
 *
 */
public class ANI_ActivateLine extends ANI_Animation {

	/** Tracks whether the animation is completed. */
	boolean completed = false;
	/** Gives information about the rest of the game so that the animation can properly create the effect. */
	private DAT_GameInformation dat_gameInformation;
	/** The amount of time that this animation has been alive for. Starts at 0 and goes up to duration. */
	private float elapsedTime;
	/** The time over which this animation will occur. */
	private float duration;
	/** The id of the line that this animation will affect. */
	private int lineNumber;
	
	/**
	 * @param dat_gameInformation Gives information about the rest of the game so. that the animation can properly create the effect.
	 * @param duration The time over which this animation will occur.
	 * @param lineNumber The id of the line that this animation will affect.
	 */
	public ANI_ActivateLine(DAT_GameInformation dat_gameInformation, float duration, int lineNumber) {
		this.dat_gameInformation = dat_gameInformation;
		this.duration = duration;
		this.lineNumber = lineNumber;
		elapsedTime = 0;
	}

	@Override
	/**
	 * Animates the line based on the time elapsed. Changes the line from a Distributed Line to an Active Line.
	 * @param time Amount of time that has elapsed since the last frame.
	 * @return Returns true when the Animation is completed and false otherwise.
	 */
	public boolean animate(float time) {
		// There is no delay here, so the line starts changing on the first call.
		elapsedTime+=time;
		// lineNumber must be a valid index into the grid's line array, and the line's owner must
		// be a valid index into the player array.
		DAT_Line line =  dat_gameInformation.getDat_Grid().getDat_lines()[lineNumber];
		// Brightness ramps from 0 to 1 on the same progress as the color and is held at 1 once
		// progress passes it.
		line.setBrightness(maxOfOne(elapsedTime/duration));
		// This uses the same blend as the box activation: base color toward the owner's color,
		// with alpha fixed at 0.95.
		line.setDisplayColor(new Color(colorValue(line.getBaseColor().r,dat_gameInformation.getDat_Players()[line.getOwner()].getPlayerColor().r,elapsedTime/duration),colorValue(line.getBaseColor().g,dat_gameInformation.getDat_Players()[line.getOwner()].getPlayerColor().g,elapsedTime/duration),colorValue(line.getBaseColor().b,dat_gameInformation.getDat_Players()[line.getOwner()].getPlayerColor().b,elapsedTime/duration),0.95f));
		// completed is a field, so once set it stays true on any later call.
		if(elapsedTime>=duration){
			completed = true;
		}
		return completed;
	}
	
	/**
	 * Gives a float value between startColor and finalColor based on percentChange.
	 * @param startColor The starting color value.
	 * @param finalColor The ending color value
	 * @param percentChange The percent representing how close to startColor and finalColor the value should be. 1 is equal to finalColor and 0 is equal to startColor.
	 * @return Returns a float representing a color value between startColor and finalColor based on percentChange.  1 is equal to finalColor and 0 is equal to startColor.
	 */
	public float colorValue(float startColor, float finalColor, float percentChange){
		if(percentChange>1){
			percentChange = 1;
		}
		return startColor+(finalColor-startColor)*percentChange;
	}
	
	/**
	 * Takes a float and returns either 1 or the same float less that 1
	 * @param percentChange The percent representing how close to startColor and finalColor the value should be. 1 is equal to finalColor and 0 is equal to startColor..
	 * @return  Returns either 1 or the same float less that 1
	 */
	public float maxOfOne(float percentChange){
		// Example: 1.25 becomes 1, while 0.4 is returned unchanged. Values below 0 also pass
		// through unchanged.
		if(percentChange>1){
			percentChange = 1;
		}
		return percentChange;
	}
}
