package com.fentavik.gridgeniusfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

import com.fentavik.gridgeniusfree.data.DAT_GameInformation;

/**
 * What each computer tier picks, on a 3x3 square grid but for the last test. Box b (row r,
 * column c) has the bottom line b, the top line b + 3, the left line 12 + 4r + c and the right
 * line one after it.
 */
public class ComputerTierTest {

	private static final String[] TIERS = {"Easy", "Medium", "Hard"};

	/** The line the computer player 1 picks, given the lines already taken. */
	private static int pick(GameHarness harness, String tier, int... taken) {
		DAT_GameInformation info = harness.info();
		for (int line : taken) {
			info.getDat_Grid().getDat_lines()[line].setOwner(2);
		}
		info.getDat_Players()[1].setPlayerDifficulty(tier);
		info.takeAITurn();
		return GameHarness.field(harness.screen(), "AILineNumber");
	}

	private static GameHarness game(boolean repeatMode) {
		GameHarness harness = new GameHarness();
		harness.start("SQUARE", 3, 3, repeatMode, "Human", "Human");
		return harness;
	}

	@Test
	public void everyTierTakesABoxOnOffer() {
		for (boolean repeatMode : new boolean[] {true, false}) {
			GameHarness harness = game(repeatMode);
			for (String tier : TIERS) {
				assertEquals(tier + " " + repeatMode, 13, pick(harness, tier, 0, 3, 12));
			}
		}
	}

	@Test
	public void mediumAndHardGiveNoBoxAThirdSideWhileASafeLineRemains() {
		for (boolean repeatMode : new boolean[] {true, false}) {
			GameHarness harness = game(repeatMode);
			for (String tier : new String[] {"Medium", "Hard"}) {
				for (int i = 0; i < 20; i++) {
					int line = pick(harness, tier, 4, 7);
					assertTrue(tier + " " + repeatMode + " took " + line, line != 4 && line != 7 && line != 17 && line != 18);
				}
			}
		}
	}

	@Test
	public void hardTakesTheFirstBoxItsHexagonScanMeets() throws Exception {
		GameHarness harness = new GameHarness();
		harness.start("HEXAGON", 2, 2, true, "Human", "Human");
		// The scan starts at line 17; lines 16 and 17 each close a hexagon that no other line touches.
		Field random = DAT_GameInformation.class.getDeclaredField("random");
		random.setAccessible(true);
		random.set(harness.info(), new Random() {
			@Override
			public int nextInt(int bound) {
				return 17;
			}
		});
		assertEquals(17, pick(harness, "Hard", 5, 6, 8, 9, 11, 14, 19, 24, 25, 27, 29));
	}

}
