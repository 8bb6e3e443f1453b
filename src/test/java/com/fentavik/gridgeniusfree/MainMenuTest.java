/*
 * Drives the main menu and its dialogs through GameHarness, covering saved-game loading and
 * deletion, settings kept across a restart, the tutorial, information and exit dialogs, the store
 * link, and Back on the setup screen. get reads from whichever screen the harness shows at that
 * moment, so after a screen change the same field names resolve on the new screen. menu() must run
 * first in the tests that use it, so the splash has ended before any main menu field is read.
 */
package com.fentavik.gridgeniusfree;

import static com.fentavik.gridgeniusfree.GameHarness.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.fentavik.gridgeniusfree.actors.ACT_Image;
import com.fentavik.gridgeniusfree.actors.ACT_MenuButton;
import com.fentavik.gridgeniusfree.actors.ACT_MinMaxSlider;
import com.fentavik.gridgeniusfree.actors.ACT_SavedGame;
import com.fentavik.gridgeniusfree.actors.ACT_SavedGameScroller;
import com.fentavik.gridgeniusfree.data.DAT_Settings;
import com.fentavik.gridgeniusfree.dialogs.DLG_Dialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_InformationDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_LoadGameDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_SettingsDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_TutorialDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_TwoOptionDialog;
import com.fentavik.gridgeniusfree.managers.FileManager;
import com.fentavik.gridgeniusfree.screens.GUI_GameScreen;
import com.fentavik.gridgeniusfree.screens.GUI_MainMenu;
import com.fentavik.gridgeniusfree.screens.GUI_NewGameSetup;

public class MainMenuTest {

	/**
	 * Each test gets a new harness; the settings test replaces it to simulate a restart.
	 */
	private GameHarness harness = new GameHarness();

	/**
	 * Lets 3.5 seconds pass, beyond the splash time, so the main menu is showing.
	 */
	private GUI_MainMenu menu() {
		harness.seconds(3.5f);
		return (GUI_MainMenu) harness.screen();
	}

	/**
	 * Looks the field up on the current screen each time, so it follows screen changes.
	 */
	private <T> T get(String name) {
		return field(harness.screen(), name);
	}

	@Test
	public void loadGameListsScrollsLoadsAndDeletesTheSaves() {
		menu();
		// With no save files and no autosave, Load Game and Resume Game both start disabled.
		assertFalse(((ACT_MenuButton) get("act_LoadGameMenuButton")).isEnabled());
		assertFalse(((ACT_MenuButton) get("act_ResumeGameMenuButton")).isEnabled());
		harness.start("SQUARE", 2, 2, true, "Human", "Human");
		harness.tapLine(0);
		// Seven saves share the state after one move; Game 8 is written after a second move, so
		// loading it can be told apart from the others.
		for (int i = 1; i <= 7; i++) {
			FileManager.writeFile("saves/Game " + i + ".sav", harness.game.savingManager.prepareSaveString());
		}
		harness.tapLine(1);
		String chosen = harness.game.savingManager.prepareSaveString();
		FileManager.writeFile("saves/Game 8.sav", chosen);
		// State 1 brings back the main menu, which the field reads that follow rely on.
		harness.game.stateManager.setState(1);
		harness.seconds(1);

		DLG_LoadGameDialog load = get("dlg_LoadGameDialog");
		ACT_SavedGameScroller scroller = load.getAct_SavedGameScroller();
		harness.press(get("act_LoadGameMenuButton"));
		assertTrue(load.isVisible());
		assertEquals(8, scroller.getAct_SavedGames().length);
		float top = scroller.getAct_SavedGames()[0].getY();
		// Touch points convert stage y, which grows upward, to screen y by subtracting it from
		// HEIGHT; the pan between down and up drags the list.
		harness.down(scroller.getX() + scroller.getWidth() / 2, GameHarness.HEIGHT - scroller.getY() - scroller.getHeight() / 2);
		harness.screen().pan(0, 0, 0, -1000);
		harness.up(scroller.getX() + scroller.getWidth() / 2, GameHarness.HEIGHT - scroller.getY() - scroller.getHeight() / 2);
		// A 1000-pixel drag is more than the list can move, so the scroll stops at its end, two
		// button heights beyond the start.
		assertEquals(top + 2 * harness.game.layoutManager.buttonHeight, scroller.getAct_SavedGames()[0].getY(), 0.1f);
		int index = 0;
		// The list order is not assumed; the entry is found by its display name.
		while (!scroller.getAct_SavedGames()[index].getDisplayName().equals("Game 8")) {
			index++;
		}
		harness.press(scroller.getAct_SavedGames()[index]);
		assertEquals(index, load.getCurrentSelection());
		harness.press(load.getAct_Load());
		harness.seconds(1);
		assertTrue(harness.screen() instanceof GUI_GameScreen);
		assertEquals(chosen, harness.game.savingManager.prepareSaveString());

		// Returning to the menu after loading rebuilds it, so the load and delete dialogs are
		// fetched again.
		harness.game.stateManager.setState(1);
		harness.seconds(1);
		load = get("dlg_LoadGameDialog");
		DLG_TwoOptionDialog delete = get("dlg_DeleteConfirmation");
		harness.press(get("act_LoadGameMenuButton"));
		// Each round deletes whichever entry is first. In the first round Option1 is tried once
		// and must leave the file in place before Option2 deletes it.
		for (int left = 8; left > 0; left--) {
			ACT_SavedGame first = load.getAct_SavedGameScroller().getAct_SavedGames()[0];
			harness.press(load.getAct_Delete());
			assertTrue(delete.isVisible());
			if (left == 8) {
				harness.press(delete.getAct_Option1());
				assertTrue(Gdx.files.local("saves/" + first.getFileName()).exists());
				harness.press(load.getAct_Delete());
			}
			harness.press(delete.getAct_Option2());
			assertFalse(Gdx.files.local("saves/" + first.getFileName()).exists());
		}
		// Deleting the last save closes the dialog, and after 0.5 seconds Load Game is disabled
		// again.
		assertFalse(load.isVisible());
		harness.seconds(0.5f);
		assertFalse(((ACT_MenuButton) get("act_LoadGameMenuButton")).isEnabled());
	}

	/**
	 * Settings kept with Option2 are written and read back by a restarted game; Option1 or Back
	 * discards changes.
	 */
	@Test
	public void settingsAreSavedReadBackOnRestartAndCancelRestoresThem() {
		menu();
		DLG_SettingsDialog settings = get("dlg_SettingsDialog");
		harness.press(get("act_SettingsMenuButton"));
		assertTrue(settings.isVisible());
		ACT_MinMaxSlider music = settings.getAct_MusicVolumeSlider();
		// The slider value is (x - handleWidth/2) / sliderWidth, so x = handle/2 + track/4 gives
		// 0.25 and x = handle/2 + track/2 gives 0.5.
		float handle = field(music, "handleWidth"), track = field(music, "sliderWidth");
		harness.hold(music, handle / 2 + track / 4, music.getHeight() / 2);
		ACT_MinMaxSlider effects = settings.getAct_SFXVolumeSlider();
		harness.hold(effects, handle / 2 + track / 2, effects.getHeight() / 2);
		harness.press(settings.getAct_VibrationOn());
		harness.press(settings.getAct_ConfirmationOn());
		harness.press(settings.getAct_Option2());
		assertFalse(settings.isVisible());

		// A new harness built with false starts the game again, and the checks below show that the
		// saved settings were read back.
		harness = new GameHarness(false);
		DAT_Settings read = harness.game.stateManager.settings;
		assertEquals(0.25f, read.getMusicVolume(), 0.01f);
		assertEquals(0.5f, read.getSoundEffectVolume(), 0.01f);
		assertTrue(read.isVibration());
		assertTrue(read.isConfirmation());

		menu();
		settings = get("dlg_SettingsDialog");
		harness.press(get("act_SettingsMenuButton"));
		harness.press(settings.getAct_VibrationOff());
		harness.hold(settings.getAct_SFXVolumeSlider(), 2, settings.getAct_SFXVolumeSlider().getHeight() / 2);
		// Option1 cancels, so vibration and the effect volume return to their saved values; Back
		// below likewise discards the confirmation change.
		harness.press(settings.getAct_Option1());
		assertTrue(harness.game.stateManager.settings.isVibration());
		assertEquals(0.5f, harness.game.stateManager.settings.getSoundEffectVolume(), 0.01f);
		harness.press(get("act_SettingsMenuButton"));
		harness.press(settings.getAct_ConfirmationOff());
		harness.screen().keyDown(Keys.BACK);
		harness.seconds(0.5f);
		assertFalse(settings.isVisible());
		assertTrue(harness.game.stateManager.settings.isConfirmation());
	}

	/**
	 * Previous is disabled on the first slide and Next on the fifth, and reopening the tutorial
	 * starts at slide 1 again.
	 */
	@Test
	public void theTutorialStepsThroughItsFiveSlides() {
		menu();
		DLG_TutorialDialog tutorial = get("dlg_TutorialDialog");
		ACT_Image image = field(tutorial, "act_image");
		harness.press(get("act_TutorialMenuButton"));
		assertTrue(tutorial.isVisible());
		assertSame(harness.game.resourceManager.res_Slide1Texture, image.getTexture());
		assertFalse(tutorial.getAct_Previous().isEnabled());
		// Four presses of Next move from slide 1 to slide 5.
		for (int i = 0; i < 4; i++) {
			harness.press(tutorial.getAct_Next());
		}
		assertSame(harness.game.resourceManager.res_Slide5Texture, image.getTexture());
		assertFalse(tutorial.getAct_Next().isEnabled());
		harness.press(tutorial.getAct_Previous());
		assertSame(harness.game.resourceManager.res_Slide4Texture, image.getTexture());
		assertTrue(tutorial.getAct_Next().isEnabled());
		harness.press(tutorial.getAct_Close());
		assertFalse(tutorial.isVisible());
		harness.press(get("act_TutorialMenuButton"));
		assertSame(harness.game.resourceManager.res_Slide1Texture, image.getTexture());
	}

	@Test
	public void theInformationDialogOpensAndCloses() {
		menu();
		DLG_InformationDialog information = get("dlg_InformationDialog");
		harness.press(get("act_Information"));
		assertTrue(information.isVisible());
		harness.press(information.getAct_Close());
		assertFalse(information.isVisible());
	}

	/**
	 * Tapping the no-ads icon asks the platform to open the app's store page.
	 */
	@Test
	public void theNoAdsIconOpensTheStorePage() {
		menu();
		harness.press(get("act_NoAds"));
		verify(harness.net).openURI("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
	}

	/**
	 * Back closes only the topmost open dialog, and with none open it shows the exit dialog;
	 * Option1 there cancels without exiting and Option2 exits.
	 */
	@Test
	public void exitAsksFirstAndBackClosesTheTopmostDialogOrOffersExit() {
		menu();
		DLG_Dialog exit = get("dlg_ExitDialog");
		harness.press(get("act_ExitMenuButton"));
		assertTrue(exit.isVisible());
		harness.press(((DLG_TwoOptionDialog) exit).getAct_Option1());
		assertFalse(exit.isVisible());
		verify(harness.app, never()).exit();

		harness.press(get("act_Information"));
		harness.screen().keyDown(Keys.BACK);
		harness.seconds(0.5f);
		assertFalse(((DLG_Dialog) get("dlg_InformationDialog")).isVisible());
		assertFalse(exit.isVisible());
		harness.screen().keyDown(Keys.BACK);
		harness.seconds(0.5f);
		assertTrue(exit.isVisible());
		harness.press(((DLG_TwoOptionDialog) exit).getAct_Option2());
		verify(harness.app).exit();
	}

	/**
	 * On the setup screen the first Back closes the open difficulty dialog and stays there; the
	 * second returns to the main menu.
	 */
	@Test
	public void backOnTheSetupScreenClosesItsDialogThenReturnsToTheMenu() {
		// The harness leaves the setup screen showing, which the cast below relies on.
		harness.setUp("SQUARE", 2, 2, true, "Human", "Human");
		GUI_NewGameSetup setup = (GUI_NewGameSetup) harness.screen();
		harness.press(((com.fentavik.gridgeniusfree.windows.WIN_PlayerInformationForm) get("win_PlayerInformationForm")).getAct_Player1DifficultyButton());
		setup.keyDown(Keys.BACK);
		harness.seconds(0.5f);
		assertFalse(((DLG_Dialog) get("dlg_DifficultyDialog")).isVisible());
		assertSame(setup, harness.screen());
		setup.keyDown(Keys.BACK);
		harness.seconds(1);
		assertNotEquals(setup, harness.screen());
		assertTrue(harness.screen() instanceof GUI_MainMenu);
	}

}
