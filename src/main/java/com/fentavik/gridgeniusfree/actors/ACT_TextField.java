/*
 * Single-line text input drawn centred in the actor's bounds, with a vertical cursor bar at index
 * character. A tap turns the touch x into a cursor index by comparing it with character midpoints,
 * and addLetter and deleteLetter edit text at that index and move it. text starts null, so setText
 * must run before the actor is drawn, tapped or edited.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;

public class ACT_TextField extends Actor {
	
	private Grid_Genius_Free game;
	
	// Text Field
	private int maxLength = 10;
	/**
	 * Cursor index in the range 0..text.length(). draw and the edit methods take substrings at it,
	 * so it must stay in that range.
	 */
	private int character;
	private String text;
	/**
	 * Applies only to the cursor bar. The text itself fades with parentAlpha alone.
	 */
	private float lineAlpha = 1.0f;
	
	// Views
	private BitmapFont font;
	private Texture line;
	
	
	public ACT_TextField(Grid_Genius_Free game) {
		this.game = game;
		
		// Views
		font = game.resourceManager.res_DialogBoxBitmapFont;
		line = game.resourceManager.res_SolidWhiteTexture;
		
		
		addListener(
				new ClickListener() {
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						// Nothing to place the cursor between
						if (text.length() == 0) {
							character = 0;
							return true;
						}
						// x - width/2 + textWidth/2 is the tap's offset from the left edge of the
						// centred text. An offset left of the first character's midpoint puts the
						// cursor before it.
						if (x - getWidth() * 0.5f + font.getBounds(text).width*0.5f < font.getBounds(text.substring(0, 1)).width*0.5f) {
							character = 0;
						}
						// Each pass tests whether the offset lies between the midpoints of
						// characters i-2 and i-1, and if so places the cursor between them at i-1.
						// Example: with "AB" and 10-pixel glyphs, an offset of 7 lies between 5
						// and 15, so character becomes 1. An offset exactly on a midpoint matches
						// no test and leaves the cursor where it was.
						for (int i=2; i<=text.length(); i++) {
							if (x - getWidth() * 0.5f + font.getBounds(text).width*0.5f < font.getBounds(text.substring(0, i)).width - font.getBounds(text.substring(i-1, i)).width*0.5f
									&& x - getWidth() * 0.5f + font.getBounds(text).width*0.5f > font.getBounds(text.substring(0, i-1)).width-font.getBounds(text.substring(i-2, i-1)).width*0.5f) {
								character = i-1;
							}
						}
						// An offset past the midpoint of the last character puts the cursor at the
						// end.
						if (x - getWidth() * 0.5f + font.getBounds(text).width*0.5f > font.getBounds(text.substring(0, text.length())).width 
								- font.getBounds(text.substring(text.length()-1, text.length())).width*0.5f) {
							character = text.length();
						}
						
						return true;
					}
				}
		);
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1.0f, 1.0f, 1.0f, lineAlpha * parentAlpha);
		// The 3-pixel bar sits at the text's left edge plus the width of the characters before the
		// cursor. It spans from 1.25 "H" heights below the text's y to 0.25 above it.
		batch.draw(line, getX() + getWidth()*0.5f - font.getBounds(text).width*0.5f + font.getBounds(text.substring(0, character)).width, 
				       getY() + game.layoutManager.buttonHeight - game.layoutManager.buttonSpacing*2.0f - font.getBounds("H").height*1.25f, 3.0f, font.getBounds("H").height*1.5f);
		
		font.setColor(1.0f, 1.0f, 1.0f, 1.0f*parentAlpha);
		font.draw(batch, text, getX() + getWidth()*0.5f - font.getBounds(text).width*0.5f, getY() + game.layoutManager.buttonHeight - game.layoutManager.buttonSpacing*2.0f);
	}
	
	
	/**
	 * Inserts at the cursor and advances it. A letter typed once maxLength is reached is dropped.
	 */
	public void addLetter(char newLetter) {
		if (text.length() < maxLength) {
			text = text.substring(0, character) + newLetter + text.substring(character, text.length());
			character++;
		}
	}
	
	
	/**
	 * Works like backspace, removing the character before the cursor. It does nothing when the
	 * cursor is at index 0.
	 */
	public void deleteLetter() {
		if (text.length() > 0 && character > 0) {
			text = text.substring(0, character-1) + text.substring(character, text.length());
			character--;
		}
	}
	
	
	// ----------------------------------
	// ----- Setters and Getters --------
	// ----------------------------------
	
	public String getText() {
		return text;
	}
	
	
	public void setText(String text) {
		this.text = text;
		
		setCharacter(text.length());
	}
	
	
	/**
	 * No range check is done here, so callers must pass 0..text.length().
	 */
	public void setCharacter(int character) {
		this.character = character;
	}
	
	
	/**
	 * Lowering the limit does not shorten the current text. It only blocks later addLetter calls.
	 */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}
	
	
	public void setLineAlpha(float lineAlpha) {
		this.lineAlpha = lineAlpha;
	}
}
