/*
 * Runs whole games between three computer players of the Easy, Medium and Hard tiers through
 * GameHarness. Each frame it counts newly taken lines and checks that the view is panned so the
 * chosen line sits at the screen centre. After the game ends it checks that every line and box was
 * taken, that the box totals match the players' scores, and that the winning dialog is shown.
 */
package com.fentavik.gridgeniusfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fentavik.gridgeniusfree.data.DAT_GameInformation;
import com.fentavik.gridgeniusfree.data.DAT_Line;
import com.fentavik.gridgeniusfree.dialogs.DLG_WinningDialog;
import com.fentavik.gridgeniusfree.screens.GUI_GameScreen;

/**
 * Computer players of every tier play a game to its end by themselves, on each grid type, with
 * repeat mode on and off; the view is centred on each line a computer takes.
 */
public class ComputerPlayerTest {

	private void computersPlay(String gridType, int firstDimension, int secondDimension, boolean repeatMode) {
		GameHarness harness = new GameHarness();
		GUI_GameScreen screen = harness.start(gridType, firstDimension, secondDimension, repeatMode, "Easy", "Medium", "Hard");
		DAT_GameInformation info = harness.info();
		int moves = 0;
		// Stops on game over or after 400 seconds of frames (24000 at 60 per second), so a stuck
		// game fails on the counts below instead of hanging.
		for (int frame = 0; frame < 60 * 400 && !(Boolean) GameHarness.field(screen, "gameOverMode"); frame++) {
			harness.frames(1);
			int line = GameHarness.field(screen, "AILineNumber");
			// moves rises by at most one per frame, so if two lines are taken in one frame the
			// count catches up on the next.
			if (takenLines(info) > moves) {
				moves++;
				float[] point = harness.linePoint(line);
				// The line's on-screen point may lie up to 2 pixels from the centre on each axis.
				assertEquals("line " + line, GameHarness.WIDTH / 2, point[0], 2);
				assertEquals("line " + line, GameHarness.HEIGHT / 2, point[1], 2);
			}
		}
		assertEquals(info.getDat_Grid().getDat_lines().length, moves);
		int owned = GameHarness.ownedBoxes(info);
		assertEquals(info.getDat_Grid().getDat_boxes().length, owned);
		// The three computers sit at indices 1 to 3, matching how GameHarness.setUp fills
		// difficulties from index 1; index 0 is left out.
		assertEquals(owned, info.getDat_Players()[1].getBoxes() + info.getDat_Players()[2].getBoxes() + info.getDat_Players()[3].getBoxes());
		// 2.5 seconds of frames let the end-of-game sequence run before the dialog is checked.
		harness.seconds(2.5f);
		assertTrue(((DLG_WinningDialog) GameHarness.field(screen, "dlg_WinningDialog")).isVisible());
	}

	private static int takenLines(DAT_GameInformation info) {
		int taken = 0;
		for (DAT_Line line : info.getDat_Grid().getDat_lines()) {
			taken += line.getOwner() > 0 ? 1 : 0;
		}
		return taken;
	}

	@Test
	public void squareWithRepeatMode() {
		computersPlay("SQUARE", 3, 3, true);
	}

	@Test
	public void squareWithoutRepeatMode() {
		computersPlay("SQUARE", 3, 3, false);
	}

	@Test
	public void triangleWithRepeatMode() {
		computersPlay("TRIANGLE", 3, 3, true);
	}

	@Test
	public void triangleWithoutRepeatMode() {
		computersPlay("TRIANGLE", 3, 3, false);
	}

	@Test
	public void hexagonWithRepeatMode() {
		computersPlay("HEXAGON", 2, 2, true);
	}

	@Test
	public void hexagonWithoutRepeatMode() {
		computersPlay("HEXAGON", 2, 2, false);
	}

}
