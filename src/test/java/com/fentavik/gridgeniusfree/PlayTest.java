package com.fentavik.gridgeniusfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fentavik.gridgeniusfree.data.DAT_Box;
import com.fentavik.gridgeniusfree.data.DAT_GameInformation;
import com.fentavik.gridgeniusfree.data.DAT_Line;
import com.fentavik.gridgeniusfree.dialogs.DLG_WinningDialog;
import com.fentavik.gridgeniusfree.screens.GUI_GameScreen;

/**
 * Two humans tap every line in turn. Each tap takes the line for the player whose turn it is; a
 * box closed by it goes to that player; the turn passes unless repeat mode lets the taker go on;
 * the last line ends the game with every box owned and the winning dialog up.
 */
public class PlayTest {

	private void playToTheEnd(String gridType, int firstDimension, int secondDimension, boolean repeatMode) {
		GameHarness harness = new GameHarness();
		GUI_GameScreen screen = harness.start(gridType, firstDimension, secondDimension, repeatMode, "Human", "Human");
		DAT_GameInformation info = harness.info();
		DAT_Line[] lines = info.getDat_Grid().getDat_lines();
		DAT_Box[] boxes = info.getDat_Grid().getDat_boxes();
		for (int line = 0; line < lines.length; line++) {
			int mover = info.getCurrentPlayer();
			int boxesBefore = info.getDat_Players()[mover].getBoxes();
			int ownedBefore = GameHarness.ownedBoxes(info);
			harness.tapLine(line);
			assertEquals("line " + line, mover, lines[line].getOwner());
			int taken = GameHarness.ownedBoxes(info) - ownedBefore;
			assertEquals("boxes of line " + line, boxesBefore + taken, info.getDat_Players()[mover].getBoxes());
			if (line < lines.length - 1) {
				boolean keepsTurn = repeatMode && taken > 0;
				assertEquals("turn after line " + line, keepsTurn ? mover : 3 - mover, info.getCurrentPlayer());
			}
		}
		assertEquals(boxes.length, GameHarness.ownedBoxes(info));
		assertEquals(boxes.length, info.getDat_Players()[1].getBoxes() + info.getDat_Players()[2].getBoxes());
		harness.seconds(2.5f);
		assertTrue(((DLG_WinningDialog) GameHarness.field(screen, "dlg_WinningDialog")).isVisible());
	}

	@Test
	public void squareGridWithRepeatMode() {
		playToTheEnd("SQUARE", 3, 2, true);
	}

	@Test
	public void triangleGridWithoutRepeatMode() {
		playToTheEnd("TRIANGLE", 3, 3, false);
	}

	@Test
	public void hexagonGridWithRepeatMode() {
		playToTheEnd("HEXAGON", 2, 2, true);
	}

}
