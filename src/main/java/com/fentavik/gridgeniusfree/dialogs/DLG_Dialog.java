/*
 * Base for overlay dialogs: a touchable group that draws an optional dimmed backdrop, a tinted
 * nine-patch box with a title bar, and then its child actors. Subclasses call produceDialogBasics
 * in their constructor to fetch the game's frame, font and texture, and they set the box bounds
 * themselves. display and dismiss queue 0.3 second animations on the game's animation manager.
 */
package com.fentavik.gridgeniusfree.dialogs;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.animations.ANI_DialogBoxDismiss;
import com.fentavik.gridgeniusfree.animations.ANI_DialogBoxDisplay;

public abstract class DLG_Dialog extends Group {
	private Grid_Genius_Free game;
	private float boxX;
	private float boxY;
	private float boxWidth;
	private float boxHeight;
	
	private NinePatch dialogFrame;
	private BitmapFont font;
	private Texture background;
	private String title;
	private boolean hasBackground = true;
	
	private DLG_Dialog dialog;
	
	/**
	 * Must run before the first draw, since draw uses the game, frame, font and texture assigned
	 * here.
	 */
	public void produceDialogBasics(Grid_Genius_Free game) {
		this.setTouchable(Touchable.enabled);
		this.game = game;
		this.dialogFrame = this.game.resourceManager.res_DialogBoxFrameNinePatch;
		this.font = this.game.resourceManager.res_DialogBoxBitmapFont;
		this.background = this.game.resourceManager.res_SolidWhiteTexture;
		this.dialog = this;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (hasBackground) {
			// Every colour here is multiplied by the group's alpha, so fading the group's colour
			// fades every part together.
			batch.setColor(0f, 0f, 0f, 0.8f * getColor().a);
			batch.draw(background, getX(), getY(), getWidth(), getHeight());
		}
		
		batch.setColor(0.4f, 0.4f, 0.4f, getColor().a * 1.0f);
		dialogFrame.draw(batch, boxX, boxY, boxWidth, boxHeight);
		
		// Draws a 4-pixel bar below the title band, still in the grey set above, because the batch
		// colour carries over.
		batch.draw(background, getBoxX() + game.layoutManager.buttonSpacing, getBoxY() + getBoxHeight() - game.layoutManager.titleHeight - 2f, getBoxWidth() - game.layoutManager.buttonSpacing*2f, 4f);
		
		font.setColor(0.9f, 0.9f, 0.9f, getColor().a * 1.0f);
		// The title is centred horizontally by its measured width and vertically within the
		// titleHeight band at the top of the box.
		font.draw(
				batch,
				title,
				boxX + boxWidth*0.5f - font.getBounds(title).width*0.5f,
				boxY + boxHeight - game.layoutManager.titleHeight*0.5f + font.getCapHeight()*0.5f);
		
		// Children draw last, so they appear over the box.
		super.draw(batch, parentAlpha);
	}
	
	/**
	 * Makes the dialog visible and animates it in
	 */
	public void display() {
		setVisible(true);
		game.animationManager.animationQueue.add(new ANI_DialogBoxDisplay(0.3f, dialog));
		setTouchable(Touchable.enabled);
	}
	
	/**
	 * Disables touch on the dialog and animates it out
	 */
	public void dismiss() {
		// Touch is turned off before the animation is queued, so taps are ignored while it plays
		// out.
		setTouchable(Touchable.disabled);
		game.animationManager.animationQueue.add(new ANI_DialogBoxDismiss(0.3f, dialog));
	}
	
	public Grid_Genius_Free getGame() {
		return game;
	}
	public void setGame(Grid_Genius_Free game) {
		this.game = game;
	}
	public float getBoxX() {
		return boxX;
	}
	public void setBoxX(float boxX) {
		this.boxX = boxX;
	}
	public float getBoxY() {
		return boxY;
	}
	public void setBoxY(float boxY) {
		this.boxY = boxY;
	}
	public float getBoxWidth() {
		return boxWidth;
	}
	public void setBoxWidth(float boxWidth) {
		this.boxWidth = boxWidth;
	}
	public float getBoxHeight() {
		return boxHeight;
	}
	public void setBoxHeight(float boxHeight) {
		this.boxHeight = boxHeight;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setHasBackground(boolean hasBackground) {
		this.hasBackground = hasBackground;
	}
	
	
}
