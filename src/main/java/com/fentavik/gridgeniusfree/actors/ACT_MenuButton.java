/*
 * Main menu tile that draws a tinted pane, a nine-patch frame, a glow and an image, and turns a
 * finished click into a triggered flag. The owner polls it with isTriggered and clears it with
 * setTriggered(false). touchDown plays the click sound and vibrates if the settings allow it.
 * touchUp counts the click only when currentlyTouched finds the pointer still over the tile.
 * disable() animates the tile to dark grey, while setEnabled applies either look at once.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.animations.ANI_DisableMainMenuButton;

public class ACT_MenuButton extends Actor {
	
	private Texture image, pane;
	private Grid_Genius_Free game;
	private NinePatch frame, glow;
	private float imageHeight;
	private float imageY;
	private float contentSaturation = 1, glowSaturation = 1;
	/**
	 * touched holds from touchDown to touchUp; triggered stays latched until the owner resets it;
	 * enabled only records the state and is not checked by the listener.
	 */
	private boolean touched = false, triggered = false, enabled = true;
	/**
	 * Kept apart from the actor colour, which the disable animation overwrites, so
	 * setEnabled(true) can bring back the original tint.
	 */
	private final Color enabledColor;
	
	public ACT_MenuButton (final Grid_Genius_Free game, final Texture image, final Color color) {
		setTouchable(Touchable.enabled);
		this.game = game;
		this.image = image;
		frame = game.resourceManager.res_MainMenuButtonFrameNinePatch;
		glow = game.resourceManager.res_MainMenuButtonGlowNinePatch;
		pane = game.resourceManager.res_MainMenuButtonPaneTexture;
		enabledColor = color;
		setColor(color);
		addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				touched = true;
				if(game.stateManager.settings.isVibration()){
					Gdx.input.vibrate(game.layoutManager.buttonVibrationTime);
				}
				
				// Stopping the playing instances first lets a fast second tap restart the click
				// rather than add a second copy.
				game.resourceManager.click.stop();
				game.resourceManager.click.play(game.stateManager.settings.getSoundEffectVolume());
				return true;
			};
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Releasing after dragging off the tile cancels the click, because the pointer
				// must still be inside the bounds.
				if (touched && currentlyTouched()) {
					triggered = true;
				}
				touched = false;
			}
		});
	}

	/**
	 * Screen-space hit test. Input y grows downwards, so it is flipped against the screen height.
	 * The parent's position is added because the actor's x and y are relative to it; only one
	 * parent level is counted. Points exactly on an edge do not count.
	 */
	public boolean currentlyTouched() {
		boolean result = false;
		if (Gdx.input.getX() > getX() + getParent().getX()
				&& Gdx.input.getX() < getX() + getParent().getX() + getWidth()
				&& Gdx.graphics.getHeight() - Gdx.input.getY() > getY() + getParent().getY()
				&& Gdx.graphics.getHeight() - Gdx.input.getY() < getY() + getParent().getY() + getHeight()) {
			result = true;
		}
		return result;
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		// The image fills the width at its own aspect ratio and is centred vertically: a 200 by
		// 100 image in a 400 by 300 box at y 50 gets height 200 and imageY 100.
		imageHeight = image.getHeight()*width/image.getWidth();
		imageY = (height - imageHeight)/2+y;
	}

	public void disable(){
		enabled = false;
		// enabled drops at once, while the queued animation moves the colour from the current tint
		// to dark grey over the button transition time.
		game.animationManager.animationQueue.add(new ANI_DisableMainMenuButton(game.layoutManager.buttonTransitionTime, this, getColor(), new Color(.2f,.2f,.2f,1)));
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor());
		// While the tile is pressed and the pointer is still over it, each channel of the pane
		// tint moves two thirds of the way to white: 0.1 becomes 0.7.
		if (touched && currentlyTouched()) {
			batch.setColor((getColor().r+2)/3,(getColor().g+2)/3,(getColor().b+2)/3,1);
		}
		// The pane is inset 15 on every side so the frame drawn next surrounds it.
		batch.draw(pane, getX()+15, getY()+15, getWidth()-30, getHeight()-30);
		batch.setColor(getColor());
		frame.draw(batch, getX(), getY(), getWidth(), getHeight());
		// The glow's alpha follows glowSaturation too, so at 0 the glow vanishes.
		batch.setColor(glowSaturation,glowSaturation,glowSaturation,glowSaturation);
		glow.draw(batch, getX(), getY(), getWidth(), getHeight());
		batch.setColor(contentSaturation,contentSaturation,contentSaturation,1);
		batch.draw(image,getX(),imageY,getWidth(),imageHeight);
	}
	public boolean isTriggered() {
		return triggered;
	}
	public void setTriggered(boolean triggered) {
		this.triggered = triggered;
	}
	/**
	 * Applies the tile's own look, or the dark grey look that disable() animates towards, at once
	 * and without animation.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		setColor(enabled ? enabledColor : new Color(.2f,.2f,.2f,1));
		contentSaturation = enabled ? 1 : .5f;
		glowSaturation = enabled ? 1 : 0;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public Grid_Genius_Free getGame() {
		return game;
	}
	public void setGame(Grid_Genius_Free game) {
		this.game = game;
	}
	public void setContentSaturation(float contentSaturation) {
		this.contentSaturation = contentSaturation;
	}
	public void setGlowSaturation(float glowSaturation) {
		this.glowSaturation = glowSaturation;
	}
	
}
