/*
 * Sets up the game's shared managers when the application starts. Screens and actors reach
 * animation, resources, layout, saving and state through these public fields. Layout, file and
 * state managers receive the game itself, so any field they read from it must already be assigned
 * above them.
 */
package com.fentavik.gridgeniusfree;

import com.badlogic.gdx.Game;
import com.fentavik.gridgeniusfree.managers.AnimationManager;
import com.fentavik.gridgeniusfree.managers.FileManager;
import com.fentavik.gridgeniusfree.managers.LayoutManager;
import com.fentavik.gridgeniusfree.managers.ResourceManager;
import com.fentavik.gridgeniusfree.managers.StateManager;

public class Grid_Genius_Free extends Game {

	public AnimationManager animationManager;
	public ResourceManager resourceManager;
	public LayoutManager layoutManager;
	public FileManager savingManager;
	public StateManager stateManager;

	@Override
	public void create () {

		animationManager = new AnimationManager();
		resourceManager = new ResourceManager();
		layoutManager = new LayoutManager(this);
		savingManager = new FileManager(this);
		stateManager = new StateManager(this);

	}

}
