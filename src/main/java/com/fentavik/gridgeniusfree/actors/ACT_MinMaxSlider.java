/*
 * Horizontal slider whose value, percentage from 0 to 1, follows the pointer's x each frame while
 * the slider is held. The listener only sets touched. draw reads the pointer, clamps the value and
 * renders an outlined bar, a fill in proportion to the value, and a handle. Callers read the value
 * with getPercentage and can poll isTouched to learn whether a drag is under way.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;

public class ACT_MinMaxSlider extends Actor {

	private float sliderHeight;
	private float sliderWidth;
	private float barHeight;
	private float handleWidth;
	private boolean touched = false;
	private float percentage = 0;
	private Grid_Genius_Free game;
	private Texture solidColor, gradient, sliderHandle;
	
	public ACT_MinMaxSlider(Grid_Genius_Free game) {
		this.game = game;
		solidColor = game.resourceManager.res_SolidWhiteTexture;
		gradient = game.resourceManager.res_MainMenuButtonPaneTexture;
		sliderHandle = game.resourceManager.res_SliderHandle;

		setTouchable(Touchable.enabled);
		
		addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				touched = true;
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				touched = false;
			}
		});	
		
	}

	/**
	 * All sizes come from the layout's button height, not the height passed in. A button height of
	 * 100 gives a slider 100 high, a bar 50 high and a handle 40 wide. A width of 440 then leaves
	 * a 400 track, with half a handle to spare at each end.
	 */
	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		sliderHeight = game.layoutManager.buttonHeight;
		
		barHeight = game.layoutManager.buttonHeight*.5f;

		handleWidth = sliderHeight*.4f;
		
		sliderWidth = width - handleWidth;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		if(touched){
			// Measured from the track start, half a handle in: with the track starting at 20 and
			// 400 wide, a pointer at 220 gives 0.5. Values past either end are clamped to 0 or 1.
			percentage = (Gdx.input.getX()-(getX() + handleWidth*.5f))/sliderWidth;
			if(percentage<0){
				percentage = 0;
			}
			if(percentage>1){
				percentage = 1;
			}
		}
		
		batch.setColor(.8f,.8f,.8f,parentAlpha);
		
		// Four strips 4 pixels thick outline the bar, which runs from half a bar height to one and
		// a half bar heights above the actor's y.
		batch.draw(solidColor, getX() + handleWidth*.5f, getY() + barHeight*.5f, sliderWidth , 4);
		
		batch.draw(solidColor, getX() + handleWidth*.5f, getY() + barHeight*1.5f - 4, sliderWidth , 4);
		
		batch.draw(solidColor, getX() + handleWidth*.5f, getY() + barHeight*.5f + 4, 4 , barHeight - 8);
		
		batch.draw(solidColor, getX() + handleWidth*.5f + sliderWidth - 4, getY() + barHeight*.5f + 4, 4 , barHeight - 8);
		
		batch.setColor(.5f,.5f,.5f,parentAlpha);
		
		// The fill is inset 8 inside the outline, so at 1 it spans sliderWidth minus 16.
		batch.draw(gradient, getX() + handleWidth*.5f + 8, getY() + barHeight*.5f + 8, percentage*(sliderWidth - 16), barHeight - 16);
		
		batch.setColor(.8f,.8f,.8f,parentAlpha);
		
		// The handle uses the same span plus 8, which puts its centre on the fill's right end.
		batch.draw(sliderHandle, getX() + percentage*(sliderWidth - 16) + 8, getY(), handleWidth, sliderHeight);
		
	}
	
	public Grid_Genius_Free getGame() {
		return game;
	}

	public void setGame(Grid_Genius_Free game) {
		this.game = game;
	}

	public float getPercentage() {
		return percentage;
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	public boolean isTouched() {
		return touched;
	}
	
}
