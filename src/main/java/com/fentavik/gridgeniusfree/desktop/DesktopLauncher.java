/*
 * Opens the game in a desktop window through the LWJGL backend.
 */
package com.fentavik.gridgeniusfree.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;

/**
 * Starts the game in a desktop window.
 */
public class DesktopLauncher {

	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Grid Genius";
		// Window size in pixels; the tests' GameHarness assumes the same 1280 by 800 screen.
		config.width = 1280;
		config.height = 800;
		new LwjglApplication(new Grid_Genius_Free(), config);
	}

}
