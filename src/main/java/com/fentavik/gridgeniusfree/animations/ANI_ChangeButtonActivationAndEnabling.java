package com.fentavik.gridgeniusfree.animations;

import com.badlogic.gdx.graphics.Color;
import com.fentavik.gridgeniusfree.actors.ACT_Button;

/**
 * Changes the Color, Glow and Contents Saturation of Buttons in a given duration and then alerts the Animator that the animation is completed.
 * 
 */
public class ANI_ChangeButtonActivationAndEnabling extends ANI_Animation{

	/**Tracks the time that the animation has been running.*/
	private float elapsedTime;
	/**The actor/button to be changed.*/
	private ACT_Button button;
	/**The duration that the animation will take to complete.*/
	private float duration;
	/**The beginning color for the actor*/
	private Color oldColor;
	/**The final color for the actor*/
	private Color newColor;
	/**Stores whether we are Activating the Button or Deactivating the Button.  True tells us we are Activating the Button.*/
	private boolean activating;
	
	/**
	 * Constructor sets up a Change Button Activation Or Enabling Animation.
	 * @param duration The duration that the animation will take to complete.
	 * @param button The actor/button to be changed.
	 * @param oldColor The beginning color for the actor.
	 * @param newColor The final color for the actor.
	 * @param activating Stores whether we are Activating the Button or Deactivating the Button.  True tells us we are Activating the Button.
	 */
	public ANI_ChangeButtonActivationAndEnabling(float duration, ACT_Button button, Color oldColor, Color newColor, boolean activating) {
		this.button = button;
		this.duration = duration;
		this.oldColor = oldColor;
		this.newColor = newColor;
		this.activating = activating;
	}

	@Override
	/**
	 * Takes a frame's worth of time to update the animation and tell whether the animation is complete.
	 * @param time The time that has passed since the last frame.
	 * @return Returns true if the animation is completed and false otherwise.
	 */
	public boolean animate(float time) {
		boolean completed = false;
		elapsedTime+=time;
		// All four channels, alpha included, blend linearly. Progress is not clamped, so a long
		// last frame may overshoot until the end block resets it. Example: old r 0.2, new r 0.8,
		// progress 0.5 gives 0.5.
		button.setColor(new Color(oldColor.r*(1-elapsedTime/duration)+newColor.r*(elapsedTime/duration),oldColor.g*(1-elapsedTime/duration)+newColor.g*(elapsedTime/duration),oldColor.b*(1-elapsedTime/duration)+newColor.b*(elapsedTime/duration),oldColor.a*(1-elapsedTime/duration)+newColor.a*(elapsedTime/duration)));
		// Activating takes glow from 0 to 1 and saturation from 0.5 to 1. Deactivating reverses
		// both. At half progress, saturation is 0.75 in either direction.
		if(activating==true){
			button.setGlowAlpha(elapsedTime/duration);
			button.setContentsSaturation((elapsedTime/duration)*0.5f+0.5f);
		}else{
			button.setGlowAlpha(1-elapsedTime/duration);
			button.setContentsSaturation(1-(elapsedTime/duration)*0.5f);
		}
		// Exact end values are set so that overshoot from the last frame never persists.
		if(elapsedTime>=duration){
			button.setColor(newColor);
			if(activating==true){
				button.setContentsSaturation(1);
				button.setGlowAlpha(1);
			}else{
				button.setContentsSaturation(0.5f);
				button.setGlowAlpha(0);
			}
			
			completed = true;
		}
		return completed;
	}

}
