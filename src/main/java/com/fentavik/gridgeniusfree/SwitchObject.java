package com.fentavik.gridgeniusfree;

/**
 * A flag that an animation raises and a screen polls in render.
 */
public class SwitchObject {

	private boolean activated = false;

	public boolean isActivated() {
		return activated;
	}

	public void setActivated(boolean activated) {
		this.activated = activated;
	}

}
