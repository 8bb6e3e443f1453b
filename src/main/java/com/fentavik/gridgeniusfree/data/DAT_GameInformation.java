package com.fentavik.gridgeniusfree.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.animations.ANI_ActivateBox;
import com.fentavik.gridgeniusfree.animations.ANI_ActivateLine;
import com.fentavik.gridgeniusfree.animations.ANI_PanHexagonGrid;
import com.fentavik.gridgeniusfree.animations.ANI_PanSquareGrid;
import com.fentavik.gridgeniusfree.animations.ANI_PanTriangleGrid;
import com.fentavik.gridgeniusfree.animations.ANI_SwitchStates;
import com.fentavik.gridgeniusfree.managers.FileManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Holds one game's state and move logic. Each line and box stores an owner: 0 means free and 1 to
 * 4 are players. While the AI searches, 5 marks a simulated line and 6 marks a line held aside.
 * Every owner > 0 test counts 5 and 6 as taken, so each search must reset them to 0 before it
 * returns.
 */
public class DAT_GameInformation {

	// Main game object
	private Grid_Genius_Free game;

	// Players
	private int numberOfPlayers;

	// Modes
	private boolean repeatMode;

	// Main Components
	public DAT_Grid dat_Grid;
	public DAT_Player[] dat_Players;

	// Current Player
	public int currentPlayer;

	// AI
	private Random random = new Random();
	/**
	 * The line last chosen by takeAITurn. autoPan pans to it.
	 */
	int AIline = 0;

	// First Turn
	boolean firstTurnAI = false;

	// Sudo Activated Line
	int targetLine = 0;
	/**
	 * Shared scratch list for the chain simulations. Each count or check function expects it empty
	 * on entry and clears it before returning. None of them may call another while its own
	 * simulation is in progress.
	 */
	List<Integer> sudoActivatedLines = new ArrayList<Integer>();

	// Skip Confirmation
	boolean skipConfirmation = false;

	// Constructors
	public DAT_GameInformation(Grid_Genius_Free game, int numberOfPlayers, String gridType, boolean repeatMode, int firstDimension, int secondDimension, DAT_Player[] dat_Players) {

		// Setup attributes
		this.game = game;
		// The first constructor copies name, colour and difficulty for indices 0 to 4 of the
		// passed array into new objects with zero boxes and lines.
		this.numberOfPlayers = numberOfPlayers;
		this.repeatMode = repeatMode;

		// Create the Grid
		dat_Grid = new DAT_Grid(gridType, firstDimension, secondDimension);

		// Create all five player slots
		this.dat_Players = new DAT_Player[5];
		for (int i = 0; i < this.dat_Players.length; i++) {
			this.dat_Players[i] = new DAT_Player();
			this.dat_Players[i].setPlayerName(dat_Players[i].getPlayerName());
			this.dat_Players[i].setPlayerColor(dat_Players[i].getPlayerColor());
			this.dat_Players[i].setPlayerDifficulty(dat_Players[i].getPlayerDifficulty());
			this.dat_Players[i].setBoxes(0);
			this.dat_Players[i].setLines(0);
		}
		// Slot 0 stands for "no owner" and is drawn fully transparent.
		this.dat_Players[0].setPlayerColor(new Color(0f, 0f, 0f, 0f));

		// First player location
		currentPlayer = 1;

		// Determine if AI should take the first turn
		if (!dat_Players[currentPlayer].getPlayerDifficulty().equals("Human")) {
			// firstTurnAI is set when player 1 is not "Human".
			firstTurnAI = true;
		}

	}

	/**
	 * Restores from a comma-separated save. Token order: player count, repeat flag, current
	 * player. Then players 1 to 4 each take five tokens: name, colour, difficulty, lines, boxes.
	 * Then grid type, both dimensions, one owner per line, and one owner per box.
	 */
	public DAT_GameInformation(Grid_Genius_Free game, String saveData) {

		// Set the game
		this.game = game;

		// Parsing variables
		String delimiter = "[,]";
		// Every field must be free of commas, or all later tokens shift.
		String[] tokens = saveData.split(delimiter);

		// Number of players
		numberOfPlayers = Integer.parseInt(tokens[0]);

		// Repeat mode
		if (tokens[1].equals("1")) {
			// Only the exact text "1" turns repeat mode on.
			repeatMode = true;
		} else {
			repeatMode = false;
		}

		// Current player
		setCurrentPlayer(Integer.parseInt(tokens[2]));

		// Players
		dat_Players = new DAT_Player[5];

		// Slot 0 is rebuilt, not read, since no token describes it.
		dat_Players[0] = new DAT_Player();
		dat_Players[0].setPlayerName("");
		dat_Players[0].setPlayerColor(new Color(0f, 0f, 0f, 0f));
		dat_Players[0].setPlayerDifficulty("");
		dat_Players[0].setBoxes(0);
		dat_Players[0].setLines(0);

		dat_Players[1] = new DAT_Player();
		dat_Players[1].setPlayerName(tokens[3]);
		// The colour token needs at least 8 hex characters, read as four pairs for red, green,
		// blue and alpha.
		dat_Players[1].setPlayerColor(new Color(hexToDec(tokens[4].substring(0, 2)), hexToDec(tokens[4].substring(2, 4)), hexToDec(tokens[4].substring(4, 6)), hexToDec(tokens[4].substring(6, 8))));
		dat_Players[1].setPlayerDifficulty(tokens[5]);
		// Lines come before boxes in each player's five tokens.
		dat_Players[1].setLines(Integer.parseInt(tokens[6]));
		dat_Players[1].setBoxes(Integer.parseInt(tokens[7]));

		dat_Players[2] = new DAT_Player();
		dat_Players[2].setPlayerName(tokens[8]);
		dat_Players[2].setPlayerColor(new Color(hexToDec(tokens[9].substring(0, 2)), hexToDec(tokens[9].substring(2, 4)), hexToDec(tokens[9].substring(4, 6)), hexToDec(tokens[9].substring(6, 8))));
		dat_Players[2].setPlayerDifficulty(tokens[10]);
		dat_Players[2].setLines(Integer.parseInt(tokens[11]));
		dat_Players[2].setBoxes(Integer.parseInt(tokens[12]));

		dat_Players[3] = new DAT_Player();
		dat_Players[3].setPlayerName(tokens[13]);
		dat_Players[3].setPlayerColor(new Color(hexToDec(tokens[14].substring(0, 2)), hexToDec(tokens[14].substring(2, 4)), hexToDec(tokens[14].substring(4, 6)), hexToDec(tokens[14].substring(6, 8))));
		dat_Players[3].setPlayerDifficulty(tokens[15]);
		dat_Players[3].setLines(Integer.parseInt(tokens[16]));
		dat_Players[3].setBoxes(Integer.parseInt(tokens[17]));

		dat_Players[4] = new DAT_Player();
		dat_Players[4].setPlayerName(tokens[18]);
		dat_Players[4].setPlayerColor(new Color(hexToDec(tokens[19].substring(0, 2)), hexToDec(tokens[19].substring(2, 4)), hexToDec(tokens[19].substring(4, 6)), hexToDec(tokens[19].substring(6, 8))));
		dat_Players[4].setPlayerDifficulty(tokens[20]);
		dat_Players[4].setLines(Integer.parseInt(tokens[21]));
		dat_Players[4].setBoxes(Integer.parseInt(tokens[22]));

		// Create the Grid
		dat_Grid = new DAT_Grid(tokens[23], Integer.parseInt(tokens[24]), Integer.parseInt(tokens[25]));

		// Construct Lines
		for (int l = 0; l < dat_Grid.getDat_lines().length; l++) {
			// Line owners start at token 26. An owner of 0 leaves the line free and untouched.
			int playerNumber = Integer.parseInt(tokens[l + 26]);
			if (playerNumber > 0) {
				dat_Grid.getDat_lines()[l].setOwner(playerNumber);
				dat_Grid.getDat_lines()[l].setBrightness(1.0f);
				dat_Grid.getDat_lines()[l].setDisplayColor(dat_Players[playerNumber].getPlayerColor());
			}
		}

		// Construct Boxes
		for (int b = 0; b < dat_Grid.getDat_boxes().length; b++) {
			// Box owners follow directly. For 18 lines they start at token 44.
			int playerNumber = Integer.parseInt(tokens[(dat_Grid.getDat_lines().length + b) + 26]);
			if (playerNumber > 0) {
				dat_Grid.getDat_boxes()[b].setOwner(playerNumber);
				dat_Grid.getDat_boxes()[b].setDisplayColor(dat_Players[playerNumber].getPlayerColor());
			}
		}

		// Determine if AI should take the first turn
		if (!dat_Players[currentPlayer].getPlayerDifficulty().equals("Human")) {
			// The AI takes the next turn when the saved current player is not "Human".
			firstTurnAI = true;
		}

	}

	// Convert hexadecimal numbers into decimals and percentages
	public float hexToDec(String hex) {
		// Converts the first two characters to a 0 to 1 colour channel. "ff" gives 1.0 and "80"
		// gives 128/255, about 0.502. Only lowercase a to f and 0 to 9 are matched, and any other
		// character adds 0.
		float decimal = 0f;

		// First Value
		if (hex.substring(0, 1).equals("f")) {
			decimal = 240;
		} else if (hex.substring(0, 1).equals("e")) {
			decimal = 224;
		} else if (hex.substring(0, 1).equals("d")) {
			decimal = 208;
		} else if (hex.substring(0, 1).equals("c")) {
			decimal = 192;
		} else if (hex.substring(0, 1).equals("b")) {
			decimal = 176;
		} else if (hex.substring(0, 1).equals("a")) {
			decimal = 160;
		} else if (hex.substring(0, 1).equals("9")) {
			decimal = 144;
		} else if (hex.substring(0, 1).equals("8")) {
			decimal = 128;
		} else if (hex.substring(0, 1).equals("7")) {
			decimal = 112;
		} else if (hex.substring(0, 1).equals("6")) {
			decimal = 96;
		} else if (hex.substring(0, 1).equals("5")) {
			decimal = 80;
		} else if (hex.substring(0, 1).equals("4")) {
			decimal = 64;
		} else if (hex.substring(0, 1).equals("3")) {
			decimal = 48;
		} else if (hex.substring(0, 1).equals("2")) {
			decimal = 32;
		} else if (hex.substring(0, 1).equals("1")) {
			decimal = 16;
		} else if (hex.substring(0, 1).equals("0")) {
			decimal = 0;
		}

		// Second Value
		if (hex.substring(1, 2).equals("f")) {
			decimal = decimal + 15;
		} else if (hex.substring(1, 2).equals("e")) {
			decimal = decimal + 14;
		} else if (hex.substring(1, 2).equals("d")) {
			decimal = decimal + 13;
		} else if (hex.substring(1, 2).equals("c")) {
			decimal = decimal + 12;
		} else if (hex.substring(1, 2).equals("b")) {
			decimal = decimal + 11;
		} else if (hex.substring(1, 2).equals("a")) {
			decimal = decimal + 10;
		} else if (hex.substring(1, 2).equals("9")) {
			decimal = decimal + 9;
		} else if (hex.substring(1, 2).equals("8")) {
			decimal = decimal + 8;
		} else if (hex.substring(1, 2).equals("7")) {
			decimal = decimal + 7;
		} else if (hex.substring(1, 2).equals("6")) {
			decimal = decimal + 6;
		} else if (hex.substring(1, 2).equals("5")) {
			decimal = decimal + 5;
		} else if (hex.substring(1, 2).equals("4")) {
			decimal = decimal + 4;
		} else if (hex.substring(1, 2).equals("3")) {
			decimal = decimal + 3;
		} else if (hex.substring(1, 2).equals("2")) {
			decimal = decimal + 2;
		} else if (hex.substring(1, 2).equals("1")) {
			decimal = decimal + 1;
		} else if (hex.substring(1, 2).equals("0")) {
			decimal = decimal + 0;
		}

		// Convert into percentage
		return decimal / 255f;
	}

	// Triangle AI
	private int triangleAI() {
		// Picks a line for the chain-analysing AI. The scan starts at a random line and wraps
		// around. Each full lap back to firstLine raises mode by one, so every mode is a fallback
		// tier tried only after the one before found nothing. The loop ends only by selecting, so
		// at least one free line must exist when this is called.
		boolean selected = false;
		int result = 0; // Stores the result of the analysis
		int firstLine = random.nextInt(dat_Grid.getDat_lines().length); // Stores the "seed" line number randomly
		int lineNumber = firstLine; // Stores the current line number

		// Tiers. Easy: 0 completes a box, 1 takes any free line. Medium: 0 completes a box, 1
		// leaves no triangle one side short, 2 finds the smallest chain handed over, 3 commits to
		// it. Hard runs 0 to 5 for endgame and sacrifice play, then 6 to 9 as Medium's 0 to 3.
		int mode = 0;

		// Control Mechanisms
		int lowestChain = 1000000;
		// lowestChain starts at 1000000, above any possible box count, so the first chain measured
		// in the smallest-chain tier always replaces it.
		int highestChain = 0;
		boolean twoBoxSacrificePossible = false;
		boolean fourBoxSacrificePossible = false;

		while (selected == false) {
			// Owned lines, including temporary owners 5 and 6, are never chosen or evaluated.
			if (dat_Grid.getDat_lines()[lineNumber].getOwner() == 0) {

				if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Easy")) {

					if (mode == 0) {

						int boxes = willCompleteTriangle(lineNumber, 3); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still
													// on the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {
						result = lineNumber; // Since lineNumber is still on the
												// chosen line set result
						selected = true;
					}

				} else if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Medium")) {

					if (mode == 0) {

						int boxes = willCompleteTriangle(lineNumber, 3); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still
													// on the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {

						if (willCompleteTriangle(lineNumber, 2) == 0) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 2) {

						// Each free line is simulated in turn. result keeps the line that hands
						// over the fewest boxes, but nothing is selected during this lap.
						int result2 = countTriangleChain(lineNumber, true); // Stores
																			// result
																			// of
																			// Sudo
																			// Mode
						if (result2 < lowestChain) {
							lowestChain = result2; // Update current chain size
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
						}

					} else if (mode == 3) {
						// The line picked in mode 2 is already in result. This tier only stops the
						// loop on the first free line it meets.
						selected = true;
					}

				} else if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Hard")) {

					// Runs once, on the first free line met. With current false no line is
					// simulated, so highestChain is the number of boxes takeable right now in one
					// run. Setting mode here falls straight into the mode 1 check below in the
					// same iteration.
					if (mode == 0) {

						// Count Chains
						highestChain = countTriangleChain(lineNumber, false); // Stores
																				// the
																				// size
																				// of
																				// highest
																				// chain
																				// created
						mode = 1; // Used to pass through past this section after
									// the first iteration

					}

					// If one run can take every remaining box, any completing line is played.
					// Otherwise mode moves to 2 at once and falls into the next block.
					if (mode == 1) {

						// Make final move
						if (highestChain == countRemainingBoxes()) {

							int boxes = willCompleteTriangle(lineNumber, 3); // Stores
																				// how
																				// many
																				// boxes
																				// this
																				// line
																				// would
																				// create
							if (boxes > 0) { // If boxes > 0 then quit here
								result = lineNumber; // Since lineNumber is still
														// on the chosen line
														// set result
								selected = true;
							}

						} else {
							mode = 2; // Progress to the next mode
						}

					}

					// Over one lap, flags whether some completing line leaves a two-box sacrifice
					// available. The flag persists for mode 3. With highestChain of 0 or 1 this is
					// skipped immediately.
					if (mode == 2) {

						// Two Box Sacrifice
						if (highestChain > 1) {
							int boxes = willCompleteTriangle(lineNumber, 3); // Stores
																				// how
																				// many
																				// boxes
																				// this
																				// line
																				// would
																				// create
							if (boxes > 0 && twoTriangleBoxSacrificeIsPossible(lineNumber, true)) {
								twoBoxSacrificePossible = true;
								Gdx.app.log("", "Two Box Sacrifice Is Possible: ");
							}

						} else {
							mode = 3; // Progress to the next mode
						}

					}

					// With a sacrifice flagged, each completing line is tried. If highestChain is
					// exactly 2, the profitability check decides between playing targetLine, which
					// that check sets as a side effect, and taking the box.
					if (mode == 3) {

						if (twoBoxSacrificePossible) {

							int boxes = willCompleteTriangle(lineNumber, 3); // Stores
																				// how
																				// many
																				// boxes
																				// this
																				// line
																				// would
																				// create
							if (boxes > 0) { // If boxes > 0 then quit here

								if (highestChain == 2) {

									if (twoTriangleBoxSacrificeIsProfitable(lineNumber)) {
										result = targetLine;
										selected = true;
									} else {
										result = lineNumber; // Since lineNumber
																// is still on
																// the chosen
																// line set
																// result
										selected = true;
									}

								} else {

									// Owner 6 makes this line look taken without putting it in
									// sudoActivatedLines. The check then runs as if the box had
									// already been eaten. The chain cleanup only resets listed
									// lines, so both branches below must put it back to 0
									// themselves.
									dat_Grid.getDat_lines()[lineNumber].setOwner(6);
									if (twoTriangleBoxSacrificeIsPossible(lineNumber, false)) {
										dat_Grid.getDat_lines()[lineNumber].setOwner(0);
										result = lineNumber; // Since lineNumber
																// is still on
																// the chosen
																// line set
																// result
										selected = true;
									} else {
										dat_Grid.getDat_lines()[lineNumber].setOwner(0);
									}

								}

							}

						} else {
							mode = 4; // Progress to the next mode
						}

					}

					// Only tried when no two-box sacrifice was found and the open chain has at
					// least 4 boxes.
					if (mode == 4) {

						// Four Box Sacrifice
						if (highestChain > 3 && !twoBoxSacrificePossible) {
							int boxes = willCompleteTriangle(lineNumber, 3); // Stores
																				// how
																				// many
																				// boxes
																				// this
																				// line
																				// would
																				// create
							if (boxes > 0 && fourTriangleBoxSacrificeIsPossible(lineNumber, true)) {
								fourBoxSacrificePossible = true;
								Gdx.app.log("", "Four Box Sacrifice Is Possible: ");
							}

						} else {
							mode = 5; // Progress to the next mode
						}

					}

					if (mode == 5) {

						if (fourBoxSacrificePossible) {

							int boxes = willCompleteTriangle(lineNumber, 3); // Stores
																				// how
																				// many
																				// boxes
																				// this
																				// line
																				// would
																				// create
							if (boxes > 0) { // If boxes > 0 then quit here

								// With exactly 4 boxes open, the profitability check either
								// supplies targetLine or leaves this box to be taken.
								if (highestChain == 4) {

									if (fourTriangleBoxSacrificeIsProfitable()) {
										result = targetLine;
										selected = true;
									} else {
										result = lineNumber; // Since lineNumber
																// is still on
																// the chosen
																// line set
																// result
										selected = true;
									}

								} else {

									// Same hold-aside as in the two-box case: owner 6 counts as
									// taken, and only the explicit resets below clear it.
									dat_Grid.getDat_lines()[lineNumber].setOwner(6);
									if (fourTriangleBoxSacrificeIsPossible(lineNumber, false)) {
										dat_Grid.getDat_lines()[lineNumber].setOwner(0);
										result = lineNumber; // Since lineNumber
																// is still on
																// the chosen
																// line set
																// result
										selected = true;
									} else {
										dat_Grid.getDat_lines()[lineNumber].setOwner(0);
									}

								}

							}

						} else {
							mode = 6; // Progress to the next mode
						}

					}

					// Attack Again
					if (mode == 6) {

						// Modes 6 to 9 repeat the Medium tiers: take a box, avoid leaving a
						// triangle one side short, hand over the smallest chain, then commit.
						int boxes = willCompleteTriangle(lineNumber, 3); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 7) {

						if (willCompleteTriangle(lineNumber, 2) == 0) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 8) {

						int result2 = countTriangleChain(lineNumber, true); // Stores
																			// result
																			// of
																			// Sudo
																			// Mode
						if (result2 < lowestChain) {
							lowestChain = result2; // Update current chain size
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
						}

					} else if (mode == 9) {
						selected = true;
					}

				}

			}
			// Wraps to 0 after the last line so the scan visits every line once per lap.
			lineNumber++;
			if (lineNumber >= dat_Grid.getDat_lines().length) {
				lineNumber = 0;
			}
			// Reaching the starting line again closes a lap, and the next tier begins.
			if (lineNumber == firstLine) {
				mode++;
			}
		}

		Gdx.app.log("", "Mode: " + mode);
		return result;
	}

	// Triangle AI
	private int triangleRepeatAI() {
		// Chooses a move for the searches named RepeatAI, which judge each line only by its two
		// neighbouring triangles and run no chain simulation. Scan, wrap and lap rules are as in
		// triangleAI.
		boolean selected = false;
		int result = 0; // Stores the result of the analysis
		int firstLine = random.nextInt(dat_Grid.getDat_lines().length); // Stores
																		// the
																		// "seed"
																		// line
																		// number
																		// randomly
		int lineNumber = firstLine; // Stores the current line number

		int mode = 0;

		while (selected == false) {
			if (dat_Grid.getDat_lines()[lineNumber].getOwner() == 0) {

				if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Easy")) {

					if (mode == 0) {

						int boxes = willCompleteTriangle(lineNumber, 3); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still
													// on the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {
						result = lineNumber; // Since lineNumber is still on the
												// chosen line set result
						selected = true;
					}

				} else if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Medium")) {

					if (mode == 0) {

						int boxes = willCompleteTriangle(lineNumber, 3); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still
													// on the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {

						if (willCompleteTriangle(lineNumber, 2) == 0) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 2) {
						result = lineNumber; // Since lineNumber is still on the
												// chosen line set result
						selected = true;
					}

				} else if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Hard")) {

					if (mode == 0) {

						// Hard tiers, in order: lines closing two triangles, lines closing one,
						// then lines leaving 0, 1 or 2 neighbours one side short. A free line
						// borders at most two triangles, so these tiers cover every free line and
						// the loop ends.
						if (willCompleteTriangle(lineNumber, 3) == 2) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {

						if (willCompleteTriangle(lineNumber, 3) == 1) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 2) {

						if (willCompleteTriangle(lineNumber, 2) == 0) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 3) {

						if (willCompleteTriangle(lineNumber, 2) == 1) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 4) {

						if (willCompleteTriangle(lineNumber, 2) == 2) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					}

				}

			}
			lineNumber++;
			if (lineNumber >= dat_Grid.getDat_lines().length) {
				lineNumber = 0;
			}
			if (lineNumber == firstLine) {
				mode++;
			}
		}

		Gdx.app.log("", "Mode: " + mode);
		return result;
	}

	// Triangle functions
	private int willCompleteTriangle(int lineNumber, int walls) {
		// Returns how many of the up to two triangles beside lineNumber would have exactly `walls`
		// sides taken once this line is also taken. walls 3 counts triangles the move completes.
		// walls 2 counts triangles it leaves one side short. Lines come in triples per up-pointing
		// triangle t = lineNumber / 3, and side lineNumber % 3 of it.
		int result = 0;
		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid
		int rowFromLine = triangleRowFromLine(lineNumber); // Stores the row
															// number from the
															// current line

		// Check line position
		// Left line
		if (lineNumber % 3 == 0) {

			// Checking up triangle
			if (willTriangleBoxComplete((2 * lineNumber / 3) - rowFromLine, 0) == walls) {
				// Side 0 is also side 0 of the down triangle at box 2t + r + 2. That triangle is
				// missing when t is in the last row, t >= (x*x - x) / 2. With x = 3 there are 6 up
				// triangles, and only triples 0 to 2 have one.
				result++;
			}

			// Checking down triangle
			if (lineNumber / 3 < ((x * x) - x) / 2 && willTriangleBoxComplete((2 * lineNumber / 3) + rowFromLine + 2, 0) == walls) {
				result++;
			}

		} else if (lineNumber % 3 == 1) {

			// Checking up triangle
			if (willTriangleBoxComplete(((2 * (lineNumber - 1)) / 3) - rowFromLine, 1) == walls) {
				// Side 1 is shared with the down triangle numbered one before the up box. It does
				// not exist when t is the first triple of its row, r(r+1)/2.
				result++;
			}

			// Checking down triangle
			if ((lineNumber - 1) / 3 != (((rowFromLine + 1) * (rowFromLine + 1)) - (rowFromLine + 1)) / 2 && willTriangleBoxComplete(((2 * (lineNumber - 1)) / 3) - rowFromLine - 1, 2) == walls) {
				result++;
			}

		} else {

			// Checking up triangle
			if (willTriangleBoxComplete(((2 * (lineNumber - 2)) / 3) - rowFromLine, 2) == walls) {
				// Side 2 is shared with the down triangle numbered one after the up box. It does
				// not exist when t is the last triple of its row, when t + 1 is the first triple
				// of the next row.
				result++;
			}

			// Checking down triangle
			if ((lineNumber + 1) / 3 != (((rowFromLine + 2) * (rowFromLine + 2)) - (rowFromLine + 2)) / 2 && willTriangleBoxComplete(((2 * (lineNumber - 2)) / 3) - rowFromLine + 1, 1) == walls) {
				result++;
			}

		}

		return result;
	}

	/**
	 * Counts the sides of a triangle that are taken, with missingSide counted as taken whether it
	 * is or not. Boxes run row by row, and row r holds 2r + 1 of them, so row = floor(sqrt(box)).
	 * A box points up when row and box number have the same parity. Row 1 is boxes 1, 2, 3: up,
	 * down, up.
	 */
	private int willTriangleBoxComplete(int boxNumber, int missingSide) {
		int result = 0;
		int rowFromBox = (int) Math.sqrt(boxNumber); // Stores the row number
														// from the box number
		boolean pointUp;

		// Determine orientation of triangle
		if (rowFromBox % 2 == boxNumber % 2) {
			pointUp = true;
		} else {
			pointUp = false;
		}

		if (pointUp) {
			if (dat_Grid.getDat_lines()[((boxNumber + rowFromBox) / 2) * 3].getOwner() > 0 || missingSide == 0) {
				result++;
			}
			if (dat_Grid.getDat_lines()[(((boxNumber + rowFromBox) / 2) * 3) + 1].getOwner() > 0 || missingSide == 1) {
				result++;
			}
			if (dat_Grid.getDat_lines()[(((boxNumber + rowFromBox) / 2) * 3) + 2].getOwner() > 0 || missingSide == 2) {
				result++;
			}
		} else {
			if (dat_Grid.getDat_lines()[(((boxNumber - 1 + rowFromBox) / 2) * 3) + 2].getOwner() > 0 || missingSide == 1) {
				result++;
			}
			if (dat_Grid.getDat_lines()[(((boxNumber - 1 + rowFromBox) / 2) * 3) + 4].getOwner() > 0 || missingSide == 2) {
				result++;
			}
			if (dat_Grid.getDat_lines()[(((boxNumber - (2 * rowFromBox) + (rowFromBox - 1)) / 2) * 3)].getOwner() > 0 || missingSide == 0) {
				result++;
			}

		}

		return result;
	}

	/**
	 * Counts how many boxes could then be taken one after another. With current true, lineNumber
	 * is first played as a simulated move (owner 5), giving the chain handed over by that move.
	 * With current false, nothing is pre-played and the count is the chain open on the board now.
	 * Each pass plays every free line that would complete a triangle. Passes repeat until one adds
	 * nothing. A line closing two triangles adds 2.
	 */
	private int countTriangleChain(int lineNumber, boolean current) {

		if (current) {
			sudoActivatedLines.add(lineNumber); // Record this sudo activated
												// line
			dat_Grid.getDat_lines()[lineNumber].setOwner(5); // Set the owner to
																// show this is
																// a sudo active
																// line
		}

		// Sudo Progression
		int result = 0; // Set System result to zero to begin
		boolean complete = false;

		while (!complete) {
			int previousResult = result; // Set the previous result marker

			// Scan through deeper levels and look for all lines that can be
			// taken
			for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {
				// Lines marked 5 earlier in the same pass already count as taken here, so one pass
				// can follow a chain several boxes deep.
				if (dat_Grid.getDat_lines()[i].getOwner() == 0) {
					int step = willCompleteTriangle(i, 3); // how many boxes
															// this line would
															// complete
					if (step > 0) {
						result = result + step; // Add step to result number
						sudoActivatedLines.add(i); // Record this sudo activated
													// line
						dat_Grid.getDat_lines()[i].setOwner(5); // Set the owner
																// to show this
																// is a sudo
																// active line
					}
				}
			}

			if (previousResult == result) {
				complete = true;
			}
		}

		// Return lines back to normal
		for (int i : sudoActivatedLines) {
			// Only listed lines are reset, so a line held aside as owner 6 by the caller stays as
			// it was.
			dat_Grid.getDat_lines()[i].setOwner(0);
		}
		sudoActivatedLines.clear(); // Clear the sudo active line list

		return result;
	}

	private boolean fourTriangleBoxSacrificeIsPossible(int lineNumber, boolean first) {
		// Simulates lineNumber as in countTriangleChain, with first true, then restores the board.
		// It then asks whether any line played in that chain would, on the restored board, leave
		// two triangles one side short. With first false the caller has already held lineNumber
		// aside.
		boolean isPossible = false;

		if (first) {
			sudoActivatedLines.add(lineNumber); // Record this sudo activated
												// line
			dat_Grid.getDat_lines()[lineNumber].setOwner(5); // Set the owner to
																// show this is
																// a sudo active
																// line
		}

		// Sudo Progression
		int result = 0; // Set System result to zero to begin
		boolean complete = false;
		while (!complete) {
			int previousResult = result; // Set the previous result marker

			// Scan through deeper levels and look for all lines that can be
			// taken
			for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {
				if (dat_Grid.getDat_lines()[i].getOwner() == 0) {
					int step = willCompleteTriangle(i, 3); // how many boxes
															// this line would
															// complete
					if (step > 0) {
						result = result + step; // Add step to result number
						sudoActivatedLines.add(i); // Record this sudo activated
													// line
						dat_Grid.getDat_lines()[i].setOwner(5); // Set the owner
																// to show this
																// is a sudo
																// active line
					}
				}
			}

			if (previousResult == result) {
				complete = true;
			}
		}

		// Return lines back to normal
		for (int i : sudoActivatedLines) {
			// The double-completion test below must see the real board, so the simulated lines are
			// reset before it while the list is still kept.
			dat_Grid.getDat_lines()[i].setOwner(0);
		}

		// Double Completions
		for (int i = 0; i < sudoActivatedLines.size(); i++) {

			if (willCompleteTriangle(sudoActivatedLines.get(i), 2) == 2) {
				isPossible = true;
			}

		}

		sudoActivatedLines.clear();

		return isPossible;

	}

	private boolean fourTriangleBoxSacrificeIsProfitable() {
		// Simulates every free line on its own and tallies how many hand over chains of 3 to 11
		// boxes. Returns true only for exactly two 3s, one 4 and nothing from 5 to 11. Sizes
		// outside 3 to 11 are not tallied.
		boolean result = false;
		int Chains3 = 0;
		int Chains4 = 0;
		int Chains5 = 0;
		int Chains6 = 0;
		int Chains7 = 0;
		int Chains8 = 0;
		int Chains9 = 0;
		int Chains10 = 0;
		int Chains11 = 0;

		for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {

			if (dat_Grid.getDat_lines()[i].getOwner() == 0) {
				int boxes = countTriangleChain(i, true);

				// Iterate Chain Counters
				if (boxes == 3) {
					Chains3++;
				}

				if (boxes == 4) {
					Chains4++;
					// targetLine ends as the last line found with a 4-box chain. The caller plays
					// it when this returns true.
					targetLine = i;
				}

				if (boxes == 5) {
					Chains5++;
				}

				if (boxes == 6) {
					Chains6++;
				}

				if (boxes == 7) {
					Chains7++;
				}

				if (boxes == 8) {
					Chains8++;
				}

				if (boxes == 9) {
					Chains9++;
				}

				if (boxes == 10) {
					Chains10++;
				}

				if (boxes == 11) {
					Chains11++;
				}

			}

		}
		if (Chains3 == 2 && Chains4 == 1 && Chains5 == 0 && Chains6 == 0 && Chains7 == 0 && Chains8 == 0 && Chains9 == 0 && Chains10 == 0 && Chains11 == 0) {
			result = true;
		}

		return result;
	}

	private boolean twoTriangleBoxSacrificeIsProfitable(int lineNumber) {
		// Simulates every free line except lineNumber. Returns true only when exactly one line
		// hands over a 2-box chain and none hands over 3 to 5. targetLine is left on that line.
		boolean result = false;
		int Chains2 = 0;
		int Chains3 = 0;
		int Chains4 = 0;
		int Chains5 = 0;

		for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {
			if (i != lineNumber && dat_Grid.getDat_lines()[i].getOwner() == 0) {
				int boxes = countTriangleChain(i, true);

				// Iterate Chain Counters
				if (boxes == 2) {
					Chains2++;
					targetLine = i;
				}

				if (boxes == 3) {
					Chains3++;
				}

				if (boxes == 4) {
					Chains4++;
				}

				if (boxes == 5) {
					Chains5++;
				}

			}

		}
		if (Chains2 == 1 && Chains3 == 0 && Chains4 == 0 && Chains5 == 0) {
			result = true;
		}

		return result;
	}

	private boolean twoTriangleBoxSacrificeIsPossible(int lineNumber, boolean first) {
		// Simulates the chain started by lineNumber. Whenever a simulated line leaves no neighbour
		// with exactly two sides, its neighbouring triangles are examined. A line on the grid edge
		// has one neighbour, which is checked at once. An inner line is checked only if it closed
		// exactly one triangle, and then only a completed neighbour counts. A neighbour with at
		// least two simulated sides makes the sacrifice possible. The board and list are restored
		// before returning.
		boolean isPossible = false;
		int rowFromLine; // Stores the row number from the current line

		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid

		if (first) {
			sudoActivatedLines.add(lineNumber); // Record this sudo activated
												// line
			dat_Grid.getDat_lines()[lineNumber].setOwner(5); // Set the owner to
																// show this is
																// a sudo active
																// line
		}

		// Sudo Progression
		int result = 0; // Set System result to zero to begin
		boolean complete = false;
		while (!complete) {
			int previousResult = result; // Set the previous result marker

			// Scan through deeper levels and look for all lines that can be
			// taken
			for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {

				if (dat_Grid.getDat_lines()[i].getOwner() == 0) {

					int step = willCompleteTriangle(i, 3); // how many boxes
															// this line would
															// complete
					if (step > 0) {

						result = result + step; // Add step to result number
						sudoActivatedLines.add(i); // Record this sudo activated
													// line
						dat_Grid.getDat_lines()[i].setOwner(5); // Set the owner
																// to show this
																// is a sudo
																// active line

						// If the neighbor will lose
						if (willCompleteTriangle(i, 2) == 0) {
							// After the line is marked 5 it counts as taken, so walls 2 here
							// counts neighbours left with exactly two sides, and 0 means none.
							rowFromLine = triangleRowFromLine(i); // Stores the
																	// row
																	// number
																	// from the
																	// current
																	// line

							// Determine if this line is left or right line type
							if (i % 3 == 0) {

								// If top line handle differently
								if (i / 3 >= ((x * x) - x) / 2) {

									// Checking up triangle
									if (twoSudoTriangleWall(((2 * i) / 3) - rowFromLine)) {
										isPossible = true;
									}

								} else {

									// Checking up triangle
									if (step == 1) {

										if (sudoTriangleBoxComplete(((2 * i) / 3) - rowFromLine) && twoSudoTriangleWall(((2 * i) / 3) - rowFromLine)) {
											isPossible = true;
										} else if (sudoTriangleBoxComplete(((2 * i) / 3) + rowFromLine + 2) && twoSudoTriangleWall(((2 * i) / 3) + rowFromLine + 2)) {
											isPossible = true;
										}

									}

								}

							} else if (i % 3 == 1) {

								// If the bottom line handle differently
								if ((i - 1) / 3 == (((rowFromLine + 1) * (rowFromLine + 1)) - (rowFromLine + 1)) / 2) {

									// Checking up triangle
									if (twoSudoTriangleWall(((2 * (i - 1)) / 3) - rowFromLine)) {
										isPossible = true;
									}

								} else {

									// Checking up triangle
									if (step == 1) {

										if (sudoTriangleBoxComplete(((2 * (i - 1)) / 3) - rowFromLine) && twoSudoTriangleWall(((2 * (i - 1)) / 3) - rowFromLine)) {
											isPossible = true;
										} else if (sudoTriangleBoxComplete(((2 * (i - 1)) / 3) - rowFromLine - 1) && twoSudoTriangleWall(((2 * (i - 1)) / 3) - rowFromLine - 1)) {
											isPossible = true;
										}

									}

								}

							} else {

								// If the bottom line handle differently
								if ((i + 1) / 3 == (((rowFromLine + 2) * (rowFromLine + 2)) - (rowFromLine + 2)) / 2) {

									// Checking up triangle
									if (twoSudoTriangleWall(((2 * (i - 2)) / 3) - rowFromLine)) {
										isPossible = true;
									}

								} else {

									// Checking up triangle
									if (step == 1) {

										if (sudoTriangleBoxComplete(((2 * (i - 2)) / 3) - rowFromLine) && twoSudoTriangleWall(((2 * (i - 2)) / 3) - rowFromLine)) {
											isPossible = true;
										} else if (sudoTriangleBoxComplete(((2 * (i - 2)) / 3) - rowFromLine + 1) && twoSudoTriangleWall(((2 * (i - 2)) / 3) - rowFromLine + 1)) {
											isPossible = true;
										}

									}

								}

							}

						}

					}
				}
			}

			if (previousResult == result) {
				complete = true;
			}
		}

		// Return lines back to normal
		for (int i : sudoActivatedLines) {
			dat_Grid.getDat_lines()[i].setOwner(0);
		}
		sudoActivatedLines.clear();

		return isPossible;

	}

	/**
	 * True when at least two of the triangle's three sides are simulated (owner 5). Real owners 1
	 * to 4 and the hold-aside owner 6 do not count.
	 */
	private boolean twoSudoTriangleWall(int boxNumber) {
		boolean result = false;
		int count = 0;
		int rowFromBox = (int) Math.sqrt(boxNumber); // Stores the row number
														// from the box number
		boolean pointUp;

		// Determine orientation of triangle
		if (rowFromBox % 2 == boxNumber % 2) {
			pointUp = true;
		} else {
			pointUp = false;
		}

		if (pointUp) {
			if (dat_Grid.getDat_lines()[(((boxNumber + rowFromBox) / 2) * 3)].getOwner() == 5) {
				count++;
			}
			if (dat_Grid.getDat_lines()[(((boxNumber + rowFromBox) / 2) * 3) + 1].getOwner() == 5) {
				count++;
			}
			if (dat_Grid.getDat_lines()[(((boxNumber + rowFromBox) / 2) * 3) + 2].getOwner() == 5) {
				count++;
			}
		} else {
			if (dat_Grid.getDat_lines()[(((boxNumber - 1 + rowFromBox) / 2) * 3) + 2].getOwner() == 5) {
				count++;
			}
			if (dat_Grid.getDat_lines()[(((boxNumber - 1 + rowFromBox) / 2) * 3) + 4].getOwner() == 5) {
				count++;
			}
			if (dat_Grid.getDat_lines()[(((boxNumber - (2 * rowFromBox) + (rowFromBox - 1)) / 2) * 3)].getOwner() == 5) {
				count++;
			}
		}

		if (count > 1) {
			result = true;
		}

		return result;
	}

	/**
	 * True when all three sides have any owner above 0, simulated ones included. Unlike
	 * triangleBoxComplete, it awards nothing.
	 */
	private boolean sudoTriangleBoxComplete(int boxNumber) {
		boolean result = false;
		int rowFromBox = (int) Math.sqrt(boxNumber); // Stores the row number
														// from the box number
		boolean pointUp;

		// Determine orientation of triangle
		if (rowFromBox % 2 == boxNumber % 2) {
			pointUp = true;
		} else {
			pointUp = false;
		}

		if (pointUp) {
			// Checking to see if up triangle is completed
			if (((dat_Grid.getDat_lines()[(((boxNumber + rowFromBox) / 2) * 3)].getOwner() > 0) && (dat_Grid.getDat_lines()[((((boxNumber + rowFromBox) / 2) * 3)) + 1].getOwner() > 0) && (dat_Grid.getDat_lines()[((((boxNumber + rowFromBox) / 2) * 3)) + 2].getOwner() > 0))) {
				result = true;
			}
		} else {
			// Checking to see if down triangle is completed
			if (((dat_Grid.getDat_lines()[(((boxNumber - 1 + rowFromBox) / 2) * 3) + 2].getOwner() > 0) && (dat_Grid.getDat_lines()[(((boxNumber - 1 + rowFromBox) / 2) * 3) + 4].getOwner() > 0) && (dat_Grid.getDat_lines()[(((boxNumber - (2 * rowFromBox) + (rowFromBox - 1)) / 2) * 3)].getOwner() > 0))) {
				result = true;
			}
		}

		return result;
	}

	// Square AI
	private int squareAI() {
		// Same tiers, lap rule and termination requirement as triangleAI, for square boxes, so
		// completing a box means 4 walls and one side short means 3.
		boolean selected = false;
		int result = 0; // Stores the result of the analysis
		int firstLine = random.nextInt(dat_Grid.getDat_lines().length); // Stores
																		// the
																		// "seed"
																		// line
																		// number
																		// randomly
		int lineNumber = firstLine; // Stores the current line number

		int mode = 0;

		// Control Mechanism
		int lowestChain = 1000000;
		int highestChain = 0;
		boolean twoBoxSacrificePossible = false;
		boolean fourBoxSacrificePossible = false;

		while (selected == false) {
			if (dat_Grid.getDat_lines()[lineNumber].getOwner() == 0) {

				if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Easy")) {

					if (mode == 0) {

						int boxes = willCompleteSquare(lineNumber, 4); // Stores
																		// how
																		// many
																		// boxes
																		// this
																		// line
																		// would
																		// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still
													// on the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {
						result = lineNumber; // Since lineNumber is still on the
												// chosen line set result
						selected = true;
					}

				} else if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Medium")) {

					if (mode == 0) {

						int boxes = willCompleteSquare(lineNumber, 4); // Stores
																		// how
																		// many
																		// boxes
																		// this
																		// line
																		// would
																		// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still
													// on the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {

						if (willCompleteSquare(lineNumber, 3) == 0) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 2) {

						int result2 = countSquareChain(lineNumber, true); // Stores
																			// result
																			// of
																			// Sudo
																			// Mode
						if (result2 < lowestChain) {
							lowestChain = result2; // Update current chain size
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
						}

					} else if (mode == 3) {
						selected = true;
					}

				} else if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Hard")) {

					if (mode == 0) {

						// Count Chains
						highestChain = countSquareChain(lineNumber, false); // Stores
																			// the
																			// size
																			// of
																			// highest
																			// chain
																			// created
						mode = 1; // Used to pass through past this section after
									// the first iteration

					}

					if (mode == 1) {

						// Make final move
						if (highestChain == countRemainingBoxes()) {

							int boxes = willCompleteSquare(lineNumber, 4); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
							if (boxes > 0) { // If boxes > 0 then quit here
								result = lineNumber; // Since lineNumber is still
														// on the chosen line
														// set result
								selected = true;
							}

						} else {
							mode = 2; // Progress to the next mode
						}

					}

					if (mode == 2) {

						// Two Square Box Sacrifice
						if (highestChain > 1) {
							int boxes = willCompleteSquare(lineNumber, 4); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
							if (boxes > 0 && twoSquareBoxSacrificeIsPossible(lineNumber, true)) {
								twoBoxSacrificePossible = true;
								Gdx.app.log("", "Two Box Sacrifice Is Possible: ");
							}

						} else {
							mode = 3; // Progress to the next mode
						}

					}

					if (mode == 3) {

						if (twoBoxSacrificePossible) {

							int boxes = willCompleteSquare(lineNumber, 4); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
							if (boxes > 0) { // If boxes > 0 then quit here

								if (highestChain == 2) {

									if (twoSquareBoxSacrificeIsProfitable(lineNumber)) {
										result = targetLine;
										selected = true;
									} else {
										result = lineNumber; // Since lineNumber
																// is still on
																// the chosen
																// line set
																// result
										selected = true;
									}

								} else {

									// Owner 6 holds this line aside for the second check. The
									// chain cleanup does not reset it, so both branches restore 0.
									dat_Grid.getDat_lines()[lineNumber].setOwner(6);
									if (twoSquareBoxSacrificeIsPossible(lineNumber, false)) {
										dat_Grid.getDat_lines()[lineNumber].setOwner(0);
										result = lineNumber; // Since lineNumber
																// is still on
																// the chosen
																// line set
																// result
										selected = true;
									} else {
										dat_Grid.getDat_lines()[lineNumber].setOwner(0);
									}

								}

							}

						} else {
							mode = 4; // Progress to the next mode
						}

					}

					if (mode == 4) {

						// Four Square Box Sacrifice
						if (highestChain > 3 && !twoBoxSacrificePossible) {
							int boxes = willCompleteSquare(lineNumber, 4); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
							if (boxes > 0 && fourSquareBoxSacrificeIsPossible(lineNumber, true)) {
								fourBoxSacrificePossible = true;
								Gdx.app.log("", "Four Box Sacrifice Is Possible: ");
							}

						} else {
							mode = 5; // Progress to the next mode
						}

					}

					if (mode == 5) {

						if (fourBoxSacrificePossible) {

							int boxes = willCompleteSquare(lineNumber, 4); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
							if (boxes > 0) { // If boxes > 0 then quit here

								if (highestChain == 4) {

									Gdx.app.log("", "Here 1 ");

									if (fourSquareBoxSacrificeIsProfitable()) {

										Gdx.app.log("", "Here 21 ");
										result = targetLine;
										selected = true;
									} else {

										Gdx.app.log("", "Here 3 ");
										result = lineNumber; // Since lineNumber
																// is still on
																// the chosen
																// line set
																// result
										selected = true;
									}

								} else {

									dat_Grid.getDat_lines()[lineNumber].setOwner(6);
									if (fourSquareBoxSacrificeIsPossible(lineNumber, false)) {
										dat_Grid.getDat_lines()[lineNumber].setOwner(0);
										result = lineNumber; // Since lineNumber
																// is still on
																// the chosen
																// line set
																// result
										selected = true;
									} else {
										dat_Grid.getDat_lines()[lineNumber].setOwner(0);
									}

								}

							}

						} else {
							mode = 6; // Progress to the next mode
						}

					}

					// Attack Again
					if (mode == 6) {

						int boxes = willCompleteSquare(lineNumber, 4); // Stores
																		// how
																		// many
																		// boxes
																		// this
																		// line
																		// would
																		// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 7) {

						if (willCompleteSquare(lineNumber, 3) == 0) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 8) {

						int result2 = countSquareChain(lineNumber, true); // Stores
																			// result
																			// of
																			// Sudo
																			// Mode
						if (result2 < lowestChain) {
							lowestChain = result2; // Update current chain size
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
						}

					} else if (mode == 9) {
						selected = true;
					}

				}

			}
			lineNumber++;
			if (lineNumber >= dat_Grid.getDat_lines().length) {
				lineNumber = 0;
			}
			if (lineNumber == firstLine) {
				mode++;
			}
		}

		Gdx.app.log("", "Mode: " + mode);
		return result;
	}

	// Square AI
	private int squareRepeatAI() {
		// Square form of triangleRepeatAI. A line borders at most two boxes, so the Hard tiers
		// cover every free line.
		boolean selected = false;
		int result = 0; // Stores the result of the analysis
		int firstLine = random.nextInt(dat_Grid.getDat_lines().length); // Stores
																		// the
																		// "seed"
																		// line
																		// number
																		// randomly
		int lineNumber = firstLine; // Stores the current line number

		int mode = 0;

		while (selected == false) {
			if (dat_Grid.getDat_lines()[lineNumber].getOwner() == 0) {

				if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Easy")) {

					if (mode == 0) {

						int boxes = willCompleteSquare(lineNumber, 4); // Stores
																		// how
																		// many
																		// boxes
																		// this
																		// line
																		// would
																		// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still
													// on the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {
						result = lineNumber; // Since lineNumber is still on the
												// chosen line set result
						selected = true;
					}

				} else if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Medium")) {

					if (mode == 0) {

						int boxes = willCompleteSquare(lineNumber, 4); // Stores
																		// how
																		// many
																		// boxes
																		// this
																		// line
																		// would
																		// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still
													// on the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {

						if (willCompleteSquare(lineNumber, 3) == 0) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 2) {
						result = lineNumber; // Since lineNumber is still on the
												// chosen line set result
						selected = true;
					}

				} else if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Hard")) {

					if (mode == 0) {

						if (willCompleteSquare(lineNumber, 4) == 2) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {

						if (willCompleteSquare(lineNumber, 4) == 1) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 2) {

						if (willCompleteSquare(lineNumber, 3) == 0) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 3) {

						if (willCompleteSquare(lineNumber, 3) == 1) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 4) {

						if (willCompleteSquare(lineNumber, 3) == 2) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					}

				}
			}
			lineNumber++;
			if (lineNumber >= dat_Grid.getDat_lines().length) {
				lineNumber = 0;
			}
			if (lineNumber == firstLine) {
				mode++;
			}
		}

		Gdx.app.log("", "Mode: " + mode);
		return result;
	}

	// Square functions
	private boolean fourSquareBoxSacrificeIsProfitable() {
		// Same rule as fourTriangleBoxSacrificeIsProfitable: exactly two 3-chains, one 4-chain and
		// none from 5 to 11. targetLine is set to the last 4-chain line.
		boolean result = false;
		int Chains3 = 0;
		int Chains4 = 0;
		int Chains5 = 0;
		int Chains6 = 0;
		int Chains7 = 0;
		int Chains8 = 0;
		int Chains9 = 0;
		int Chains10 = 0;
		int Chains11 = 0;

		for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {

			if (dat_Grid.getDat_lines()[i].getOwner() == 0) {
				int boxes = countSquareChain(i, true);

				// Iterate Chain Counters
				if (boxes == 3) {
					Chains3++;
				}

				if (boxes == 4) {
					Chains4++;
					targetLine = i;
				}

				if (boxes == 5) {
					Chains5++;
				}

				if (boxes == 6) {
					Chains6++;
				}

				if (boxes == 7) {
					Chains7++;
				}

				if (boxes == 8) {
					Chains8++;
				}

				if (boxes == 9) {
					Chains9++;
				}

				if (boxes == 10) {
					Chains10++;
				}

				if (boxes == 11) {
					Chains11++;
				}

			}

		}
		if (Chains3 == 2 && Chains4 == 1 && Chains5 == 0 && Chains6 == 0 && Chains7 == 0 && Chains8 == 0 && Chains9 == 0 && Chains10 == 0 && Chains11 == 0) {
			result = true;
		}

		return result;
	}

	/**
	 * Same as the triangle form: simulate, restore, then look for a chain line that would leave
	 * two boxes one side short.
	 */
	private boolean fourSquareBoxSacrificeIsPossible(int lineNumber, boolean first) {
		boolean isPossible = false;

		if (first) {
			sudoActivatedLines.add(lineNumber); // Record this sudo activated
												// line
			dat_Grid.getDat_lines()[lineNumber].setOwner(5); // Set the owner to
																// show this is
																// a sudo active
																// line
		}

		// Sudo Progression
		int result = 0; // Set System result to zero to begin
		boolean complete = false;
		while (!complete) {
			int previousResult = result; // Set the previous result marker

			// Scan through deeper levels and look for all lines that can be
			// taken
			for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {
				if (dat_Grid.getDat_lines()[i].getOwner() == 0) {
					int step = willCompleteSquare(i, 4); // how many boxes
															// this line would
															// complete
					if (step > 0) {
						result = result + step; // Add step to result number
						sudoActivatedLines.add(i); // Record this sudo activated
													// line
						dat_Grid.getDat_lines()[i].setOwner(5); // Set the owner
																// to show this
																// is a sudo
																// active line
					}
				}
			}

			if (previousResult == result) {
				complete = true;
			}
		}

		// Return lines back to normal
		for (int i : sudoActivatedLines) {
			dat_Grid.getDat_lines()[i].setOwner(0);
		}

		// Double Completions
		for (int i = 0; i < sudoActivatedLines.size(); i++) {

			if (willCompleteSquare(sudoActivatedLines.get(i), 3) == 2) {
				isPossible = true;
			}

		}

		sudoActivatedLines.clear();

		return isPossible;

	}

	/**
	 * Same rule as the triangle form. targetLine is set to the single line handing over a 2-box
	 * chain.
	 */
	private boolean twoSquareBoxSacrificeIsProfitable(int lineNumber) {
		boolean result = false;
		int Chains2 = 0;
		int Chains3 = 0;
		int Chains4 = 0;
		int Chains5 = 0;

		for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {

			if (i != lineNumber && dat_Grid.getDat_lines()[i].getOwner() == 0) {
				int boxes = countSquareChain(i, true);

				// Iterate Chain Counters
				if (boxes == 2) {
					Chains2++;
					targetLine = i;
				}

				if (boxes == 3) {
					Chains3++;
				}

				if (boxes == 4) {
					Chains4++;
				}

				if (boxes == 5) {
					Chains5++;
				}

			}

		}
		if (Chains2 == 1 && Chains3 == 0 && Chains4 == 0 && Chains5 == 0) {
			result = true;
		}

		return result;
	}

	/**
	 * Square form of twoTriangleBoxSacrificeIsPossible. For a horizontal line the candidate boxes
	 * are i and i - x, and for a vertical line the boxes on each side of it. Edge lines are
	 * checked for two simulated walls directly. Inner lines are checked only when they closed
	 * exactly one box, and only on a completed neighbour.
	 */
	private boolean twoSquareBoxSacrificeIsPossible(int lineNumber, boolean first) {
		boolean isPossible = false;

		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid
		int y = dat_Grid.getSecondDimension(); // Stores second dimension of
												// grid

		if (first) {
			sudoActivatedLines.add(lineNumber); // Record this sudo activated
												// line
			dat_Grid.getDat_lines()[lineNumber].setOwner(5); // Set the owner to
																// show this is
																// a sudo active
																// line
		}

		// Sudo Progression
		int result = 0; // Set System result to zero to begin
		boolean complete = false;
		while (!complete) {
			int previousResult = result; // Set the previous result marker

			// Scan through deeper levels and look for all lines that can be
			// taken
			for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {
				if (dat_Grid.getDat_lines()[i].getOwner() == 0) {
					int step = willCompleteSquare(i, 4); // how many boxes
															// this line would
															// complete
					if (step > 0) {
						result = result + step; // Add step to result number
						sudoActivatedLines.add(i); // Record this sudo activated
													// line
						dat_Grid.getDat_lines()[i].setOwner(5); // Set the owner
																// to show this
																// is a sudo
																// active line

						// If the neighbor will lose
						if (willCompleteSquare(i, 3) == 0) {

							// Checking to see if the neighbor is first or
							// second (up or right)
							// First
							if (i < ((y + 1) * x)) {

								// Checking to see if I am a border line on the
								// right side
								if (i > ((x * y) - 1)) {
									// A horizontal line past x*y - 1 lies in the last row and has
									// only box i - x.
									if (twoSudoSquareWalls(i - x)) {
										isPossible = true;
									}
								} else {

									// If I am in the middle
									if (step == 1) {
										if (sudoSquareBoxComplete(i) && twoSudoSquareWalls(i)) {
											isPossible = true;
										}
									}

								}

								// Checking to see if I am a border line on the
								// left side
								if (i < x) {
									// A horizontal line below x lies in the first row and has only
									// box i.
									if (twoSudoSquareWalls(i)) {
										isPossible = true;
									}
								} else {

									// If I am in the middle
									if (step == 1) {
										if (sudoSquareBoxComplete(i - x) && twoSudoSquareWalls(i - x)) {
											isPossible = true;
										}
									}

								}

							} else {

								// Check left side of square
								if (((i - ((y + 1) * x) + 1) % (x + 1)) == 0) {
									// Vertical index v = i - (y+1)*x. When (v+1) % (x+1) == 0 the
									// line is last in its row and only box v - v/(x+1) - 1 borders
									// it.
									if (twoSudoSquareWalls(i - ((y + 1) * x) - ((i - ((y + 1) * x)) / (x + 1)) - 1)) {
										isPossible = true;
									}
								} else {
									// If I am in the middle
									if (step == 1) {
										if (sudoSquareBoxComplete(i - ((y + 1) * x) - ((i - ((y + 1) * x)) / (x + 1))) && twoSudoSquareWalls(i - ((y + 1) * x) - ((i - ((y + 1) * x)) / (x + 1)))) {
											isPossible = true;
										}
									}

								}

								// Check right side of square
								if (((i - ((y + 1) * x)) % (x + 1)) == 0) {
									if (twoSudoSquareWalls(i - ((y + 1) * x) - ((i - ((y + 1) * x)) / (x + 1)))) {
										isPossible = true;
									}
								} else {
									// If I am in the middle
									if (step == 1) {
										if (sudoSquareBoxComplete(i - ((y + 1) * x) - ((i - ((y + 1) * x)) / (x + 1)) - 1) && twoSudoSquareWalls(i - ((y + 1) * x) - ((i - ((y + 1) * x)) / (x + 1)) - 1)) {
											isPossible = true;
										}
									}

								}

							}

						}

					}
				}
			}

			if (previousResult == result) {
				complete = true;
			}
		}

		// Return lines back to normal
		for (int i : sudoActivatedLines) {
			dat_Grid.getDat_lines()[i].setOwner(0);
		}
		sudoActivatedLines.clear();

		return isPossible;
	}

	/**
	 * True when all four walls have any owner above 0, simulated ones included. It awards nothing.
	 */
	private boolean sudoSquareBoxComplete(int boxNumber) {
		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid
		int y = dat_Grid.getSecondDimension(); // Stores second dimension of
												// grid

		boolean result = false;

		if ((dat_Grid.getDat_lines()[boxNumber].getOwner() > 0) && (dat_Grid.getDat_lines()[boxNumber + x].getOwner() > 0) && (dat_Grid.getDat_lines()[boxNumber / x + boxNumber + ((y + 1) * x)].getOwner() > 0) && (dat_Grid.getDat_lines()[boxNumber / x + boxNumber + ((y + 1) * x) + 1].getOwner() > 0)) {
			result = true;
		}

		return result;
	}

	/**
	 * True when at least two of the box's four walls are simulated (owner 5).
	 */
	private boolean twoSudoSquareWalls(int boxNumber) {
		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid
		int y = dat_Grid.getSecondDimension(); // Stores second dimension of
												// grid

		int number = 0;
		boolean result = false;

		if (dat_Grid.getDat_lines()[boxNumber].getOwner() == 5) {
			number++;
		}

		if (dat_Grid.getDat_lines()[boxNumber + x].getOwner() == 5) {
			number++;
		}

		if (dat_Grid.getDat_lines()[boxNumber / x + boxNumber + ((y + 1) * x)].getOwner() == 5) {
			number++;
		}

		if (dat_Grid.getDat_lines()[boxNumber / x + boxNumber + ((y + 1) * x) + 1].getOwner() == 5) {
			number++;
		}

		if (number > 1) {
			result = true;
		}

		return result;
	}

	/**
	 * Square form of countTriangleChain, with the same simulate, repeat-until-no-gain and restore
	 * rules.
	 */
	private int countSquareChain(int lineNumber, boolean current) {

		if (current) {

			sudoActivatedLines.add(lineNumber); // Record this sudo activated
												// line
			dat_Grid.getDat_lines()[lineNumber].setOwner(5); // Set the owner to
																// show this is
																// a sudo active
																// line
		}

		// Sudo Progression
		int result = 0; // Set System result to zero to begin
		boolean complete = false;
		while (!complete) {
			int previousResult = result; // Set the previous result marker

			// Scan through deeper levels and look for all lines that can be
			// taken
			for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {
				if (dat_Grid.getDat_lines()[i].getOwner() == 0) {
					int step = willCompleteSquare(i, 4); // how many boxes
															// this line would
															// complete
					if (step > 0) {
						result = result + step; // Add step to result number
						sudoActivatedLines.add(i); // Record this sudo activated
													// line
						dat_Grid.getDat_lines()[i].setOwner(5); // Set the owner
																// to show this
																// is a sudo
																// active line
					}
				}
			}

			if (previousResult == result) {
				complete = true;
			}
		}

		// Return lines back to normal
		for (int i : sudoActivatedLines) {
			dat_Grid.getDat_lines()[i].setOwner(0);
		}

		sudoActivatedLines.clear();

		return result;
	}

	private int willCompleteSquare(int lineNumber, int walls) {
		int result = 0;
		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid
		int y = dat_Grid.getSecondDimension(); // Stores second dimension of
												// grid

		// Check line position
		// Top line
		if (lineNumber < ((y + 1) * x)) {

			// Account for boundaries
			// Bottom
			if (lineNumber <= ((x * y) - 1)) {
				// Horizontal line L is the first wall of box L, which exists only for L <= x*y -
				// 1.
				if (willSquareBoxComplete(lineNumber, 2) == walls) {
					result++;
				}
			}

			// Top
			if (lineNumber >= x) {
				// Horizontal line L is the second wall of box L - x, which exists only for L >= x.
				if (willSquareBoxComplete(lineNumber - x, 0) == walls) {
					result++;
				}
			}

		} else {

			// Account for boundaries
			// Right line
			if (((lineNumber - ((y + 1) * x) + 1) % (x + 1)) != 0) {
				if (willSquareBoxComplete(lineNumber - ((y + 1) * x) - ((lineNumber - ((y + 1) * x)) / (x + 1)), 3) == walls) {
					result++;
				}
			}

			// Left line
			if (((lineNumber - ((y + 1) * x)) % (x + 1)) != 0) {
				if (willSquareBoxComplete(lineNumber - ((y + 1) * x) - ((lineNumber - ((y + 1) * x)) / (x + 1)) - 1, 1) == walls) {
					result++;
				}
			}

		}

		return result;
	}

	/**
	 * Counts taken walls, treating missingSide as taken. Box b uses horizontals b and b + x and
	 * verticals (y+1)*x + b/x + b and that + 1. For example, with x = 3 and y = 2, box 4 uses 4,
	 * 7, 14 and 15.
	 */
	private int willSquareBoxComplete(int boxNumber, int missingSide) {
		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid
		int y = dat_Grid.getSecondDimension(); // Stores second dimension of
												// grid
		int result = 0;

		if (dat_Grid.getDat_lines()[boxNumber].getOwner() > 0 || missingSide == 2) {
			result++;
		}
		if (dat_Grid.getDat_lines()[boxNumber + x].getOwner() > 0 || missingSide == 0) {
			result++;
		}
		if (dat_Grid.getDat_lines()[boxNumber / x + boxNumber + ((y + 1) * x)].getOwner() > 0 || missingSide == 3) {
			result++;
		}
		if (dat_Grid.getDat_lines()[boxNumber / x + boxNumber + ((y + 1) * x) + 1].getOwner() > 0 || missingSide == 1) {
			result++;
		}

		return result;
	}

	// Hexagon AI
	private int hexagonAI() {
		// Hexagon form of the chain-analysing AI. Completing a hexagon means 6 sides and one short
		// means 5. Each difficulty has its own loop, but the tiers and lap rule match triangleAI.
		boolean selected = false;
		int result = 0; // Stores the result of the analysis
		int firstLine = random.nextInt(dat_Grid.getDat_lines().length); // Stores
																		// the
																		// "seed"
																		// line
																		// number
																		// randomly
		int lineNumber = firstLine; // Stores the current line number

		int mode = 0;

		// Control Mechanism
		int lowestChain = 1000000;
		int highestChain = 0;
		boolean twoBoxSacrificePossible = false;
		boolean fourBoxSacrificePossible = false;

		// Easy Mode
		if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Easy")) {

			while (selected == false) {
				if (dat_Grid.getDat_lines()[lineNumber].getOwner() == 0) {

					if (mode == 0) {

						int boxes = willCompleteHexagon(lineNumber, 6); // Stores
																		// how
																		// many
																		// boxes
																		// this
																		// line
																		// would
																		// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still
													// on the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {
						result = lineNumber; // Since lineNumber is still on the
												// chosen line set result
						selected = true;
					}

				}
				lineNumber++;
				if (lineNumber >= dat_Grid.getDat_lines().length) {
					lineNumber = 0;
				}
				if (lineNumber == firstLine) {
					mode++;
				}

			}

		} else if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Medium")) {

			// Medium Mode
			while (selected == false) {
				if (dat_Grid.getDat_lines()[lineNumber].getOwner() == 0) {

					if (mode == 0) {

						int boxes = willCompleteHexagon(lineNumber, 6); // Stores
																		// how
																		// many
																		// boxes
																		// this
																		// line
																		// would
																		// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still
													// on the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {

						if (willCompleteHexagon(lineNumber, 5) == 0) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 2) {

						int result2 = countHexagonChain(lineNumber, true); // Stores
																			// result
																			// of
																			// Sudo
																			// Mode
						if (result2 < lowestChain) {
							lowestChain = result2; // Update current chain size
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
						}

					} else if (mode == 3) {
						selected = true;
					}

				}
				lineNumber++;
				if (lineNumber >= dat_Grid.getDat_lines().length) {
					lineNumber = 0;
				}
				if (lineNumber == firstLine) {
					mode++;
				}

			}

		} else if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Hard")) {

			// Hard Mode
			while (selected == false) {
				if (dat_Grid.getDat_lines()[lineNumber].getOwner() == 0) {

					if (mode == 0) {

						// Count Chains
						highestChain = countHexagonChain(lineNumber, false); // Stores
																				// the
																				// size
																				// of
																				// highest
																				// chain
																				// created
						mode = 1; // Used to pass through past this section after
									// the first iteration

					}

					// The open chain is measured again here rather than read from highestChain.
					// The board has not changed since mode 0, so both give the same count.
					if (mode == 1) {

						// Make final move
						if (countHexagonChain(lineNumber, false) == countRemainingBoxes()) {

							int boxes = willCompleteHexagon(lineNumber, 6); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
							if (boxes > 0) { // If boxes > 0 then quit here
								result = lineNumber; // Since lineNumber is still
														// on the chosen line
														// set result
								selected = true;
							}

						} else {
							mode = 2; // Progress to the next mode
						}

					}

					if (mode == 2) {

						// Two Hexagon Box Sacrifice
						if (highestChain > 1) {
							int boxes = willCompleteHexagon(lineNumber, 6); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
							if (boxes > 0 && twoHexagonBoxSacrificeIsPossible(lineNumber, true)) {
								twoBoxSacrificePossible = true;
								Gdx.app.log("", "Two Box Sacrifice Is Possible: ");
							}

						} else {
							mode = 3; // Progress to the next mode
						}

					}

					if (mode == 3) {

						if (twoBoxSacrificePossible) {

							int boxes = willCompleteHexagon(lineNumber, 6); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
							if (boxes > 0) { // If boxes > 0 then quit here

								if (highestChain == 2) {

									if (twoHexagonBoxSacrificeIsProfitable(lineNumber)) {
										result = targetLine;
										selected = true;
									} else {
										result = lineNumber; // Since lineNumber
																// is still on
																// the chosen
																// line set
																// result
										selected = true;
									}

								} else {

									// Owner 6 holds this line aside for the second check. The
									// chain cleanup does not reset it, so both branches restore 0.
									dat_Grid.getDat_lines()[lineNumber].setOwner(6);
									if (twoHexagonBoxSacrificeIsPossible(lineNumber, false)) {
										dat_Grid.getDat_lines()[lineNumber].setOwner(0);
										result = lineNumber; // Since lineNumber
																// is still on
																// the chosen
																// line set
																// result
										selected = true;
									} else {
										dat_Grid.getDat_lines()[lineNumber].setOwner(0);
									}

								}

							}

						} else {
							mode = 4; // Progress to the next mode
						}

					}

					if (mode == 4) {

						// Four Hexagon Box Sacrifice
						if (highestChain > 3 && !twoBoxSacrificePossible) {
							int boxes = willCompleteHexagon(lineNumber, 6); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
							if (boxes > 0 && fourHexagonBoxSacrificeIsPossible(lineNumber, true)) {
								fourBoxSacrificePossible = true;
								Gdx.app.log("", "Four Box Sacrifice Is Possible: ");
							}

						} else {
							mode = 5; // Progress to the next mode
						}

					}

					if (mode == 5) {

						if (fourBoxSacrificePossible) {

							int boxes = willCompleteHexagon(lineNumber, 6); // Stores
																			// how
																			// many
																			// boxes
																			// this
																			// line
																			// would
																			// create
							if (boxes > 0) { // If boxes > 0 then quit here

								if (highestChain == 4) {

									if (fourHexagonBoxSacrificeIsProfitable()) {
										result = targetLine;
										selected = true;
									} else {
										result = lineNumber; // Since lineNumber
																// is still on
																// the chosen
																// line set
																// result
										selected = true;
									}

								} else {

									dat_Grid.getDat_lines()[lineNumber].setOwner(6);
									if (fourHexagonBoxSacrificeIsPossible(lineNumber, false)) {
										dat_Grid.getDat_lines()[lineNumber].setOwner(0);
										result = lineNumber; // Since lineNumber
																// is still on
																// the chosen
																// line set
																// result
										selected = true;
									} else {
										dat_Grid.getDat_lines()[lineNumber].setOwner(0);
									}

								}

							}

						} else {
							mode = 6; // Progress to the next mode
						}

					}

					// Attack Again
					if (mode == 6) {

						int boxes = willCompleteHexagon(lineNumber, 6); // Stores
																		// how
																		// many
																		// boxes
																		// this
																		// line
																		// would
																		// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 7) {

						if (willCompleteHexagon(lineNumber, 5) == 0) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 8) {

						int result2 = countHexagonChain(lineNumber, true); // Stores
																			// result
																			// of
																			// Sudo
																			// Mode
						if (result2 < lowestChain) {
							lowestChain = result2; // Update current chain size
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
						}

					} else if (mode == 9) {
						selected = true;
					}

				}
				lineNumber++;
				if (lineNumber >= dat_Grid.getDat_lines().length) {
					lineNumber = 0;
				}
				if (lineNumber == firstLine) {
					mode++;
				}

			}
		}

		Gdx.app.log("", "Mode: " + mode);
		return result;
	}

	// Hexagon AI
	private int hexagonRepeatAI() {
		// Hexagon form of triangleRepeatAI. A line borders at most two hexagons, so the Hard tiers
		// cover every free line.
		boolean selected = false;
		int result = 0; // Stores the result of the analysis
		int firstLine = random.nextInt(dat_Grid.getDat_lines().length); // Stores
																		// the
																		// "seed"
																		// line
																		// number
																		// randomly
		int lineNumber = firstLine; // Stores the current line number

		int mode = 0;

		// Easy Mode
		if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Easy")) {

			while (selected == false) {
				if (dat_Grid.getDat_lines()[lineNumber].getOwner() == 0) {

					if (mode == 0) {

						int boxes = willCompleteHexagon(lineNumber, 6); // Stores
																		// how
																		// many
																		// boxes
																		// this
																		// line
																		// would
																		// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still
													// on the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {
						result = lineNumber; // Since lineNumber is still on the
												// chosen line set result
						selected = true;
					}

				}
				lineNumber++;
				if (lineNumber >= dat_Grid.getDat_lines().length) {
					lineNumber = 0;
				}
				if (lineNumber == firstLine) {
					mode++;
				}

			}

		} else if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Medium")) {

			// Medium Mode
			while (selected == false) {
				if (dat_Grid.getDat_lines()[lineNumber].getOwner() == 0) {

					if (mode == 0) {

						int boxes = willCompleteHexagon(lineNumber, 6); // Stores
																		// how
																		// many
																		// boxes
																		// this
																		// line
																		// would
																		// create
						if (boxes > 0) { // If boxes > 0 then quit here
							result = lineNumber; // Since lineNumber is still
													// on the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 1) {

						if (willCompleteHexagon(lineNumber, 5) == 0) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 2) {
						result = lineNumber; // Since lineNumber is still on the
												// chosen line set result
						selected = true;
					}

				}
				lineNumber++;
				if (lineNumber >= dat_Grid.getDat_lines().length) {
					lineNumber = 0;
				}
				if (lineNumber == firstLine) {
					mode++;
				}

			}

		} else if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Hard")) {

			// Hard Mode
			while (selected == false) {
				if (dat_Grid.getDat_lines()[lineNumber].getOwner() == 0) {

					if (mode == 0) {

						if (willCompleteHexagon(lineNumber, 6) == 2) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					}

					if (mode == 1) {

						if (willCompleteHexagon(lineNumber, 6) == 1) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 2) {

						if (willCompleteHexagon(lineNumber, 5) == 0) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 3) {

						if (willCompleteHexagon(lineNumber, 5) == 1) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					} else if (mode == 4) {

						if (willCompleteHexagon(lineNumber, 5) == 2) {
							result = lineNumber; // Since lineNumber is still on
													// the chosen line set
													// result
							selected = true;
						}

					}

				}
				lineNumber++;
				if (lineNumber >= dat_Grid.getDat_lines().length) {
					lineNumber = 0;
				}
				if (lineNumber == firstLine) {
					mode++;
				}

			}
		}

		Gdx.app.log("", "Mode: " + mode);
		return result;
	}

	// Hexagon functions
	private boolean fourHexagonBoxSacrificeIsProfitable() {
		// Same rule as the triangle form: exactly two 3-chains, one 4-chain and none from 5 to 11.
		boolean result = false;
		int Chains3 = 0;
		int Chains4 = 0;
		int Chains5 = 0;
		int Chains6 = 0;
		int Chains7 = 0;
		int Chains8 = 0;
		int Chains9 = 0;
		int Chains10 = 0;
		int Chains11 = 0;

		for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {

			if (dat_Grid.getDat_lines()[i].getOwner() == 0) {
				int boxes = countHexagonChain(i, true);

				// Iterate Chain Counters
				if (boxes == 3) {
					Chains3++;
				}

				if (boxes == 4) {
					Chains4++;
					targetLine = i;
				}

				if (boxes == 5) {
					Chains5++;
				}

				if (boxes == 6) {
					Chains6++;
				}

				if (boxes == 7) {
					Chains7++;
				}

				if (boxes == 8) {
					Chains8++;
				}

				if (boxes == 9) {
					Chains9++;
				}

				if (boxes == 10) {
					Chains10++;
				}

				if (boxes == 11) {
					Chains11++;
				}

			}

		}
		if (Chains3 == 2 && Chains4 == 1 && Chains5 == 0 && Chains6 == 0 && Chains7 == 0 && Chains8 == 0 && Chains9 == 0 && Chains10 == 0 && Chains11 == 0) {
			result = true;
		}

		return result;
	}

	/**
	 * Same as the triangle form: simulate, restore, then look for a chain line that would leave
	 * two hexagons one side short.
	 */
	private boolean fourHexagonBoxSacrificeIsPossible(int lineNumber, boolean first) {
		boolean isPossible = false;

		if (first) {
			sudoActivatedLines.add(lineNumber); // Record this sudo activated
												// line
			dat_Grid.getDat_lines()[lineNumber].setOwner(5); // Set the owner to
																// show this is
																// a sudo active
																// line
		}

		// Sudo Progression
		int result = 0; // Set System result to zero to begin
		boolean complete = false;
		while (!complete) {
			int previousResult = result; // Set the previous result marker

			// Scan through deeper levels and look for all lines that can be
			// taken
			for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {
				if (dat_Grid.getDat_lines()[i].getOwner() == 0) {
					int step = willCompleteHexagon(i, 6); // how many boxes
															// this line would
															// complete
					if (step > 0) {
						result = result + step; // Add step to result number
						sudoActivatedLines.add(i); // Record this sudo activated
													// line
						dat_Grid.getDat_lines()[i].setOwner(5); // Set the owner
																// to show this
																// is a sudo
																// active line
					}
				}
			}

			if (previousResult == result) {
				complete = true;
			}
		}

		// Return lines back to normal
		for (int i : sudoActivatedLines) {
			dat_Grid.getDat_lines()[i].setOwner(0);
		}

		// Double Completions
		for (int i = 0; i < sudoActivatedLines.size(); i++) {

			if (willCompleteHexagon(sudoActivatedLines.get(i), 5) == 2) {
				isPossible = true;
			}

		}

		sudoActivatedLines.clear();

		return isPossible;

	}

	/**
	 * Same rule as the triangle form. targetLine is set to the single 2-chain line.
	 */
	private boolean twoHexagonBoxSacrificeIsProfitable(int lineNumber) {
		boolean result = false;
		int Chains2 = 0;
		int Chains3 = 0;
		int Chains4 = 0;
		int Chains5 = 0;

		for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {

			if (i != lineNumber && dat_Grid.getDat_lines()[i].getOwner() == 0) {
				int boxes = countHexagonChain(i, true);

				// Iterate Chain Counters
				if (boxes == 2) {
					Chains2++;
					targetLine = i;
				}

				if (boxes == 3) {
					Chains3++;
				}

				if (boxes == 4) {
					Chains4++;
				}

				if (boxes == 5) {
					Chains5++;
				}

			}

		}
		if (Chains2 == 1 && Chains3 == 0 && Chains4 == 0 && Chains5 == 0) {
			result = true;
		}

		return result;
	}

	/**
	 * Simpler than the triangle and square forms. After simulating and restoring, it looks for a
	 * chain line that would leave exactly one hexagon one side short and complete none.
	 */
	private boolean twoHexagonBoxSacrificeIsPossible(int lineNumber, boolean first) {
		boolean isPossible = false;
		if (first) {
			sudoActivatedLines.add(lineNumber); // Record this sudo activated
												// line
			dat_Grid.getDat_lines()[lineNumber].setOwner(5); // Set the owner to
																// show this is
																// a sudo active
																// line
		}

		// Sudo Progression
		int result = 0; // Set System result to zero to begin
		boolean complete = false;
		while (!complete) {
			int previousResult = result; // Set the previous result marker

			// Scan through deeper levels and look for all lines that can be
			// taken
			for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {
				if (dat_Grid.getDat_lines()[i].getOwner() == 0) {
					int step = willCompleteHexagon(i, 6); // how many boxes
															// this line would
															// complete
					if (step > 0) {
						result = result + step; // Add step to result number
						sudoActivatedLines.add(i); // Record this sudo activated
													// line
						dat_Grid.getDat_lines()[i].setOwner(5); // Set the owner
																// to show this
																// is a sudo
																// active line
					}
				}
			}

			if (previousResult == result) {
				complete = true;
			}
		}

		// Return lines back to normal
		for (int i : sudoActivatedLines) {
			dat_Grid.getDat_lines()[i].setOwner(0);
		}

		// Sacrifices
		for (int i = 0; i < sudoActivatedLines.size(); i++) {

			// If the sacrifice will work
			if (willCompleteHexagon(sudoActivatedLines.get(i), 5) == 1 && willCompleteHexagon(sudoActivatedLines.get(i), 6) == 0) {
				isPossible = true;
			}

		}

		sudoActivatedLines.clear();

		return isPossible;

	}

	/**
	 * Lines form three equal blocks: vertical, one slant, then the other slant, each
	 * linesPerDirection long. x is the number of rings, giving 2x - 1 box rows. Returns how many
	 * of the up to two bordering hexagons would have `walls` sides taken.
	 */
	private int willCompleteHexagon(int lineNumber, int walls) {
		int result = 0;
		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid
		int linesPerDirection = getDat_Grid().getDat_lines().length / 3;

		// Determine if is vertical
		if (lineNumber < linesPerDirection) {

			// Gather info about this line
			int row = rowFromVerticalLine(lineNumber);
			// rowLength is the number of boxes in this row, one fewer than its vertical lines.
			int rowLength = rowLengthFromVerticalLineRow(row);

			// Determine if the left box exists
			if (lineNumber != ((x + 1) * row) + previousRowsExtraVerticalLines(row)) {
				// The first vertical of a row has no box to its left. Rows start at (x+1)*row plus
				// previousRowsExtraVerticalLines(row). With x = 2 the starts are 0, 3 and 7.
				if (willHexagonBoxComplete(lineNumber - row - 1, 3) == walls) {
					result++;
				}
			}

			// Determine if the right box exists
			if (lineNumber - rowLength != ((x + 1) * row) + previousRowsExtraVerticalLines(row)) {
				if (willHexagonBoxComplete(lineNumber - row, 0) == walls) {
					result++;
				}
			}

		} else if (lineNumber >= linesPerDirection && lineNumber < linesPerDirection * 2) {
			// Determine if is slanted right
			// Variables
			int row = rowFromSlantedLine(lineNumber - linesPerDirection);
			// Slanted rows hold x, x+1, ..., 2x-1, 2x-1, ..., x lines, 2x rows in all. For x = 3
			// that is 3, 4, 5, 5, 4, 3, matching the 24 vertical lines.
			int rowLength = rowLengthFromSlantedLineRow(row);

			// Determine if the bottom box exists
			if ((lineNumber > linesPerDirection + x - 1 && lineNumber != (x * (row)) + linesPerDirection + previousRowsExtraSlantedLines(row)) || row >= x) {

				if (willHexagonBoxComplete(lineNumber - linesPerDirection - minOfZero(row - x) - rowLength, 2) == walls) {
					result++;
				}
			}

			// Determine if the top box exists
			if ((lineNumber < linesPerDirection * 2 - x && lineNumber != (x * (row)) + linesPerDirection + previousRowsExtraSlantedLines(row) + rowLength - 1) || row < x) {

				if (willHexagonBoxComplete(lineNumber - linesPerDirection - (minOfZero(row - x)), 5) == walls) {
					result++;
				}
			}

		} else {
			// Line slanted in the third direction
			// Variables
			int row = rowFromSlantedLine(lineNumber - linesPerDirection * 2);
			int rowLength = rowLengthFromSlantedLineRow(row);

			// Determine if the bottom box exists
			if ((lineNumber > linesPerDirection * 2 + x - 1 && lineNumber != (linesPerDirection * 2 + x * (row) + previousRowsExtraSlantedLines(row) + rowLength - 1)) || row >= x) {

				if (willHexagonBoxComplete(lineNumber - (linesPerDirection * 2) - minOfZero(row + 1 - x) - (rowLength - 1), 1) == walls) {
					result++;
				}
			}

			// Determine if the top box exists
			if ((lineNumber < linesPerDirection * 3 - x && lineNumber != (linesPerDirection * 2 + x * (row) + previousRowsExtraSlantedLines(row))) || row < x) {

				if (willHexagonBoxComplete(lineNumber - (linesPerDirection * 2) - (minOfZero(row + 1 - x)), 4) == walls) {
					result++;
				}
			}

		}
		return result;
	}

	/**
	 * Counts taken sides, treating missingSide as taken. Sides: 0 and 3 are verticals box + row
	 * and box + row + 1. 5 and 2 are in the first slanted block. 4 and 1 are in the second.
	 */
	private int willHexagonBoxComplete(int boxNumber, int missingSide) {
		int result = 0;
		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid
		int linesPerDirection = getDat_Grid().getDat_lines().length / 3;

		// Gather info about box from this number
		int row = rowFromBox(boxNumber);
		// The second-block lower side adds this row's box count. The first-block lower side adds
		// rowLength + 1 capped at 2x - 1.
		int modifiedRowLength = rowLengthFromRow(row);

		// Left Side
		if (dat_Grid.getDat_lines()[boxNumber + row].getOwner() > 0 || missingSide == 0) {
			result++;
		}

		// Right Side
		if (dat_Grid.getDat_lines()[boxNumber + row + 1].getOwner() > 0 || missingSide == 3) {
			result++;
		}

		// Top Left Side
		if (dat_Grid.getDat_lines()[boxNumber + linesPerDirection + minOfZero(row - x)].getOwner() > 0 || missingSide == 5) {
			result++;
		}

		// Bottom Left Side
		if (dat_Grid.getDat_lines()[boxNumber + linesPerDirection + (minOfZero(row - x)) + maxOfTwoRingsMinusOne(modifiedRowLength + 1)].getOwner() > 0 || missingSide == 2) {
			result++;
		}

		// Top Right Side
		if (dat_Grid.getDat_lines()[(linesPerDirection * 2) + boxNumber + minOfZero(row + 1 - x)].getOwner() > 0 || missingSide == 4) {
			result++;
		}

		// Bottom Right Side
		if (dat_Grid.getDat_lines()[(linesPerDirection * 2) + boxNumber + (minOfZero(row + 1 - x)) + modifiedRowLength].getOwner() > 0 || missingSide == 1) {
			result++;
		}

		return result;
	}

	/**
	 * Hexagon form of countTriangleChain, with the same simulate, repeat and restore rules.
	 */
	private int countHexagonChain(int lineNumber, boolean current) {

		if (current) {
			sudoActivatedLines.add(lineNumber); // Record this sudo activated
												// line
			dat_Grid.getDat_lines()[lineNumber].setOwner(5); // Set the owner to
																// show this is
																// a sudo active
																// line
		}

		// Sudo Progression
		int result = 0; // Set System result to zero to begin
		boolean complete = false;
		while (!complete) {
			int previousResult = result; // Set the previous result marker

			// Scan through deeper levels and look for all lines that can be
			// taken
			for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {
				if (dat_Grid.getDat_lines()[i].getOwner() == 0) {
					int step = willCompleteHexagon(i, 6); // how many boxes
															// this line would
															// complete
					if (step > 0) {
						result = result + step; // Add step to result number
						sudoActivatedLines.add(i); // Record this sudo activated
													// line
						dat_Grid.getDat_lines()[i].setOwner(5); // Set the owner
																// to show this
																// is a sudo
																// active line
					}
				}
			}

			if (previousResult == result) {
				complete = true;
			}
		}

		// Return lines back to normal
		for (int i : sudoActivatedLines) {
			dat_Grid.getDat_lines()[i].setOwner(0);
		}

		sudoActivatedLines.clear();

		return result;
	}

	/**
	 * Boxes whose owner is not above 0. Simulations never mark boxes, so this reflects only real
	 * play.
	 */
	private int countRemainingBoxes() {
		int count = 0;
		for (int i = 0; i < dat_Grid.getDat_boxes().length; i++) {
			if (dat_Grid.getDat_boxes()[i].getOwner() > 0) {
				count++;
			}
		}

		return dat_Grid.getDat_boxes().length - count;
	}

	// Activate Selected Lines
	public void activateLine(int lineNumber) {

		// If the line is not active
		if (lineNumber < dat_Grid.getDat_lines().length && lineNumber >= 0 && dat_Grid.getDat_lines()[lineNumber].getOwner() == 0) {

			// If the confirmation dialog set to on
			if (dat_Players[currentPlayer].getPlayerDifficulty().equals("Human") && game.stateManager.settings.isConfirmation() && !skipConfirmation) {
				// With confirmation on, a human's tap only opens the dialog and previews the line
				// in white. Nothing is taken until this is called again with skipConfirmation set.
				game.stateManager.gameScreen.getDlg_MoveConfirmationDialog().display();
				game.stateManager.gameScreen.getDlg_MoveConfirmationDialog().setLineNumber(lineNumber);
				dat_Grid.getDat_lines()[lineNumber].setDisplayColor(Color.WHITE);
			} else {

				// skipConfirmation is one-shot: cleared on the move it lets through.
				skipConfirmation = false;

				// Vibration
				if (game.stateManager.settings.isVibration() && dat_Players[currentPlayer].getPlayerDifficulty().equals("Human")) {
					Gdx.input.vibrate(game.layoutManager.buttonVibrationTime);
				}

				// Taken Box flag
				boolean boxTaken = false;

				// Take Line
				takeLine(lineNumber);
				// The line must be owned before the box check so the new side counts. The line
				// tally goes to the mover.
				dat_Players[currentPlayer].setLines(dat_Players[currentPlayer].getLines() + 1);

				// Update the Box count
				if (dat_Grid.getGridType().equals("TRIANGLE")) {
					// The box makers award completed boxes to currentPlayer, so this must run
					// before the turn passes.
					boxTaken = triangleBoxMaker(lineNumber);
				} else if (dat_Grid.getGridType().equals("SQUARE")) {
					boxTaken = squareBoxMaker(lineNumber);
				} else if (dat_Grid.getGridType().equals("HEXAGON")) {
					boxTaken = hexagonBoxMaker(lineNumber);
				}

				// Play the Sound Effect
				game.resourceManager.line.play(game.stateManager.settings.getSoundEffectVolume());

				game.stateManager.gameScreen.getAct_PlayerScores().getAct_Player1().setScore(dat_Players[1].getBoxes());
				game.stateManager.gameScreen.getAct_PlayerScores().getAct_Player2().setScore(dat_Players[2].getBoxes());
				game.stateManager.gameScreen.getAct_PlayerScores().getAct_Player3().setScore(dat_Players[3].getBoxes());
				game.stateManager.gameScreen.getAct_PlayerScores().getAct_Player4().setScore(dat_Players[4].getBoxes());

				// Done with turn
				if (!repeatMode || !boxTaken) {

					// Update the player turn
					currentPlayer++;
					// Players are numbered 1 to numberOfPlayers. Slot 0 is never a mover.
					if (currentPlayer > numberOfPlayers) {
						currentPlayer = 1;
					}
					game.stateManager.getGameScreen().getAct_PlayerScores().setActivation(game.stateManager.gameInformation.getCurrentPlayer());

				}

				// Check for Game over
				boolean gameOver = true;
				// The game ends only when no line has owner 0.
				for (int i = 0; i < dat_Grid.getDat_lines().length; i++) {
					if (dat_Grid.getDat_lines()[i].getOwner() == 0) {
						gameOver = false;
					}
				}
				// Game over
				if (gameOver) {
					// Delete the auto save file
					Gdx.files.local("auto/auto.sav").delete();
					gameOver();
				}
				// Continue the game
				else {

					// Autosave the game
					FileManager.writeFile("auto/auto.sav", game.savingManager.prepareSaveString());

					// If the player is an AI
					if (!dat_Players[currentPlayer].getPlayerDifficulty().equals("Human")) {
						game.stateManager.gameScreen.setAITurn(true);
						// The AI does not move inside this call. It waits 0.4 s for a queued state
						// switch.
						pauseBeforeAI(0.4f);
					}

				}

			}

		}

	}

	public void gameOver() {
		game.stateManager.getGameScreen().setGameOverMode();
	}

	public void pauseBeforeAI(float time) {
		game.animationManager.animationQueue.add(new ANI_SwitchStates(game.stateManager.getGameScreen().aiPause, time));
	}

	public void pauseBeforePan(float time) {
		game.animationManager.animationQueue.add(new ANI_SwitchStates(game.stateManager.getGameScreen().panPause, time));
	}

	/**
	 * Pans to AIline, so it must run after takeAITurn has set it.
	 */
	public void autoPan() {
		// Check grid type and pan accordingly
		if (dat_Grid.getGridType().equals("TRIANGLE")) {
			game.animationManager.animationQueue.add(new ANI_PanTriangleGrid(game.stateManager.getGameScreen(), 0.0f, 1.0f, AIline));
		} else if (dat_Grid.getGridType().equals("SQUARE")) {
			game.animationManager.animationQueue.add(new ANI_PanSquareGrid(game.stateManager.getGameScreen(), 0.0f, 1.0f, AIline));
		} else if (dat_Grid.getGridType().equals("HEXAGON")) {
			game.animationManager.animationQueue.add(new ANI_PanHexagonGrid(game.stateManager.getGameScreen(), 0.0f, 1.0f, AIline));
		}
	}

	/**
	 * Chooses AIline without playing it. The line is passed to the game screen, and the pan pause
	 * is queued.
	 */
	public void takeAITurn() {

		game.stateManager.getGameScreen().setAITurn(true);

		long startTime = System.nanoTime();

		// Take the line according to grid type
		if (repeatMode) {
			if (dat_Grid.getGridType().equals("TRIANGLE")) {
				// With repeatMode on, the chain-analysing searches run. With it off, the searches
				// named ...RepeatAI run.
				AIline = triangleAI();
			} else if (dat_Grid.getGridType().equals("SQUARE")) {
				AIline = squareAI();
			} else if (dat_Grid.getGridType().equals("HEXAGON")) {
				AIline = hexagonAI();
			}

		} else {
			if (dat_Grid.getGridType().equals("TRIANGLE")) {
				AIline = triangleRepeatAI();
			} else if (dat_Grid.getGridType().equals("SQUARE")) {
				AIline = squareRepeatAI();
			} else if (dat_Grid.getGridType().equals("HEXAGON")) {
				AIline = hexagonRepeatAI();
			}
		}
		long endTime = System.nanoTime();
		// Converts nanoseconds to seconds. A 250 000 000 ns search gives 0.25.
		float duration = (float) (endTime - startTime) / 1000000000;
		Gdx.app.log("", "Duration: " + duration);

		game.stateManager.getGameScreen().setAILineNumber(AIline);

		// The pause is 0.1 s plus the search time. A 0.25 s search gives a 0.35 s pause.
		pauseBeforePan(0.1f + duration);

	}

	// Activate the line taken by this player
	private void takeLine(int lineNumber) {
		// Ownership is set at once. The 0.4 s animation only shows it.
		dat_Grid.getDat_lines()[lineNumber].setOwner(currentPlayer);
		game.animationManager.animationQueue.add(new ANI_ActivateLine(this, 0.4f, lineNumber));
	}

	// Activate the box taken by this player
	private void takeBox(int boxNumber) {
		dat_Grid.getDat_boxes()[boxNumber].setOwner(currentPlayer);
		game.animationManager.animationQueue.add(new ANI_ActivateBox(this, 0.15f, 0.25f, boxNumber));
	}

	// Triangle functions
	private boolean triangleBoxMaker(int lineNumber) {
		// Triangle form of awarding boxes after a move. Only the up to two triangles beside the
		// new line are checked, using the same neighbour rules as willCompleteTriangle.
		boolean boxTaken = false;

		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid
		int rowFromLine = triangleRowFromLine(lineNumber); // Stores the row
															// number from the
															// current line

		// Check line position
		// Left line
		if (lineNumber % 3 == 0) {

			// Checking up triangle
			if (triangleBoxComplete((2 * lineNumber / 3) - rowFromLine)) {
				boxTaken = true;
			}

			// Checking down triangle
			if (lineNumber / 3 < ((x * x) - x) / 2 && triangleBoxComplete((2 * lineNumber / 3) + rowFromLine + 2)) {
				boxTaken = true;
			}

		} else if (lineNumber % 3 == 1) {

			// Checking up triangle
			if (triangleBoxComplete(((2 * (lineNumber - 1)) / 3) - rowFromLine)) {
				boxTaken = true;
			}

			// Checking down triangle
			if ((lineNumber - 1) / 3 != (((rowFromLine + 1) * (rowFromLine + 1)) - (rowFromLine + 1)) / 2 && triangleBoxComplete(((2 * (lineNumber - 1)) / 3) - rowFromLine - 1)) {
				boxTaken = true;
			}

		} else {

			// Checking up triangle
			if (triangleBoxComplete(((2 * (lineNumber - 2)) / 3) - rowFromLine)) {
				boxTaken = true;
			}

			// Checking down triangle
			if ((lineNumber + 1) / 3 != (((rowFromLine + 2) * (rowFromLine + 2)) - (rowFromLine + 2)) / 2 && triangleBoxComplete(((2 * (lineNumber - 2)) / 3) - rowFromLine + 1)) {
				boxTaken = true;
			}

		}

		return boxTaken;
	}

	private int triangleRowFromLine(int lineNumber) {
		int row = 0;
		int i = lineNumber / 3;
		while (i >= 0) {
			i = i - row - 1;
			row++;
		}
		return row - 1;
	}

	/**
	 * Awards a box and queues its animation as a side effect. Call it only for triangles beside
	 * the line just taken, or a box that was already complete would be counted again.
	 */
	private boolean triangleBoxComplete(int boxNumber) {
		boolean result = false;
		int rowFromBox = (int) Math.sqrt(boxNumber); // Stores the row number
														// from the box number
		boolean pointUp;

		// Determine orientation of triangle
		if (rowFromBox % 2 == boxNumber % 2) {
			pointUp = true;
		} else {
			pointUp = false;
		}

		if (pointUp) {
			// Checking to see if up triangle is completed
			if (((dat_Grid.getDat_lines()[(((boxNumber + rowFromBox) / 2) * 3)].getOwner() > 0) && (dat_Grid.getDat_lines()[((((boxNumber + rowFromBox) / 2) * 3)) + 1].getOwner() > 0) && (dat_Grid.getDat_lines()[((((boxNumber + rowFromBox) / 2) * 3)) + 2].getOwner() > 0))) {
				result = true;
				dat_Players[currentPlayer].setBoxes(dat_Players[currentPlayer].getBoxes() + 1);
				takeBox(boxNumber);
			}
		} else {
			// Checking to see if down triangle is completed
			if (((dat_Grid.getDat_lines()[(((boxNumber - 1 + rowFromBox) / 2) * 3) + 2].getOwner() > 0) && (dat_Grid.getDat_lines()[(((boxNumber - 1 + rowFromBox) / 2) * 3) + 4].getOwner() > 0) && (dat_Grid.getDat_lines()[(((boxNumber - (2 * rowFromBox) + (rowFromBox - 1)) / 2) * 3)].getOwner() > 0))) {
				result = true;
				dat_Players[currentPlayer].setBoxes(dat_Players[currentPlayer].getBoxes() + 1);
				takeBox(boxNumber);
			}
		}

		return result;
	}

	// Square functions
	private boolean squareBoxMaker(int lineNumber) {
		// Square form of the box award after a move, using the same neighbour rules as
		// willCompleteSquare.
		boolean boxTaken = false;

		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid
		int y = dat_Grid.getSecondDimension(); // Stores second dimension of
												// grid

		// Check line position
		// Top line
		if (lineNumber < ((y + 1) * x)) {

			// Account for boundaries
			// Bottom
			if (lineNumber <= ((x * y) - 1)) {
				if (squareBoxComplete(lineNumber)) {
					boxTaken = true;
				}
			}

			// Top
			if (lineNumber >= x) {
				if (squareBoxComplete(lineNumber - x)) {
					boxTaken = true;
				}
			}

		} else {

			// Account for boundaries
			// Right line
			if (((lineNumber - ((y + 1) * x) + 1) % (x + 1)) != 0 && squareBoxComplete(lineNumber - ((y + 1) * x) - ((lineNumber - ((y + 1) * x)) / (x + 1)))) {
				boxTaken = true;
			}

			// Left line
			if (((lineNumber - ((y + 1) * x)) % (x + 1)) != 0 && squareBoxComplete(lineNumber - ((y + 1) * x) - ((lineNumber - ((y + 1) * x)) / (x + 1)) - 1)) {
				boxTaken = true;
			}

		}

		return boxTaken;
	}

	/**
	 * Awards the box and queues its animation when all four walls are taken. Like
	 * triangleBoxComplete, call it only for boxes beside the new line.
	 */
	private boolean squareBoxComplete(int boxNumber) {
		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid
		int y = dat_Grid.getSecondDimension(); // Stores second dimension of
												// grid

		boolean result = false;

		if ((dat_Grid.getDat_lines()[boxNumber].getOwner() > 0) && (dat_Grid.getDat_lines()[boxNumber + x].getOwner() > 0) && (dat_Grid.getDat_lines()[boxNumber / x + boxNumber + ((y + 1) * x)].getOwner() > 0) && (dat_Grid.getDat_lines()[boxNumber / x + boxNumber + ((y + 1) * x) + 1].getOwner() > 0)) {
			result = true;
			dat_Players[currentPlayer].setBoxes(dat_Players[currentPlayer].getBoxes() + 1);
			takeBox(boxNumber);
		}

		return result;
	}

	// Hexagon functions
	private int previousRowsExtraVerticalLines(int rowNumber) {
		// Extra lines in earlier rows beyond x + 1 each, used to find a row's first vertical line.
		// With x = 3, rows 2, 3 and 4 give 1, 3 and 4, so they start at 9, 15 and 20.
		int result = 0;
		// If before middle row
		if (rowNumber <= dat_Grid.getFirstDimension()) {

			for (int i = rowNumber - 1; i > 0; i--) {
				result = result + i;
			}

		} else {

			for (int i = dat_Grid.getFirstDimension() - 1; i > 0; i--) {
				result = result + i;
			}
			for (int i = rowNumber - dat_Grid.getFirstDimension(); i > 0; i--) {
				result = result + ((dat_Grid.getFirstDimension() - 1) - i);
			}

		}
		return result;
	}

	/**
	 * Subtracts each row's vertical line count (boxes + 1) until the index goes below 0. With x =
	 * 3 the counts are 4, 5, 6, 5, 4.
	 */
	private int rowFromVerticalLine(int lineNumber) {
		int result = -1;
		int rings = dat_Grid.getFirstDimension();
		int count = 0;
		boolean halfway = false;

		while (lineNumber >= 0) {
			if (!halfway) {
				lineNumber = lineNumber - rings - count - 1;
				count++;
				if (result == rings - 2) {
					halfway = true;
					count = count - 2;
				}
			} else {
				lineNumber = lineNumber - rings - count - 1;
				count--;
			}
			result++;
		}

		return result;
	}

	/**
	 * Boxes in a row: x + row up to the middle row, then 3x - 2 - row. With x = 3 that is 3, 4, 5,
	 * 4, 3.
	 */
	private int rowLengthFromVerticalLineRow(int rowNumber) {
		// Variables
		int result;

		// If before middle row
		if (rowNumber < dat_Grid.getFirstDimension()) {
			result = dat_Grid.getFirstDimension() + rowNumber;
		} else {
			result = dat_Grid.getFirstDimension() + ((rowNumber - ((dat_Grid.getFirstDimension() * 2) - 2)) * -1);
		}

		return result;
	}

	/**
	 * Same subtraction for slanted rows, with counts x up to 2x - 1, the middle count twice, then
	 * back down to x.
	 */
	private int rowFromSlantedLine(int lineNumber) {
		int result = -1;
		int rings = dat_Grid.getFirstDimension();
		int count = 0;
		boolean halfway = false;

		while (lineNumber >= 0) {
			if (!halfway) {
				lineNumber = lineNumber - rings - count;
				count++;
				if (result == rings - 2) {
					halfway = true;
					count--;
				}
			} else {
				lineNumber = lineNumber - rings - count;
				count--;
			}
			result++;
		}

		return result;
	}

	/**
	 * Slanted line count for a row: x + row before row x, then 3x - 1 - row. With x = 3 that is 3,
	 * 4, 5, 5, 4, 3.
	 */
	private int rowLengthFromSlantedLineRow(int rowNumber) {
		// Variables
		int result;

		// If before middle row
		if (rowNumber < dat_Grid.getFirstDimension()) {
			result = dat_Grid.getFirstDimension() + rowNumber;
		} else {
			result = dat_Grid.getFirstDimension() + ((rowNumber - ((dat_Grid.getFirstDimension() * 2) - 1)) * -1);
		}

		return result;
	}

	/**
	 * Extra slanted lines before a row. With x = 3, rows 1 to 5 give 0, 1, 3, 5, 6, so they start
	 * at 3, 7, 12, 17, 21.
	 */
	private int previousRowsExtraSlantedLines(int rowNumber) {
		int result = 0;
		// If before middle row
		if (rowNumber <= dat_Grid.getFirstDimension()) {

			for (int i = rowNumber - 1; i > 0; i--) {
				result = result + i;
			}

		} else {

			for (int i = dat_Grid.getFirstDimension() - 1; i > 0; i--) {
				result = result + i;
			}
			for (int i = rowNumber - dat_Grid.getFirstDimension(); i > 0; i--) {
				result = result + (dat_Grid.getFirstDimension() - i);
			}

		}
		return result;
	}

	/**
	 * Returns the number raised to at least 0: -2 gives 0, 3 gives 3.
	 */
	private int minOfZero(int number) {

		// Variables
		int result = number;

		// Checking
		if (result < 0) {
			result = 0;
		}

		return result;
	}

	/**
	 * Hexagon form of the box award, using the same neighbour rules as willCompleteHexagon.
	 */
	private boolean hexagonBoxMaker(int lineNumber) {
		boolean boxTaken = false;
		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid
		int linesPerDirection = getDat_Grid().getDat_lines().length / 3;

		// Determine if is vertical
		if (lineNumber < linesPerDirection) {

			// Gather info about this line
			int row = rowFromVerticalLine(lineNumber);
			int rowLength = rowLengthFromVerticalLineRow(row);

			// Determine if the left box exists
			if (lineNumber != ((x + 1) * row) + previousRowsExtraVerticalLines(row)) {
				if (hexagonBoxComplete(lineNumber - row - 1)) {
					boxTaken = true;
				}
			}

			// Determine if the right box exists
			if (lineNumber - rowLength != ((x + 1) * row) + previousRowsExtraVerticalLines(row)) {
				if (hexagonBoxComplete(lineNumber - row)) {
					boxTaken = true;
				}
			}

		} else if (lineNumber >= linesPerDirection && lineNumber < linesPerDirection * 2) {
			// Determine if is slanted right
			// Variables
			int row = rowFromSlantedLine(lineNumber - linesPerDirection);
			int rowLength = rowLengthFromSlantedLineRow(row);

			// Determine if the bottom box exists
			if ((lineNumber > linesPerDirection + x - 1 && lineNumber != (x * (row)) + linesPerDirection + previousRowsExtraSlantedLines(row)) || row >= x) {
				if (hexagonBoxComplete(lineNumber - linesPerDirection - minOfZero(row - x) - rowLength)) {
					boxTaken = true;
				}
			}

			// Determine if the top box exists
			if ((lineNumber < linesPerDirection * 2 - x && lineNumber != (x * (row)) + linesPerDirection + previousRowsExtraSlantedLines(row) + rowLength - 1) || row < x) {
				if (hexagonBoxComplete(lineNumber - linesPerDirection - (minOfZero(row - x)))) {
					boxTaken = true;
				}
			}

		} else {
			// Line slanted in the third direction
			// Variables
			int row = rowFromSlantedLine(lineNumber - linesPerDirection * 2);
			int rowLength = rowLengthFromSlantedLineRow(row);

			// Determine if the bottom box exists
			if ((lineNumber > linesPerDirection * 2 + x - 1 && lineNumber != (linesPerDirection * 2 + x * (row) + previousRowsExtraSlantedLines(row) + rowLength - 1)) || row >= x) {

				if (hexagonBoxComplete(lineNumber - (linesPerDirection * 2) - minOfZero(row + 1 - x) - (rowLength - 1))) {
					boxTaken = true;
				}
			}

			// Determine if the top box exists
			if ((lineNumber < linesPerDirection * 3 - x && lineNumber != (linesPerDirection * 2 + x * (row) + previousRowsExtraSlantedLines(row))) || row < x) {

				if (hexagonBoxComplete(lineNumber - (linesPerDirection * 2) - (minOfZero(row + 1 - x)))) {
					boxTaken = true;
				}
			}

		}
		return boxTaken;
	}

	/**
	 * Subtracts each box row's length until the index goes below 0. With x = 2 the rows are 2, 3,
	 * 2, so box 4 is in row 1.
	 */
	private int rowFromBox(int boxNumber) {
		int result = -1;
		int rings = dat_Grid.getFirstDimension();
		int count = 0;
		boolean halfway = false;

		while (boxNumber >= 0) {
			if (!halfway) {
				boxNumber = boxNumber - rings - count;
				count++;
				if (result == rings - 2) {
					halfway = true;
					count = count - 2;
				}
			} else {
				boxNumber = boxNumber - rings - count;
				count--;
			}
			result++;
		}

		return result;
	}

	private int rowLengthFromRow(int rowNumber) {
		// Variables
		int result;

		// If before middle row
		if (rowNumber < dat_Grid.getFirstDimension()) {
			result = dat_Grid.getFirstDimension() + rowNumber;
		} else {
			result = dat_Grid.getFirstDimension() + ((rowNumber - ((dat_Grid.getFirstDimension() * 2) - 2)) * -1);
		}

		return result;
	}

	/**
	 * Caps the value at 2x - 1, the widest row. With x = 3, 6 becomes 5.
	 */
	private int maxOfTwoRingsMinusOne(int number) {

		// Variables
		int result = number;

		// Checking
		if (result > (dat_Grid.getFirstDimension() * 2) - 1) {
			result = (dat_Grid.getFirstDimension() * 2) - 1;
		}

		return result;
	}

	/**
	 * Awards the hexagon and queues its animation when all six sides are taken. Call it only for
	 * boxes beside the new line.
	 */
	private boolean hexagonBoxComplete(int boxNumber) {
		int x = dat_Grid.getFirstDimension(); // Stores first dimension of grid
		int linesPerDirection = getDat_Grid().getDat_lines().length / 3;

		// Gather info about box from this number
		int row = rowFromBox(boxNumber);
		int modifiedRowLength = rowLengthFromRow(row);

		// Variables
		boolean result = false;

		// Checking to see if the hexagon is completed
		if ((dat_Grid.getDat_lines()[boxNumber + row].getOwner() > 0) && (dat_Grid.getDat_lines()[boxNumber + row + 1].getOwner() > 0) && (dat_Grid.getDat_lines()[boxNumber + linesPerDirection + minOfZero(row - x)].getOwner() > 0) && (dat_Grid.getDat_lines()[boxNumber + linesPerDirection + (minOfZero(row - x)) + maxOfTwoRingsMinusOne(modifiedRowLength + 1)].getOwner() > 0) && (dat_Grid.getDat_lines()[(linesPerDirection * 2) + boxNumber + minOfZero(row + 1 - x)].getOwner() > 0) && (dat_Grid.getDat_lines()[(linesPerDirection * 2) + boxNumber + (minOfZero(row + 1 - x)) + modifiedRowLength].getOwner() > 0)) {
			result = true;
			dat_Players[currentPlayer].setBoxes(dat_Players[currentPlayer].getBoxes() + 1);
			takeBox(boxNumber);
		}

		return result;
	}

	// Getters & Setters

	public Grid_Genius_Free getGame() {
		return game;
	}

	public void setGame(Grid_Genius_Free game) {
		this.game = game;
	}

	public int getNumberOfPlayers() {
		return numberOfPlayers;
	}

	public boolean isRepeatMode() {
		return repeatMode;
	}

	public DAT_Player[] getDat_Players() {
		return dat_Players;
	}

	public DAT_Grid getDat_Grid() {
		return dat_Grid;
	}

	public int getCurrentPlayer() {
		return currentPlayer;
	}

	public void setCurrentPlayer(int currentPlayer) {
		this.currentPlayer = currentPlayer;
	}

	public boolean isFirstTurnAI() {
		return firstTurnAI;
	}

	public void setFirstTurnAI(boolean firstTurnAI) {
		this.firstTurnAI = firstTurnAI;
	}

	/**
	 * Set before calling activateLine to let a human move through without the dialog.
	 */
	public void setSkipConfirmation(boolean skipConfirmation) {
		this.skipConfirmation = skipConfirmation;
	}

}
