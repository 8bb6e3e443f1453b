/*
 * Serves as the base for dialog windows: a group that draws a grey nine-patch frame, a line under
 * the title area and two title strings at the same centred spot, then draws its child buttons on
 * top. Subclass constructors must call produceDialogBasics before anything is drawn or laid out,
 * because it sets the game and the frame, font and line resources that draw and the subclasses'
 * setBounds read. Each title has its own alpha, which lets one title fade in while the other fades
 * out. Every alpha is also multiplied by the group's own colour alpha.
 */
package com.fentavik.gridgeniusfree.windows;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;

public abstract class WIN_Window extends Group {

	
	private Grid_Genius_Free game;

	private WIN_Window dialog;
	
	private NinePatch dialogFrame;
	private BitmapFont font;
	private Texture lineTexture;
	
	private String title;
	private String title2 = "";

	private float text1Alpha = 1;
	private float text2Alpha = 0;
	private float frameAlpha = 1;

	
	public void produceDialogBasics(Grid_Genius_Free game){
		setTouchable(Touchable.enabled);
		
		this.game = game;
		
		dialogFrame = game.resourceManager.res_DialogBoxFrameNinePatch;
		font = game.resourceManager.res_DialogBoxBitmapFont;
		lineTexture = game.resourceManager.res_SolidWhiteTexture;
		
		dialog = this;
	}
	
	
	/**
	 * The frame, line and titles use this group's colour alpha rather than parentAlpha, so fading
	 * the group fades them too.
	 */
	public void draw(Batch batch, float parentAlpha){
		//Draw frame
		batch.setColor(.4f, .4f, .4f, frameAlpha * this.getColor().a);
		dialogFrame.draw(batch, getX(), getY(), getWidth(), getHeight());
		
		//Draw title line
		batch.draw(lineTexture, 
				   game.layoutManager.buttonSpacing + this.getX(), 
				   this.getY() + this.getHeight() - game.layoutManager.titleHeight - 2, 
				   this.getWidth() - (game.layoutManager.buttonSpacing * 2), 
				   4);
		
		//Draw dialog text
		font.setColor(.9f, .9f, .9f, text1Alpha * this.getColor().a);
		// Centred horizontally by half the measured text width, and vertically in the title band
		// by moving half the cap height up from the band's middle.
		font.draw(batch, title, this.getX() + this.getWidth() * .5f - font.getBounds(title).width * .5f, this.getY() + this.getHeight() - game.layoutManager.titleHeight * .5f + font.getCapHeight() * .5f);
		
		//Draw alternate dialog text
		font.setColor(.9f, .9f, .9f, text2Alpha * this.getColor().a);
		font.draw(batch, title2, this.getX() + this.getWidth() * .5f - font.getBounds(title2).width * .5f, this.getY() + this.getHeight() - game.layoutManager.titleHeight * .5f + font.getCapHeight() * .5f);
		
		// Children are drawn last, so buttons appear above the frame and titles.
		super.draw(batch, parentAlpha);
	}
	
	
	public Grid_Genius_Free getGame() {
		return game;
	}

	public void setGame(Grid_Genius_Free game) {
		this.game = game;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitle2(String title2) {
		this.title2 = title2;
	}

	public void setText1Alpha(float text1Alpha) {
		this.text1Alpha = text1Alpha;
	}

	public void setText2Alpha(float text2Alpha) {
		this.text2Alpha = text2Alpha;
	}

	public void setFrameAlpha(float frameAlpha) {
		this.frameAlpha = frameAlpha;
	}
	
}
