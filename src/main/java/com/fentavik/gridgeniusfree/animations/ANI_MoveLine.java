/*
 * Drifts one decorative background line across the screen and recycles it once it is fully
 * off-screen. Each animate call moves the line by speed times delta along its direction. When it
 * leaves, respawnLine places it just outside an edge with a new random direction, length, speed
 * and translucent colour, drawn from the background's shared random. The cached direction and
 * speed fields must be rewritten together with the line's own values. Nothing sets completed, so
 * animate keeps returning false and the line is never reported as finished.
 */
package com.fentavik.gridgeniusfree.animations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.fentavik.gridgeniusfree.actors.ACT_MovingBackground;
import com.fentavik.gridgeniusfree.data.DAT_MovingLine;

public class ANI_MoveLine extends ANI_Animation {

	private ACT_MovingBackground background;

	private DAT_MovingLine line;

	boolean completed = false;

	int direction;

	float speed;

	public ANI_MoveLine(ACT_MovingBackground background, DAT_MovingLine line) {
		this.background = background;
		this.line = line;
		direction = line.getDirection();
		speed = line.getSpeed();

	}

	@Override
	public boolean animate(float delta) {

		// Directions 0 and 1 change y, and 2 and 3 change x. A line counts as gone only once it is
		// wholly past the edge, so the lower and left checks subtract its length.
		if (direction == 0){
			line.setyPosition(line.getyPosition() + speed * delta);

			if (line.getyPosition() > Gdx.graphics.getHeight()){
				respawnLine();
			}
		} else if (direction == 1){
			line.setyPosition(line.getyPosition() - speed * delta);

			if (line.getyPosition() < -line.getLength()){
				respawnLine();
			}
		} else if (direction == 2){
			line.setxPosition(line.getxPosition() - speed * delta);

			if (line.getxPosition() < -line.getLength()){
				respawnLine();
			}
		} else if (direction == 3){
			line.setxPosition(line.getxPosition() + speed * delta);

			if (line.getxPosition() > Gdx.graphics.getWidth()){
				respawnLine();
			}
		}

		return completed;
	}

	// Respawns the line off-screen with a new random direction, length, speed and color
	private void respawnLine() {

		int tempDirection = background.random.nextInt(4);
		float tempXPosition = 0;
		float tempYPosition = 0;
		// Length falls between 200 and 799.
		int tempLength = background.random.nextInt(600) + 200;

		// Each start point sits fully outside the edge the line moves away from. For example,
		// direction 0 starts at y = -length and moves up, and direction 3 starts at x = -length
		// and moves right.
		if (tempDirection == 0){
			tempXPosition = background.random.nextInt(Gdx.graphics.getWidth());
			tempYPosition = -tempLength;
		} else if (tempDirection == 1){
			tempXPosition = background.random.nextInt(Gdx.graphics.getWidth());
			tempYPosition = Gdx.graphics.getHeight();
		} else if (tempDirection == 2){
			tempXPosition = Gdx.graphics.getWidth();
			tempYPosition = background.random.nextInt((Gdx.graphics.getHeight()));
		} else if (tempDirection == 3){
			tempXPosition = -tempLength;
			tempYPosition = background.random.nextInt((Gdx.graphics.getHeight()));
		}

		// nextInt(1000) * 0.1 + 10 gives speeds from 10.0 to 109.9 units per unit of delta.
		float tempSpeed = background.random.nextInt(1000) * 0.1f + 10;

        // The hue is a random 0.00 to 0.99, with full saturation and brightness.
        int rgba = background.game.resourceManager.HSBtoRGBA8888(background.random.nextInt(100) * 0.01f ,1, 1f);

        Color tempColor = new Color(rgba);
		// The alpha is 0.1, 0.2, 0.3 or 0.4, so lines stay faint.
		Color lineColor = new Color(tempColor.r, tempColor.g, tempColor.b, (background.random.nextInt(4)+ 1) * 0.1f);

		line.setDirection(tempDirection);
		// Without updating the cached copies, animate would keep the old direction and speed while
		// the line reports new ones.
		direction = tempDirection;
		line.setxPosition(tempXPosition);
		line.setyPosition(tempYPosition);
		line.setLength(tempLength);
		line.setSpeed(tempSpeed);
		speed = tempSpeed;
		line.setColor(lineColor);
	}

}
