package com.fentavik.gridgeniusfree.animations;

import com.fentavik.gridgeniusfree.windows.WIN_Window;

/**
 * Changes the Text on the title of a WIN_Window.
 * 
 *
 */
public class ANI_CrossfadeText extends ANI_Animation{

	/**Stores the amount of time that has elapsed since the beginning of the animation. */
	private float elapsedTime;
	/** The Dialog window that we are working with.*/
	private WIN_Window window;
	/** The length of time that the animation will take. */
	private float duration;
	/** The New Text that will be replacing the old text by the end of the animation. */
	private String newText;
	
	/**
	 * Constructor that sets up a Crossfade Text animation.
	 * @param duration The length of time that the animation will take.
	 * @param window The Dialog window that we are working with.
	 * @param newText The New Text that will be replacing the old text by the end of the animation.
	 */
	public ANI_CrossfadeText(float duration, WIN_Window window, String newText) {
		this.window = window;
		this.duration = duration;
		this.newText = newText;
		// The new text goes into the second title first so it can fade in while the current title
		// fades out.
		window.setTitle2(newText);
	}

	@Override
	/**
	 * Takes a frame's worth of time to update the Crossfade.
	 * @param time The time that has passed since the last frame.
	 * @return Returns true if the animation is done.  Returns false otherwise.
	 */
	public boolean animate(float time) {
		boolean completed = false;
		elapsedTime+=time;
		// The two alphas always sum to 1 during the fade.
		window.setText1Alpha(1-elapsedTime/duration);
		window.setText2Alpha(elapsedTime/duration);
		if(elapsedTime>=duration){
			// The new text moves into the primary title and the alphas return to 1 and 0, leaving
			// a single visible title.
			window.setTitle(newText);
			window.setText1Alpha(1);
			window.setText2Alpha(0);
			completed = true;
		}
		return completed;
	}
}
