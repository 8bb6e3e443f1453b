/*
 * Drives the game screen through GameHarness with simulated taps, drags, key presses and elapsed
 * seconds, then checks the game data, dialog visibility and files on disk. start opens a game and
 * stores its screen, and get reads that screen's private dialogs and buttons by name. A test that
 * leaves the game and comes back must reassign screen before it calls get again. Back presses,
 * dialog changes and screen changes only show their effect after time passes, so tests call
 * harness.seconds before checking them.
 */
package com.fentavik.gridgeniusfree;

import static com.fentavik.gridgeniusfree.GameHarness.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.Vector2;
import com.fentavik.gridgeniusfree.actors.ACT_SquareGrid;
import com.fentavik.gridgeniusfree.dialogs.DLG_SettingsDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_GameMenu;
import com.fentavik.gridgeniusfree.dialogs.DLG_MoveConfirmationDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_TextInputDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_ThreeOptionDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_TwoOptionDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_WinningDialog;
import com.fentavik.gridgeniusfree.managers.FileManager;
import com.fentavik.gridgeniusfree.screens.GUI_GameScreen;
import com.fentavik.gridgeniusfree.screens.GUI_MainMenu;

public class GameScreenTest {

	/**
	 * JUnit builds a new instance for each test, so every test gets its own harness; the exit test
	 * replaces it partway through to start over.
	 */
	private GameHarness harness = new GameHarness();
	private GUI_GameScreen screen;

	/**
	 * Starts a square grid of the given size with repeat mode on and two human players, and keeps
	 * the game screen for get to read from.
	 */
	private void start(int columns, int rows) {
		screen = harness.start("SQUARE", columns, rows, true, "Human", "Human");
	}

	/**
	 * Reads a private field of the stored game screen by name; the type comes from the assignment
	 * target, so a wrong type fails there with a ClassCastException.
	 */
	private <T> T get(String name) {
		return field(screen, name);
	}

	/**
	 * Taps every line once, which ends the game on a fresh grid, then lets 2.5 seconds pass so the
	 * game-over view and the winning dialog are in place before the caller checks them.
	 */
	private void takeAllLines() {
		for (int line = 0; line < harness.info().getDat_Grid().getDat_lines().length; line++) {
			harness.tapLine(line);
		}
		harness.seconds(2.5f);
	}

	/**
	 * With move confirmation on, a tap only opens the confirmation dialog. Option1 cancels and
	 * leaves the line unowned; Option2 gives it to player 1 and, as no box closes, passes the turn
	 * to player 2.
	 */
	@Test
	public void withMoveConfirmationATapAsksFirstAndCancelLeavesTheLineFree() {
		// The setting is changed before start so that the new game runs with it.
		harness.game.stateManager.settings.setConfirmation(true);
		start(2, 2);
		DLG_MoveConfirmationDialog confirm = get("dlg_MoveConfirmationDialog");
		harness.tapLine(3);
		assertTrue(confirm.isVisible());
		assertEquals(0, harness.info().getDat_Grid().getDat_lines()[3].getOwner());
		harness.press(confirm.getAct_Option1());
		assertFalse(confirm.isVisible());
		assertEquals(0, harness.info().getDat_Grid().getDat_lines()[3].getOwner());
		harness.tapLine(3);
		harness.press(confirm.getAct_Option2());
		assertEquals(1, harness.info().getDat_Grid().getDat_lines()[3].getOwner());
		assertEquals(2, harness.info().getCurrentPlayer());
	}

	/**
	 * Panning moves the grid and pinching rescales it; at game over the grid is rescaled and
	 * centred on the screen.
	 */
	@Test
	public void panAndPinchMoveTheGridAndGameOverCentresAndZoomsIt() {
		start(1, 1);
		ACT_SquareGrid grid = screen.getAct_SquareGrid();
		float panX = grid.getPanX(), panY = grid.getPanY();
		// A drag of (40, 30) moves panX by -40 and panY by +30: the x delta is subtracted and the
		// y delta added.
		screen.pan(600, 400, 40, 30);
		assertEquals(panX - 40, grid.getPanX(), 0.01f);
		assertEquals(panY + 30, grid.getPanY(), 0.01f);
		int scale = grid.getDisplayScale();
		// The pointers start 120 pixels apart and end 60 apart, a ratio of 0.5, so the integer
		// display scale halves; the tolerance of 1 covers rounding.
		screen.pinch(new Vector2(600, 400), new Vector2(720, 400), new Vector2(600, 400), new Vector2(660, 400));
		assertEquals(scale / 2, grid.getDisplayScale(), 1);
		takeAllLines();
		// After game over the scale is a third of the screen height, and half the game area minus
		// the pan lands on the screen centre within 2 pixels on each axis.
		assertEquals(GameHarness.HEIGHT / 3, grid.getDisplayScale());
		assertEquals(GameHarness.WIDTH / 2, grid.getGameAreaWidth() / 2 - grid.getPanX(), 2);
		assertEquals(GameHarness.HEIGHT / 2, grid.getGameAreaHeight() / 2 - grid.getPanY(), 2);
	}

	/**
	 * While the menu is open the grid is hidden and a tap on a line takes nothing; Load Game stays
	 * disabled because no save file exists yet.
	 */
	@Test
	public void theGameMenuHidesTheGridAndOpensItsDialogs() {
		start(2, 2);
		DLG_GameMenu menu = get("dlg_GameMenu");
		harness.press(get("act_MenuButton"));
		assertTrue(menu.isVisible());
		assertFalse(screen.getAct_SquareGrid().isVisible());
		float[] line0 = harness.linePoint(0);
		screen.tap(line0[0], line0[1], 1, 0);
		assertEquals(0, harness.info().getDat_Grid().getDat_lines()[0].getOwner());
		assertFalse(menu.getAct_LoadGame().isEnabled());
		harness.press(menu.getAct_Settings());
		DLG_SettingsDialog settings = get("dlg_SettingsDialog");
		assertTrue(settings.isVisible());
		// A mocked music track is swapped in so the volume the slider sets can be verified.
		Music music = mock(Music.class);
		harness.game.resourceManager.music = music;
		// Holding the slider 2 pixels from its left edge sets the live volume to 0; Back then
		// cancels the dialog and restores the stored music volume.
		harness.hold(settings.getAct_MusicVolumeSlider(), 2, settings.getAct_MusicVolumeSlider().getHeight() / 2);
		verify(music, atLeastOnce()).setVolume(0);
		screen.keyDown(Keys.BACK);
		harness.seconds(0.5f);
		assertFalse(settings.isVisible());
		verify(music).setVolume(harness.game.stateManager.settings.getMusicVolume());
		// Resuming shows the grid again, and taps take lines once more.
		harness.press(menu.getAct_ResumeGame());
		assertFalse(menu.isVisible());
		assertTrue(screen.getAct_SquareGrid().isVisible());
		harness.tapLine(0);
		assertEquals(1, harness.info().getDat_Grid().getDat_lines()[0].getOwner());
		// With no dialog open, Back opens the menu and a second Back closes it.
		screen.keyDown(Keys.BACK);
		harness.seconds(0.5f);
		assertTrue(menu.isVisible());
		screen.keyDown(Keys.BACK);
		harness.seconds(0.5f);
		assertFalse(menu.isVisible());
	}

	/**
	 * Saving writes the current save string under the typed name, and reusing a name asks before
	 * replacing the file.
	 */
	@Test
	public void saveGameWritesTheTypedNameAndAsksBeforeOverwriting() {
		start(2, 2);
		DLG_GameMenu menu = get("dlg_GameMenu");
		DLG_TextInputDialog save = get("dlg_SaveGame");
		DLG_TwoOptionDialog overwrite = get("dlg_SaveOverwrite");
		harness.press(get("act_MenuButton"));
		harness.press(menu.getAct_SaveGame());
		// The field starts with the default name; sixteen backspaces clear its fifteen characters
		// with one to spare.
		assertEquals("Player 1's Game", save.getAct_TextField().getText());
		harness.type("\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\bMy_ game (1)/more than seventeen");
		// The underscore and slash are dropped and input stops at 17 characters, which turns the
		// typed text into this name; the file is saves/<name>.sav.
		assertEquals("My game (1)more t", save.getAct_TextField().getText());
		harness.press(save.getAct_Option2());
		assertFalse(save.isVisible());
		String written = FileManager.readFile("saves/My game (1)more t.sav");
		assertEquals(harness.game.savingManager.prepareSaveString(), written);
		// Once a save file exists, Load Game is enabled.
		assertTrue(menu.getAct_LoadGame().isEnabled());

		harness.press(menu.getAct_ResumeGame());
		// A further move makes the live state differ from the written file, so an overwrite can be
		// told apart from a kept file.
		harness.tapLine(0);
		harness.press(get("act_MenuButton"));
		harness.press(menu.getAct_SaveGame());
		harness.type("\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\bMy game (1)more t");
		harness.press(save.getAct_Option2());
		// Option1 of the overwrite dialog keeps the old file and returns to the name dialog;
		// Option2 replaces the file with the new state.
		assertTrue(overwrite.isVisible());
		harness.press(overwrite.getAct_Option1());
		assertEquals(written, FileManager.readFile("saves/My game (1)more t.sav"));
		assertTrue(save.isVisible());
		harness.press(save.getAct_Option2());
		harness.press(overwrite.getAct_Option2());
		assertFalse(save.isVisible());
		assertNotEquals(written, FileManager.readFile("saves/My game (1)more t.sav"));
		assertEquals(harness.game.savingManager.prepareSaveString(), FileManager.readFile("saves/My game (1)more t.sav"));
	}

	/**
	 * Leave Game: Option1 closes the dialog; Option2 saves under the default name and goes to the
	 * main menu; Option3 goes there without saving.
	 */
	@Test
	public void exitToMainMenuOffersCancelSaveAndExitAndExit() {
		start(2, 2);
		// One move is made first, so the autosave written for it gives Resume Game a game to
		// reopen.
		harness.tapLine(0);
		DLG_GameMenu menu = get("dlg_GameMenu");
		DLG_ThreeOptionDialog leave = get("dlg_LeaveGame");
		harness.press(get("act_MenuButton"));
		harness.press(menu.getAct_LeaveGame());
		assertTrue(leave.isVisible());
		harness.press(leave.getAct_Option1());
		assertFalse(leave.isVisible());
		harness.press(menu.getAct_LeaveGame());
		harness.press(leave.getAct_Option2());
		harness.press(((DLG_TextInputDialog) get("dlg_SaveGame")).getAct_Option2());
		harness.seconds(1);
		assertTrue(Gdx.files.local("saves/Player 1's Game.sav").exists());
		assertTrue(harness.screen() instanceof GUI_MainMenu);

		harness.press(field(harness.screen(), "act_ResumeGameMenuButton"));
		harness.seconds(1);
		// Resume builds a new game screen, so screen is reassigned before get reads from it.
		screen = (GUI_GameScreen) harness.screen();
		harness.press(get("act_MenuButton"));
		harness.press(((DLG_GameMenu) get("dlg_GameMenu")).getAct_LeaveGame());
		harness.press(((DLG_ThreeOptionDialog) get("dlg_LeaveGame")).getAct_Option3());
		harness.seconds(1);
		assertTrue(harness.screen() instanceof GUI_MainMenu);
	}

	/**
	 * Exit offers the same three options for the whole app: Option1 cancels without calling exit,
	 * and Option3 exits; on a fresh harness, Option2 saves under the default name and then exits.
	 */
	@Test
	public void exitGridGeniusOffersCancelSaveAndExitAndExit() {
		start(2, 2);
		DLG_GameMenu menu = get("dlg_GameMenu");
		DLG_ThreeOptionDialog exit = get("dlg_ExitGridMaster");
		harness.press(get("act_MenuButton"));
		harness.press(menu.getAct_ExitGridMaster());
		harness.press(exit.getAct_Option1());
		assertFalse(exit.isVisible());
		verify(harness.app, never()).exit();
		harness.press(menu.getAct_ExitGridMaster());
		harness.press(exit.getAct_Option3());
		verify(harness.app).exit();

		// A fresh harness brings a new app mock, so the final check of exactly one exit call
		// counts only the save-and-exit path.
		harness = new GameHarness();
		start(2, 2);
		harness.press(get("act_MenuButton"));
		harness.press(((DLG_GameMenu) get("dlg_GameMenu")).getAct_ExitGridMaster());
		harness.press(((DLG_ThreeOptionDialog) get("dlg_ExitGridMaster")).getAct_Option2());
		harness.press(((DLG_TextInputDialog) get("dlg_SaveGame")).getAct_Option2());
		assertTrue(Gdx.files.local("saves/Player 1's Game.sav").exists());
		verify(harness.app).exit();
	}

	@Test
	public void eachMoveIsAutosavedResumeRestoresItAndGameOverDeletesIt() {
		start(2, 2);
		harness.tapLine(0);
		harness.tapLine(2);
		harness.tapLine(6);
		harness.tapLine(7);
		assertEquals(harness.game.savingManager.prepareSaveString(), FileManager.readFile("auto/auto.sav"));
		assertEquals(1, harness.info().getDat_Players()[2].getBoxes());
		String saved = harness.game.savingManager.prepareSaveString();

		harness.press(get("act_MenuButton"));
		harness.press(((DLG_GameMenu) get("dlg_GameMenu")).getAct_LeaveGame());
		harness.press(((DLG_ThreeOptionDialog) get("dlg_LeaveGame")).getAct_Option3());
		harness.seconds(1);
		harness.press(field(harness.screen(), "act_ResumeGameMenuButton"));
		harness.seconds(1);
		screen = (GUI_GameScreen) harness.screen();
		assertEquals(saved, harness.game.savingManager.prepareSaveString());
		assertEquals(2, harness.info().getDat_Grid().getDat_boxes()[0].getOwner());
		assertEquals(2, harness.info().getCurrentPlayer());

		// Only unowned lines are tapped, because the resumed game already has four lines owned.
		for (int line = 0; line < harness.info().getDat_Grid().getDat_lines().length; line++) {
			if (harness.info().getDat_Grid().getDat_lines()[line].getOwner() == 0) {
				harness.tapLine(line);
			}
		}
		assertFalse(Gdx.files.local("auto/auto.sav").exists());
	}

	/**
	 * Option1 hides the winning dialog so the finished grid can be viewed, a touch brings it back,
	 * and Back hides or shows it. Option2 starts a rematch on a new screen with the same grid type
	 * and nothing owned; Option3 returns to the main menu.
	 */
	@Test
	public void theWinningDialogViewsTheGridRematchesAndReturnsToTheMenu() {
		start(1, 1);
		takeAllLines();
		DLG_WinningDialog winning = get("dlg_WinningDialog");
		assertTrue(winning.isVisible());
		harness.press(winning.getAct_Option1());
		assertFalse(winning.isVisible());
		harness.touch(640, 400);
		harness.seconds(0.5f);
		assertTrue(winning.isVisible());
		screen.keyDown(Keys.BACK);
		harness.seconds(0.5f);
		assertFalse(winning.isVisible());
		screen.keyDown(Keys.BACK);
		harness.seconds(0.5f);
		assertTrue(winning.isVisible());

		harness.press(winning.getAct_Option2());
		harness.seconds(1);
		// A rematch gives a new screen object, so screen is reassigned before its fields are read.
		assertNotEquals(screen, harness.screen());
		screen = (GUI_GameScreen) harness.screen();
		assertEquals("SQUARE", harness.info().getDat_Grid().getGridType());
		assertEquals(0, harness.info().getDat_Players()[1].getBoxes() + harness.info().getDat_Players()[2].getBoxes());
		assertEquals(0, harness.info().getDat_Grid().getDat_lines()[0].getOwner());
		takeAllLines();
		harness.press(((DLG_WinningDialog) get("dlg_WinningDialog")).getAct_Option3());
		harness.seconds(1);
		assertTrue(harness.screen() instanceof GUI_MainMenu);
	}

	@Test
	public void standingsRankTiedPlayersAlike() {
		screen = harness.start("SQUARE", 1, 1, true, "Human", "Human", "Human", "Human");
		int[] boxes = {3, 5, 3, 5};
		for (int p = 1; p <= 4; p++) {
			harness.info().getDat_Players()[p].setBoxes(boxes[p - 1]);
		}
		// Game over is forced directly, so the box counts set above are ranked without any play.
		screen.setGameOverMode();
		DLG_WinningDialog winning = get("dlg_WinningDialog");
		assertEquals("1st: Player 2", field(winning.getAct_FirstPlace(), "text"));
		assertEquals("1st: Player 4", field(winning.getAct_SecondPlace(), "text"));
		assertEquals("3rd: Player 1", field(winning.getAct_ThirdPlace(), "text"));
		assertEquals("3rd: Player 3", field(winning.getAct_FourthPlace(), "text"));
	}

}
