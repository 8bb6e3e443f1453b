/*
 * Runs one match on a triangle, square or hexagon grid: it builds the grid actor, the score column
 * and every in-game dialog on one stage, then turns taps, drags, pinches and keys into grid moves
 * or dialog actions. Button listeners share the flags paused, gameOverMode and saveDialogOption,
 * and they often open one dialog from another (menu, then save, then overwrite). Leaving the
 * screen always follows the same order: input is switched off, a fade-out and an ANI_SwitchStates
 * are queued, and nextState is set; render later hands that value to the state manager. Outside
 * code requests AI moves, auto-panning and the winning dialog through flags and switches that
 * render handles on the next frame.
 */
package com.fentavik.gridgeniusfree.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.SwitchObject;
import com.fentavik.gridgeniusfree.actors.ACT_HexagonGrid;
import com.fentavik.gridgeniusfree.actors.ACT_Image;
import com.fentavik.gridgeniusfree.actors.ACT_MovingBackground;
import com.fentavik.gridgeniusfree.actors.ACT_PlayerScores;
import com.fentavik.gridgeniusfree.actors.ACT_SquareGrid;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;
import com.fentavik.gridgeniusfree.actors.ACT_TriangleGrid;
import com.fentavik.gridgeniusfree.animations.ANI_CenterAndZoom;
import com.fentavik.gridgeniusfree.animations.ANI_FlashLine;
import com.fentavik.gridgeniusfree.animations.ANI_ScreenFadeIn;
import com.fentavik.gridgeniusfree.animations.ANI_ScreenFadeOut;
import com.fentavik.gridgeniusfree.animations.ANI_SwitchStates;
import com.fentavik.gridgeniusfree.data.DAT_GameInformation;
import com.fentavik.gridgeniusfree.data.DAT_Settings;
import com.fentavik.gridgeniusfree.dialogs.DLG_GameMenu;
import com.fentavik.gridgeniusfree.dialogs.DLG_LoadGameDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_MoveConfirmationDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_SettingsDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_TextInputDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_ThreeOptionDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_TwoOptionDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_WinningDialog;
import com.fentavik.gridgeniusfree.managers.FileManager;

public class GUI_GameScreen extends GUI_Screen {

	/**
	 * Owns every actor and dialog of the screen. It is not added to the input multiplexer, so it
	 * only receives touches forwarded by touchDown and touchUp below. It is disposed in dispose.
	 */
	private Stage stage;

	private ACT_MovingBackground act_MovingBackground;
	/**
	 * Only the grid actor that matches the grid type string ("TRIANGLE", "SQUARE" or "HEXAGON") is
	 * ever created; the other two stay null. That is why every use of a grid actor in this class
	 * is wrapped in the same string check.
	 */
	private ACT_TriangleGrid act_TriangleGrid;
	private ACT_SquareGrid act_SquareGrid;
	private ACT_HexagonGrid act_HexagonGrid;
	private ACT_TextButton act_MenuButton;
	private ACT_PlayerScores act_PlayerScores;

	/**
	 * A full-screen image tinted black in resize. The fade-in and fade-out animations act on it,
	 * so it must stay the topmost actor.
	 */
	private ACT_Image act_FadeFill;

	private DLG_GameMenu dlg_GameMenu;
	private DLG_TextInputDialog dlg_SaveGame;
	private DLG_TwoOptionDialog dlg_SaveOverwrite;
	private DLG_LoadGameDialog dlg_LoadGameDialog;
	private DLG_TwoOptionDialog dlg_DeleteConfirmation;
	private DLG_ThreeOptionDialog dlg_LeaveGame;
	private DLG_ThreeOptionDialog dlg_ExitGridMaster;
	private DLG_WinningDialog dlg_WinningDialog;
	private DLG_SettingsDialog dlg_SettingsDialog;
	private DLG_MoveConfirmationDialog dlg_MoveConfirmationDialog;

	private Grid_Genius_Free game;

	/**
	 * The state id passed to stateManager.setState once stateChange activates. Each exit handler
	 * assigns it in the same call that queues the animations, so it is already set before render
	 * can see the switch fire. The values written here are 1, 3 and 4.
	 */
	private int nextState;
	/**
	 * Activated by the queued ANI_SwitchStates. Render polls it every frame.
	 */
	private SwitchObject stateChange = new SwitchObject();
	/**
	 * Set by setGameOverMode. From then on the back key and taps show or hide the winning dialog
	 * instead of driving the grid or the menu.
	 */
	private boolean gameOverMode = false;
	/**
	 * Set only on the Rematch path, after the game information has been replaced. It keeps render
	 * from starting the new game's first AI turn while this screen is still fading out.
	 */
	private boolean switching = false;
	/**
	 * True while the game menu is open. It blocks grid taps, pans and pinches, and it sends drags
	 * to the saved-game scroller instead.
	 */
	private boolean paused = false;
	/**
	 * Written only through setAITurn. While it is true, grid taps, pans and pinches are ignored.
	 */
	private boolean AITurn = false;
	/**
	 * Together with AILineNumber, this is a deferred request to activate one grid line. Render
	 * carries it out once and clears the flag.
	 */
	private boolean takeAITurn = false;
	/**
	 * A deferred request to show the winning dialog. Render consumes it on the next frame and
	 * resets it.
	 */
	private boolean displayDialog = false;
	private int AILineNumber = 0;

	/**
	 * Public switches that other code activates. Render clears each one before calling takeAITurn
	 * or autoPan, so one activation leads to exactly one call.
	 */
	public SwitchObject aiPause = new SwitchObject();
	public SwitchObject panPause = new SwitchObject();

	// variables that track the number of frames and the total frames per
	// second
	private float framesPassed, timePassed;

	// this variable tracks which button was pressed when the save dialog was
	// displayed
	private int saveDialogOption = 0;

	/**
	 * Builds the whole screen from the current game information. Grid resources must be loaded
	 * before createActors, because the grid actor is built right after.
	 */
	public GUI_GameScreen(Grid_Genius_Free game) {
		this.game = game;

		// Players 1 to 4 get alpha 0.95 while their red, green and blue are kept. This covers all
		// four slots whatever the player count, and index 0 is never touched.
		for (int i = 1; i < 5; i++) {
			game.stateManager.gameInformation.getDat_Players()[i]
					.setPlayerColor(new Color(game.stateManager.gameInformation
							.getDat_Players()[i].getPlayerColor().r,
							game.stateManager.gameInformation.getDat_Players()[i]
									.getPlayerColor().g,
							game.stateManager.gameInformation.getDat_Players()[i]
									.getPlayerColor().b, 0.95f));
		}

		// Loads only the textures for this grid type. dispose unloads the same type, so the loads
		// and unloads stay paired.
		if (game.stateManager.gameInformation.getDat_Grid().getGridType()
				.equals("TRIANGLE")) {
			game.resourceManager.loadTriangleGrid();
		}

		if (game.stateManager.gameInformation.getDat_Grid().getGridType()
				.equals("SQUARE")) {
			game.resourceManager.loadSquareGrid();
		}

		if (game.stateManager.gameInformation.getDat_Grid().getGridType()
				.equals("HEXAGON")) {
			game.resourceManager.loadHexagonGrid();
		}

		// The order is required. The stage must exist before addActors, setVariables and
		// addListeners use the actors createActors builds, and addActors comes last so the
		// configured actors are drawn in stacking order.
		stage = new Stage();
		createActors();
		setVariables();
		addListeners();
		addActors();

		// The gesture detector comes first, then this screen as a plain input processor. Every
		// handler here returns false, so each event also passes on to the next processor.
		InputMultiplexer im = new InputMultiplexer();
		GestureDetector gd = new GestureDetector(this);
		im.addProcessor(gd);
		im.addProcessor(this);
		Gdx.input.setInputProcessor(im);

		// On Android the back key is delivered to keyDown instead of closing the app. keyDown uses
		// it to step back through the dialogs.
		Gdx.input.setCatchBackKey(true);
	}

	/**
	 * Only constructs the objects. Text, colors, visibility and layout are applied later in
	 * setVariables and resize.
	 */
	private void createActors() {
		act_MovingBackground = new ACT_MovingBackground(game, 10, 5);
		if (game.stateManager.gameInformation.getDat_Grid().getGridType()
				.equals("TRIANGLE")) {
			act_TriangleGrid = new ACT_TriangleGrid(game);
		}

		if (game.stateManager.gameInformation.getDat_Grid().getGridType()
				.equals("SQUARE")) {
			act_SquareGrid = new ACT_SquareGrid(game);
		}

		if (game.stateManager.gameInformation.getDat_Grid().getGridType()
				.equals("HEXAGON")) {
			act_HexagonGrid = new ACT_HexagonGrid(game);
		}

		act_MenuButton = new ACT_TextButton(game);
		// The score column and the winning dialog are both sized by the number of players.
		// setGameOverMode fills only as many winning rows as there are players.
		act_PlayerScores = new ACT_PlayerScores(game, game.stateManager.gameInformation
				.getNumberOfPlayers());
		// Uses the solid white texture, so the color set in resize (opaque black) is shown
		// exactly.
		act_FadeFill = new ACT_Image(game.resourceManager.res_SolidWhiteTexture);

		dlg_GameMenu = new DLG_GameMenu(game);
		dlg_SaveGame = new DLG_TextInputDialog(game);
		dlg_SaveOverwrite = new DLG_TwoOptionDialog(game);
		dlg_LoadGameDialog = new DLG_LoadGameDialog(game);
		dlg_DeleteConfirmation = new DLG_TwoOptionDialog(game);
		dlg_LeaveGame = new DLG_ThreeOptionDialog(game);
		dlg_ExitGridMaster = new DLG_ThreeOptionDialog(game);
		dlg_WinningDialog = new DLG_WinningDialog(game, game.stateManager.gameInformation
				.getNumberOfPlayers());
		dlg_SettingsDialog = new DLG_SettingsDialog(game);
		dlg_MoveConfirmationDialog = new DLG_MoveConfirmationDialog(game);

	}

	/**
	 * Copies each player's name, color and box count into the four score rows. It then sets every
	 * dialog's labels and colors and hides every dialog so that only display() reveals them.
	 */
	private void setVariables() {
		act_PlayerScores.getAct_Player1().setText(
				game.stateManager.gameInformation.getDat_Players()[1].getPlayerName());
		act_PlayerScores.getAct_Player1().setActivationColors(
				game.stateManager.gameInformation.getDat_Players()[1].getPlayerColor());
		act_PlayerScores.getAct_Player1().setScore(
				game.stateManager.gameInformation.getDat_Players()[1].getBoxes());

		act_PlayerScores.getAct_Player2().setText(
				game.stateManager.gameInformation.getDat_Players()[2].getPlayerName());
		act_PlayerScores.getAct_Player2().setActivationColors(
				game.stateManager.gameInformation.getDat_Players()[2].getPlayerColor());
		act_PlayerScores.getAct_Player2().setScore(
				game.stateManager.gameInformation.getDat_Players()[2].getBoxes());

		act_PlayerScores.getAct_Player3().setText(
				game.stateManager.gameInformation.getDat_Players()[3].getPlayerName());
		act_PlayerScores.getAct_Player3().setActivationColors(
				game.stateManager.gameInformation.getDat_Players()[3].getPlayerColor());
		act_PlayerScores.getAct_Player3().setScore(
				game.stateManager.gameInformation.getDat_Players()[3].getBoxes());

		act_PlayerScores.getAct_Player4().setText(
				game.stateManager.gameInformation.getDat_Players()[4].getPlayerName());
		act_PlayerScores.getAct_Player4().setActivationColors(
				game.stateManager.gameInformation.getDat_Players()[4].getPlayerColor());
		act_PlayerScores.getAct_Player4().setScore(
				game.stateManager.gameInformation.getDat_Players()[4].getBoxes());

		// All four rows are deactivated first, then only the row for the current player is
		// activated. A current player outside 1 to 4 leaves no row highlighted.
		act_PlayerScores.getAct_Player1().setActivated(false);
		act_PlayerScores.getAct_Player2().setActivated(false);
		act_PlayerScores.getAct_Player3().setActivated(false);
		act_PlayerScores.getAct_Player4().setActivated(false);

		if (game.stateManager.gameInformation.getCurrentPlayer() == 1) {
			act_PlayerScores.getAct_Player1().setActivated(true);
		}
		if (game.stateManager.gameInformation.getCurrentPlayer() == 2) {
			act_PlayerScores.getAct_Player2().setActivated(true);
		}
		if (game.stateManager.gameInformation.getCurrentPlayer() == 3) {
			act_PlayerScores.getAct_Player3().setActivated(true);
		}
		if (game.stateManager.gameInformation.getCurrentPlayer() == 4) {
			act_PlayerScores.getAct_Player4().setActivated(true);
		}

		act_MenuButton.setText("Menu");
		act_MenuButton.setActivationColors(new Color(Color.LIGHT_GRAY));

		// Every dialog starts hidden. The dialogs without a title here (overwrite, delete and
		// winning) get their titles just before they are shown, from the file name or from
		// setGameOverMode.
		dlg_GameMenu.setVisible(false);
		dlg_GameMenu.setTitle("Game Menu");

		dlg_GameMenu.getAct_ResumeGame().setText("Resume Game");
		dlg_GameMenu.getAct_ResumeGame().setActivationColors(new Color(0, 0, 1, 1));

		dlg_GameMenu.getAct_SaveGame().setText("Save Game");
		dlg_GameMenu.getAct_SaveGame().setActivationColors(new Color(0.2f, 0, 0.8f, 1));

		dlg_GameMenu.getAct_LoadGame().setText("Load Game");
		dlg_GameMenu.getAct_LoadGame().setActivationColors(new Color(0.4f, 0, 0.6f, 1));

		dlg_GameMenu.getAct_Settings().setText("Settings");
		dlg_GameMenu.getAct_Settings().setActivationColors(new Color(0.6f, 0, 0.4f, 1));

		dlg_GameMenu.getAct_LeaveGame().setText("Exit to Main Menu");
		dlg_GameMenu.getAct_LeaveGame().setActivationColors(new Color(0.8f, 0.2f, 0.2f, 1));

		dlg_GameMenu.getAct_ExitGridMaster().setText("Exit Grid Genius");
		dlg_GameMenu.getAct_ExitGridMaster().setActivationColors(new Color(1, 0, 0, 1));

		dlg_SaveGame.setVisible(false);
		dlg_SaveGame.setTitle("Save Game");

		dlg_SaveGame.getAct_Option1().setText("Cancel");
		dlg_SaveGame.getAct_Option1().setActivationColors(new Color(1, 0, 0, 1));

		dlg_SaveGame.getAct_Option2().setText("Save");
		dlg_SaveGame.getAct_Option2().setActivationColors(new Color(0, 1, 0, 1));

		dlg_SaveOverwrite.setVisible(false);

		dlg_SaveOverwrite.getAct_Option1().setText("Cancel");
		dlg_SaveOverwrite.getAct_Option1().setActivationColors(new Color(1, 0, 0, 1));

		dlg_SaveOverwrite.getAct_Option2().setText("Overwrite");
		dlg_SaveOverwrite.getAct_Option2().setActivationColors(new Color(0, 1, 0, 1));

		dlg_LoadGameDialog.setVisible(false);
		dlg_LoadGameDialog.setTitle("Load Game");

		dlg_LoadGameDialog.getAct_Cancel().setText("Cancel");
		dlg_LoadGameDialog.getAct_Cancel().setActivationColors(new Color(1, 0, 0, 1));

		dlg_LoadGameDialog.getAct_Delete().setText("Delete");
		dlg_LoadGameDialog.getAct_Delete().setActivationColors(Color.YELLOW);

		dlg_LoadGameDialog.getAct_Load().setText("Load");
		dlg_LoadGameDialog.getAct_Load().setActivationColors(new Color(0, 1, 0, 1));

		dlg_DeleteConfirmation.setVisible(false);

		dlg_DeleteConfirmation.getAct_Option1().setText("Cancel");
		dlg_DeleteConfirmation.getAct_Option1().setActivationColors(new Color(1, 0, 0, 1));

		dlg_DeleteConfirmation.getAct_Option2().setText("Delete");
		dlg_DeleteConfirmation.getAct_Option2().setActivationColors(new Color(0, 1, 0, 1));

		dlg_LeaveGame.setVisible(false);
		dlg_LeaveGame.setTitle("Exit to Main Menu");

		dlg_LeaveGame.getAct_Option1().setText("Cancel");
		dlg_LeaveGame.getAct_Option1().setActivationColors(Color.RED);

		dlg_LeaveGame.getAct_Option2().setText("Save and Exit");
		dlg_LeaveGame.getAct_Option2().setActivationColors(Color.YELLOW);

		dlg_LeaveGame.getAct_Option3().setText("Exit");
		dlg_LeaveGame.getAct_Option3().setActivationColors(Color.GREEN);

		dlg_ExitGridMaster.setVisible(false);
		dlg_ExitGridMaster.setTitle("Exit Grid Genius");

		dlg_ExitGridMaster.getAct_Option1().setText("Cancel");
		dlg_ExitGridMaster.getAct_Option1().setActivationColors(Color.RED);

		dlg_ExitGridMaster.getAct_Option2().setText("Save and Exit");
		dlg_ExitGridMaster.getAct_Option2().setActivationColors(Color.YELLOW);

		dlg_ExitGridMaster.getAct_Option3().setText("Exit");
		dlg_ExitGridMaster.getAct_Option3().setActivationColors(Color.GREEN);

		dlg_WinningDialog.setVisible(false);

		dlg_WinningDialog.getAct_Option1().setText("View Grid");
		dlg_WinningDialog.getAct_Option1().setActivationColors(Color.RED);

		dlg_WinningDialog.getAct_Option2().setText("Rematch");
		dlg_WinningDialog.getAct_Option2().setActivationColors(Color.YELLOW);

		dlg_WinningDialog.getAct_Option3().setText("Main Menu");
		dlg_WinningDialog.getAct_Option3().setActivationColors(Color.GREEN);

		dlg_SettingsDialog.setVisible(false);
		dlg_SettingsDialog.setTitle("Settings");

		dlg_SettingsDialog.getAct_Option1().setText("Cancel");
		dlg_SettingsDialog.getAct_Option1().setActivationColors(new Color(1, 0, 0, 1));

		dlg_SettingsDialog.getAct_Option2().setText("Save");
		dlg_SettingsDialog.getAct_Option2().setActivationColors(new Color(0, 1, 0, 1));

		// The On and Off buttons use a fixed green and red tint. The opening Settings handler
		// decides which one starts activated.
		dlg_SettingsDialog.getAct_VibrationOn().setText("On");
		dlg_SettingsDialog.getAct_VibrationOn().setActivationColors(new Color(0.2f, 0.7f, 0.2f, 1));

		dlg_SettingsDialog.getAct_VibrationOff().setText("Off");
		dlg_SettingsDialog.getAct_VibrationOff().setActivationColors(

		new Color(0.7f, 0.2f, 0.2f, 1));

		dlg_SettingsDialog.getAct_ConfirmationOn().setText("On");
		dlg_SettingsDialog.getAct_ConfirmationOn().setActivationColors(
				new Color(0.2f, 0.7f, 0.2f, 1));

		dlg_SettingsDialog.getAct_ConfirmationOff().setText("Off");
		dlg_SettingsDialog.getAct_ConfirmationOff().setActivationColors(

		new Color(0.7f, 0.2f, 0.2f, 1));

		dlg_MoveConfirmationDialog.setVisible(false);
		dlg_MoveConfirmationDialog.setTitle("Confirm Move");

		dlg_MoveConfirmationDialog.getAct_Option1().setText("Cancel");
		dlg_MoveConfirmationDialog.getAct_Option1().setActivationColors(new Color(1, 0, 0, 1));

		dlg_MoveConfirmationDialog.getAct_Option2().setText("Confirm");
		dlg_MoveConfirmationDialog.getAct_Option2().setActivationColors(new Color(0, 1, 0, 1));

	}

	/**
	 * Every listener below follows the same pattern. It overrides touchUp, calls super first, then
	 * acts only when the button reports it was triggered, and clears that flag before doing
	 * anything else.
	 */
	private void addListeners() {
		act_MenuButton.addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				// Opening the menu pauses grid input and refreshes the saved-game list. This lets
				// the Load button be disabled when there is nothing to load.
				if (act_MenuButton.isTriggered()) {
					act_MenuButton.setTriggered(false);
					paused = true;
					dlg_LoadGameDialog.getAct_SavedGameScroller()
							.loadSavedGames();

					if (dlg_LoadGameDialog.getAct_SavedGameScroller()
							.getAct_SavedGames().length == 0) {
						dlg_GameMenu.getAct_LoadGame().setEnabled(false);
					} else {
						dlg_GameMenu.getAct_LoadGame().setEnabled(true);
						dlg_GameMenu.getAct_LoadGame().setActivated(true);
					}

					dlg_GameMenu.display();

					// The active grid actor is hidden while the menu is open. Resume and the back
					// key make it visible again.
					if (game.stateManager.gameInformation.getDat_Grid()
							.getGridType().equals("TRIANGLE")) {
						act_TriangleGrid.setVisible(false);
					}

					if (game.stateManager.gameInformation.getDat_Grid()
							.getGridType().equals("SQUARE")) {
						act_SquareGrid.setVisible(false);
					}

					if (game.stateManager.gameInformation.getDat_Grid()
							.getGridType().equals("HEXAGON")) {
						act_HexagonGrid.setVisible(false);
					}
				}

			}

		});

		dlg_GameMenu.getAct_ResumeGame().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				// Resuming undoes what opening the menu did: it unpauses, dismisses the menu and
				// shows the grid actor again.
				if (dlg_GameMenu.getAct_ResumeGame().isTriggered()) {
					dlg_GameMenu.getAct_ResumeGame().setTriggered(false);
					paused = false;
					dlg_GameMenu.dismiss();

					if (game.stateManager.gameInformation.getDat_Grid()
							.getGridType().equals("TRIANGLE")) {
						act_TriangleGrid.setVisible(true);
					}

					if (game.stateManager.gameInformation.getDat_Grid()
							.getGridType().equals("SQUARE")) {
						act_SquareGrid.setVisible(true);
					}

					if (game.stateManager.gameInformation.getDat_Grid()
							.getGridType().equals("HEXAGON")) {
						act_HexagonGrid.setVisible(true);
					}
				}

			}

		});

		dlg_GameMenu.getAct_SaveGame().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_GameMenu.getAct_SaveGame().isTriggered()) {
					dlg_GameMenu.getAct_SaveGame().setTriggered(false);

					// The default save name is player 1's name plus "'s Game", for example "Player
					// 1's Game". The length limit is 17.
					dlg_SaveGame.getAct_TextField().setText(
									game.stateManager.gameInformation
											.getDat_Players()[1].getPlayerName()
											+ "'s Game");

					dlg_SaveGame.getAct_TextField().setMaxLength(17);

					dlg_SaveGame.display();

					// 0 marks a plain save from the game menu, after which play continues. "Save
					// and Exit" from Exit to Main Menu sets 1, and from Exit Grid Genius sets 2.
					// Both save handlers branch on this value.
					saveDialogOption = 0;

					// The on-screen keyboard feeds the text field through keyTyped (letters,
					// digits and symbols) and keyDown (delete and space).
					Gdx.input.setOnscreenKeyboardVisible(true);
				}

			}

		});

		dlg_SaveGame.getAct_Option1().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_SaveGame.getAct_Option1().isTriggered()) {
					dlg_SaveGame.getAct_Option1().setTriggered(false);
					// Cancelling closes only the save dialog. The dialog underneath (menu, leave
					// or exit) stays open.
					dlg_SaveGame.dismiss();

					Gdx.input.setOnscreenKeyboardVisible(false);
				}

			}

		});

		dlg_SaveGame.getAct_Option2().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_SaveGame.getAct_Option2().isTriggered()) {
					dlg_SaveGame.getAct_Option2().setTriggered(false);

					// Checks for an existing save by comparing the typed name plus ".sav" with
					// each file name. For example, "Player 1's Game" collides with "Player 1's
					// Game.sav". The match is exact, so case differences count as different names.
					FileHandle[] allFiles = FileManager.getAllSaveFiles();
					boolean fileExists = false;

					for (int i = 0; i < allFiles.length; i++) {
						if ((dlg_SaveGame.getAct_TextField().getText() + ".sav")
								.equals(allFiles[i].name())) {
							fileExists = true;
						}
					}

					// When a save with that name exists, nothing is written here. The overwrite
					// dialog opens over the save dialog, and writing happens only if Overwrite is
					// pressed.
					if (fileExists == true) {
						dlg_SaveOverwrite.setTitle("Overwrite "
								+ dlg_SaveGame.getAct_TextField().getText());
						dlg_SaveOverwrite.display();

						Gdx.input.setOnscreenKeyboardVisible(false);
					} else {
						// Plain save: the file saves/<name>.sav gets the save string, the dialog
						// closes and the game continues with the menu still open.
						if (saveDialogOption == 0) {
							dlg_SaveGame.dismiss();
							FileManager.writeFile("saves/"
									+ dlg_SaveGame.getAct_TextField().getText()
									+ ".sav",
									game.savingManager.prepareSaveString());

							Gdx.input.setOnscreenKeyboardVisible(false);
						} else if (saveDialogOption == 1) {
							FileManager.writeFile("saves/"
									+ dlg_SaveGame.getAct_TextField().getText()
									+ ".sav",
									game.savingManager.prepareSaveString());

							Gdx.input.setInputProcessor(null);
							Gdx.input.setOnscreenKeyboardVisible(false);

							game.animationManager.animationQueue
									.add(new ANI_ScreenFadeOut(
											game.layoutManager.screenTransitionTime,
											act_FadeFill));
							game.animationManager.animationQueue
									.add(new ANI_SwitchStates(stateChange,
											game.layoutManager.screenChangeTime));

							nextState = 1;
						} else if (saveDialogOption == 2) {
							FileManager.writeFile("saves/"
									+ dlg_SaveGame.getAct_TextField().getText()
									+ ".sav",
									game.savingManager.prepareSaveString());

							// Save then quit. The file is written before Gdx.app.exit is called.
							Gdx.app.exit();
						}
					}
					
					// Rereads the save folder after a possible write. If this was the first save,
					// the menu's disabled Load button becomes active and enabled.
					dlg_LoadGameDialog.getAct_SavedGameScroller().loadSavedGames();
					
					if (dlg_LoadGameDialog.getAct_SavedGameScroller().getAct_SavedGames().length > 0 && !dlg_GameMenu.getAct_LoadGame().isEnabled()) {
						dlg_GameMenu.getAct_LoadGame().setActivationAndEnabling(true, true);
					}
				}

			}

		});

		dlg_SaveOverwrite.getAct_Option1().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				// Declining the overwrite returns to the save dialog and brings the keyboard back
				// so the name can be changed.
				if (dlg_SaveOverwrite.getAct_Option1().isTriggered()) {
					dlg_SaveOverwrite.getAct_Option1().setTriggered(false);
					dlg_SaveOverwrite.dismiss();

					Gdx.input.setOnscreenKeyboardVisible(true);
				}

			}

		});

		dlg_SaveOverwrite.getAct_Option2().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_SaveOverwrite.getAct_Option2().isTriggered()) {
					dlg_SaveOverwrite.getAct_Option2().setTriggered(false);

					// Mirrors the save handler's three branches for an existing file. In the plain
					// case both the overwrite and save dialogs are closed after writing.
					if (saveDialogOption == 0) {
						dlg_SaveOverwrite.dismiss();
						dlg_SaveGame.dismiss();
						FileManager.writeFile("saves/"
								+ dlg_SaveGame.getAct_TextField().getText()
								+ ".sav",
								game.savingManager.prepareSaveString());

					} else if (saveDialogOption == 1) {
						FileManager.writeFile("saves/"
								+ dlg_SaveGame.getAct_TextField().getText()
								+ ".sav",
								game.savingManager.prepareSaveString());

						// Input is switched off before the fade so that no further dialog actions
						// can run during the transition.
						Gdx.input.setInputProcessor(null);

						game.animationManager.animationQueue
								.add(new ANI_ScreenFadeOut(
										game.layoutManager.screenTransitionTime,
										act_FadeFill));
						game.animationManager.animationQueue
								.add(new ANI_SwitchStates(stateChange,
										game.layoutManager.screenChangeTime));

						nextState = 1;
					} else if (saveDialogOption == 2) {
						FileManager.writeFile("saves/"
								+ dlg_SaveGame.getAct_TextField().getText()
								+ ".sav",
								game.savingManager.prepareSaveString());

						Gdx.app.exit();
					}
					
					// The list is refreshed here too, so the Load button reflects a save written
					// by the overwrite path.
					dlg_LoadGameDialog.getAct_SavedGameScroller().loadSavedGames();
					
					if (dlg_LoadGameDialog.getAct_SavedGameScroller().getAct_SavedGames().length > 0 && !dlg_GameMenu.getAct_LoadGame().isEnabled()) {
						dlg_GameMenu.getAct_LoadGame().setActivationAndEnabling(true, true);
					}
				}

			}

		});

		dlg_GameMenu.getAct_LoadGame().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_GameMenu.getAct_LoadGame().isTriggered()) {
					dlg_GameMenu.getAct_LoadGame().setTriggered(false);

					// The list is reloaded just before the dialog opens, so saves written or
					// deleted since the menu opened are shown.
					dlg_LoadGameDialog.getAct_SavedGameScroller()
							.loadSavedGames();

					dlg_LoadGameDialog.display();
				}

			}

		});

		dlg_LoadGameDialog.getAct_Cancel().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_LoadGameDialog.getAct_Cancel().isTriggered()) {
					dlg_LoadGameDialog.getAct_Cancel().setTriggered(false);
					dlg_LoadGameDialog.dismiss();
				}

			}

		});

		dlg_LoadGameDialog.getAct_Delete().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_LoadGameDialog.getAct_Delete().isTriggered()) {
					dlg_LoadGameDialog.getAct_Delete().setTriggered(false);

					// Only opens the confirmation when at least one save exists. The title names
					// the currently selected entry.
					if (dlg_LoadGameDialog.getAct_SavedGameScroller()
							.getAct_SavedGames().length > 0) {
						dlg_DeleteConfirmation.setTitle("Delete "
								+ dlg_LoadGameDialog.getAct_SavedGameScroller()
										.getAct_SavedGames()[dlg_LoadGameDialog
										.getCurrentSelection()].getDisplayName());

						dlg_DeleteConfirmation.display();
					}
				}

			}

		});

		dlg_LoadGameDialog.getAct_Load().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_LoadGameDialog.getAct_Load().isTriggered()) {
					dlg_LoadGameDialog.getAct_Load().setTriggered(false);

					// With an empty list, pressing Load does nothing.
					if (dlg_LoadGameDialog.getAct_SavedGameScroller()
							.getAct_SavedGames().length > 0) {
						Gdx.input.setInputProcessor(null);

						// The selected save file is read and handed to the state manager before
						// the fade starts. The next state (4) will then find the loaded data.
						game.stateManager
								.setSaveData(FileManager
										.readFile("saves/"
												+ dlg_LoadGameDialog
														.getAct_SavedGameScroller()
														.getAct_SavedGames()[dlg_LoadGameDialog
														.getCurrentSelection()]
														.getFileName()));

						game.animationManager.animationQueue
								.add(new ANI_ScreenFadeOut(
										game.layoutManager.screenTransitionTime,
										act_FadeFill));
						game.animationManager.animationQueue
								.add(new ANI_SwitchStates(stateChange,
										game.layoutManager.screenChangeTime));

						nextState = 4;
						// Brings the fade image above all dialogs so the fade-out covers the load
						// dialog too.
						act_FadeFill.toFront();
					}
				}

			}

		});

		dlg_DeleteConfirmation.getAct_Option1().addListener(

		new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_DeleteConfirmation.getAct_Option1().isTriggered()) {
					dlg_DeleteConfirmation.getAct_Option1().setTriggered(false);
					dlg_DeleteConfirmation.dismiss();
				}

			}

		});

		dlg_DeleteConfirmation.getAct_Option2().addListener(

		new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_DeleteConfirmation.getAct_Option2().isTriggered()) {
					dlg_DeleteConfirmation.getAct_Option2().setTriggered(false);

					// Deletes saves/<selected file> from local storage. It relies on the load
					// dialog's current selection still pointing at the entry named in the
					// confirmation title.
					Gdx.files.local("saves/"
							+ dlg_LoadGameDialog.getAct_SavedGameScroller()
									.getAct_SavedGames()[dlg_LoadGameDialog
									.getCurrentSelection()].getFileName())
							.delete();

					dlg_LoadGameDialog.getAct_SavedGameScroller()
							.loadSavedGames();
					dlg_DeleteConfirmation.dismiss();

					// If the last save was deleted, the load dialog closes and the menu's Load
					// button is deactivated and disabled, matching the state the menu button sets
					// for an empty list.
					if (dlg_LoadGameDialog.getAct_SavedGameScroller().getAct_SavedGames().length == 0) {
						dlg_LoadGameDialog.dismiss();
						dlg_GameMenu.getAct_LoadGame().setActivationAndEnabling(false, false);
					}
				}

			}

		});

		dlg_GameMenu.getAct_LeaveGame().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				// Opens the three-way leave dialog on top of the menu. Its options are Cancel,
				// Save and Exit, and Exit.
				if (dlg_GameMenu.getAct_LeaveGame().isTriggered()) {
					dlg_GameMenu.getAct_LeaveGame().setTriggered(false);
					dlg_LeaveGame.display();
				}

			}

		});

		dlg_LeaveGame.getAct_Option1().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_LeaveGame.getAct_Option1().isTriggered()) {
					dlg_LeaveGame.getAct_Option1().setTriggered(false);
					dlg_LeaveGame.dismiss();
				}

			}

		});

		dlg_LeaveGame.getAct_Option2().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_LeaveGame.getAct_Option2().isTriggered()) {
					dlg_LeaveGame.getAct_Option2().setTriggered(false);

					dlg_SaveGame.getAct_TextField().setText(
									game.stateManager.gameInformation
											.getDat_Players()[1].getPlayerName()
											+ "'s Game");

					dlg_SaveGame.getAct_TextField().setMaxLength(17);

					// Marks the save dialog so that a successful save then leaves with nextState 1
					// instead of resuming play.
					saveDialogOption = 1;

					dlg_SaveGame.display();

					Gdx.input.setOnscreenKeyboardVisible(true);
				}

			}

		});

		dlg_LeaveGame.getAct_Option3().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				// Leaves without saving, using the same fade and switch sequence with nextState 1.
				if (dlg_LeaveGame.getAct_Option3().isTriggered()) {
					dlg_LeaveGame.getAct_Option3().setTriggered(false);
					Gdx.input.setInputProcessor(null);

					game.animationManager.animationQueue
							.add(new ANI_ScreenFadeOut(
									game.layoutManager.screenTransitionTime,
									act_FadeFill));
					game.animationManager.animationQueue.add(new ANI_SwitchStates(
							stateChange, game.layoutManager.screenChangeTime));

					nextState = 1;
				}

			}

		});

		dlg_GameMenu.getAct_ExitGridMaster().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_GameMenu.getAct_ExitGridMaster().isTriggered()) {
					dlg_GameMenu.getAct_ExitGridMaster().setTriggered(false);
					dlg_ExitGridMaster.display();
				}

			}

		});

		dlg_ExitGridMaster.getAct_Option1().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_ExitGridMaster.getAct_Option1().isTriggered()) {
					dlg_ExitGridMaster.getAct_Option1().setTriggered(false);
					dlg_ExitGridMaster.dismiss();
				}

			}

		});

		dlg_ExitGridMaster.getAct_Option2().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_ExitGridMaster.getAct_Option2().isTriggered()) {
					dlg_ExitGridMaster.getAct_Option2().setTriggered(false);

					dlg_SaveGame.getAct_TextField().setText(
									game.stateManager.gameInformation
											.getDat_Players()[1].getPlayerName()
											+ "'s Game");

					dlg_SaveGame.getAct_TextField().setMaxLength(17);

					// Marks the save dialog so that a successful save then quits the application.
					saveDialogOption = 2;

					dlg_SaveGame.display();

					Gdx.input.setOnscreenKeyboardVisible(true);
				}

			}

		});

		dlg_ExitGridMaster.getAct_Option3().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_ExitGridMaster.getAct_Option3().isTriggered()) {
					dlg_ExitGridMaster.getAct_Option3().setTriggered(false);
					// Quits at once without saving.
					Gdx.app.exit();
				}

			}

		});

		dlg_WinningDialog.getAct_Option1().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				// "View Grid" only hides the dialog. Game-over mode stays set, so a tap or the
				// back key shows it again.
				if (dlg_WinningDialog.getAct_Option1().isTriggered()) {
					dlg_WinningDialog.getAct_Option1().setTriggered(false);

					dlg_WinningDialog.dismiss();
				}

			}

		});

		dlg_WinningDialog.getAct_Option2().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_WinningDialog.getAct_Option2().isTriggered()) {
					dlg_WinningDialog.getAct_Option2().setTriggered(false);

					// Rematch switches input off and queues the fade before the game information
					// is replaced.
					Gdx.input.setInputProcessor(null);

					game.animationManager.animationQueue
							.add(new ANI_ScreenFadeOut(
									game.layoutManager.screenTransitionTime,
									act_FadeFill));
					game.animationManager.animationQueue.add(new ANI_SwitchStates(
							stateChange, game.layoutManager.screenChangeTime));

					// The old game information is kept only long enough to copy the player count,
					// grid type, repeat mode, grid dimensions and players into a fresh game. The
					// new object is in place before the state switch fires.
					DAT_GameInformation gi = game.stateManager.gameInformation;
					game.stateManager.gameInformation = new DAT_GameInformation(
							game, gi.getNumberOfPlayers(),
							gi.dat_Grid.gridType, gi.isRepeatMode(),
							gi.dat_Grid.firstDimension,
							gi.dat_Grid.secondDimension,
							gi.dat_Players);

					// switching stops render from taking the fresh game's first AI turn on this
					// screen. nextState 3 is used only here.
					switching = true;
					nextState = 3;
				}

			}

		});

		dlg_WinningDialog.getAct_Option3().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_WinningDialog.getAct_Option3().isTriggered()) {
					dlg_WinningDialog.getAct_Option3().setTriggered(false);

					// Main Menu from the winning dialog uses the same exit sequence and nextState
					// 1 as the leave path.
					Gdx.input.setInputProcessor(null);

					game.animationManager.animationQueue
							.add(new ANI_ScreenFadeOut(
									game.layoutManager.screenTransitionTime,
									act_FadeFill));
					game.animationManager.animationQueue.add(new ANI_SwitchStates(
							stateChange, game.layoutManager.screenChangeTime));

					nextState = 1;
				}

			}

		});

		dlg_GameMenu.getAct_Settings().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_GameMenu.getAct_Settings().isTriggered()) {
					dlg_GameMenu.getAct_Settings().setTriggered(false);

					// Loads the stored volumes into the sliders each time the dialog opens, so
					// earlier unsaved slider moves are not shown.
					dlg_SettingsDialog.getAct_MusicVolumeSlider()
							.setPercentage(
									game.stateManager.settings
											.getMusicVolume());
					dlg_SettingsDialog.getAct_SFXVolumeSlider()
							.setPercentage(
									game.stateManager.settings
											.getSoundEffectVolume());

					// The option that is currently selected is shown activated and made
					// untouchable, so only the other option can be pressed. The confirmation pair
					// below follows the same rule.
					if (game.stateManager.settings.isVibration()) {
						dlg_SettingsDialog.getAct_VibrationOn()
								.setActivated(true);
						dlg_SettingsDialog.getAct_VibrationOn().setTouchable(
								Touchable.disabled);

						dlg_SettingsDialog.getAct_VibrationOff().setActivated(
								false);
						dlg_SettingsDialog.getAct_VibrationOff().setTouchable(
								Touchable.enabled);
					} else {
						dlg_SettingsDialog.getAct_VibrationOn().setActivated(
								false);
						dlg_SettingsDialog.getAct_VibrationOn().setTouchable(
								Touchable.enabled);

						dlg_SettingsDialog.getAct_VibrationOff()
								.setActivated(true);
						dlg_SettingsDialog.getAct_VibrationOff().setTouchable(
								Touchable.disabled);
					}

					if (game.stateManager.settings.isConfirmation()) {
						dlg_SettingsDialog.getAct_ConfirmationOn().setActivated(true);
						dlg_SettingsDialog.getAct_ConfirmationOn().setTouchable(
								Touchable.disabled);

						dlg_SettingsDialog.getAct_ConfirmationOff().setActivated(
								false);
						dlg_SettingsDialog.getAct_ConfirmationOff().setTouchable(
								Touchable.enabled);
					} else {
						dlg_SettingsDialog.getAct_ConfirmationOn().setActivated(
								false);
						dlg_SettingsDialog.getAct_ConfirmationOn().setTouchable(
								Touchable.enabled);

						dlg_SettingsDialog.getAct_ConfirmationOff()
								.setActivated(true);
						dlg_SettingsDialog.getAct_ConfirmationOff().setTouchable(
								Touchable.disabled);
					}

					dlg_SettingsDialog.display();
				}

			}

		});

		dlg_SettingsDialog.getAct_Option1().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				// Cancel discards changes by rereading settings/settings.set into a new settings
				// object. This is needed because the toggles and the effects slider write straight
				// into the live settings, and render applies the music slider to the playing
				// music. Restoring the music volume at the end undoes that live change.
				if (dlg_SettingsDialog.getAct_Option1().isTriggered()) {
					dlg_SettingsDialog.getAct_Option1().setTriggered(false);
					dlg_SettingsDialog.dismiss();

					game.stateManager.setSettingsData(FileManager
							.readFile("settings/settings.set"));
					game.stateManager.settings = new DAT_Settings(
							game.stateManager.getSettingsData());
					
					game.resourceManager.music.setVolume(game.stateManager.settings.getMusicVolume());
				}

			}

		});

		dlg_SettingsDialog.getAct_Option2().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_SettingsDialog.getAct_Option2().isTriggered()) {
					// Only the two slider values are copied here. The vibration and confirmation
					// toggles have already changed the settings object directly. The whole object
					// is then written to settings/settings.set.
					dlg_SettingsDialog.getAct_Option2().setTriggered(false);

					game.stateManager.settings.setMusicVolume(dlg_SettingsDialog
							.getAct_MusicVolumeSlider().getPercentage());
					game.stateManager.settings
							.setSoundEffectVolume(dlg_SettingsDialog
									.getAct_SFXVolumeSlider().getPercentage());

					FileManager.writeFile("settings/settings.set",
							game.stateManager.settings.prepareSaveString());

					dlg_SettingsDialog.dismiss();
				}

			}

		});

		dlg_SettingsDialog.getAct_VibrationOn().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_SettingsDialog.getAct_VibrationOn().isTriggered()) {
					dlg_SettingsDialog.getAct_VibrationOn().setTriggered(false);

					// Acts only when vibration is currently off, so pressing the active option
					// changes nothing. After switching on, it vibrates once for
					// buttonVibrationTime.
					if (game.stateManager.settings.isVibration() == false) {
						dlg_SettingsDialog.getAct_VibrationOn()
								.setActivationAndEnabling(true, true);
						dlg_SettingsDialog.getAct_VibrationOn().setTouchable(
								Touchable.disabled);

						dlg_SettingsDialog.getAct_VibrationOff()
								.setActivationAndEnabling(false, true);

						game.stateManager.settings.setVibration(true);

						Gdx.input.vibrate(game.layoutManager.buttonVibrationTime);
					}
				}

			}

		});

		dlg_SettingsDialog.getAct_VibrationOff().addListener(
				new ClickListener() {

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);

						if (dlg_SettingsDialog.getAct_VibrationOff()
								.isTriggered()) {
							dlg_SettingsDialog.getAct_VibrationOff()
									.setTriggered(false);

							// Acts only when vibration is on. It swaps which button is activated
							// and untouchable, then stores false, without vibrating.
							if (game.stateManager.settings.isVibration()) {
								dlg_SettingsDialog
										.getAct_VibrationOn()
										.setActivationAndEnabling(false, true);
								dlg_SettingsDialog
										.getAct_VibrationOff()
										.setActivationAndEnabling(true, true);
								dlg_SettingsDialog.getAct_VibrationOff()
										.setTouchable(Touchable.disabled);

								game.stateManager.settings.setVibration(false);
							}
						}

					}

				});

		dlg_SettingsDialog.getAct_ConfirmationOn().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_SettingsDialog.getAct_ConfirmationOn().isTriggered()) {
					dlg_SettingsDialog.getAct_ConfirmationOn().setTriggered(false);

					// The same swap as the vibration toggle, applied to the move-confirmation
					// setting.
					if (game.stateManager.settings.isConfirmation() == false) {
						dlg_SettingsDialog.getAct_ConfirmationOn()
								.setActivationAndEnabling(true, true);
						dlg_SettingsDialog.getAct_ConfirmationOn().setTouchable(
								Touchable.disabled);

						dlg_SettingsDialog.getAct_ConfirmationOff()
								.setActivationAndEnabling(false, true);

						game.stateManager.settings.setConfirmation(true);
					}
				}

			}

		});

		dlg_SettingsDialog.getAct_ConfirmationOff().addListener(
				new ClickListener() {

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);

						if (dlg_SettingsDialog.getAct_ConfirmationOff()
								.isTriggered()) {
							dlg_SettingsDialog.getAct_ConfirmationOff()
									.setTriggered(false);

							// Turns move confirmation off. It acts only when it is currently on.
							if (game.stateManager.settings.isConfirmation()) {
								dlg_SettingsDialog
										.getAct_ConfirmationOn()
										.setActivationAndEnabling(false, true);
								dlg_SettingsDialog
										.getAct_ConfirmationOff()
										.setActivationAndEnabling(true, true);
								dlg_SettingsDialog.getAct_ConfirmationOff()
										.setTouchable(Touchable.disabled);

								game.stateManager.settings.setConfirmation(false);
							}
						}

					}

				});
		
		dlg_MoveConfirmationDialog.getAct_Option1().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_MoveConfirmationDialog.getAct_Option1().isTriggered()) {
					dlg_MoveConfirmationDialog.getAct_Option1().setTriggered(false);

					// Cancel restores the pending line's display color to its base color and
					// leaves the line unplayed.
					game.stateManager.gameInformation.dat_Grid
							.getDat_lines()[dlg_MoveConfirmationDialog.getLineNumber()].setDisplayColor(game.stateManager.gameInformation.dat_Grid
							.getDat_lines()[dlg_MoveConfirmationDialog.getLineNumber()].baseColor);

					dlg_MoveConfirmationDialog.dismiss();
				}

			}

		});
		
		dlg_MoveConfirmationDialog.getAct_Option2().addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				if (dlg_MoveConfirmationDialog.getAct_Option2().isTriggered()) {
					dlg_MoveConfirmationDialog.getAct_Option2().setTriggered(false);

					// Confirm first restores the line's base color, then sets the
					// skip-confirmation flag before activateLine runs, so the flag is already in
					// place during that call.
					game.stateManager.gameInformation.dat_Grid
							.getDat_lines()[dlg_MoveConfirmationDialog.getLineNumber()].setDisplayColor(game.stateManager.gameInformation.dat_Grid
							.getDat_lines()[dlg_MoveConfirmationDialog.getLineNumber()].baseColor);

					game.stateManager.gameInformation.setSkipConfirmation(true);
					
					dlg_MoveConfirmationDialog.dismiss();
					
					game.stateManager.gameInformation.activateLine(dlg_MoveConfirmationDialog.getLineNumber());
				}

			}

		});

	}

	/**
	 * Actors are drawn in the order they are added, so each later actor is drawn over the earlier
	 * ones. The background is at the bottom, the fade image at the top.
	 */
	private void addActors() {
		stage.addActor(act_MovingBackground);
		if (game.stateManager.gameInformation.getDat_Grid().getGridType()
				.equals("TRIANGLE")) {
			stage.addActor(act_TriangleGrid);
		}

		if (game.stateManager.gameInformation.getDat_Grid().getGridType()
				.equals("SQUARE")) {
			stage.addActor(act_SquareGrid);
		}

		if (game.stateManager.gameInformation.getDat_Grid().getGridType()
				.equals("HEXAGON")) {
			stage.addActor(act_HexagonGrid);
		}
		
		// The move-confirmation dialog is added under the menu button and scores, unlike the other
		// dialogs, which are added above them.
		stage.addActor(dlg_MoveConfirmationDialog);
		
		stage.addActor(act_MenuButton);
		stage.addActor(act_PlayerScores);

		stage.addActor(dlg_GameMenu);
		stage.addActor(dlg_LoadGameDialog);
		stage.addActor(dlg_DeleteConfirmation);
		stage.addActor(dlg_LeaveGame);
		stage.addActor(dlg_ExitGridMaster);
		stage.addActor(dlg_SaveGame);
		stage.addActor(dlg_SaveOverwrite);
		stage.addActor(dlg_WinningDialog);
		stage.addActor(dlg_SettingsDialog);

		// Added last so fade-ins and fade-outs cover every other actor.
		stage.addActor(act_FadeFill);
	}

	/**
	 * Switches the screen into game-over mode and fills the winning dialog with places. Each place
	 * is picked by repeated highest-score search, and ties share the higher label.
	 */
	public void setGameOverMode() {
		gameOverMode = true;
		act_MenuButton.setVisible(false);

		dlg_WinningDialog.setTitle("Game Over");

		int first, second, third, fourth;
		first = second = third = fourth = 0;

		int firstScore, secondScore, thirdScore;
		firstScore = secondScore = thirdScore = 0;

		// Starting at -1 means a player with 0 boxes can still be picked for a place.
		int highestScore = -1;

		// The comparison is strict, so when scores tie the lowest player index takes the earlier
		// place.
		for (int i = 1; i < game.stateManager.gameInformation.getNumberOfPlayers() + 1; i++) {
			if (game.stateManager.gameInformation.getDat_Players()[i].getBoxes() > highestScore) {
				highestScore = game.stateManager.gameInformation.getDat_Players()[i]
						.getBoxes();
				first = i;
			}
		}

		firstScore = highestScore;
		highestScore = -1;

		// Second place is the best score among everyone except first. With two or more players
		// this loop always finds someone.
		for (int i = 1; i < game.stateManager.gameInformation.getNumberOfPlayers() + 1; i++) {
			if ((i != first)
					&& (game.stateManager.gameInformation.getDat_Players()[i]
							.getBoxes() > highestScore)) {
				highestScore = game.stateManager.gameInformation.getDat_Players()[i]
						.getBoxes();
				second = i;
			}
		}

		secondScore = highestScore;

		dlg_WinningDialog.getAct_FirstPlace().setText(
				"1st: "
						+ game.stateManager.gameInformation.getDat_Players()[first]
								.getPlayerName());
		dlg_WinningDialog.getAct_FirstPlace().setScore(
				game.stateManager.gameInformation.getDat_Players()[first].getBoxes());
		dlg_WinningDialog.getAct_FirstPlace().setColor(

		game.stateManager.gameInformation.getDat_Players()[first].getPlayerColor());

		// A tie with first is labeled "1st" as well. For example, boxes P1=5, P2=7, P3=7, P4=2
		// give first=P2 and second=P3, both shown as "1st".
		if (firstScore == secondScore) {
			dlg_WinningDialog.getAct_SecondPlace().setText(
					"1st: "
							+ game.stateManager.gameInformation.getDat_Players()[second]
									.getPlayerName());
		} else {
			dlg_WinningDialog.getAct_SecondPlace().setText(
					"2nd: "
							+ game.stateManager.gameInformation.getDat_Players()[second]
									.getPlayerName());
		}

		dlg_WinningDialog.getAct_SecondPlace().setScore(
				game.stateManager.gameInformation.getDat_Players()[second].getBoxes());
		dlg_WinningDialog.getAct_SecondPlace().setColor(
				game.stateManager.gameInformation.getDat_Players()[second].getPlayerColor());

		// Set to -1 when there are only two players. In that case neither the third nor the fourth
		// row is filled.
		thirdScore = -1;

		// Third place excludes first and second. In the example the remaining players are P1 (5)
		// and P4 (2), so third=P1 with 5.
		if (game.stateManager.gameInformation.getNumberOfPlayers() > 2) {

			highestScore = -1;

			for (int i = 1; i < game.stateManager.gameInformation.getNumberOfPlayers() + 1; i++) {
				if ((i != first)
						&& (i != second)
						&& (game.stateManager.gameInformation.getDat_Players()[i]
								.getBoxes() > highestScore)) {
					highestScore = game.stateManager.gameInformation.getDat_Players()[i]
							.getBoxes();
					third = i;
				}
			}

			thirdScore = highestScore;

			// Labels follow competition ranking. In the example 5 matches neither 7, so P1 is
			// labeled "3rd" even though only two places are above it.
			if (firstScore == thirdScore) {
				dlg_WinningDialog.getAct_ThirdPlace().setText(
						"1st: "
								+ game.stateManager.gameInformation.getDat_Players()[third]
										.getPlayerName());
			} else {
				if (secondScore == thirdScore) {
					dlg_WinningDialog.getAct_ThirdPlace().setText(
							"2nd: "
									+ game.stateManager.gameInformation
											.getDat_Players()[third]
											.getPlayerName());
				} else {
					dlg_WinningDialog.getAct_ThirdPlace().setText(
							"3rd: "
									+ game.stateManager.gameInformation
											.getDat_Players()[third]
											.getPlayerName());
				}
			}

			dlg_WinningDialog.getAct_ThirdPlace().setScore(
					game.stateManager.gameInformation.getDat_Players()[third].getBoxes());
			dlg_WinningDialog.getAct_ThirdPlace().setColor(
					game.stateManager.gameInformation.getDat_Players()[third]
							.getPlayerColor());
		}

		// With four players, fourth is simply the one index left over (P4 in the example). Its 2
		// boxes match no earlier score, so it is labeled "4th".
		if (game.stateManager.gameInformation.getNumberOfPlayers() > 3) {

			for (int i = 1; i < game.stateManager.gameInformation.getNumberOfPlayers() + 1; i++) {
				if ((i != first) && (i != second) && (i != third)) {
					fourth = i;
				}
			}

			int fourthScore = game.stateManager.gameInformation.dat_Players[fourth]
					.getBoxes();

			if (firstScore == fourthScore) {
				dlg_WinningDialog.getAct_FourthPlace().setText(
						"1st: "
								+ game.stateManager.gameInformation.getDat_Players()[fourth]
										.getPlayerName());
			} else {
				if (secondScore == fourthScore) {
					dlg_WinningDialog.getAct_FourthPlace().setText(
							"2nd: "
									+ game.stateManager.gameInformation
											.getDat_Players()[fourth]
											.getPlayerName());
				} else {
					if (thirdScore == fourthScore) {
						dlg_WinningDialog.getAct_FourthPlace().setText(
								"3rd: "
										+ game.stateManager.gameInformation
												.getDat_Players()[fourth]
												.getPlayerName());
					} else {
						dlg_WinningDialog.getAct_FourthPlace().setText(
								"4th: "
										+ game.stateManager.gameInformation
												.getDat_Players()[fourth]
												.getPlayerName());
					}
				}
			}

			dlg_WinningDialog.getAct_FourthPlace().setScore(
					game.stateManager.gameInformation.getDat_Players()[fourth].getBoxes());
			dlg_WinningDialog.getAct_FourthPlace()
					.setColor(
							game.stateManager.gameInformation.getDat_Players()[fourth]
									.getPlayerColor());
		}

		// Queues an animation that centers and zooms the grid for the final view. It receives this
		// screen and the grid type.
		game.animationManager.animationQueue.add(new ANI_CenterAndZoom(this, game.stateManager.gameInformation.getDat_Grid().gridType, 0.3f, 1, 0.7f));
	}

	/**
	 * Lays out every actor for the new size and restarts the fade-in. Both the animations and the
	 * bounds are set again on each call.
	 */
	@Override
	public void resize(int width, int height) {
		game.layoutManager.setMetrics(width, height);
		
		// Queues a line-flashing animation on the save dialog's text field.
		game.animationManager.animationQueue.add(new ANI_FlashLine(1.3f, dlg_SaveGame.getAct_TextField()));

		// The fade image is made opaque black over the whole screen, then an ANI_ScreenFadeIn is
		// queued on it, so the screen appears from black.
		act_FadeFill.setBounds(0, 0, width, height);
		act_FadeFill.setColor(0, 0, 0, 1);
		game.animationManager.animationQueue.add(new ANI_ScreenFadeIn(

		game.layoutManager.screenTransitionTime, act_FadeFill));

		act_MovingBackground.setBounds(0, 0, width, height);

		// The score column is anchored four button rows below the top. For example, with height
		// 800, spacing 10 and button height 60, it sits at y = 800 - (40 + 240) = 520. Its size is
		// a fixed 200 by 200.
		act_PlayerScores.setBounds(0, height
				- (game.layoutManager.buttonSpacing * 4 + game.layoutManager.buttonHeight * 4),
				200, 200);

		// The menu button sits in the bottom-left corner, inset by one spacing. It is as wide as
		// player 1's score row, which is the width tap uses to exclude this corner.
		act_MenuButton.setBounds(game.layoutManager.buttonSpacing,
				game.layoutManager.buttonSpacing, act_PlayerScores.getAct_Player1().getWidth(),
				game.layoutManager.buttonHeight);

		// The grid actor receives the full screen size to set its starting view.
		if (game.stateManager.gameInformation.getDat_Grid().getGridType().equals("TRIANGLE")) {
			act_TriangleGrid.initialConditions(width, height);
		}

		if (game.stateManager.gameInformation.getDat_Grid().getGridType().equals("SQUARE")) {
			act_SquareGrid.initialConditions(width, height);
		}

		if (game.stateManager.gameInformation.getDat_Grid().getGridType().equals("HEXAGON")) {
			act_HexagonGrid.initialConditions(width, height);
		}

		// Every dialog covers the full screen.
		dlg_GameMenu.setBounds(0, 0, width, height);
		dlg_SaveGame.setBounds(0, 0, width, height);
		dlg_SaveOverwrite.setBounds(0, 0, width, height);
		dlg_LoadGameDialog.setBounds(0, 0, width, height);
		dlg_DeleteConfirmation.setBounds(0, 0, width, height);
		dlg_LeaveGame.setBounds(0, 0, width, height);
		dlg_ExitGridMaster.setBounds(0, 0, width, height);
		dlg_WinningDialog.setBounds(0, 0, width, height);
		dlg_SettingsDialog.setBounds(0, 0, width, height);
		dlg_MoveConfirmationDialog.setBounds(0, 0, width, height);
	}

	/**
	 * Each frame does the following in order: clear, run queued animations, draw the stage, apply
	 * live slider values, then handle the deferred requests set by other code and by listeners. A
	 * frames-per-second log line is printed about once a second.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		game.animationManager.runAnimations(delta);

		stage.draw();

		// While a slider is being dragged, music volume is applied to the playing music
		// immediately. The effects volume is written into the live settings. Cancel and the back
		// key undo both by reloading the settings file.
		if (dlg_SettingsDialog.getAct_MusicVolumeSlider().isTouched()) {
			game.resourceManager.music.setVolume(dlg_SettingsDialog
					.getAct_MusicVolumeSlider().getPercentage());
		}

		if (dlg_SettingsDialog.getAct_SFXVolumeSlider().isTouched()) {
			game.stateManager.settings
					.setSoundEffectVolume(dlg_SettingsDialog
							.getAct_SFXVolumeSlider().getPercentage());

		}

		// The first AI turn runs at most once, because the flag is cleared before takeAITurn is
		// called. It is skipped during a rematch switch.
		if (game.stateManager.gameInformation.isFirstTurnAI() && !switching) {
			game.stateManager.gameInformation.setFirstTurnAI(false);
			game.stateManager.gameInformation.takeAITurn();
		}

		// Keeps calling setState with nextState while the switch stays activated.
		if (stateChange.isActivated()) {
			game.stateManager.setState(nextState);
		}
		
		// Shows the winning dialog one frame after it was requested, and clears the request.
		if (displayDialog == true) {
			dlg_WinningDialog.display();
			displayDialog = false;
		}
		
		// Activates the line stored by setAILineNumber, then clears the request so the line is
		// activated only once.
		if (takeAITurn == true) {
			game.stateManager.gameInformation.activateLine(AILineNumber);
			takeAITurn = false;
		}
		
		if (aiPause.isActivated()) {
			aiPause.setActivated(false);
			game.stateManager.gameInformation.takeAITurn();
		}
		
		if (panPause.isActivated()) {
			panPause.setActivated(false);
			game.stateManager.gameInformation.autoPan();
		}
		
		// Counts frames and seconds. Once a full second has passed, it logs the frame count and
		// resets both counters. The reset discards any time over one second.
		timePassed += delta;
		framesPassed++;
		if (timePassed >= 1) {
			Gdx.app.log("", "FPS: " + framesPassed);
			
			framesPassed = 0;
			timePassed = 0;
		}
	}

	/**
	 * The back key closes the innermost open dialog, chosen by checking visibility from the menu
	 * inward. Delete and space are also handled here for the save name, because keyTyped filters
	 * them out.
	 */
	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			// In game-over mode, back toggles the winning dialog and never opens the game menu.
			if (gameOverMode) {
				if (dlg_WinningDialog.isVisible()) {
					dlg_WinningDialog.dismiss();
				} else {
					dlg_WinningDialog.display();
				}
			} else if (!dlg_GameMenu.isVisible()) {
				// With no menu open, back opens the menu and hides the grid, just as the menu
				// button does.
				paused = true;
				dlg_GameMenu.display();

				if (game.stateManager.gameInformation.getDat_Grid()
						.getGridType().equals("TRIANGLE")) {
					act_TriangleGrid.setVisible(false);
				}

				if (game.stateManager.gameInformation.getDat_Grid()
						.getGridType().equals("SQUARE")) {
					act_SquareGrid.setVisible(false);
				}

				if (game.stateManager.gameInformation.getDat_Grid()
						.getGridType().equals("HEXAGON")) {
					act_HexagonGrid.setVisible(false);
				}
			} else if (dlg_GameMenu.isVisible() && !dlg_LeaveGame.isVisible()
					&& !dlg_ExitGridMaster.isVisible()
					&& !dlg_LoadGameDialog.isVisible()
					&& !dlg_SaveGame.isVisible()
					&& !dlg_SettingsDialog.isVisible()) {
				// With only the menu open, back acts like Resume Game.
				paused = false;
				dlg_GameMenu.dismiss();

				if (game.stateManager.gameInformation.getDat_Grid()
						.getGridType().equals("TRIANGLE")) {
					act_TriangleGrid.setVisible(true);
				}

				if (game.stateManager.gameInformation.getDat_Grid()
						.getGridType().equals("SQUARE")) {
					act_SquareGrid.setVisible(true);
				}

				if (game.stateManager.gameInformation.getDat_Grid()
						.getGridType().equals("HEXAGON")) {
					act_HexagonGrid.setVisible(true);
				}
			} else if (dlg_LeaveGame.isVisible() && !dlg_SaveGame.isVisible()) {
				// Each branch closes a dialog only if no dialog opened from it is visible. For
				// example, the leave dialog stays open while the save dialog is over it.
				dlg_LeaveGame.dismiss();
			} else if (dlg_ExitGridMaster.isVisible()
					&& !dlg_SaveGame.isVisible()) {
				dlg_ExitGridMaster.dismiss();
			} else if (dlg_SaveGame.isVisible() && !dlg_SaveOverwrite.isVisible()) {
				dlg_SaveGame.dismiss();
			} else if (dlg_SaveOverwrite.isVisible()) {
				// Closing the overwrite dialog returns to the save dialog, so the keyboard is
				// shown again.
				dlg_SaveOverwrite.dismiss();
				Gdx.input.setOnscreenKeyboardVisible(true);
			} else if (dlg_LoadGameDialog.isVisible()
					&& !dlg_DeleteConfirmation.isVisible()) {
				dlg_LoadGameDialog.dismiss();
			} else if (dlg_DeleteConfirmation.isVisible()) {
				dlg_DeleteConfirmation.dismiss();
			} else if (dlg_SettingsDialog.isVisible()) {
				// Backing out of Settings acts like Cancel: it reloads the stored settings and
				// restores the music volume.
				dlg_SettingsDialog.dismiss();

				game.stateManager.setSettingsData(FileManager
						.readFile("settings/settings.set"));
				game.stateManager.settings = new DAT_Settings(
						game.stateManager.getSettingsData());
				game.resourceManager.music.setVolume(game.stateManager.settings.getMusicVolume());
			}
		}

		// Space and delete are edited here, not in keyTyped, because neither passes the letter,
		// digit or symbol filter.
		if (dlg_SaveGame.isVisible()) {
			if (keycode == Keys.DEL) {
				dlg_SaveGame.getAct_TextField().deleteLetter();
			}

			if (keycode == Keys.SPACE) {
				dlg_SaveGame.getAct_TextField().addLetter(' ');
			}
		}

		// Returns false, so the key also reaches any later processor.
		return false;
	}

	/**
	 * Forwards raw touches to the stage, because the stage is not in the multiplexer. Without
	 * this, no button or dialog would receive a click.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		stage.touchDown(screenX, screenY, pointer, button);
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		stage.touchUp(screenX, screenY, pointer, button);
		return false;
	}

	/**
	 * In game-over mode a tap only brings the winning dialog back. Otherwise the tap goes to the
	 * grid only when nothing is paused or waiting, and when it lands outside the score column and
	 * the menu button.
	 */
	@Override
	public boolean tap(float x, float y, int count, int button) {
		if (gameOverMode) {
			if (!dlg_WinningDialog.isVisible()) {
				dlg_WinningDialog.display();
			}
		} else {
			// ignore taps on the player scores and on the menu button
			if (!paused
					&& !AITurn
					&& !dlg_MoveConfirmationDialog.isVisible()
					&& !(x < act_PlayerScores.getAct_Player1().getWidth()
							+ game.layoutManager.buttonSpacing && Gdx.graphics
							.getHeight()
							- y > Gdx.graphics.getHeight()
							- (game.layoutManager.buttonHeight + game.layoutManager.buttonSpacing)
							* game.stateManager.gameInformation.getNumberOfPlayers())
					&& !(x < act_PlayerScores.getAct_Player1().getWidth()
							+ game.layoutManager.buttonSpacing && Gdx.graphics
							.getHeight()
							- y < game.layoutManager.buttonSpacing
							+ game.layoutManager.buttonHeight)) {

				// Tap y is measured from the top, so height - y converts it to y-up for the checks
				// above. For example, with height 800, button height 60, spacing 10 and three
				// players, taps left of the score width in the top 210 pixels or the bottom 70
				// pixels are ignored.
				if (game.stateManager.gameInformation.getDat_Grid()
						.getGridType().equals("TRIANGLE")) {
					act_TriangleGrid.screenTap((int) x, (int) y);
				}

				if (game.stateManager.gameInformation.getDat_Grid()
						.getGridType().equals("SQUARE")) {
					act_SquareGrid.screenTap((int) x, (int) y);
				}

				if (game.stateManager.gameInformation.getDat_Grid()
						.getGridType().equals("HEXAGON")) {
					act_HexagonGrid.screenTap((int) x, (int) y);
				}
			}
		}

		return false;
	}

	/**
	 * A drag pans the grid while play is active. While paused, during an AI turn or while the
	 * winning dialog shows, it scrolls the saved-game list instead.
	 */
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		if (!paused && !AITurn
				&& !dlg_WinningDialog.isVisible()) {

			if (game.stateManager.gameInformation.getDat_Grid().getGridType()
					.equals("TRIANGLE")) {
				// The horizontal delta is negated and the vertical delta is passed unchanged. Both
				// are truncated to int, so sub-pixel drags are lost.
				act_TriangleGrid.pan((int) -deltaX, (int) deltaY);
			}

			if (game.stateManager.gameInformation.getDat_Grid().getGridType()
					.equals("SQUARE")) {
				act_SquareGrid.pan((int) -deltaX, (int) deltaY);
			}

			if (game.stateManager.gameInformation.getDat_Grid().getGridType()
					.equals("HEXAGON")) {
				act_HexagonGrid.pan((int) -deltaX, (int) deltaY);
			}
		} else {
			dlg_LoadGameDialog.getAct_SavedGameScroller().pan(deltaY);
		}
		
		return false;
	}

	/**
	 * Zooms the grid around the midpoint of the two starting touches. For example, fingers
	 * starting at (100,100) and (300,100) give the center (200,100), and spreading them to 400
	 * apart passes 200 and 400 as the start and current distances.
	 */
	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		if (!paused && !AITurn
				&& !dlg_WinningDialog.isVisible()) {
			if (game.stateManager.gameInformation.getDat_Grid().getGridType()
					.equals("TRIANGLE")) {
				act_TriangleGrid.zoom((initialPointer1.x + initialPointer2.x)
						/ 2,
						(initialPointer1.y + initialPointer2.y) / 2,
						initialPointer1.dst(initialPointer2), pointer1.dst(pointer2));
			}

			if (game.stateManager.gameInformation.getDat_Grid().getGridType()
					.equals("SQUARE")) {
				act_SquareGrid.zoom((initialPointer1.x + initialPointer2.x) / 2,
						(initialPointer1.y + initialPointer2.y) / 2,
						initialPointer1.dst(initialPointer2), pointer1.dst(pointer2));
			}

			if (game.stateManager.gameInformation.getDat_Grid().getGridType()
					.equals("HEXAGON")) {
				act_HexagonGrid
						.zoom((initialPointer1.x + initialPointer2.x) / 2,
								(initialPointer1.y + initialPointer2.y) / 2,
								initialPointer1.dst(initialPointer2), pointer1.dst(pointer2));
			}
		}

		return false;
	}

	/**
	 * While the save dialog is open, only letters, digits and the characters accepted by isSymbol
	 * are appended to the name. Any other character is dropped.
	 */
	@Override
	public boolean keyTyped(char character) {
		if (dlg_SaveGame.isVisible()) {
			if (Character.isLetterOrDigit(character) || isSymbol(character)) {
				dlg_SaveGame.getAct_TextField().addLetter(character);
			}
		}

		return false;
	}

	/**
	 * Returns true only for the punctuation characters listed here. Space is not among them and is
	 * added in keyDown instead.
	 */
	public boolean isSymbol(char c) {
		if (c == ',' || c == '.' || c == '!' || c == '?' || c == ':'
				|| c == ';' || c == '@' || c == '#' || c == '$' || c == '%'
				|| c == '&' || c == '-' || c == '+' || c == '(' || c == ')'
				|| c == '=' || c == '*' || c == '\"' || c == '\\' || c == '\'') {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Disposes the stage and unloads the grid resources loaded in the constructor. The grid type
	 * is read again from the current game information.
	 */
	@Override
	public void dispose() {
		stage.dispose();

		if (game.stateManager.gameInformation.getDat_Grid().getGridType()
				.equals("TRIANGLE")) {
			game.resourceManager.unloadTriangleGrid();
		}

		if (game.stateManager.gameInformation.getDat_Grid().getGridType()
				.equals("SQUARE")) {
			game.resourceManager.unloadSquareGrid();
		}

		if (game.stateManager.gameInformation.getDat_Grid().getGridType()
				.equals("HEXAGON")) {
			game.resourceManager.unloadHexagonGrid();
		}
	}

	/**
	 * @return the act_TriangleGrid
	 */
	public ACT_TriangleGrid getAct_TriangleGrid() {
		// Null unless the grid type is "TRIANGLE".
		return act_TriangleGrid;
	}

	/**
	 * @return the act_SquareGrid
	 */
	public ACT_SquareGrid getAct_SquareGrid() {
		// Null unless the grid type is "SQUARE".
		return act_SquareGrid;
	}

	/**
	 * @return the act_HexagonGrid
	 */
	public ACT_HexagonGrid getAct_HexagonGrid() {
		// Null unless the grid type is "HEXAGON".
		return act_HexagonGrid;
	}

	/**
	 * @return the dlg_GameMenu
	 */
	public DLG_GameMenu getDlg_GameMenu() {
		return dlg_GameMenu;
	}

	public ACT_PlayerScores getAct_PlayerScores() {
		return act_PlayerScores;
	}

	/**
	 * While set, tap, pan and pinch ignore the grid, so the player cannot move during the AI's
	 * turn.
	 */
	public void setAITurn(boolean aITurn) {
		AITurn = aITurn;
	}
	
	/**
	 * The line that render activates when a takeAITurn request is pending.
	 */
	public void setAILineNumber(int lineNumber) {
		AILineNumber = lineNumber;
	}
	
	/**
	 * A request, not an action. The line is activated in render on the next frame, and the flag is
	 * cleared there.
	 */
	public void setTakeAITurn(boolean takeTurn) {
		takeAITurn = takeTurn;
	}

	public DLG_MoveConfirmationDialog getDlg_MoveConfirmationDialog() {
		return dlg_MoveConfirmationDialog;
	}
	
	/**
	 * Render shows the winning dialog on the next frame and resets this flag.
	 */
	public void setDisplayDialog(boolean displayDialog) {
		this.displayDialog = displayDialog;
	}

}
