/*
 * Raises an actor's alpha in a straight line from 0 to 1 over duration and keeps its colour.
 * Halfway through, alpha is 0.5. Once the time is up, alpha is set to exactly 1 and true is
 * returned.
 */
package com.fentavik.gridgeniusfree.animations;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ANI_ScreenFadeOut extends ANI_Animation {

	private Actor actor;

	private float duration;

	private float elapsedTime;

	public ANI_ScreenFadeOut(float durationToAdd, Actor actorToAdd){
		actor = actorToAdd;
		duration = durationToAdd;
	}

	@Override
	public boolean animate(float delta) {
		boolean completed = false;
		elapsedTime = elapsedTime + delta;
		actor.setColor(actor.getColor().r, actor.getColor().g, actor.getColor().b, elapsedTime / duration);
		if (elapsedTime >= duration){
			// This keeps alpha from going above 1 after the final frame's overshoot.
			actor.setColor(actor.getColor().r, actor.getColor().g, actor.getColor().b, 1);
			completed = true;
		}
		return completed;
	}
}
