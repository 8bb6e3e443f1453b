package com.fentavik.gridgeniusfree.animations;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Displays a hidden dialog an brings to the foreground so that the user can see it.
 */
public class ANI_DialogBoxDisplay extends ANI_Animation{

	/** Used to track the amount of time that has elapsed since the start of the animation. */
	private float elapsedTime;
	/** An Actor that will be faded into the screen.*/
	private Actor actor;
	/** The duration over which this animation will occur. */
	private float duration;
	
	/**
	 * @param actor An Actor that will be faded into the screen.
	 * @param duration The duration over which this animation will occur.
	 */
	public ANI_DialogBoxDisplay(float duration, Actor actor) {
		this.actor = actor;
		this.duration = duration;
	}

	@Override
	/**
	 * Fades the Actor into the screen over the duration.
	 * @param time Amount of time that has elapsed since the last frame.
	 * @return Returns true when the Animation is completed and false otherwise.
	 */
	public boolean animate(float time) {
		boolean completed = false;
		elapsedTime+=time;
		// Alpha starts near 0 on the first frame. Nothing here calls setVisible(true), so an actor
		// hidden by ANI_DialogBoxDismiss stays hidden unless it is made visible elsewhere.
		actor.setColor(actor.getColor().r, actor.getColor().g, actor.getColor().b, elapsedTime/duration);
		if(elapsedTime>=duration){
			// Alpha is set to exactly 1 so overshoot from the last frame does not persist.
			actor.setColor(actor.getColor().r, actor.getColor().g, actor.getColor().b, 1);
			completed = true;
		}
		return completed;
	}
}
