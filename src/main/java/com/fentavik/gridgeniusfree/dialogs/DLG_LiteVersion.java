/*
 * Shows the lite-version texture in a centered dialog, with close and app-store buttons side by
 * side beneath it. Construction pulls the texture from resourceManager and adds the image and both
 * buttons as children. setBounds then sizes the box from layoutManager, scales the image to fit
 * without distortion, and splits the bottom row into two equal buttons. The dialog holds its own
 * game reference and reads it through its getGame override.
 */
package com.fentavik.gridgeniusfree.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_Image;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

public class DLG_LiteVersion extends DLG_Dialog {

	Grid_Genius_Free game;
	
	private Texture image;

	// Child actors
	private ACT_Image act_image;
	private ACT_TextButton act_Close;
	private ACT_TextButton act_AppStore;

	
	public DLG_LiteVersion(Grid_Genius_Free game)
	{
		// Set ahead of produceDialogBasics so that getGame(), which this class overrides, returns
		// it from the start.
		this.game = game;
		
		produceDialogBasics(game);
		
		image = game.resourceManager.res_LiteVersionTexture;

		act_image = new ACT_Image(image);
		act_Close = new ACT_TextButton(game);
		act_AppStore = new ACT_TextButton(game);

		addActor(act_image);
		addActor(act_Close);
		addActor(act_AppStore);
	}
	
	@Override
	public void setBounds(float x, float y, float width, float height) {
		// The passed x, y, width and height only reach super.setBounds; the box's size and
		// position come from layoutManager and the screen size.
		super.setBounds(x, y, width, height);

		setBoxWidth(getGame().layoutManager.fatDialogWidth);
		setBoxHeight((int)(getGame().layoutManager.messageDialogHeight + getGame().layoutManager.buttonSpacing * 7 + getGame().layoutManager.buttonHeight * 5) + 1);

		
		setBoxX(Gdx.graphics.getWidth()/2 - getBoxWidth()/2);
		setBoxY(Gdx.graphics.getHeight()/2 - getBoxHeight()/2);

		
		float imageWidth = getBoxWidth() - getGame().layoutManager.buttonSpacing * 2;
		float imageHeight = getGame().layoutManager.buttonSpacing * 7 + getGame().layoutManager.buttonHeight * 5;
		
		// Fit the image into the available area, keeping its aspect ratio
		if (imageWidth / imageHeight > (float) image.getWidth() / image.getHeight()) {
			imageHeight = getGame().layoutManager.buttonSpacing * 7 + getGame().layoutManager.buttonHeight * 5;
			imageWidth = image.getWidth() * imageHeight / image.getHeight();
		} else {
			// Otherwise the width fills the area and the height follows the texture's ratio. For
			// example, a 400x200 area and an 800x200 texture give a 400x100 image.
			imageWidth = getBoxWidth() - getGame().layoutManager.buttonSpacing * 2;
			imageHeight = image.getHeight() * imageWidth / image.getWidth();
		}

		
		// Centers the image horizontally only; its bottom edge is fixed at imageY, so any spare
		// height stays above it.
		float imageX = getBoxX() + getBoxWidth()/2 - imageWidth/2;
		float imageY = getBoxY() + getGame().layoutManager.buttonSpacing * 2 + getGame().layoutManager.buttonHeight;
		
		this.act_image.setBounds(imageX,imageY,imageWidth,imageHeight);
		

		// Two equal buttons with three spacings around and between them. A box width of 410 and
		// spacing of 10 give 190 each, so the app-store button starts at boxX + 210 and ends at
		// boxX + 400.
		float buttonWidth = (getBoxWidth() - getGame().layoutManager.buttonSpacing * 3) / 2;
		

		this.act_Close.setBounds(getBoxX() + getGame().layoutManager.buttonSpacing, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
		this.act_AppStore.setBounds(getBoxX() + getGame().layoutManager.buttonSpacing * 2 + buttonWidth, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
		
	}

	@Override
	public Grid_Genius_Free getGame() {
		return game;
	}

	@Override
	public void setGame(Grid_Genius_Free game) {
		this.game = game;
	}

	public ACT_TextButton getAct_Close() {
		return act_Close;
	}

	public void setAct_Close(ACT_TextButton act_Close) {
		this.act_Close = act_Close;
	}

	public ACT_TextButton getAct_AppStore() {
		return act_AppStore;
	}

	public void setAct_AppStore(ACT_TextButton act_AppStore) {
		this.act_AppStore = act_AppStore;
	}

	public ACT_Image getAct_image() {
		return act_image;
	}


	public void setAct_image(ACT_Image act_image) {
		this.act_image = act_image;
	}


	public Texture getImage() {
		return image;
	}


	public void setImage(Texture image) {
		this.image = image;
	}
}
