/*
 * Builds a tutorial dialog that shows one of five slide images above a row of Close, Previous and
 * Next buttons. slideNumber tracks the current slide. nextSlide and previousSlide step it within 1
 * to 5 and call loadSlide, which swaps the texture of the single image actor. setBounds sizes the
 * box, fits the image into the space above the buttons and places the buttons, and the owner wires
 * the buttons through the getters.
 */
package com.fentavik.gridgeniusfree.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_Image;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

public class DLG_TutorialDialog extends DLG_Dialog {
	Grid_Genius_Free game;
	/**
	 * Starts at 1; nextSlide and previousSlide keep it within 1..5.
	 */
	private int slideNumber;
	private Texture slide1;
	private Texture slide2;
	private Texture slide3;
	private Texture slide4;
	private Texture slide5;

	private ACT_Image act_image;
	private ACT_TextButton act_Close;
	private ACT_TextButton act_Previous;
	private ACT_TextButton act_Next;
	
	public DLG_TutorialDialog(Grid_Genius_Free game) {
		super();
		this.game = game;
		produceDialogBasics(game);
		
		slideNumber = 1;
		slide1 = game.resourceManager.res_Slide1Texture;
		slide2 = game.resourceManager.res_Slide2Texture;
		slide3 = game.resourceManager.res_Slide3Texture;
		slide4 = game.resourceManager.res_Slide4Texture;
		slide5 = game.resourceManager.res_Slide5Texture;
		
		act_image = new ACT_Image(slide1);
		act_Close = new ACT_TextButton(game);
		act_Previous = new ACT_TextButton(game);
		act_Next = new ACT_TextButton(game);
		
		addActor(act_image);
		addActor(act_Close);
		addActor(act_Previous);
		addActor(act_Next);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);	
		setBoxWidth(getGame().layoutManager.fatDialogWidth);
		// The seven spacings and five button heights beyond the message area make room for the
		// slide image.
		setBoxHeight((int) ((getGame().layoutManager.messageDialogHeight) + (getGame().layoutManager.buttonSpacing * 7) + (getGame().layoutManager.buttonHeight * 5)) + 1);
		setBoxX((Gdx.graphics.getWidth() / 2) - (getBoxWidth() / 2));
		setBoxY((Gdx.graphics.getHeight() / 2) - (getBoxHeight() / 2));
		
		//setBounds image
		float imageWidth = getBoxWidth() - (getGame().layoutManager.buttonSpacing * 2);
		float imageHeight = ((getGame().layoutManager.buttonSpacing * 7) + (getGame().layoutManager.buttonHeight * 5));
		// Fits the image inside the available area while keeping slide1's aspect ratio: a wider
		// area is limited by height, otherwise by width. E.g. an area of 600x400 (ratio 1.5) and a
		// 1024x512 slide (ratio 2.0) take the else branch, giving 600x300. Every slide is sized
		// from slide1's proportions.
		if ((imageWidth / imageHeight) > ((float) slide1.getWidth() / slide1.getHeight())) { 
			imageHeight = ((getGame().layoutManager.buttonSpacing * 7) + (getGame().layoutManager.buttonHeight * 5));
			imageWidth = slide1.getWidth() * imageHeight / slide1.getHeight();
		} else {
			imageWidth = getBoxWidth() - (getGame().layoutManager.buttonSpacing * 2);
			imageHeight = slide1.getHeight() * imageWidth / slide1.getWidth();
		}
		// Centred horizontally in the box, with its bottom edge one spacing above the button row.
		float imageX = (getBoxX() + (getBoxWidth() / 2)) - (imageWidth / 2);
		float imageY = getBoxY() + (getGame().layoutManager.buttonSpacing * 2) + (getGame().layoutManager.buttonHeight);
		act_image.setBounds(imageX, imageY, imageWidth, imageHeight);
		
		//set bounds buttons
		float buttonWidth = (getBoxWidth() - (getGame().layoutManager.buttonSpacing * 4)) / 3;
		act_Close.setBounds(getBoxX() + (getGame().layoutManager.buttonSpacing), getBoxY() + (getGame().layoutManager.buttonSpacing), buttonWidth, getGame().layoutManager.buttonHeight);
		act_Previous.setBounds(getBoxX() + (getGame().layoutManager.buttonSpacing * 2) + buttonWidth, getBoxY() + (getGame().layoutManager.buttonSpacing), buttonWidth, getGame().layoutManager.buttonHeight);
		act_Next.setBounds(getBoxX() + (getGame().layoutManager.buttonSpacing * 3) + (2 * buttonWidth), getBoxY() + (getGame().layoutManager.buttonSpacing), buttonWidth, getGame().layoutManager.buttonHeight);
	}
	
	public void nextSlide() {
		// Stepping past 5 stays on 5, so the last slide is simply reloaded; previousSlide does the
		// same at 1.
		slideNumber++;
		if (slideNumber > 5) {
			slideNumber = 5;
		}
		
		loadSlide(slideNumber);
	}
	
	public void previousSlide() {
		slideNumber--;
		if (slideNumber < 1) {
			slideNumber = 1;
		}
		
		loadSlide(slideNumber);
	}
	
	/**
	 * Values outside 1..5 leave the current texture unchanged.
	 */
	public void loadSlide(int slide) {
		if (slide == 1) {
			act_image.setTexture(slide1);
		}
		
		if (slide == 2) {
			act_image.setTexture(slide2);
		}
		
		if (slide == 3) {
			act_image.setTexture(slide3);
		}
		
		if (slide == 4) {
			act_image.setTexture(slide4);
		}
		
		if (slide == 5) {
			act_image.setTexture(slide5);
		}
	}
	
	public ACT_TextButton getAct_Close() {
		return act_Close;
	}

	public ACT_TextButton getAct_Previous() {
		return act_Previous;
	}

	public ACT_TextButton getAct_Next() {
		return act_Next;
	}
	
	/**
	 * Only the counter changes; the image keeps its texture until loadSlide, nextSlide or
	 * previousSlide is called.
	 */
	public void setSlideNumber(int slideNumber) {
		this.slideNumber = slideNumber;
	}

	public int getSlideNumber() {
		return slideNumber;
	}
}
