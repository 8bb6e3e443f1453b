/*
 * Shows a single credit texture above a full-width close button in a centered dialog. The
 * constructor takes the texture from resourceManager and wraps it in an image actor. setBounds
 * sizes the box from layoutManager, scales the image to fit its area without distortion, and puts
 * the close button along the bottom edge. The dialog keeps its own game reference and overrides
 * getGame and setGame to use it.
 */
package com.fentavik.gridgeniusfree.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_Image;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

public class DLG_InformationDialog extends DLG_Dialog {

Grid_Genius_Free game;
	
	private Texture image;

	// Child actors
	private ACT_Image act_image;
	private ACT_TextButton act_Close;

	
	public DLG_InformationDialog(Grid_Genius_Free game)
	{
		// Assigned before produceDialogBasics, so the overridden getGame() already returns this
		// reference from then on.
		this.game = game;
		
		produceDialogBasics(game);
		
		image = game.resourceManager.res_CreditTexture;

		act_image = new ACT_Image(image);
		act_Close = new ACT_TextButton(game);

		addActor(act_image);
		addActor(act_Close);
	}
	
	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);

		setBoxWidth(getGame().layoutManager.fatDialogWidth);
		setBoxHeight((int)(getGame().layoutManager.messageDialogHeight + getGame().layoutManager.buttonSpacing * 7 + getGame().layoutManager.buttonHeight * 5) + 1);

		
		setBoxX(Gdx.graphics.getWidth()/2 - getBoxWidth()/2);
		setBoxY(Gdx.graphics.getHeight()/2 - getBoxHeight()/2);

		
		float imageWidth = getBoxWidth() - getGame().layoutManager.buttonSpacing * 2;
		// The area available to the image is the box width minus the side margins, and seven
		// spacings plus five button heights tall.
		float imageHeight = getGame().layoutManager.buttonSpacing * 7 + getGame().layoutManager.buttonHeight * 5;
		
		// Fit the image into the available area, keeping its aspect ratio
		if (imageWidth / imageHeight > (float) image.getWidth() / image.getHeight()) {
			// Here the area is proportionally wider than the texture, so the height fills the area
			// and the width scales to match. For example, a 400x200 area and a 300x300 texture
			// give a 200x200 image.
			imageHeight = getGame().layoutManager.buttonSpacing * 7 + getGame().layoutManager.buttonHeight * 5;
			imageWidth = image.getWidth() * imageHeight / image.getHeight();
		} else {
			imageWidth = getBoxWidth() - getGame().layoutManager.buttonSpacing * 2;
			imageHeight = image.getHeight() * imageWidth / image.getWidth();
		}

		
		float imageX = getBoxX() + getBoxWidth()/2 - imageWidth/2;
		// Starts one spacing above the close button row, which runs from boxY + spacing to boxY +
		// spacing + buttonHeight.
		float imageY = getBoxY() + getGame().layoutManager.buttonSpacing * 2 + getGame().layoutManager.buttonHeight;
		
		this.act_image.setBounds(imageX,imageY,imageWidth,imageHeight);
		

		float buttonWidth = getBoxWidth() - getGame().layoutManager.buttonSpacing * 2;
		

		this.act_Close.setBounds(getBoxX() + getGame().layoutManager.buttonSpacing, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
		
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
