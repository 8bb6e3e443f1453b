/*
 * Turns a tap on a drawn icon into a flag that a screen reads later. The listener plays a click,
 * and optionally vibrates, on every press. It sets the flag only when the same press is released
 * inside the icon.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;

/**
 * Tappable icon. A press released inside its bounds sets the triggered flag. Callers poll
 * isTriggered and clear it with setTriggered(false).
 */
public class ACT_InformationIcon extends ACT_Image {

	/**
	 * touched links a release to a press on this icon and is cleared on every release; triggered
	 * stays set until a caller clears it.
	 */
	private boolean touched = false, triggered = false;

	public ACT_InformationIcon(Texture texture, final Grid_Genius_Free game) {
		super(texture);
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				touched = true;
				if (game.stateManager.settings.isVibration()) {
					Gdx.input.vibrate(game.layoutManager.buttonVibrationTime);
				}
				// Stopping the click first restarts it, so fast presses do not layer copies of the
				// sound.
				game.resourceManager.click.stop();
				game.resourceManager.click.play(game.stateManager.settings.getSoundEffectVolume());
				// Returning true makes the listener receive the matching touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// x and y are local to the icon, so a release at x equal to getWidth counts as
				// outside, and a drag off the icon before letting go does not trigger.
				if (touched && x >= 0 && x < getWidth() && y >= 0 && y < getHeight()) {
					triggered = true;
				}
				touched = false;
			}
		});
	}

	public boolean isTriggered() {
		return triggered;
	}

	public void setTriggered(boolean triggered) {
		this.triggered = triggered;
	}

}
