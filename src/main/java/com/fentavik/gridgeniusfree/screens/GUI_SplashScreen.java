/*
 * Shows a title image centred on a blank screen, then after 2.5 seconds or on the first tap queues
 * a fade and a state switch to state 1. The constructor loads the splash resources and builds a
 * stage holding the image and a full-screen fill actor. It sends input first through a gesture
 * detector and then to the screen itself. Each render runs the game's queued animations, draws the
 * stage and polls stateChange, which the queued ANI_SwitchStates is given so it can flag the
 * switch. dispose frees the stage and unloads what the constructor loaded.
 */
package com.fentavik.gridgeniusfree.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.SwitchObject;
import com.fentavik.gridgeniusfree.actors.ACT_Image;
import com.fentavik.gridgeniusfree.animations.ANI_ScreenFadeOut;
import com.fentavik.gridgeniusfree.animations.ANI_SwitchStates;

public class GUI_SplashScreen extends GUI_Screen {

	private Grid_Genius_Free game;
	private Stage stage;
	private ACT_Image act_SplashImage;
	private ACT_Image act_FadeFill;
	
	/**
	 * Passed to ANI_SwitchStates; render asks for the new state only once this reports activated.
	 */
	private SwitchObject stateChange = new SwitchObject();
	private int nextState;
	
	private boolean fadeActivated = false;
	/**
	 * Seconds since the first render, summed from each frame's delta.
	 */
	private float elapsedWaitTime = 0;

	private float timePassed;
	private float framesPassed;
	
	
	
	public GUI_SplashScreen(Grid_Genius_Free game){
		this.game = game;
		game.resourceManager.loadSplashScreen();
		
		stage = new Stage();
		
		act_SplashImage = new ACT_Image(game.resourceManager.res_HardSoftTitle);
		act_FadeFill = new ACT_Image(game.resourceManager.res_SolidWhiteTexture);
		
		stage.addActor(act_SplashImage);
		stage.addActor(act_FadeFill);
		
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		// The detector forwards gestures such as tap back to this screen, and the multiplexer
		// offers each event to the detector before the screen's own handler.
		GestureDetector gestureDetector = new GestureDetector(this);
		inputMultiplexer.addProcessor(gestureDetector);
		inputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(inputMultiplexer);
		Gdx.input.setCatchBackKey(true);
	}

	
	@Override
	public void resize(int width, int height) {
		game.layoutManager.setMetrics(width, height);	
		
		act_FadeFill.setBounds(0, 0, width, height);
		// Black with zero alpha, so the fill is invisible until the fade animation works on it;
		// each resize sets it back to this.
		act_FadeFill.setColor(0, 0, 0, 0);
		
		act_SplashImage.setWidth(width * .70f);
		// Keeps the texture's aspect ratio: at width 1000 the image is 700 wide, and a 512x256
		// texture gives a height of 700 * 256 / 512 = 350.
		act_SplashImage.setHeight(act_SplashImage.getWidth() * act_SplashImage.getTexture().getHeight() / act_SplashImage.getTexture().getWidth());
		// width / 2 is integer division, so an odd width such as 1001 gives 500 before the float
		// half-width is subtracted.
		act_SplashImage.setX((width / 2) - (act_SplashImage.getWidth() / 2));
		act_SplashImage.setY((height / 2) - (act_SplashImage.getHeight() / 2));
	}

	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Animations advance before drawing, so the fill's alpha for this frame is already updated
		// when the stage draws.
		game.animationManager.runAnimations(delta);
			
		stage.draw();
		
		// Move to menu once elapsedWaitTime reaches 2.5 seconds
		elapsedWaitTime += delta;
		// fadeActivated makes sure a fade and state switch, timed or tapped, are queued only once.
		if(elapsedWaitTime >= 2.5f && fadeActivated == false){
			fadeActivated = true;
			game.animationManager.animationQueue.add(new ANI_ScreenFadeOut(game.layoutManager.screenTransitionTime, act_FadeFill));
			game.animationManager.animationQueue.add(new ANI_SwitchStates(stateChange, game.layoutManager.screenChangeTime));
			nextState = 1;
			// Keeps the fill drawn over every other actor on the stage while it fades.
			act_FadeFill.toFront();
		}
		// Change the state when the time comes
		if(stateChange.isActivated()){
			game.stateManager.setState(nextState);
		}
		
		
		// Keeps track for program testing
		timePassed += delta;
		framesPassed ++;
		// Logs the number of frames counted over roughly the last second, then starts a new count.
		if(timePassed >= 1){
			Gdx.app.log("", "FPS: " + framesPassed);
			framesPassed = 0;
			timePassed = 0;
		}
	}



	@Override
	public boolean tap(float x, float y, int count, int button){			
		//Move to menu on a tap, unless a fade is already on its way
		if(fadeActivated == false){
			fadeActivated = true;
			// Far shorter timings than the timed path, so a tap leaves the screen almost at once.
			game.animationManager.animationQueue.add(new ANI_ScreenFadeOut(0.1f, act_FadeFill));
			game.animationManager.animationQueue.add(new ANI_SwitchStates(stateChange, 0.2f));
			nextState = 1;
			act_FadeFill.toFront();
		}
			
		// Returning false leaves the tap marked as not handled.
		return false;
		
	}

	

	@Override
	public void dispose(){
		stage.dispose();
		game.resourceManager.unloadSplashScreen();
	}

}
