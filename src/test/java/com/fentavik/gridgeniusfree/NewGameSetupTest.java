/*
 * Drives the new-game setup screen with simulated presses. It checks that each choice lands in the
 * DAT_NewGameSetup object and, after Start, in the game that opens. Selectors, dimension steppers
 * and the name, colour and difficulty dialogs all write into that object. Option2 of a dialog
 * keeps the change and Option1 discards it. open() waits out the splash and the screen change
 * before any field is read.
 */
package com.fentavik.gridgeniusfree;

import static com.fentavik.gridgeniusfree.GameHarness.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.graphics.Color;
import com.fentavik.gridgeniusfree.actors.ACT_HueSlider;
import com.fentavik.gridgeniusfree.data.DAT_GameInformation;
import com.fentavik.gridgeniusfree.data.DAT_NewGameSetup;
import com.fentavik.gridgeniusfree.dialogs.DLG_ColorDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_DifficultyDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_TextInputDialog;
import com.fentavik.gridgeniusfree.screens.GUI_GameScreen;
import com.fentavik.gridgeniusfree.screens.GUI_MainMenu;
import com.fentavik.gridgeniusfree.screens.GUI_NewGameSetup;
import com.fentavik.gridgeniusfree.windows.WIN_Dimension;
import com.fentavik.gridgeniusfree.windows.WIN_PlayerInformationForm;
import com.fentavik.gridgeniusfree.windows.WIN_ThreeOptionSelector;
import com.fentavik.gridgeniusfree.windows.WIN_TwoOptionSelector;

public class NewGameSetupTest {

	private GameHarness harness = new GameHarness();
	/**
	 * This is the object the screen writes its choices into, so reads reflect each press at once.
	 */
	private DAT_NewGameSetup setup = harness.game.stateManager.newGameSetup;

	private GUI_NewGameSetup open() {
		harness.seconds(3.5f);
		harness.press(get("act_NewGameMenuButton"));
		harness.seconds(1);
		return (GUI_NewGameSetup) harness.screen();
	}

	private <T> T get(String name) {
		return field(harness.screen(), name);
	}

	/**
	 * Player count: Option3 picks 4 and Option2 picks 3, disabling player 4's buttons. Grid type
	 * options 1 to 3 are TRIANGLE, SQUARE and HEXAGON.
	 */
	@Test
	public void everyChoiceIsMadeOnTheScreenAndStartOpensTheGameWithThem() {
		open();
		WIN_ThreeOptionSelector players = get("win_NumberOfPlayers");
		WIN_PlayerInformationForm form = get("win_PlayerInformationForm");
		harness.press(players.getAct_Option3());
		assertEquals(4, setup.getNumberOfPlayers());
		assertTrue(form.getAct_Player4NameButton().isEnabled());
		harness.press(players.getAct_Option2());
		assertEquals(3, setup.getNumberOfPlayers());
		assertTrue(form.getAct_Player3NameButton().isEnabled());
		assertFalse(form.getAct_Player4NameButton().isEnabled());

		WIN_ThreeOptionSelector gridType = get("win_GridType");
		WIN_Dimension first = get("win_FirstDimension");
		WIN_Dimension second = get("win_SecondDimension");
		harness.press(gridType.getAct_Option1());
		assertEquals("TRIANGLE", setup.getGridType());
		harness.press(gridType.getAct_Option3());
		assertEquals("HEXAGON", setup.getGridType());
		// With a hexagon grid, the Increase button of the second dimension is disabled.
		assertFalse(second.getAct_Increase().isEnabled());
		// Five presses reach 12, where Increase is disabled, and eleven presses down reach 1,
		// where Decrease is disabled; for hexagon the range is 1 to 12.
		for (int i = 0; i < 5; i++) {
			harness.press(first.getAct_Increase());
		}
		assertEquals(12, setup.getFirstDimension());
		assertFalse(first.getAct_Increase().isEnabled());
		for (int i = 0; i < 11; i++) {
			harness.press(first.getAct_Decrease());
		}
		assertEquals(1, setup.getFirstDimension());
		assertFalse(first.getAct_Decrease().isEnabled());
		// One step up leaves the first dimension at 2, which carries over to the square grid and
		// into the started game.
		harness.press(first.getAct_Increase());
		harness.press(gridType.getAct_Option2());
		assertEquals("SQUARE", setup.getGridType());
		// Ten presses reach 20, the second dimension's maximum on a square grid; one step down
		// leaves 19.
		for (int i = 0; i < 10; i++) {
			harness.press(second.getAct_Increase());
		}
		assertEquals(20, setup.getSecondDimension());
		assertFalse(second.getAct_Increase().isEnabled());
		harness.press(second.getAct_Decrease());
		assertEquals(19, setup.getSecondDimension());

		WIN_TwoOptionSelector repeat = get("win_RepeatMode");
		// Option2 turns repeat mode off, and pressing Option1 then Option2 leaves it off.
		harness.press(repeat.getAct_Option2());
		assertFalse(setup.isRepeatMode());
		harness.press(repeat.getAct_Option1());
		harness.press(repeat.getAct_Option2());
		assertFalse(setup.isRepeatMode());

		DLG_TextInputDialog nameDialog = get("dlg_PlayerNameDialog");
		harness.press(form.getAct_Player1NameButton());
		assertTrue(nameDialog.isVisible());
		// Eight backspaces clear the default name; the comma and underscore are dropped from the
		// typed text while the exclamation mark stays.
		harness.type("\b\b\b\b\b\b\b\bAnn, Lee_!");
		harness.press(nameDialog.getAct_Option2());
		assertEquals("Ann Lee!", setup.getDat_Players()[1].getPlayerName());
		assertEquals("Ann Lee!", field(form.getAct_Player1NameButton(), "text"));

		DLG_ColorDialog colorDialog = get("dlg_ColorDialog");
		harness.press(form.getAct_Player2ColorButton());
		assertTrue(colorDialog.isVisible());
		ACT_HueSlider slider = colorDialog.getAct_HueSlider();
		float sliderWidth = field(slider, "sliderWidth");
		// A third of the hue track is a hue of 120 degrees, pure green, so r and b come out near 0
		// and g near 1.
		harness.hold(slider, sliderWidth / 3, slider.getHeight() / 2);
		harness.press(colorDialog.getAct_Option2());
		Color chosen = setup.getDat_Players()[2].getPlayerColor();
		assertEquals(0, chosen.r, 0.05f);
		assertEquals(1, chosen.g, 0.05f);
		assertEquals(0, chosen.b, 0.05f);

		DLG_DifficultyDialog difficultyDialog = get("dlg_DifficultyDialog");
		// Option2 keeps Hard; a later pick of Easy closed with Option1 is discarded.
		harness.press(form.getAct_Player3DifficultyButton());
		harness.press(difficultyDialog.getAct_Hard());
		harness.press(difficultyDialog.getAct_Option2());
		assertEquals("Hard", setup.getDat_Players()[3].getPlayerDifficulty());
		harness.press(form.getAct_Player3DifficultyButton());
		harness.press(difficultyDialog.getAct_Easy());
		harness.press(difficultyDialog.getAct_Option1());
		assertEquals("Hard", setup.getDat_Players()[3].getPlayerDifficulty());

		// Start opens the game screen, logs an ad request under the ad tag, and copies every
		// choice into the game information.
		harness.press(get("act_Start"));
		harness.seconds(1);
		assertTrue(harness.screen() instanceof GUI_GameScreen);
		verify(harness.app).log(eq("AdColonyVideoAd"), anyString());
		DAT_GameInformation info = harness.info();
		assertEquals(3, info.getNumberOfPlayers());
		assertFalse(info.isRepeatMode());
		assertEquals("SQUARE", info.getDat_Grid().getGridType());
		assertEquals(2, info.getDat_Grid().getFirstDimension());
		assertEquals(19, info.getDat_Grid().getSecondDimension());
		assertEquals("Ann Lee!", info.getDat_Players()[1].getPlayerName());
		assertEquals(1, info.getDat_Players()[2].getPlayerColor().g, 0.05f);
		assertEquals("Hard", info.getDat_Players()[3].getPlayerDifficulty());
	}

	/**
	 * The Back button returns to the main menu after a one-second transition.
	 */
	@Test
	public void backReturnsToTheMainMenu() {
		open();
		harness.press(get("act_Back"));
		harness.seconds(1);
		assertTrue(harness.screen() instanceof GUI_MainMenu);
	}

}
