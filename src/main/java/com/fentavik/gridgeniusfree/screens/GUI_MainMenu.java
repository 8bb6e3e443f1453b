/*
 * Builds and runs the main menu screen: a stage of menu buttons, two corner icons and six hidden
 * dialogs, plus the input wiring and the screen transitions. The constructor loads the menu
 * resources, creates the actors, sets their texts and colours, attaches click listeners, adds
 * everything to the stage and installs the input processors; resize then lays it all out. Buttons
 * that leave the menu clear the input processor, store a target state in nextState and queue a
 * fade-out followed by a state-switch animation that shares the stateChange object. render polls
 * that object and hands nextState to the state manager once it is activated. Settings edits change
 * the in-memory settings at once, and Cancel or Back rereads the settings file to undo them.
 */
package com.fentavik.gridgeniusfree.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.SwitchObject;
import com.fentavik.gridgeniusfree.actors.ACT_Image;
import com.fentavik.gridgeniusfree.actors.ACT_InformationIcon;
import com.fentavik.gridgeniusfree.actors.ACT_MenuButton;
import com.fentavik.gridgeniusfree.actors.ACT_MovingBackground;
import com.fentavik.gridgeniusfree.animations.ANI_ScreenFadeIn;
import com.fentavik.gridgeniusfree.animations.ANI_ScreenFadeOut;
import com.fentavik.gridgeniusfree.animations.ANI_SwitchStates;
import com.fentavik.gridgeniusfree.data.DAT_Settings;
import com.fentavik.gridgeniusfree.dialogs.DLG_InformationDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_LoadGameDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_SettingsDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_TutorialDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_TwoOptionDialog;
import com.fentavik.gridgeniusfree.managers.FileManager;

public class GUI_MainMenu extends GUI_Screen
{
	private Grid_Genius_Free game;
	/**
	 * Frame time and frame count since the last FPS log line; render resets both once a second has
	 * passed.
	 */
	private float timePassed, framesPassed;
	private Stage stage;
	
	private ACT_MovingBackground act_MovingBackground;
	private ACT_InformationIcon act_Information, act_NoAds;
	private ACT_Image act_FadeFill, act_GridMasterTitle, act_CopyWriteText;
	private ACT_MenuButton act_NewGameMenuButton, act_ResumeGameMenuButton, act_LoadGameMenuButton, act_TutorialMenuButton, act_SettingsMenuButton, act_ExitMenuButton;
	
	private DLG_TwoOptionDialog dlg_ExitDialog, dlg_DeleteConfirmation;
	private DLG_LoadGameDialog dlg_LoadGameDialog;
	private DLG_SettingsDialog dlg_SettingsDialog;
	private DLG_TutorialDialog dlg_TutorialDialog;
	private DLG_InformationDialog dlg_InformationDialog;
	
	/**
	 * Shared with each queued ANI_SwitchStates; render switches state only after that animation
	 * activates it.
	 */
	private SwitchObject stateChange = new SwitchObject();
	/**
	 * Target passed to the state manager once stateChange activates; set by the New Game, Resume
	 * and Load listeners.
	 */
	private int nextState;
	
	/**
	 * The order of calls matters: actors must exist before setVariables and the listener methods
	 * reach into them, and the dialogs must be configured before addActors puts them on the stage.
	 */
	public GUI_MainMenu(Grid_Genius_Free game)
	{
		this.game = game;
		game.resourceManager.loadMainMenu();
		stage = new Stage();
		
		createActors();
		setVariables();
		menuButtonsListeners();
		exitDialogListeners();
		loadGameDialogListeners();
		settingsDialogListeners();
		tutorialDialogListeners();
		addActors();
		
		// The gesture detector comes first, so pan gestures are handled before this screen's own
		// touch and key handlers run. Both processors stay active because their handlers return
		// false.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		GestureDetector gestureDetector = new GestureDetector(this);
		inputMultiplexer.addProcessor(gestureDetector);
		inputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(inputMultiplexer);
		// Keeps the Back key inside the app so keyDown can close dialogs or offer the exit dialog.
		Gdx.input.setCatchBackKey(true);
	}
	
	private void createActors()
	{
		// Six buttons and six dialogs are built here; two buttons use the same icon actor class
		// with different textures. Each menu button gets its own activation colour.
		act_MovingBackground = new ACT_MovingBackground(game, 10, 5);
		act_Information = new ACT_InformationIcon(game.resourceManager.res_InformationIcon, game);
		act_NoAds = new ACT_InformationIcon(game.resourceManager.res_NoAdsIcon, game);
		act_FadeFill = new ACT_Image(game.resourceManager.res_SolidWhiteTexture);
		act_GridMasterTitle = new ACT_Image(game.resourceManager.res_GridMasterTitle);
		act_CopyWriteText = new ACT_Image(game.resourceManager.res_CopyWriteTexture);
		act_NewGameMenuButton = new ACT_MenuButton(game, game.resourceManager.res_NewGameTexture, new Color(0, 1, 0, 1));
		act_ResumeGameMenuButton = new ACT_MenuButton(game, game.resourceManager.res_ResumeGameTexture, new Color(0, 0, 1, 1));
		act_LoadGameMenuButton = new ACT_MenuButton(game, game.resourceManager.res_LoadGameTexture, new Color(1, 1, 0, 1));
		act_TutorialMenuButton = new ACT_MenuButton(game, game.resourceManager.res_TutorialTexture, new Color(1, 0, 1, 1));
		act_SettingsMenuButton = new ACT_MenuButton(game, game.resourceManager.res_SettingsTexture, new Color(0, 1, 1, 1));
		act_ExitMenuButton = new ACT_MenuButton(game, game.resourceManager.res_ExitTexture, new Color(1, 0, 0, 1));
		dlg_ExitDialog = new DLG_TwoOptionDialog(game);
		dlg_LoadGameDialog = new DLG_LoadGameDialog(game);
		dlg_DeleteConfirmation = new DLG_TwoOptionDialog(game);
		dlg_SettingsDialog = new DLG_SettingsDialog(game);
		dlg_TutorialDialog = new DLG_TutorialDialog(game);
		dlg_InformationDialog = new DLG_InformationDialog(game);
	}
	
	/**
	 * Every dialog starts hidden and is shown later through display(). Cancel-style options are
	 * red and confirming options green.
	 */
	private void setVariables()
	{
		dlg_ExitDialog.setVisible(false);
		dlg_ExitDialog.setTitle("Exit Grid Genius");
		dlg_ExitDialog.getAct_Option1().setText("Cancel");
		dlg_ExitDialog.getAct_Option1().setActivationColors(new Color(1, 0, 0, 1));
		dlg_ExitDialog.getAct_Option2().setText("Exit");
		dlg_ExitDialog.getAct_Option2().setActivationColors(new Color(0, 1, 0, 1));
		
		dlg_LoadGameDialog.setVisible(false);
		dlg_LoadGameDialog.setTitle("Load Game");
		dlg_LoadGameDialog.getAct_Cancel().setText("Cancel");
		dlg_LoadGameDialog.getAct_Cancel().setActivationColors(new Color(1, 0, 0, 1));
		dlg_LoadGameDialog.getAct_Delete().setText("Delete");
		dlg_LoadGameDialog.getAct_Delete().setActivationColors(Color.YELLOW);
		dlg_LoadGameDialog.getAct_Load().setText("Load");
		dlg_LoadGameDialog.getAct_Load().setActivationColors(new Color(0, 1, 0, 1));
		// Loads the saved-game list now so the Load Game button can be disabled when it is empty.
		// The list is reloaded each time the dialog opens.
		dlg_LoadGameDialog.getAct_SavedGameScroller().loadSavedGames();
		
		// With no saved games the Load Game button is greyed out and made untouchable, so its
		// listener never fires.
		if (!(dlg_LoadGameDialog.getAct_SavedGameScroller().getAct_SavedGames().length > 0))
		{
			act_LoadGameMenuButton.setEnabled(false);
			act_LoadGameMenuButton.setTouchable(Touchable.disabled);
		}
		
		// Resume is offered only when the autosave file exists at construction time; the listener
		// checks again before reading it.
		if (!Gdx.files.local("auto/auto.sav").exists())
		{
			act_ResumeGameMenuButton.setEnabled(false);
			act_ResumeGameMenuButton.setTouchable(Touchable.disabled);
		}
		
		dlg_DeleteConfirmation.setVisible(false);
		dlg_DeleteConfirmation.getAct_Option1().setText("Cancel");
		dlg_DeleteConfirmation.getAct_Option1().setActivationColors(new Color(1, 0, 0, 1));
		dlg_DeleteConfirmation.getAct_Option2().setText("Delete");
		dlg_DeleteConfirmation.getAct_Option2().setActivationColors(new Color(0, 1, 0, 1));
		
		dlg_SettingsDialog.setVisible(false);
		dlg_SettingsDialog.setTitle("Settings");
		dlg_SettingsDialog.getAct_Option1().setText("Cancel");
		dlg_SettingsDialog.getAct_Option1().setActivationColors(new Color(1, 0, 0, 1));
		dlg_SettingsDialog.getAct_Option2().setText("Save");
		dlg_SettingsDialog.getAct_Option2().setActivationColors(new Color(0, 1, 0, 1));
		dlg_SettingsDialog.getAct_VibrationOn().setText("On");
		dlg_SettingsDialog.getAct_VibrationOn().setActivationColors(new Color(0.2f, 0.7f, 0.2f, 1));
		dlg_SettingsDialog.getAct_VibrationOff().setText("Off");
		dlg_SettingsDialog.getAct_VibrationOff().setActivationColors(new Color(0.7f, 0.2f, 0.2f, 1));
		dlg_SettingsDialog.getAct_ConfirmationOn().setText("On");
		dlg_SettingsDialog.getAct_ConfirmationOn().setActivationColors(new Color(0.2f, 0.7f, 0.2f, 1));
		dlg_SettingsDialog.getAct_ConfirmationOff().setText("Off");
		dlg_SettingsDialog.getAct_ConfirmationOff().setActivationColors(new Color(0.7f, 0.2f, 0.2f, 1));
		
		dlg_TutorialDialog.setVisible(false);
		dlg_TutorialDialog.setTitle("How to Play");
		dlg_TutorialDialog.getAct_Close().setText("Close");
		dlg_TutorialDialog.getAct_Close().setActivationColors(new Color(1, 0, 0, 1));
		dlg_TutorialDialog.getAct_Previous().setText("Previous");
		dlg_TutorialDialog.getAct_Previous().setActivationColors(Color.YELLOW);
		dlg_TutorialDialog.getAct_Next().setText("Next");
		dlg_TutorialDialog.getAct_Next().setActivationColors(new Color(0, 1, 0, 1));
		
		dlg_InformationDialog.setVisible(false);
		dlg_InformationDialog.setTitle("Information");
		dlg_InformationDialog.getAct_Close().setText("Close");
		dlg_InformationDialog.getAct_Close().setActivationColors(new Color(1, 0, 0, 1));
	}
	
	/**
	 * Each listener calls super.touchUp so ClickListener keeps its own state, then acts only if
	 * the actor reports itself triggered. Most then clear that flag before acting.
	 */
	private void menuButtonsListeners()
	{
		act_NewGameMenuButton.addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (act_NewGameMenuButton.isTriggered())
				{
					// Removing the input processor blocks further taps during the fade-out.
					// Fade-out and state switch are queued in that order, each with its own
					// duration from the layout manager.
					Gdx.input.setInputProcessor(null);
					
					game.animationManager.animationQueue.add(new ANI_ScreenFadeOut(game.layoutManager.screenTransitionTime, act_FadeFill));
					game.animationManager.animationQueue.add(new ANI_SwitchStates(stateChange, game.layoutManager.screenChangeTime));
					nextState = 2;
				}
			}
		});
		
		act_ResumeGameMenuButton.addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (act_ResumeGameMenuButton.isTriggered())
				{
					act_ResumeGameMenuButton.setTriggered(false);
					
					// Checks the autosave again because it may have been removed since the button
					// was enabled. The save data is given to the state manager before the
					// transition is queued.
					if (Gdx.files.local("auto/auto.sav").exists())
					{
						Gdx.input.setInputProcessor(null);
						
						game.stateManager.setSaveData(FileManager.readFile("auto/auto.sav"));
						
						game.animationManager.animationQueue.add(new ANI_ScreenFadeOut(game.layoutManager.screenTransitionTime, act_FadeFill));
						game.animationManager.animationQueue.add(new ANI_SwitchStates(stateChange, game.layoutManager.screenChangeTime));
						nextState = 4;
					}
				}
			}
		});
		
		act_LoadGameMenuButton.addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (act_LoadGameMenuButton.isTriggered())
				{
					act_LoadGameMenuButton.setTriggered(false);
					
					// Reloads the list before showing the dialog, so a save written or deleted
					// elsewhere shows up.
					dlg_LoadGameDialog.getAct_SavedGameScroller().loadSavedGames();
					
					dlg_LoadGameDialog.display();
				}
			}
		});
		
		act_TutorialMenuButton.addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (act_TutorialMenuButton.isTriggered())
				{
					act_TutorialMenuButton.setTriggered(false);
					
					// Every opening restarts the tutorial at slide 1. Previous is disabled there
					// and Next is enabled and activated, matching the checks in the Previous and
					// Next listeners.
					dlg_TutorialDialog.loadSlide(1);
					dlg_TutorialDialog.setSlideNumber(1);
					dlg_TutorialDialog.getAct_Previous().setEnabled(false);
					dlg_TutorialDialog.getAct_Next().setEnabled(true);
					dlg_TutorialDialog.getAct_Next().setActivated(true);
					dlg_TutorialDialog.display();
				}
			}
		});
		
		act_SettingsMenuButton.addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (act_SettingsMenuButton.isTriggered())
				{
					act_SettingsMenuButton.setTriggered(false);
					
					// Fills the dialog from the current settings. For each on/off pair, the button
					// that matches the current value is activated and untouchable, so only the
					// other one can be pressed.
					dlg_SettingsDialog.getAct_MusicVolumeSlider().setPercentage(game.stateManager.settings.getMusicVolume());
					dlg_SettingsDialog.getAct_SFXVolumeSlider().setPercentage(game.stateManager.settings.getSoundEffectVolume());
					
					if (game.stateManager.settings.isVibration() == true)
					{
						dlg_SettingsDialog.getAct_VibrationOn().setActivated(true);
						dlg_SettingsDialog.getAct_VibrationOn().setTouchable(Touchable.disabled);
						dlg_SettingsDialog.getAct_VibrationOff().setActivated(false);
						dlg_SettingsDialog.getAct_VibrationOff().setTouchable(Touchable.enabled);
					}
					else
					{
						dlg_SettingsDialog.getAct_VibrationOn().setActivated(false);
						dlg_SettingsDialog.getAct_VibrationOn().setTouchable(Touchable.enabled);
						dlg_SettingsDialog.getAct_VibrationOff().setActivated(true);
						dlg_SettingsDialog.getAct_VibrationOff().setTouchable(Touchable.disabled);
					}
					if (game.stateManager.settings.isConfirmation() == true)
					{
						dlg_SettingsDialog.getAct_ConfirmationOn().setActivated(true);
						dlg_SettingsDialog.getAct_ConfirmationOn().setTouchable(Touchable.disabled);
						dlg_SettingsDialog.getAct_ConfirmationOff().setActivated(false);
						dlg_SettingsDialog.getAct_ConfirmationOff().setTouchable(Touchable.enabled);
					}
					else
					{
						dlg_SettingsDialog.getAct_ConfirmationOn().setActivated(false);
						dlg_SettingsDialog.getAct_ConfirmationOn().setTouchable(Touchable.enabled);
						dlg_SettingsDialog.getAct_ConfirmationOff().setActivated(true);
						dlg_SettingsDialog.getAct_ConfirmationOff().setTouchable(Touchable.disabled);
					}
					
					dlg_SettingsDialog.display();
				}
			}
		});
		
		act_ExitMenuButton.addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (act_ExitMenuButton.isTriggered())
				{
					act_ExitMenuButton.setTriggered(false);
					
					dlg_ExitDialog.display();
				}
			}
		});
		
		act_Information.addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (act_Information.isTriggered())
				{
					act_Information.setTriggered(false);
					
					dlg_InformationDialog.display();
				}
			}
		});
		
		act_NoAds.addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (act_NoAds.isTriggered())
				{
					act_NoAds.setTriggered(false);
					
					// Opens an external store page through the platform's URI handler; the menu
					// itself does not change.
					Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
				}
			}
		});
		
		dlg_InformationDialog.getAct_Close().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_InformationDialog.getAct_Close().isTriggered())
				{
					dlg_InformationDialog.getAct_Close().setTriggered(false);
					
					dlg_InformationDialog.dismiss();
				}
			}
		});
	}
	
	private void exitDialogListeners()
	{
		dlg_ExitDialog.getAct_Option1().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_ExitDialog.getAct_Option1().isTriggered())
				{
					dlg_ExitDialog.getAct_Option1().setTriggered(false);
					
					dlg_ExitDialog.dismiss();
				}
			}
		});
		
		dlg_ExitDialog.getAct_Option2().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_ExitDialog.getAct_Option2().isTriggered())
				{
					dlg_ExitDialog.getAct_Option2().setTriggered(false);
					
					// Confirming exit closes the application directly; nothing is saved here.
					Gdx.app.exit();
				}
			}
		});
	}
	
	private void loadGameDialogListeners()
	{
		dlg_LoadGameDialog.getAct_Cancel().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_LoadGameDialog.getAct_Cancel().isTriggered())
				{
					dlg_LoadGameDialog.getAct_Cancel().setTriggered(false);
					
					dlg_LoadGameDialog.dismiss();
				}
			}
		});
		
		dlg_LoadGameDialog.getAct_Delete().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_LoadGameDialog.getAct_Delete().isTriggered())
				{
					dlg_LoadGameDialog.getAct_Delete().setTriggered(false);
					
					if (dlg_LoadGameDialog.getAct_SavedGameScroller().getAct_SavedGames().length > 0)
					{
						// Names the selected save in the title. The guard avoids indexing into an
						// empty array with the current selection.
						dlg_DeleteConfirmation.setTitle("Delete " + dlg_LoadGameDialog.getAct_SavedGameScroller().getAct_SavedGames()[dlg_LoadGameDialog.getCurrentSelection()].getDisplayName());
						dlg_DeleteConfirmation.display();
					}
				}
			}
		});
		
		dlg_LoadGameDialog.getAct_Load().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_LoadGameDialog.getAct_Load().isTriggered())
				{
					dlg_LoadGameDialog.getAct_Load().setTriggered(false);
					
					if (dlg_LoadGameDialog.getAct_SavedGameScroller().getAct_SavedGames().length > 0)
					{
						// Input is cleared first, then the selected save file under saves/ is read
						// into the state manager before the fade-out and state switch are queued.
						Gdx.input.setInputProcessor(null);
						
						game.stateManager.setSaveData(FileManager.readFile("saves/" + dlg_LoadGameDialog.getAct_SavedGameScroller().getAct_SavedGames()[dlg_LoadGameDialog.getCurrentSelection()].getFileName()));
						
						game.animationManager.animationQueue.add(new ANI_ScreenFadeOut(game.layoutManager.screenTransitionTime, act_FadeFill));
						game.animationManager.animationQueue.add(new ANI_SwitchStates(stateChange, game.layoutManager.screenChangeTime));
						nextState = 4;
						// Brings the fade fill in front of the open load dialog so the fade-out
						// covers it as well.
						act_FadeFill.toFront();
					}
				}
			}
		});
		
		dlg_DeleteConfirmation.getAct_Option1().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_DeleteConfirmation.getAct_Option1().isTriggered())
				{
					dlg_DeleteConfirmation.getAct_Option1().setTriggered(false);
					
					dlg_DeleteConfirmation.dismiss();
				}
			}
		});
		
		dlg_DeleteConfirmation.getAct_Option2().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_DeleteConfirmation.getAct_Option2().isTriggered())
				{
					dlg_DeleteConfirmation.getAct_Option2().setTriggered(false);
					
					// Deletes the selected save file and reloads the list, so the scroller shows
					// what remains on disk.
					Gdx.files.local("saves/" + dlg_LoadGameDialog.getAct_SavedGameScroller().getAct_SavedGames()[dlg_LoadGameDialog.getCurrentSelection()].getFileName()).delete();
					dlg_LoadGameDialog.getAct_SavedGameScroller().loadSavedGames();
					
					dlg_DeleteConfirmation.dismiss();
					
					// When the last save is gone, the load dialog closes and the Load Game button
					// is disabled, the same as at startup with no saves.
					if (!(dlg_LoadGameDialog.getAct_SavedGameScroller().getAct_SavedGames().length > 0))
					{
						dlg_LoadGameDialog.dismiss();
						act_LoadGameMenuButton.disable();
						act_LoadGameMenuButton.setTouchable(Touchable.disabled);
					}
				}
			}
		});
	}
	
	private void settingsDialogListeners()
	{
		dlg_SettingsDialog.getAct_Option1().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_SettingsDialog.getAct_Option1().isTriggered())
				{
					dlg_SettingsDialog.getAct_Option1().setTriggered(false);
					
					// Cancel discards unsaved edits by rereading the settings file and rebuilding
					// the settings object. It then restores the music volume, which render may
					// have changed live while the slider was dragged.
					dlg_SettingsDialog.dismiss();
					
					game.stateManager.setSettingsData(FileManager.readFile("settings/settings.set"));
					game.stateManager.settings = new DAT_Settings(game.stateManager.getSettingsData());
					game.resourceManager.music.setVolume(game.stateManager.settings.getMusicVolume());
				}
			}
		});
		
		dlg_SettingsDialog.getAct_Option2().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_SettingsDialog.getAct_Option2().isTriggered())
				{
					dlg_SettingsDialog.getAct_Option2().setTriggered(false);
					
					// Only the slider values are copied here; the vibration and confirmation
					// toggles already wrote to the settings object when pressed. The whole
					// settings object is then serialised and written to the settings file.
					game.stateManager.settings.setMusicVolume(dlg_SettingsDialog.getAct_MusicVolumeSlider().getPercentage());
					game.stateManager.settings.setSoundEffectVolume(dlg_SettingsDialog.getAct_SFXVolumeSlider().getPercentage());
					FileManager.writeFile("settings/settings.set", game.stateManager.settings.prepareSaveString());
					
					dlg_SettingsDialog.dismiss();
				}
			}
		});
		
		dlg_SettingsDialog.getAct_VibrationOn().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_SettingsDialog.getAct_VibrationOn().isTriggered())
				{
					dlg_SettingsDialog.getAct_VibrationOn().setTriggered(false);
					
					// Acts only when vibration is currently off, so a repeat press changes
					// nothing. On switches to active and untouchable, Off is re-enabled, and a
					// short vibration of buttonVibrationTime is given as feedback.
					if (game.stateManager.settings.isVibration() == false)
					{
						dlg_SettingsDialog.getAct_VibrationOn().setActivationAndEnabling(true, true);
						dlg_SettingsDialog.getAct_VibrationOff().setActivationAndEnabling(false, true);
						dlg_SettingsDialog.getAct_VibrationOn().setTouchable(Touchable.disabled);
						game.stateManager.settings.setVibration(true);
						Gdx.input.vibrate(game.layoutManager.buttonVibrationTime);
					}
				}
			}
		});
		
		dlg_SettingsDialog.getAct_VibrationOff().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_SettingsDialog.getAct_VibrationOff().isTriggered())
				{
					dlg_SettingsDialog.getAct_VibrationOff().setTriggered(false);
					
					// The mirror image of the On handler: it runs only when vibration is currently
					// on and gives no vibration.
					if (game.stateManager.settings.isVibration() == true)
					{
						dlg_SettingsDialog.getAct_VibrationOn().setActivationAndEnabling(false, true);
						dlg_SettingsDialog.getAct_VibrationOff().setActivationAndEnabling(true, true);
						dlg_SettingsDialog.getAct_VibrationOff().setTouchable(Touchable.disabled);
						game.stateManager.settings.setVibration(false);
					}
				}
			}
		});
		
		dlg_SettingsDialog.getAct_ConfirmationOn().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_SettingsDialog.getAct_ConfirmationOn().isTriggered())
				{
					dlg_SettingsDialog.getAct_ConfirmationOn().setTriggered(false);
					
					// Same pattern as the vibration pair, applied to the confirmation setting.
					if (game.stateManager.settings.isConfirmation() == false)
					{
						dlg_SettingsDialog.getAct_ConfirmationOn().setActivationAndEnabling(true, true);
						dlg_SettingsDialog.getAct_ConfirmationOff().setActivationAndEnabling(false, true);
						dlg_SettingsDialog.getAct_ConfirmationOn().setTouchable(Touchable.disabled);
						game.stateManager.settings.setConfirmation(true);
					}
				}
			}
		});
		
		dlg_SettingsDialog.getAct_ConfirmationOff().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_SettingsDialog.getAct_ConfirmationOff().isTriggered())
				{
					dlg_SettingsDialog.getAct_ConfirmationOff().setTriggered(false);
					
					if (game.stateManager.settings.isConfirmation() == true)
					{
						dlg_SettingsDialog.getAct_ConfirmationOn().setActivationAndEnabling(false, true);
						dlg_SettingsDialog.getAct_ConfirmationOff().setActivationAndEnabling(true, true);
						dlg_SettingsDialog.getAct_ConfirmationOff().setTouchable(Touchable.disabled);
						game.stateManager.settings.setConfirmation(false);
					}
				}
			}
		});
	}
	
	private void tutorialDialogListeners()
	{
		dlg_TutorialDialog.getAct_Close().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_TutorialDialog.getAct_Close().isTriggered())
				{
					dlg_TutorialDialog.getAct_Close().setTriggered(false);
					
					dlg_TutorialDialog.dismiss();
				}
			}
		});
		
		// Previous and Next keep the tutorial between slide 1 and slide 5. Example: going back
		// from slide 5 reaches 4, which turns Next on again; going back from 2 reaches 1, which
		// turns Previous off.
		dlg_TutorialDialog.getAct_Previous().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_TutorialDialog.getAct_Previous().isTriggered())
				{
					dlg_TutorialDialog.getAct_Previous().setTriggered(false);
					
					dlg_TutorialDialog.previousSlide();
					
					if (dlg_TutorialDialog.getSlideNumber() == 1)
					{
						dlg_TutorialDialog.getAct_Previous().setActivationAndEnabling(false, false);
					}
					if (dlg_TutorialDialog.getSlideNumber() == 4)
					{
						dlg_TutorialDialog.getAct_Next().setActivationAndEnabling(true, true);
					}
				}
			}
		});
		
		dlg_TutorialDialog.getAct_Next().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_TutorialDialog.getAct_Next().isTriggered())
				{
					dlg_TutorialDialog.getAct_Next().setTriggered(false);
					
					dlg_TutorialDialog.nextSlide();
					
					// Example: from slide 1, Next reaches 2 and Previous is turned on; from 4,
					// Next reaches 5 and Next itself is turned off.
					if (dlg_TutorialDialog.getSlideNumber() == 2)
					{
						dlg_TutorialDialog.getAct_Previous().setActivationAndEnabling(true, true);
					}
					if (dlg_TutorialDialog.getSlideNumber() == 5)
					{
						dlg_TutorialDialog.getAct_Next().setActivationAndEnabling(false, false);
					}
				}
			}
		});
	}
	
	/**
	 * The order of addition is the draw order. The dialogs come after the buttons so they cover
	 * them, the delete confirmation comes after the load dialog so it draws above it, and the fade
	 * fill comes last so it covers everything during fades.
	 */
	private void addActors()
	{
		stage.addActor(act_MovingBackground);
		stage.addActor(act_Information);
		stage.addActor(act_NoAds);
		stage.addActor(act_GridMasterTitle);
		stage.addActor(act_CopyWriteText);
		stage.addActor(act_NewGameMenuButton);
		stage.addActor(act_ResumeGameMenuButton);
		stage.addActor(act_LoadGameMenuButton);
		stage.addActor(act_TutorialMenuButton);
		stage.addActor(act_SettingsMenuButton);
		stage.addActor(act_ExitMenuButton);
		stage.addActor(dlg_ExitDialog);
		stage.addActor(dlg_LoadGameDialog);
		stage.addActor(dlg_DeleteConfirmation);
		stage.addActor(dlg_SettingsDialog);
		stage.addActor(dlg_TutorialDialog);
		stage.addActor(dlg_InformationDialog);
		stage.addActor(act_FadeFill);
	}
	
	@Override
	public void resize(int width, int height)
	{
		// Layout metrics must be updated first, because every size below reads from the layout
		// manager.
		game.layoutManager.setMetrics(width, height);
		
		// The fade fill is stretched over the screen, made opaque black and faded in. This happens
		// on every resize, not only the first.
		act_FadeFill.setBounds(0, 0, width, height);
		act_FadeFill.setColor(0, 0, 0, 1);
		game.animationManager.animationQueue.add(new ANI_ScreenFadeIn(game.layoutManager.screenTransitionTime, act_FadeFill));
		
		act_MovingBackground.setBounds(0, 0, width, height);
		
		float titleTextureHeight, titleTextureWidth, titleTextureYCoord, titleTextureXCoord;
		titleTextureYCoord = (game.layoutManager.layoutHeight * 0.80f) + game.layoutManager.topAndBottomMargin;
		titleTextureHeight = game.layoutManager.layoutHeight * 0.15f;
		// The title keeps its texture's aspect ratio. Example: a 400×100 texture at a height of
		// 150 gives a width of 600, centred by subtracting half of it from the screen's midpoint.
		titleTextureWidth = (titleTextureHeight * game.resourceManager.res_GridMasterTitle.getWidth()) / game.resourceManager.res_GridMasterTitle.getHeight();
		titleTextureXCoord = (game.layoutManager.screenWidth / 2.0f) - (titleTextureWidth / 2);
		act_GridMasterTitle.setBounds(titleTextureXCoord, titleTextureYCoord, titleTextureWidth, titleTextureHeight);
		
		float copyWriteTextWidth, copyWriteTextHeight;
		copyWriteTextHeight = game.layoutManager.layoutHeight * 0.02f;
		copyWriteTextWidth = (game.resourceManager.res_CopyWriteTexture.getWidth() * copyWriteTextHeight) / game.resourceManager.res_CopyWriteTexture.getHeight();
		act_CopyWriteText.setBounds((width / 2.0f) - (copyWriteTextWidth / 2), game.layoutManager.layoutHeight * 0.0025f, copyWriteTextWidth, copyWriteTextHeight);
		
		float menuButtonsWidth, menuButtonsHeight, menuButtonsXCoordLeft, menuButtonsXCoordCenter, menuButtonsXCoordRight, menuButtonsYCoordBottom, menuButtonsYCoordTop;
		// Three columns 30% wide at 2.5%, 35% and 67.5% leave 2.5% gaps: 2.5+30=32.5 then 35, 65
		// then 67.5, and 97.5 leaves 2.5 on the right. Example: a layout width of 1000 gives
		// buttons 300 wide at 25, 350 and 675, plus the margin.
		menuButtonsWidth = game.layoutManager.layoutWidth * 0.30f;
		menuButtonsHeight = game.layoutManager.layoutHeight * 0.35f;
		menuButtonsXCoordLeft = game.layoutManager.leftAndRightMargin + (game.layoutManager.layoutWidth * 0.025f);
		menuButtonsXCoordCenter = game.layoutManager.leftAndRightMargin + (game.layoutManager.layoutWidth * 0.35f);
		menuButtonsXCoordRight = game.layoutManager.leftAndRightMargin + (game.layoutManager.layoutWidth * 0.675f);
		// Two rows 35% high, at 5% and 42.5%. The bottom row ends at 40%, the top row ends at
		// 77.5%, and the title begins at 80%.
		menuButtonsYCoordBottom = game.layoutManager.topAndBottomMargin + (game.layoutManager.layoutHeight * 0.05f);
		menuButtonsYCoordTop = game.layoutManager.topAndBottomMargin + (game.layoutManager.layoutHeight * 0.425f);
		act_NewGameMenuButton.setBounds(menuButtonsXCoordLeft, menuButtonsYCoordTop, menuButtonsWidth, menuButtonsHeight);
		act_ResumeGameMenuButton.setBounds(menuButtonsXCoordCenter, menuButtonsYCoordTop, menuButtonsWidth, menuButtonsHeight);
		act_LoadGameMenuButton.setBounds(menuButtonsXCoordRight, menuButtonsYCoordTop, menuButtonsWidth, menuButtonsHeight);
		act_TutorialMenuButton.setBounds(menuButtonsXCoordLeft, menuButtonsYCoordBottom, menuButtonsWidth, menuButtonsHeight);
		act_SettingsMenuButton.setBounds(menuButtonsXCoordCenter, menuButtonsYCoordBottom, menuButtonsWidth, menuButtonsHeight);
		act_ExitMenuButton.setBounds(menuButtonsXCoordRight, menuButtonsYCoordBottom, menuButtonsWidth, menuButtonsHeight);
		
		// Each dialog covers the whole window, so its backdrop can hide the menu behind it.
		dlg_ExitDialog.setBounds(0, 0, width, height);
		dlg_LoadGameDialog.setBounds(0, 0, width, height);
		dlg_DeleteConfirmation.setBounds(0, 0, width, height);
		dlg_SettingsDialog.setBounds(0, 0, width, height);
		dlg_TutorialDialog.setBounds(0, 0, width, height);
		dlg_InformationDialog.setBounds(0, 0, width, height);
		
		float infoIconSize = game.layoutManager.buttonHeight;
		// The information icon is a square one button-height wide, inset by buttonSpacing from the
		// top-right corner; the second icon mirrors it at the top left.
		act_Information.setBounds((width - infoIconSize) - game.layoutManager.buttonSpacing, (height - infoIconSize) - game.layoutManager.buttonSpacing, infoIconSize, infoIconSize);
		act_Information.setTouchable(Touchable.enabled);
		
		act_NoAds.setBounds(game.layoutManager.buttonSpacing, (height - infoIconSize) - game.layoutManager.buttonSpacing, infoIconSize, infoIconSize);
		act_NoAds.setTouchable(Touchable.enabled);
	}
	
	@Override
	public void render(float delta)
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Animations advance before the stage draws, so fades and state switches take effect in
		// the same frame.
		game.animationManager.runAnimations(delta);
		
		stage.draw();
		
		// While a slider is held, its value is applied at once, so the user hears the new level.
		// Music volume goes straight to the player; SFX volume changes only the in-memory settings
		// until Save writes them.
		if (dlg_SettingsDialog.getAct_MusicVolumeSlider().isTouched())
		{
			game.resourceManager.music.setVolume(dlg_SettingsDialog.getAct_MusicVolumeSlider().getPercentage());
		}
		if (dlg_SettingsDialog.getAct_SFXVolumeSlider().isTouched())
		{
			game.stateManager.settings.setSoundEffectVolume(dlg_SettingsDialog.getAct_SFXVolumeSlider().getPercentage());
		}
		
		// Once the switch-state animation has activated the shared object, the stored target goes
		// to the state manager.
		if (stateChange.isActivated())
		{
			game.stateManager.setState(nextState);
		}
		
		/*** Framerate Timer ***/
		timePassed += delta;
		framesPassed++;
		// Logs the frame count about once a second. Example: at 60 frames per second, a delta of
		// about 0.0167 adds up past 1.0 after roughly 60 frames, and both counters then restart
		// from zero.
		if (timePassed >= 1.0f)
		{
			Gdx.app.log("", "FPS: " + framesPassed);
			framesPassed = 0;
			timePassed = 0;
		}
	}
	
	@Override
	public boolean keyDown(int keycode)
	{
		// Back closes one dialog per press, checked in this order. The delete confirmation is
		// checked before the load dialog because it opens on top of it; with nothing open, Back
		// shows the exit dialog.
		if (keycode == Keys.BACK)
		{
			if (dlg_ExitDialog.isVisible())
			{
				dlg_ExitDialog.dismiss();
			}
			else if (dlg_InformationDialog.isVisible())
			{
				dlg_InformationDialog.dismiss();
			}
			else if (dlg_DeleteConfirmation.isVisible())
			{
				dlg_DeleteConfirmation.dismiss();
			}
			else if (dlg_LoadGameDialog.isVisible())
			{
				dlg_LoadGameDialog.dismiss();
			}
			else if (dlg_SettingsDialog.isVisible())
			{
				dlg_SettingsDialog.dismiss();
				
				// Leaving settings with Back behaves like Cancel: the saved file is reread and the
				// music volume restored.
				game.stateManager.setSettingsData(FileManager.readFile("settings/settings.set"));
				game.stateManager.settings = new DAT_Settings(game.stateManager.getSettingsData());
				game.resourceManager.music.setVolume(game.stateManager.settings.getMusicVolume());
			}
			else if (dlg_TutorialDialog.isVisible())
			{
				dlg_TutorialDialog.dismiss();
			}
			else
			{
				dlg_ExitDialog.display();
			}
		}
		
		return false;
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		// The stage is not registered as an input processor, so touches reach its actors only
		// through these forwarding calls.
		stage.touchDown(screenX, screenY, pointer, button);
		return false;
	}
	
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY)
	{
		// Vertical drag distance scrolls the saved-game list, but only while the load dialog is
		// showing.
		if (dlg_LoadGameDialog.isVisible())
		{
			dlg_LoadGameDialog.getAct_SavedGameScroller().pan(deltaY);
		}
		
		return false;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		stage.touchUp(screenX, screenY, pointer, button);
		return false;
	}
	
	@Override
	public void dispose()
	{
		// Frees the stage and then releases the assets that the constructor loaded with
		// loadMainMenu.
		stage.dispose();
		game.resourceManager.unloadMainMenu();
	}
}
