package com.fentavik.gridgeniusfree.animations;

import com.fentavik.gridgeniusfree.actors.ACT_TextField;

/**
 * Flashes the vertical line of a text field in and out.
 * 
 *
 */
public class ANI_FlashLine extends ANI_Animation{

	/** The elapsed time since the start of the animation. */
	private float elapsedTime;
	/** Used to track when the animation is completed. */
	private boolean completed = false;
	/** The frequency that determines how fast the vertical line flashes in and out. */
	private float frequency;
	/** A reference to the text actor that will have the flashing line modified*/
	private ACT_TextField textActor;
	
	/**
	 * Constructor that sets up a Flashing Line animation.
	 * @param frequency The frequency that determines how fast the vertical line flashes in and out. 
	 * @param textActor A reference to the text actor that will have the flashing line modified. 
	 */
	public ANI_FlashLine(float frequency, ACT_TextField textActor) {
		this.frequency = frequency;
		this.textActor = textActor;
	}

	@Override
	/**
	 * Takes a frame's worth of time to update the animation and tell whether the animation is complete.
	 * @param time The time that has passed since the last frame.
	 * @return Returns true if the animation is completed and false otherwise.
	 */
	public boolean animate(float time) {
		
		elapsedTime += time;
		// This makes a triangle wave with a period of frequency time units. The position in the
		// period is scaled to 0..2, so alpha rises over the first half and falls over the second.
		// Example: with frequency 1, elapsed 2.3 and elapsed 2.7 both give alpha 0.6.
		float linePercent = (elapsedTime%frequency)/frequency*2;
		if(linePercent<1){
			textActor.setLineAlpha(linePercent);
		}else{
			textActor.setLineAlpha(2-linePercent);
		}
		// completed is never set to true, so this animation never finishes on its own.
		return completed;
	}
}
