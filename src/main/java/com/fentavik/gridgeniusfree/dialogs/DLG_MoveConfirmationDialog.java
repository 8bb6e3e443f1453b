/*
 * Shows two side-by-side option buttons in a box centered horizontally and raised one spacing from
 * the screen bottom, with its height taken only from messageDialogHeight in layoutManager. The
 * buttons are exposed through getters. lineNumber is an int that callers store and read back; the
 * layout never uses it.
 */
package com.fentavik.gridgeniusfree.dialogs;

import com.badlogic.gdx.Gdx;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

// This dialog is used to ask the user to confirm a move. It is drawn without a background
// and sits at the bottom of the screen.
public class DLG_MoveConfirmationDialog extends DLG_Dialog {
	
	private ACT_TextButton act_Option1;
	private ACT_TextButton act_Option2;
	/**
	 * Defaults to 0 until setLineNumber is called.
	 */
	private int lineNumber;
	
	public DLG_MoveConfirmationDialog(Grid_Genius_Free game)	{
		produceDialogBasics(game);
		
		setHasBackground(false);
		
		act_Option1 = new ACT_TextButton(game);
		act_Option2 = new ACT_TextButton(game);

		addActor(act_Option1);
		addActor(act_Option2);
	}

	
	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);

		setBoxWidth(getGame().layoutManager.skinnyDialogWidth);
		// Box height: the truncated message height plus 1.
		setBoxHeight((int)(getGame().layoutManager.messageDialogHeight) + 1);

		setBoxX(Gdx.graphics.getWidth()/2 - getBoxWidth()/2);
		setBoxY(getGame().layoutManager.buttonSpacing);
		
		// Half of the width left after three spacings, so the two buttons fill the box with equal
		// margins at both sides and between them.
		float buttonWidth = (getBoxWidth() - getGame().layoutManager.buttonSpacing * 3) / 2;
		
		this.act_Option1.setBounds(getBoxX() + getGame().layoutManager.buttonSpacing, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
		this.act_Option2.setBounds(getBoxX() + getGame().layoutManager.buttonSpacing * 2 + buttonWidth, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);	
	}


	public ACT_TextButton getAct_Option1() {
		return act_Option1;
	}


	public ACT_TextButton getAct_Option2() {
		return act_Option2;
	}


	public int getLineNumber() {
		return lineNumber;
	}


	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}
	
	
}
