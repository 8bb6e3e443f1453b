package com.fentavik.gridgeniusfree.animations;

import com.badlogic.gdx.graphics.Color;
import com.fentavik.gridgeniusfree.actors.ACT_MenuButton;

/**
 * Changes the saturation of the Main Menu Buttons in a given duration and then alerts the Animator that the animation is completed.
 * 
 */
public class ANI_DisableMainMenuButton extends ANI_Animation{

	/**Tracks the time that the animation has been running.*/
	private float elapsedTime;
	/**The actor/button to be changed.*/
	private ACT_MenuButton button;
	/**The duration that the animation will take to complete.*/
	private float duration;
	/**The beginning color for the actor*/
	private Color oldColor;
	/**The final color for the actor*/
	private Color newColor;
	
	/**
	 * Constructor sets up a Disable Main Menu Button Animation.
	 * @param duration The duration that the animation will take to complete.
	 * @param button The actor/button to be changed.
	 * @param oldColor The beginning color for the actor.
	 * @param newColor The final color for the actor.
	 */
	public ANI_DisableMainMenuButton(float duration, ACT_MenuButton button, Color oldColor, Color newColor) {
		this.button = button;
		this.duration = duration;
		this.oldColor = oldColor;
		this.newColor = newColor;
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
		// All four channels, alpha included, blend linearly without clamping. The end block below
		// corrects any overshoot.
		button.setColor(new Color(oldColor.r*(1-elapsedTime/duration)+newColor.r*(elapsedTime/duration),oldColor.g*(1-elapsedTime/duration)+newColor.g*(elapsedTime/duration),oldColor.b*(1-elapsedTime/duration)+newColor.b*(elapsedTime/duration),oldColor.a*(1-elapsedTime/duration)+newColor.a*(elapsedTime/duration)));
		// Glow saturation falls from 1 to 0 while content saturation falls from 1 to 0.5. Example:
		// at half progress they are 0.5 and 0.75.
		button.setGlowSaturation((1-elapsedTime/duration));
		button.setContentSaturation(1-(elapsedTime/duration)*0.5f);
		// End values are set exactly so that overshoot from a long last frame never sticks.
		if(elapsedTime>=duration){
			button.setColor(newColor);
			button.setContentSaturation(0.5f);
			button.setGlowSaturation(0);
			completed = true;
		}
		return completed;
	}
}
