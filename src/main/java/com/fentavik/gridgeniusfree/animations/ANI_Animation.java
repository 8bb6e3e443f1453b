package com.fentavik.gridgeniusfree.animations;

/** 
 *  Animation is an abstract class that provides a framework for children classes so that an Animator object can call the animate method 
 *  on all the animations.  Allows for a dynamic number of animations and allows the Animator to manage the animations.
 * 
 */
public abstract class ANI_Animation {

	 /**
	  * The animate method will called repeatedly until the animation is completed. Takes in time to update the animation based on the elapsed frame time.
	  * @param time Amount of time that has elapsed since the last frame.
	  * @return Returns a boolean that tracks when the animation is completed and returns true when it is. Stays false otherwise.
	  */
	 public boolean animate(float time) {
		 // The base version never reports completion. An Animator that waits for true would keep
		 // calling a subclass that does not override this.
		 boolean completed = false;
		 return completed;
	 }
	 
}
