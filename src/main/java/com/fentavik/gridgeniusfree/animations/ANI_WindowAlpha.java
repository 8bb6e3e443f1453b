/*
 * Moves a window's text and frame alpha between half and full over duration. With activate set
 * they rise from 0.5 to 1; otherwise they fall from 1 to 0.5. At the midpoint both give 0.75.
 */
package com.fentavik.gridgeniusfree.animations;

import com.fentavik.gridgeniusfree.windows.WIN_Window;

public class ANI_WindowAlpha extends ANI_Animation {

	private WIN_Window window;

	private float duration;

	private boolean activate;

	private float elapsedTime;

	public ANI_WindowAlpha(float durationToAdd, WIN_Window windowToAdd, boolean activateToAdd){
		window = windowToAdd;
		duration = durationToAdd;
		activate = activateToAdd;
	}

	@Override
	public boolean animate(float delta) {
		boolean completed = false;
		elapsedTime = elapsedTime + delta;
		if (activate){
			window.setText1Alpha(elapsedTime / duration * 0.5f + 0.5f);
			window.setFrameAlpha(elapsedTime / duration * 0.5f + 0.5f);
		} else {
			window.setText1Alpha(1 - elapsedTime / duration * 0.5f);
			window.setFrameAlpha(1 - elapsedTime / duration * 0.5f);
		}
		// At the end the alpha is snapped to 1 or 0.5, so the final frame's overshoot cannot leave
		// the range.
		if (elapsedTime >= duration){
			if (activate){
				window.setText1Alpha(1f);
				window.setFrameAlpha(1f);
			} else {
				window.setText1Alpha(0.5f);
				window.setFrameAlpha(0.5f);
			}
			completed = true;
		}
		return completed;
	}
}
