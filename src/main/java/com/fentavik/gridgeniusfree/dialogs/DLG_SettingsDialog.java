/*
 * Builds a settings dialog box centred on the screen. It holds two volume sliders, two on/off
 * button pairs and a bottom row of two option buttons, and it paints the row labels and a vertical
 * divider itself. The constructor creates and adds every child actor. setBounds then sizes the box
 * from layoutManager values and places each child in rows stacked upward from the box bottom. draw
 * relies on fontY and textAreaWidth computed in setBounds, so setBounds must run before the first
 * draw. Callers reach the controls through the getters; this class attaches no listeners itself.
 */
package com.fentavik.gridgeniusfree.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_MinMaxSlider;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

public class DLG_SettingsDialog extends DLG_Dialog {
	/**
	 * Offset added to a row's bottom y when drawing its label; computed in setBounds and read in
	 * draw.
	 */
	private float fontY;
	/**
	 * Width of the left label column, measured from the box's left edge; sliders and toggle
	 * buttons start one buttonSpacing past it.
	 */
	private float textAreaWidth;
	private BitmapFont font;
	private Texture solidColor;
	private ACT_MinMaxSlider act_MusicVolumeSlider;
	private ACT_MinMaxSlider act_SFXVolumeSlider;
	private ACT_TextButton act_VibrationOn;
	private ACT_TextButton act_VibrationOff;
	private ACT_TextButton act_ConfirmationOn;
	private ACT_TextButton act_ConfirmationOff;
	private ACT_TextButton act_Option1;
	private ACT_TextButton act_Option2;
	
	public DLG_SettingsDialog(Grid_Genius_Free game) {
		super();
		produceDialogBasics(game);
		font = game.resourceManager.res_DialogBoxBitmapFont;
		solidColor = game.resourceManager.res_SolidWhiteTexture;
		act_MusicVolumeSlider = new ACT_MinMaxSlider(game);
		act_SFXVolumeSlider = new ACT_MinMaxSlider(game);
		act_VibrationOn = new ACT_TextButton(game);
		act_VibrationOff = new ACT_TextButton(game);
		act_ConfirmationOn = new ACT_TextButton(game);
		act_ConfirmationOff = new ACT_TextButton(game);
		act_Option1 = new ACT_TextButton(game);
		act_Option2 = new ACT_TextButton(game);
		addActor(act_MusicVolumeSlider);
		addActor(act_SFXVolumeSlider);
		addActor(act_VibrationOn);
		addActor(act_VibrationOff);
		addActor(act_ConfirmationOn);
		addActor(act_ConfirmationOff);
		addActor(act_Option1);
		addActor(act_Option2);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		setBoxWidth(getGame().layoutManager.fatDialogWidth);
		// Room for the message area plus four control rows and five gaps above the bottom button
		// row. The int cast drops the fraction and the +1 adds a pixel back, so the box height
		// exceeds the summed float value.
		setBoxHeight((int) ((getGame().layoutManager.messageDialogHeight) + (getGame().layoutManager.buttonSpacing * 5) + (getGame().layoutManager.buttonHeight * 4)) + 1);
		setBoxX((Gdx.graphics.getWidth() / 2) - (getBoxWidth() / 2));
		setBoxY((Gdx.graphics.getHeight() / 2) - (getBoxHeight() / 2));
		
		// BitmapFont.draw takes the top of the text as y, so starting at half the row height and
		// adding half the height of a sample capital string centres labels vertically in a
		// buttonHeight-tall row.
		fontY = ((getGame().layoutManager.buttonHeight * 0.5f) + (font.getBounds("HELLO").height * 0.5f));
		// The widest label sets the column width, and four spacings leave two on each side of that
		// text.
		textAreaWidth = font.getBounds("Sound Effect Volume").width + (getGame().layoutManager.buttonSpacing * 4);
		
		// Rows climb from the box bottom: options at one spacing, then confirmation, vibration,
		// SFX and music. Each row adds one buttonHeight and one spacing, with an extra spacing gap
		// above the options row. The slider width leaves one spacing on the label side and one at
		// the right edge.
		act_MusicVolumeSlider.setBounds(getBoxX() + textAreaWidth + getGame().layoutManager.buttonSpacing, (getBoxY() + (getGame().layoutManager.buttonSpacing * 6) + (getGame().layoutManager.buttonHeight * 4)), (getBoxWidth() - textAreaWidth - (getGame().layoutManager.buttonSpacing * 2)), getGame().layoutManager.buttonHeight);
		act_SFXVolumeSlider.setBounds(getBoxX() + textAreaWidth + getGame().layoutManager.buttonSpacing, (getBoxY() + (getGame().layoutManager.buttonSpacing * 5) + (getGame().layoutManager.buttonHeight * 3)), (getBoxWidth() - textAreaWidth - (getGame().layoutManager.buttonSpacing * 2)), getGame().layoutManager.buttonHeight);
		
		// The two toggle buttons share the area right of the labels with three spacings: a left
		// gap, a middle gap and a right margin. E.g. box 600, textAreaWidth 200 and spacing 10
		// give (600-200-30)/2 = 185, so On spans x+210..x+395 and Off spans x+405..x+590.
		float buttonWidth = (getBoxWidth() - textAreaWidth - (getGame().layoutManager.buttonSpacing * 3)) / 2.0f;
		act_VibrationOn.setBounds(getBoxX() + textAreaWidth + getGame().layoutManager.buttonSpacing, getBoxY() + (getGame().layoutManager.buttonSpacing * 4) + (getGame().layoutManager.buttonHeight * 2), buttonWidth, getGame().layoutManager.buttonHeight);
		act_VibrationOff.setBounds(getBoxX() + textAreaWidth + getGame().layoutManager.buttonSpacing + buttonWidth + getGame().layoutManager.buttonSpacing, getBoxY() + (getGame().layoutManager.buttonSpacing * 4) + (getGame().layoutManager.buttonHeight * 2), buttonWidth, getGame().layoutManager.buttonHeight);
		
		act_ConfirmationOn.setBounds(getBoxX() + textAreaWidth + getGame().layoutManager.buttonSpacing, getBoxY() + (getGame().layoutManager.buttonSpacing * 3) + (getGame().layoutManager.buttonHeight * 1), buttonWidth, getGame().layoutManager.buttonHeight);
		act_ConfirmationOff.setBounds(getBoxX() + textAreaWidth + getGame().layoutManager.buttonSpacing + buttonWidth + getGame().layoutManager.buttonSpacing, getBoxY() + (getGame().layoutManager.buttonSpacing * 3) + (getGame().layoutManager.buttonHeight * 1), buttonWidth, getGame().layoutManager.buttonHeight);
		
		// The bottom row spans the whole box width, so the width is recomputed without the label
		// column.
		buttonWidth = (getBoxWidth() - (getGame().layoutManager.buttonSpacing * 3)) / 2.0f;
		act_Option1.setBounds(getBoxX() + getGame().layoutManager.buttonSpacing, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
		act_Option2.setBounds(getBoxX() + (getGame().layoutManager.buttonSpacing * 2) + buttonWidth, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		// The divider takes its alpha from the buttons' parent, which is this dialog, so it fades
		// along with the dialog.
		batch.setColor(0.4f, 0.4f, 0.4f, act_ConfirmationOff.getParent().getColor().a);
		// A 4-pixel bar centred on the column edge. It rises from the confirmation row's bottom
		// through four heights and three spacings, ending at the top of the music row (3s+h +
		// 4h+3s = 6s+5h).
		batch.draw(solidColor, getBoxX() + textAreaWidth - 2, getBoxY() + (getGame().layoutManager.buttonSpacing * 3) + (getGame().layoutManager.buttonHeight * 1), 4, (getGame().layoutManager.buttonHeight * 4) + (getGame().layoutManager.buttonSpacing * 3));
		
		font.setColor(1, 1, 1, getColor().a * parentAlpha);
		font.draw(batch, "Music Volume", getBoxX() + textAreaWidth - (getGame().layoutManager.buttonSpacing * 2) - font.getBounds("Music Volume").width, (getBoxY() + (getGame().layoutManager.buttonSpacing * 6) + (getGame().layoutManager.buttonHeight * 4)) + fontY);
		// This label is the widest, so starting it at two spacings puts its right edge at
		// textAreaWidth minus two spacings. That matches the right alignment of the other three
		// labels.
		font.draw(batch, "Sound Effect Volume", getBoxX() + (getGame().layoutManager.buttonSpacing * 2), (getBoxY() + (getGame().layoutManager.buttonSpacing * 5) + (getGame().layoutManager.buttonHeight * 3)) + fontY);
		font.draw(batch, "Vibration", getBoxX() + textAreaWidth - (getGame().layoutManager.buttonSpacing * 2) - font.getBounds("Vibration").width, (getBoxY() + (getGame().layoutManager.buttonSpacing * 4) + (getGame().layoutManager.buttonHeight * 2)) + fontY);
		font.draw(batch, "Move Confirmation", getBoxX() + textAreaWidth - (getGame().layoutManager.buttonSpacing * 2) - font.getBounds("Move Confirmation").width, (getBoxY() + (getGame().layoutManager.buttonSpacing * 3) + (getGame().layoutManager.buttonHeight * 1)) + fontY);
	}
	
	/**
	 * The getters hand out the child actors so the owner can set their text and respond to them.
	 */
	public ACT_TextButton getAct_Option1() {
		return act_Option1;
	}

	public ACT_TextButton getAct_Option2() {
		return act_Option2;
	}
	
	public ACT_TextButton getAct_VibrationOn() {
		return act_VibrationOn;
	}

	public ACT_TextButton getAct_VibrationOff() {
		return act_VibrationOff;
	}
	
	public ACT_TextButton getAct_ConfirmationOn() {
		return act_ConfirmationOn;
	}

	public ACT_TextButton getAct_ConfirmationOff() {
		return act_ConfirmationOff;
	}
	
	public ACT_MinMaxSlider getAct_MusicVolumeSlider() {
		return act_MusicVolumeSlider;
	}
	
	public ACT_MinMaxSlider getAct_SFXVolumeSlider() {
		return act_SFXVolumeSlider;
	}
}
