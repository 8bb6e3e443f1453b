/*
 * Backdrop of thin coloured lines that ignores touch, held in a grid of layers by maxLines.
 * setBounds fills every slot through spawnLine. spawnLine builds a random DAT_MovingLine and
 * queues an ANI_MoveLine for it with the animation manager. draw paints each slot as a rectangle
 * cut from the white texture. setBounds must run before the first draw, since draw reads every
 * slot of the grid.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.animations.ANI_MoveLine;
import com.fentavik.gridgeniusfree.data.DAT_MovingLine;
import com.fentavik.gridgeniusfree.managers.ResourceManager;

import java.util.Random;

public class ACT_MovingBackground extends Actor {

	public Grid_Genius_Free game;
	private Texture lineTexture;
	private int layers;
	private int maxLines;
	/**
	 * Indexed [layer][number]; each slot holds the line currently shown there.
	 */
	private DAT_MovingLine[][] dat_MovingLines;
	public Random random;
	
	public ACT_MovingBackground(Grid_Genius_Free game, int maxLines, int layers) {
		this.setTouchable(Touchable.disabled);
		this.random = new Random();
		this.game = game;
		this.maxLines = maxLines;
		this.layers = layers;
		dat_MovingLines = new DAT_MovingLine[layers][maxLines];
		lineTexture = game.resourceManager.res_SolidWhiteTexture;
	}
	
	@Override
	public void setBounds(float x, float y, float width, float height) {
		// Every call refills the whole grid and queues a new animation for each new line.
		super.setBounds(x, y, width, height);
		generateInitialLines();
	}

	public void generateInitialLines(){
		for(int i = 0; i < layers; i++){
			for(int j = 0; j < maxLines; j++){
				spawnLine(i, j);
			}
		}
	}
	
	/**
	 * Replaces the line at one slot with a random one. Its start is anywhere on the screen in
	 * pixels, its width is 1, its length is 200 to 799 and its speed 10 to 109.9 in steps of 0.1.
	 * The direction is 0 to 3 and the alpha 0.1 to 0.4.
	 */
	public void spawnLine(int layer, int number){
		int direction = random.nextInt(4);
		int length = random.nextInt(600)+200;
		float xPosition = random.nextInt(Gdx.graphics.getWidth());
		float yPosition = random.nextInt(Gdx.graphics.getHeight());
		int size = 1;
		float speed = random.nextInt(1000)*.1f+10f;
		// fully saturated random hue with a low random alpha
		Color hueColor = new Color(ResourceManager.HSBtoRGBA8888(random.nextInt(100)*.01f, 1, 1));
		dat_MovingLines[layer][number] = new DAT_MovingLine(xPosition, yPosition, direction, size, length, speed, 
				new Color(hueColor.r, hueColor.g, hueColor.b, (random.nextInt(4)+1)*.1f));
		// Each spawn queues its own animation, so 3 layers of 20 lines queue 60 animations on a
		// single setBounds.
		game.animationManager.animationQueue.add(new ANI_MoveLine(this, dat_MovingLines[layer][number]));
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {

		for(int i = 0; i < layers; i++){
			for(int j = 0; j < maxLines; j++){
				batch.setColor(dat_MovingLines[i][j].getColor());
				// directions 0 and 1 are drawn vertically, 2 and 3 horizontally
				if(dat_MovingLines[i][j].getDirection()==0){
					// For vertical lines the size is the drawn width and the length the height;
					// the horizontal branches swap the two.
					batch.draw(lineTexture, dat_MovingLines[i][j].getxPosition(), dat_MovingLines[i][j].getyPosition(), dat_MovingLines[i][j].getSize(), dat_MovingLines[i][j].getLength());
				}else if(dat_MovingLines[i][j].getDirection()==1){
					batch.draw(lineTexture, dat_MovingLines[i][j].getxPosition(), dat_MovingLines[i][j].getyPosition(), dat_MovingLines[i][j].getSize(), dat_MovingLines[i][j].getLength());
				}else if(dat_MovingLines[i][j].getDirection()==2){
					batch.draw(lineTexture, dat_MovingLines[i][j].getxPosition(), dat_MovingLines[i][j].getyPosition(), dat_MovingLines[i][j].getLength(), dat_MovingLines[i][j].getSize());
				}else if(dat_MovingLines[i][j].getDirection()==3){
					batch.draw(lineTexture, dat_MovingLines[i][j].getxPosition(), dat_MovingLines[i][j].getyPosition(), dat_MovingLines[i][j].getLength(), dat_MovingLines[i][j].getSize());
				}
			}
		}
	}	
	
}
