/*
 * Waits duration and then marks the switch object as activated.
 */
package com.fentavik.gridgeniusfree.animations;

import com.fentavik.gridgeniusfree.SwitchObject;

public class ANI_SwitchStates extends ANI_Animation {

	private SwitchObject switchObject;

	private float duration;

	private float elapsedTime;

	boolean completed = false;

	public ANI_SwitchStates(SwitchObject switchObject, float duration) {
		this.switchObject = switchObject;
		this.duration = duration;

	}

	@Override
	public boolean animate(float delta) {

			elapsedTime = elapsedTime + delta;

			// Every call after the wait sets activated again and keeps returning true.
			if (elapsedTime >= duration){
				switchObject.setActivated(true);
				completed = true;
			}

		return completed;
	}

}
