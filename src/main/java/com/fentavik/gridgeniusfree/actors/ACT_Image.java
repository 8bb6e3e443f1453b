package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Draws one texture over its bounds, tinted by the actor's colour and alpha. It takes no touches,
 * so a fade fill laid over a screen lets them through.
 */
public class ACT_Image extends Actor {

	private Texture texture;

	public ACT_Image(Texture texture) {
		this.texture = texture;
		setTouchable(Touchable.disabled);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(texture, getX(), getY(), getWidth(), getHeight());
	}

	public Texture getTexture() {
		return texture;
	}

	public void setTexture(Texture texture) {
		this.texture = texture;
	}

}
