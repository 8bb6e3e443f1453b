package com.fentavik.gridgeniusfree.animations;

import com.badlogic.gdx.graphics.Color;
import com.fentavik.gridgeniusfree.data.DAT_Box;
import com.fentavik.gridgeniusfree.data.DAT_GameInformation;

/**
 * Holds the data necessary to change a box from a distributed box to an active box.
 *
 */
public class ANI_ActivateBox extends ANI_Animation {

	/** Gives information about the rest of the game so that the animation can properly create the effect. */
	private DAT_GameInformation dat_gameInformation;
	/** Tracks the time in between animations. */
	private float delay;
	/** The time over which this animation will occur. */
	private float duration;
	/** The id of the box that this animation will affect. */
	private int boxNumber;
	/** The amount of time that this animation has been alive for. Starts at 0 and goes up to duration. */
	private float elapsedTime;
	/** The amount of time that this animation has been alive for. Starts at 0 and goes up. */
	private float delayTime;
		
	/**
	 * @param dat_gameInformation Gives information about the rest of the game so. that the animation can properly create the effect.
	 * @param delay Tracks the time in between animations.
	 * @param duration The time over which this animation will occur.
	 * @param boxNumber The id of the box that this animation will affect.
	 */
	public ANI_ActivateBox(DAT_GameInformation dat_gameInformation, float delay, float duration, int boxNumber) {
		this.dat_gameInformation = dat_gameInformation;
		this.delay = delay;
		this.duration = duration;
		this.boxNumber = boxNumber;
		elapsedTime = 0;
		delayTime = 0;
	}

	@Override
	/**
	 * Animates the box based on the time elapsed. Changes the box from a Distributed Box to an Active Box.
	 * @param time Amount of time that has elapsed since the last frame.
	 * @return Returns true when the Animation is completed and false otherwise.
	 */
	public boolean animate(float time) {
		boolean completed = false;
		delayTime += time;
		// Until the accumulated frame time reaches delay, the box is left untouched and the call
		// returns false. The frame that crosses the delay counts its whole time toward
		// elapsedTime.
		if(delayTime>=delay){
			elapsedTime+=time;
			DAT_Box box =  dat_gameInformation.getDat_Grid().getDat_boxes()[boxNumber];
			// Each channel blends from the box's base color toward its owner's player color.
			// getOwner() indexes the player array, so it must be a valid player index. Alpha is
			// fixed at 0.95. colorValue caps progress at 1, so a long last frame lands exactly on
			// the player color.
			box.setDisplayColor(new Color(colorValue(box.getBaseColor().r,dat_gameInformation.getDat_Players()[box.getOwner()].getPlayerColor().r,elapsedTime/duration),colorValue(box.getBaseColor().g,dat_gameInformation.getDat_Players()[box.getOwner()].getPlayerColor().g,elapsedTime/duration),colorValue(box.getBaseColor().b,dat_gameInformation.getDat_Players()[box.getOwner()].getPlayerColor().b,elapsedTime/duration),0.95f));
			if(elapsedTime>=duration){
				completed = true;
			}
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
		// Only the upper end is clamped. The last frame usually pushes elapsedTime past duration,
		// and without this the color would overshoot finalColor. Example: start 0.2, final 0.8,
		// percent 1.3 gives 0.8 instead of 0.98.
		if(percentChange>1){
			percentChange = 1;
		}
		// Example: start 0.2, final 0.8, percent 0.5 gives 0.2 + 0.6 * 0.5 = 0.5.
		return startColor+(finalColor-startColor)*percentChange;
	}
	
}
