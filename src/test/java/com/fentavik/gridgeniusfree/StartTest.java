/*
 * Checks when the splash screen hands over to the main menu, with time advanced through
 * GameHarness.
 */
package com.fentavik.gridgeniusfree;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fentavik.gridgeniusfree.screens.GUI_MainMenu;
import com.fentavik.gridgeniusfree.screens.GUI_SplashScreen;

public class StartTest {

	/**
	 * The splash is still showing at 2.4 seconds and gone by 3.0.
	 */
	@Test
	public void splashHandsOverToTheMainMenuAfterItsTime() {
		GameHarness harness = new GameHarness();
		harness.seconds(2.4f);
		assertTrue(harness.screen() instanceof GUI_SplashScreen);
		harness.seconds(0.6f);
		assertTrue(harness.screen() instanceof GUI_MainMenu);
	}

	/**
	 * A touch at 0.5 seconds ends the splash within a further 0.3 seconds.
	 */
	@Test
	public void aTapOnTheSplashSkipsToTheMainMenu() {
		GameHarness harness = new GameHarness();
		harness.seconds(0.5f);
		harness.touch(640, 400);
		harness.seconds(0.3f);
		assertTrue(harness.screen() instanceof GUI_MainMenu);
	}

}
