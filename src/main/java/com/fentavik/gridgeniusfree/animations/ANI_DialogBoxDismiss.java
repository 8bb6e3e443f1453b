package com.fentavik.gridgeniusfree.animations;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Dismisses the finished dialog after it has been played
 */
public class ANI_DialogBoxDismiss extends ANI_Animation{

	/** Used to track the amount of time that has elapsed since the start of the animation. */
	private float elapsedTime;
	/** An Actor that will be faded out of the screen.*/
	private Actor actor;
	/** The duration over which this animation will occur. */
	private float duration;
	
	/**
	 * @param actor An Actor that will be faded out of the screen.
	 * @param duration The duration over which this animation will occur.
	 */
	public ANI_DialogBoxDismiss(float duration, Actor actor) {
		this.actor = actor;
		this.duration = duration;
	}

	@Override
	/**
	 * Fades the Actor out of the screen over the duration and hides it at the end.
	 * @param time Amount of time that has elapsed since the last frame.
	 * @return Returns true when the Animation is completed and false otherwise.
	 */
	public boolean animate(float time) {
		boolean completed = false;
		elapsedTime+=time;
		// Only alpha changes, and the actor's own RGB is kept. Alpha can dip below 0 on the last
		// frame before it is set to exactly 0.
		actor.setColor(actor.getColor().r, actor.getColor().g, actor.getColor().b, 1-(elapsedTime/duration));
		if(elapsedTime>=duration){
			actor.setColor(actor.getColor().r, actor.getColor().g, actor.getColor().b, 0);
			// Hiding the actor stops it being drawn once fully faded.
			actor.setVisible(false);
			completed = true;
		}
		return completed;
	}
}
