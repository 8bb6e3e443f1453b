/*
 * Builds and runs the new-game options screen: a libGDX Stage holding selector windows for player
 * count, grid type, two grid dimensions and repeat mode, a per-player form, and three modal
 * dialogs for name, colour and difficulty. The constructor loads resources, creates the actors,
 * copies the current values of game.stateManager.newGameSetup into them, attaches one
 * ClickListener per button, and only then adds everything to the stage and installs input. Each
 * listener writes its choice straight back into newGameSetup and adjusts the enabled, activated
 * and touchable state of dependent buttons, so widgets and newGameSetup are kept in step by hand.
 * Leaving goes through Back, Start or the device back key, which queue a fade-out plus a delayed
 * state switch that render picks up by polling stateChange.
 */
package com.fentavik.gridgeniusfree.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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
import com.fentavik.gridgeniusfree.actors.ACT_MovingBackground;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;
import com.fentavik.gridgeniusfree.animations.ANI_CrossfadeText;
import com.fentavik.gridgeniusfree.animations.ANI_FlashLine;
import com.fentavik.gridgeniusfree.animations.ANI_ScreenFadeIn;
import com.fentavik.gridgeniusfree.animations.ANI_ScreenFadeOut;
import com.fentavik.gridgeniusfree.animations.ANI_SwitchStates;
import com.fentavik.gridgeniusfree.animations.ANI_WindowAlpha;
import com.fentavik.gridgeniusfree.dialogs.DLG_ColorDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_DifficultyDialog;
import com.fentavik.gridgeniusfree.dialogs.DLG_TextInputDialog;
import com.fentavik.gridgeniusfree.managers.ResourceManager;
import com.fentavik.gridgeniusfree.windows.WIN_Dimension;
import com.fentavik.gridgeniusfree.windows.WIN_PlayerInformationForm;
import com.fentavik.gridgeniusfree.windows.WIN_ThreeOptionSelector;
import com.fentavik.gridgeniusfree.windows.WIN_TwoOptionSelector;

/**
 * Extends GUI_Screen and is itself registered as an input processor in the constructor, which is
 * why it overrides keyDown, keyTyped, touchDown and touchUp and passes its own instance to the
 * GestureDetector.
 */
public class GUI_NewGameSetup extends GUI_Screen {
	/**
	 * Shared game object: every setting read or written here goes through
	 * game.stateManager.newGameSetup, while resources, layout metrics and the animation queue come
	 * from its other managers.
	 */
	private Grid_Genius_Free		game;
	/**
	 * Owns every actor of this screen. The stage is not added to the input multiplexer, so touches
	 * reach it only through the forwarding in touchDown and touchUp.
	 */
	private Stage							stage;

	private ACT_TextButton			act_Back;
	private ACT_TextButton			act_Start;

	private DLG_ColorDialog			dlg_ColorDialog;
	private DLG_TextInputDialog			dlg_PlayerNameDialog;
	private DLG_DifficultyDialog			dlg_DifficultyDialog;
	

	private WIN_ThreeOptionSelector				win_NumberOfPlayers;
	private WIN_ThreeOptionSelector				win_GridType;
	private WIN_Dimension									win_FirstDimension;
	private WIN_Dimension									win_SecondDimension;
	private WIN_TwoOptionSelector						win_RepeatMode;
	private WIN_PlayerInformationForm				win_PlayerInformationForm;

	/**
	 * Full-screen image that resize tints opaque black. The fade-in and fade-out animations work
	 * on it, and it is added to the stage last so it covers every other actor while fading.
	 */
	private ACT_Image					act_FadeFill;

	/**
	 * Handed to ANI_SwitchStates when leaving the screen. render polls it every frame and calls
	 * setState with nextState once it reports activated.
	 */
	private SwitchObject				stateChange						= new SwitchObject();

	
	/**
	 * State number passed to setState when stateChange fires. It is 1 from Back or the device back
	 * key and 3 from Start.
	 */
	private int									nextState;

	/**
	 * Frame-rate counter: render adds each delta here and counts frames in framesPassed, then logs
	 * and resets both once a full second has accumulated.
	 */
	private float						timePassed;
	private float						framesPassed;
	
	private ACT_MovingBackground			act_MovingBackground;
	
	public GUI_NewGameSetup(Grid_Genius_Free game) {

		this.game = game;
		// Resources must be loaded before createActors and setVariables, which read textures and
		// icons such as res_SolidWhiteTexture from the resource manager; dispose unloads them
		// again.
		game.resourceManager.loadNewGameSetup();

		stage = new Stage();
		
		// setVariables configures the actors made by createActors, so these two calls cannot be
		// swapped. The listener methods that follow also dereference the same fields, so they must
		// run after both.
		createActors();
		setVariables();
		
		numberOfPlayersListeners();
		gridTypeListeners();
		firstDimensionListeners();
		secondDimensionListeners();
		repeatModeListeners();
		playerFormListeners();
		playerNameDialogListeners();
		playerColorDialogListeners();
		playerDifficultyDialogListeners();
		backAndStartButtonsListeners();
		
		
		// Actors are added only after all listeners are attached. The order used inside addActors
		// decides which actors draw on top and receive touches first.
		addActors();

		// The GestureDetector comes first and reports gestures to this screen as its listener;
		// this screen as a plain InputProcessor comes second and receives key and touch events,
		// which it forwards to the stage itself.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		GestureDetector gestureDetector = new GestureDetector(this);
		inputMultiplexer.addProcessor(gestureDetector);
		inputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(inputMultiplexer);
		// Makes the Android back key arrive in keyDown as Input.Keys.BACK instead of closing the
		// app; keyDown uses it to close an open dialog or to leave the screen.
		Gdx.input.setCatchBackKey(true);

	}

	/**
	 * Only instantiates the actors. Titles, colours, icons and states are applied afterwards in
	 * setVariables, and positions and sizes only in resize.
	 */
	private void createActors() {
		
		// The two numbers are passed straight to ACT_MovingBackground. It is added to the stage
		// first, so it is drawn behind everything else.
		act_MovingBackground							= new ACT_MovingBackground(game, 10, 5);

		
		act_Back														= new ACT_TextButton(game);
		act_Start														= new ACT_TextButton(game);

		act_FadeFill												= new ACT_Image(game.resourceManager.res_SolidWhiteTexture);

		// Two windows share the three-option selector type and two share the dimension type; which
		// one is which is decided only by the titles, icons and listeners attached to each
		// instance.
		win_NumberOfPlayers								= new WIN_ThreeOptionSelector(game);
		win_GridType											= new WIN_ThreeOptionSelector(game);
		win_FirstDimension									= new WIN_Dimension (game);
		win_SecondDimension									= new WIN_Dimension (game);
		win_RepeatMode								= new WIN_TwoOptionSelector(game);
		win_PlayerInformationForm					= new WIN_PlayerInformationForm(game);
		
		dlg_PlayerNameDialog							= new DLG_TextInputDialog(game);
		dlg_ColorDialog											= new DLG_ColorDialog(game);
		dlg_DifficultyDialog										= new DLG_DifficultyDialog(game);
	}

	/**
	 * Copies the values held in newGameSetup into the freshly created widgets so the screen opens
	 * showing the current settings, and sets the fixed titles, colours and icons. In each selector
	 * the option matching the stored value is activated and made untouchable, the others
	 * deactivated and touchable; a stored value that none of the checks match leaves the widgets
	 * at their defaults.
	 */
	private void setVariables() {
		
		win_NumberOfPlayers.setTitle("Number of Players");
		win_NumberOfPlayers.getAct_Option1().setActivationColors(new Color(0.4f, 0.7f, 0f, 1f));
		win_NumberOfPlayers.getAct_Option1().setIcon(game.resourceManager.res_TwoPlayersIcon);
		win_NumberOfPlayers.getAct_Option2().setActivationColors(new Color(0.2f, 0.7f, 0.2f, 1f));
		win_NumberOfPlayers.getAct_Option2().setIcon(game.resourceManager.res_ThreePlayersIcon);
		win_NumberOfPlayers.getAct_Option3().setActivationColors(new Color(0f, 0.7f, 0.4f, 1f));
		win_NumberOfPlayers.getAct_Option3().setIcon(game.resourceManager.res_FourPlayersIcon);
		
		// Only 2, 3 and 4 players are handled. Example: with 3 players, option 2 is lit and locked
		// against taps, while options 1 and 3 stay unlit and tappable.
		if (game.stateManager.newGameSetup.getNumberOfPlayers() == 2)
		{
			win_NumberOfPlayers.getAct_Option1().setActivated(true);
			win_NumberOfPlayers.getAct_Option1().setTouchable(Touchable.disabled);

			win_NumberOfPlayers.getAct_Option2().setActivated(false);
			win_NumberOfPlayers.getAct_Option2().setTouchable(Touchable.enabled);

			win_NumberOfPlayers.getAct_Option3().setActivated(false);
			win_NumberOfPlayers.getAct_Option3().setTouchable(Touchable.enabled);
		}
		else if (game.stateManager.newGameSetup.getNumberOfPlayers() == 3)
		{
			win_NumberOfPlayers.getAct_Option1().setActivated(false);
			win_NumberOfPlayers.getAct_Option1().setTouchable(Touchable.enabled);

			win_NumberOfPlayers.getAct_Option2().setActivated(true);
			win_NumberOfPlayers.getAct_Option2().setTouchable(Touchable.disabled);

			win_NumberOfPlayers.getAct_Option3().setActivated(false);
			win_NumberOfPlayers.getAct_Option3().setTouchable(Touchable.enabled);
		}
		else if (game.stateManager.newGameSetup.getNumberOfPlayers() == 4)
		{
			win_NumberOfPlayers.getAct_Option1().setActivated(false);
			win_NumberOfPlayers.getAct_Option1().setTouchable(Touchable.enabled);

			win_NumberOfPlayers.getAct_Option2().setActivated(false);
			win_NumberOfPlayers.getAct_Option2().setTouchable(Touchable.enabled);

			win_NumberOfPlayers.getAct_Option3().setActivated(true);
			win_NumberOfPlayers.getAct_Option3().setTouchable(Touchable.disabled);
		}
		
		
		// Option 1 is triangle, 2 square and 3 hexagon, the same mapping the grid type listeners
		// use when they write the type string.
		win_GridType.setTitle("Grid Type");
		win_GridType.getAct_Option1().setActivationColors(new Color(0.7f, 0.4f, 0f, 1f));
		win_GridType.getAct_Option1().setIcon(game.resourceManager.res_TriangleIcon);
		win_GridType.getAct_Option2().setActivationColors(new Color(0.7f, 0.2f, 0.2f, 1f));
		win_GridType.getAct_Option2().setIcon(game.resourceManager.res_SquareIcon);
		win_GridType.getAct_Option3().setActivationColors(new Color(0.7f, 0f, 0.4f, 1f));
		win_GridType.getAct_Option3().setIcon(game.resourceManager.res_HexagonIcon);
		
		// The grid type is a string compared exactly. Besides selecting the option, it picks the
		// first dimension's title (Layers, Columns or Rings); the grid type listeners later change
		// that title with ANI_CrossfadeText.
		if (game.stateManager.newGameSetup.getGridType().equals("TRIANGLE"))
		{
			win_GridType.getAct_Option1().setActivated(true);
			win_GridType.getAct_Option1().setTouchable(Touchable.disabled);

			win_GridType.getAct_Option2().setActivated(false);
			win_GridType.getAct_Option2().setTouchable(Touchable.enabled);

			win_GridType.getAct_Option3().setActivated(false);
			win_GridType.getAct_Option3().setTouchable(Touchable.enabled);
			
			win_FirstDimension.setTitle("Layers");
		}
		else if (game.stateManager.newGameSetup.getGridType().equals("SQUARE"))
		{
			win_GridType.getAct_Option1().setActivated(false);
			win_GridType.getAct_Option1().setTouchable(Touchable.enabled);

			win_GridType.getAct_Option2().setActivated(true);
			win_GridType.getAct_Option2().setTouchable(Touchable.disabled);

			win_GridType.getAct_Option3().setActivated(false);
			win_GridType.getAct_Option3().setTouchable(Touchable.enabled);
			
			win_FirstDimension.setTitle("Columns");
		}
		else if (game.stateManager.newGameSetup.getGridType().equals("HEXAGON"))
		{
			win_GridType.getAct_Option1().setActivated(false);
			win_GridType.getAct_Option1().setTouchable(Touchable.enabled);

			win_GridType.getAct_Option2().setActivated(false);
			win_GridType.getAct_Option2().setTouchable(Touchable.enabled);

			win_GridType.getAct_Option3().setActivated(true);
			win_GridType.getAct_Option3().setTouchable(Touchable.disabled);
			
			win_FirstDimension.setTitle("Rings");
		}
		
		// Minus, value and plus buttons. Only minus and plus get icons; the value button shows the
		// number as text, set just below.
		win_FirstDimension.getAct_Decrease().setActivationColors(new Color(0.4f, 0f, 0.7f, 1f));
		win_FirstDimension.getAct_Decrease().setIcon(game.resourceManager.res_MinusIcon);
		win_FirstDimension.getAct_Value().setActivationColors(new Color(0.2f, 0.2f, 0.7f, 1f));
		win_FirstDimension.getAct_Increase().setActivationColors(new Color(0.2f, 0.4f, 0.7f, 1f));
		win_FirstDimension.getAct_Increase().setIcon(game.resourceManager.res_PlusIcon);
		
		// The value button is a label only: its text is the number, and firstDimensionListeners
		// makes it untouchable.
		win_FirstDimension.getAct_Value().setText(""+game.stateManager.newGameSetup.getFirstDimension());
		

		// Bounds check for the starting value. Triangle and square grids share getMaxSquareSize as
		// the limit, hexagon uses getMaxHexagonSize; at the limit the plus button starts disabled.
		if (game.stateManager.newGameSetup.getGridType().equals("TRIANGLE"))
		{
			if (game.stateManager.newGameSetup.getFirstDimension() == game.stateManager.newGameSetup.getMaxSquareSize())
				win_FirstDimension.getAct_Increase().setEnabled(false);
		}
		else if (game.stateManager.newGameSetup.getGridType().equals("SQUARE"))
		{
			if (game.stateManager.newGameSetup.getFirstDimension() == game.stateManager.newGameSetup.getMaxSquareSize())
				win_FirstDimension.getAct_Increase().setEnabled(false);
		}
		else if (game.stateManager.newGameSetup.getGridType().equals("HEXAGON"))
		{
			if (game.stateManager.newGameSetup.getFirstDimension() == game.stateManager.newGameSetup.getMaxHexagonSize())
				win_FirstDimension.getAct_Increase().setEnabled(false);
		}
		
		// Independent of grid type, a first dimension of 1 starts with the minus button disabled.
		if (game.stateManager.newGameSetup.getFirstDimension() == 1)
			win_FirstDimension.getAct_Decrease().setEnabled(false);
		
		
		// The second dimension is always titled Rows, unlike the first, whose title depends on the
		// grid type.
		win_SecondDimension.setTitle("Rows");
		win_SecondDimension.getAct_Decrease().setActivationColors(new Color(0.4f, 0f, 0.7f, 1f));
		win_SecondDimension.getAct_Decrease().setIcon(game.resourceManager.res_MinusIcon);
		win_SecondDimension.getAct_Value().setActivationColors(new Color(0.2f, 0.2f, 0.7f, 1f));
		win_SecondDimension.getAct_Increase().setActivationColors(new Color(0f, 0.4f, 0.7f, 1f));
		win_SecondDimension.getAct_Increase().setIcon(game.resourceManager.res_PlusIcon);
		
		win_SecondDimension.getAct_Value().setText(""+game.stateManager.newGameSetup.getSecondDimension());
		
		// The second dimension applies only to square grids. For the other types all three of its
		// buttons are disabled and the window and its title drawn at half alpha; the grid type
		// listeners later toggle it with ANI_WindowAlpha.
		if (!game.stateManager.newGameSetup.getGridType().equals("SQUARE"))
		{
			win_SecondDimension.getAct_Decrease().setEnabled(false);
			win_SecondDimension.getAct_Value().setEnabled(false);
			win_SecondDimension.getAct_Increase().setEnabled(false);
			win_SecondDimension.setFrameAlpha(0.5f);
			win_SecondDimension.setText1Alpha(0.5f);
		}
		else
		{
			// On square grids the same bounds apply: at the square maximum the plus button starts
			// disabled, at 1 the minus button does.
			if (game.stateManager.newGameSetup.getSecondDimension() == game.stateManager.newGameSetup.getMaxSquareSize())
				win_SecondDimension.getAct_Increase().setEnabled(false);
			
			else if (game.stateManager.newGameSetup.getSecondDimension() == 1)
				win_SecondDimension.getAct_Decrease().setEnabled(false);
		}
		
		
				
		win_RepeatMode.setTitle("Repeat Mode");
		win_RepeatMode.getAct_Option1().setActivationColors(new Color(0.2f, 0.7f, 0.2f, 1f));
		win_RepeatMode.getAct_Option1().setText("On");
		win_RepeatMode.getAct_Option2().setActivationColors(new Color(0.7f, 0.2f, 0.2f, 1f));
		win_RepeatMode.getAct_Option2().setText("Off");
		
		// Repeat mode is a boolean. Option 1 (On) or option 2 (Off) is lit and locked to match it.
		if (game.stateManager.newGameSetup.isRepeatMode())
		{
			win_RepeatMode.getAct_Option1().setActivated(true);
			win_RepeatMode.getAct_Option1().setTouchable(Touchable.disabled);

			win_RepeatMode.getAct_Option2().setActivated(false);
			win_RepeatMode.getAct_Option2().setTouchable(Touchable.enabled);
		}
		else
		{
			win_RepeatMode.getAct_Option1().setActivated(false);
			win_RepeatMode.getAct_Option1().setTouchable(Touchable.enabled);

			win_RepeatMode.getAct_Option2().setActivated(true);
			win_RepeatMode.getAct_Option2().setTouchable(Touchable.disabled);
		}
		

		win_PlayerInformationForm.setTitle("Player Information");
		
		// Player data is read from indices 1 to 4 of getDat_Players(), so index 0 is not used by
		// this screen. Each row's three buttons take the player's colour as their activation
		// colour, and the name and difficulty buttons show the stored strings.
		win_PlayerInformationForm.getAct_Player1NameButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[1].getPlayerColor());
		win_PlayerInformationForm.getAct_Player1NameButton().setText(game.stateManager.newGameSetup.getDat_Players()[1].getPlayerName());
		win_PlayerInformationForm.getAct_Player1ColorButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[1].getPlayerColor());
		win_PlayerInformationForm.getAct_Player1ColorButton().setIcon(game.resourceManager.res_RainbowSquare);
		win_PlayerInformationForm.getAct_Player1DifficultyButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[1].getPlayerColor());
		win_PlayerInformationForm.getAct_Player1DifficultyButton().setText(game.stateManager.newGameSetup.getDat_Players()[1].getPlayerDifficulty());
		
		win_PlayerInformationForm.getAct_Player2NameButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[2].getPlayerColor());
		win_PlayerInformationForm.getAct_Player2NameButton().setText(game.stateManager.newGameSetup.getDat_Players()[2].getPlayerName());
		win_PlayerInformationForm.getAct_Player2ColorButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[2].getPlayerColor());
		win_PlayerInformationForm.getAct_Player2ColorButton().setIcon(game.resourceManager.res_RainbowSquare);
		win_PlayerInformationForm.getAct_Player2DifficultyButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[2].getPlayerColor());
		win_PlayerInformationForm.getAct_Player2DifficultyButton().setText(game.stateManager.newGameSetup.getDat_Players()[2].getPlayerDifficulty());
		
		win_PlayerInformationForm.getAct_Player3NameButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[3].getPlayerColor());
		win_PlayerInformationForm.getAct_Player3NameButton().setText(game.stateManager.newGameSetup.getDat_Players()[3].getPlayerName());
		win_PlayerInformationForm.getAct_Player3ColorButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[3].getPlayerColor());
		win_PlayerInformationForm.getAct_Player3ColorButton().setIcon(game.resourceManager.res_RainbowSquare);
		win_PlayerInformationForm.getAct_Player3DifficultyButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[3].getPlayerColor());
		win_PlayerInformationForm.getAct_Player3DifficultyButton().setText(game.stateManager.newGameSetup.getDat_Players()[3].getPlayerDifficulty());
		
		win_PlayerInformationForm.getAct_Player4NameButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[4].getPlayerColor());
		win_PlayerInformationForm.getAct_Player4NameButton().setText(game.stateManager.newGameSetup.getDat_Players()[4].getPlayerName());
		win_PlayerInformationForm.getAct_Player4ColorButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[4].getPlayerColor());
		win_PlayerInformationForm.getAct_Player4ColorButton().setIcon(game.resourceManager.res_RainbowSquare);
		win_PlayerInformationForm.getAct_Player4DifficultyButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[4].getPlayerColor());
		win_PlayerInformationForm.getAct_Player4DifficultyButton().setText(game.stateManager.newGameSetup.getDat_Players()[4].getPlayerDifficulty());
		
		
		// Rows for players 3 and 4 are disabled when fewer players are set. For 3 or 4 players the
		// needed rows are activated and made touchable; numberOfPlayersListeners changes the same
		// rows later.
		if (game.stateManager.newGameSetup.getNumberOfPlayers() == 2)
		{
			win_PlayerInformationForm.getAct_Player3NameButton().setEnabled(false);
			win_PlayerInformationForm.getAct_Player3ColorButton().setEnabled(false);
			win_PlayerInformationForm.getAct_Player3DifficultyButton().setEnabled(false);
			
			win_PlayerInformationForm.getAct_Player4NameButton().setEnabled(false);
			win_PlayerInformationForm.getAct_Player4ColorButton().setEnabled(false);
			win_PlayerInformationForm.getAct_Player4DifficultyButton().setEnabled(false);
		}
		else if (game.stateManager.newGameSetup.getNumberOfPlayers() == 3)
		{
			win_PlayerInformationForm.getAct_Player3NameButton().setActivated(true);
			win_PlayerInformationForm.getAct_Player3ColorButton().setActivated(true);
			win_PlayerInformationForm.getAct_Player3DifficultyButton().setActivated(true);
			
			win_PlayerInformationForm.getAct_Player3NameButton().setTouchable(Touchable.enabled);
			win_PlayerInformationForm.getAct_Player3ColorButton().setTouchable(Touchable.enabled);
			win_PlayerInformationForm.getAct_Player3DifficultyButton().setTouchable(Touchable.enabled);
			
			win_PlayerInformationForm.getAct_Player4NameButton().setEnabled(false);
			win_PlayerInformationForm.getAct_Player4ColorButton().setEnabled(false);
			win_PlayerInformationForm.getAct_Player4DifficultyButton().setEnabled(false);
		}
		else if (game.stateManager.newGameSetup.getNumberOfPlayers() == 4)
		{
			win_PlayerInformationForm.getAct_Player3NameButton().setActivated(true);
			win_PlayerInformationForm.getAct_Player3ColorButton().setActivated(true);
			win_PlayerInformationForm.getAct_Player3DifficultyButton().setActivated(true);
			
			win_PlayerInformationForm.getAct_Player3NameButton().setTouchable(Touchable.enabled);
			win_PlayerInformationForm.getAct_Player3ColorButton().setTouchable(Touchable.enabled);
			win_PlayerInformationForm.getAct_Player3DifficultyButton().setTouchable(Touchable.enabled);
			
			win_PlayerInformationForm.getAct_Player4NameButton().setActivated(true);
			win_PlayerInformationForm.getAct_Player4ColorButton().setActivated(true);
			win_PlayerInformationForm.getAct_Player4DifficultyButton().setActivated(true);
			
			win_PlayerInformationForm.getAct_Player4NameButton().setTouchable(Touchable.enabled);
			win_PlayerInformationForm.getAct_Player4ColorButton().setTouchable(Touchable.enabled);
			win_PlayerInformationForm.getAct_Player4DifficultyButton().setTouchable(Touchable.enabled);
		}
		
		// All three dialogs start hidden. The form's buttons call display(), and the dialogs' own
		// buttons or the back key call dismiss(); keyDown and keyTyped use isVisible to decide
		// which dialog receives keys.
		dlg_PlayerNameDialog.setVisible(false);

		// Cancel (option 1) is red and OK (option 2) green on all three dialogs. The dialog
		// listener methods attach to these same two options.
		dlg_PlayerNameDialog.getAct_Option1().setText("Cancel");
		dlg_PlayerNameDialog.getAct_Option1().setActivationColors(new Color (1f, 0f, 0f, 1f));
		
		dlg_PlayerNameDialog.getAct_Option2().setText("Ok");
		dlg_PlayerNameDialog.getAct_Option2().setActivationColors(new Color (0f, 1f, 0f, 1f));
		
		dlg_ColorDialog.setVisible(false);

		dlg_ColorDialog.getAct_Option1().setText("Cancel");
		dlg_ColorDialog.getAct_Option1().setActivationColors(new Color (1f, 0f, 0f, 1f));
		
		dlg_ColorDialog.getAct_Option2().setText("Ok");
		dlg_ColorDialog.getAct_Option2().setActivationColors(new Color (0f, 1f, 0f, 1f));
		
		
		dlg_DifficultyDialog.setVisible(false);

		// These four labels match the strings that the OK handler stores as a player's difficulty.
		// The form buttons compare against the same strings when the dialog opens.
		dlg_DifficultyDialog.getAct_Human().setText("Human");
		dlg_DifficultyDialog.getAct_Human().setActivationColors(new Color (0.2f, 0.7f, 0.2f, 1f));
		
		dlg_DifficultyDialog.getAct_Easy().setText("Easy");
		dlg_DifficultyDialog.getAct_Easy().setActivationColors(Color.YELLOW);
		
		dlg_DifficultyDialog.getAct_Medium().setText("Medium");
		dlg_DifficultyDialog.getAct_Medium().setActivationColors(Color.ORANGE);
		
		dlg_DifficultyDialog.getAct_Hard().setText("Hard");
		dlg_DifficultyDialog.getAct_Hard().setActivationColors(Color.RED);
		
		dlg_DifficultyDialog.getAct_Option1().setText("Cancel");
		dlg_DifficultyDialog.getAct_Option1().setActivationColors(new Color (1f, 0f, 0f, 1f));
		
		dlg_DifficultyDialog.getAct_Option2().setText("Ok");
		dlg_DifficultyDialog.getAct_Option2().setActivationColors(new Color (0f, 1f, 0f, 1f));
		
	}

	/**
	 * One listener per option: option 1, 2 or 3 sets 2, 3 or 4 players. Each writes the count to
	 * newGameSetup, selects and locks its option, then switches the rows of players 3 and 4 on or
	 * off. The name button's activation stands in for its whole row, and a row is changed only
	 * when that state differs from the target, so moving between counts never switches a row
	 * twice.
	 */
	private void numberOfPlayersListeners() {
		win_NumberOfPlayers.getAct_Option1().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				// Every listener in this screen calls super.touchUp first so ClickListener's own
				// press tracking runs. It then acts only if the button reports isTriggered and
				// clears that flag straight away, so one tap is handled once.
				super.touchUp(event, x, y, pointer, button);
				
				if (win_NumberOfPlayers.getAct_Option1().isTriggered())
				{
					win_NumberOfPlayers.getAct_Option1().setTriggered(false);
					// setActivation takes the 1-based option index within the window.
					win_NumberOfPlayers.setActivation(1);
					
					game.stateManager.newGameSetup.setNumberOfPlayers(2);
					win_NumberOfPlayers.getAct_Option1().setTouchable(Touchable.disabled);
					
					// Going down to 2 players switches off both extra rows: activation and
					// enabling are set to false, and the buttons are made untouchable so the
					// player dialogs cannot be opened for them.
					if (win_PlayerInformationForm.getAct_Player3NameButton().isActivated())
					{
						win_PlayerInformationForm.getAct_Player3NameButton().setActivationAndEnabling(false, false);
						win_PlayerInformationForm.getAct_Player3NameButton().setTouchable(Touchable.disabled);
						
						win_PlayerInformationForm.getAct_Player3ColorButton().setActivationAndEnabling(false, false);
						win_PlayerInformationForm.getAct_Player3ColorButton().setTouchable(Touchable.disabled);
						
						win_PlayerInformationForm.getAct_Player3DifficultyButton().setActivationAndEnabling(false, false);
						win_PlayerInformationForm.getAct_Player3DifficultyButton().setTouchable(Touchable.disabled);
					}
					
					if (win_PlayerInformationForm.getAct_Player4NameButton().isActivated())
					{
						win_PlayerInformationForm.getAct_Player4NameButton().setActivationAndEnabling(false, false);
						win_PlayerInformationForm.getAct_Player4NameButton().setTouchable(Touchable.disabled);
						
						win_PlayerInformationForm.getAct_Player4ColorButton().setActivationAndEnabling(false, false);
						win_PlayerInformationForm.getAct_Player4ColorButton().setTouchable(Touchable.disabled);
						
						win_PlayerInformationForm.getAct_Player4DifficultyButton().setActivationAndEnabling(false, false);
						win_PlayerInformationForm.getAct_Player4DifficultyButton().setTouchable(Touchable.disabled);
					}
					
				}
				
			}
		});
		
		
		// Option 2 means 3 players.
		win_NumberOfPlayers.getAct_Option2().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_NumberOfPlayers.getAct_Option2().isTriggered())
				{
					win_NumberOfPlayers.getAct_Option2().setTriggered(false);
					win_NumberOfPlayers.setActivation(2);
					
					game.stateManager.newGameSetup.setNumberOfPlayers(3);
					win_NumberOfPlayers.getAct_Option2().setTouchable(Touchable.disabled);
					

					// For 3 players, row 3 is turned on if it was off and row 4 is turned off if
					// it was on. Example: from 4 players only row 4 changes; from 2 players only
					// row 3 does.
					if (!win_PlayerInformationForm.getAct_Player3NameButton().isActivated())
					{
						win_PlayerInformationForm.getAct_Player3NameButton().setActivationAndEnabling(true, true);
						win_PlayerInformationForm.getAct_Player3NameButton().setTouchable(Touchable.enabled);
						
						win_PlayerInformationForm.getAct_Player3ColorButton().setActivationAndEnabling(true, true);
						win_PlayerInformationForm.getAct_Player3ColorButton().setTouchable(Touchable.enabled);
						
						win_PlayerInformationForm.getAct_Player3DifficultyButton().setActivationAndEnabling(true, true);
						win_PlayerInformationForm.getAct_Player3DifficultyButton().setTouchable(Touchable.enabled);
					}
					
					if (win_PlayerInformationForm.getAct_Player4NameButton().isActivated())
					{
						win_PlayerInformationForm.getAct_Player4NameButton().setActivationAndEnabling(false, false);
						win_PlayerInformationForm.getAct_Player4NameButton().setTouchable(Touchable.disabled);
						
						win_PlayerInformationForm.getAct_Player4ColorButton().setActivationAndEnabling(false, false);
						win_PlayerInformationForm.getAct_Player4ColorButton().setTouchable(Touchable.disabled);
						
						win_PlayerInformationForm.getAct_Player4DifficultyButton().setActivationAndEnabling(false, false);
						win_PlayerInformationForm.getAct_Player4DifficultyButton().setTouchable(Touchable.disabled);
					}
					
				}
				
			}
		});
		
		
		win_NumberOfPlayers.getAct_Option3().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_NumberOfPlayers.getAct_Option3().isTriggered())
				{
					win_NumberOfPlayers.getAct_Option3().setTriggered(false);
					win_NumberOfPlayers.setActivation(3);
					
					game.stateManager.newGameSetup.setNumberOfPlayers(4);
					win_NumberOfPlayers.getAct_Option3().setTouchable(Touchable.disabled);
					

					// For 4 players, both rows are turned on if they were off. Example: from 2
					// players both rows change; from 3 players only row 4 does.
					if (!win_PlayerInformationForm.getAct_Player3NameButton().isActivated())
					{
						win_PlayerInformationForm.getAct_Player3NameButton().setActivationAndEnabling(true, true);
						win_PlayerInformationForm.getAct_Player3NameButton().setTouchable(Touchable.enabled);
						
						win_PlayerInformationForm.getAct_Player3ColorButton().setActivationAndEnabling(true, true);
						win_PlayerInformationForm.getAct_Player3ColorButton().setTouchable(Touchable.enabled);
						
						win_PlayerInformationForm.getAct_Player3DifficultyButton().setActivationAndEnabling(true, true);
						win_PlayerInformationForm.getAct_Player3DifficultyButton().setTouchable(Touchable.enabled);
					}
					
					if (!win_PlayerInformationForm.getAct_Player4NameButton().isActivated())
					{
						win_PlayerInformationForm.getAct_Player4NameButton().setActivationAndEnabling(true, true);
						win_PlayerInformationForm.getAct_Player4NameButton().setTouchable(Touchable.enabled);
						
						win_PlayerInformationForm.getAct_Player4ColorButton().setActivationAndEnabling(true, true);
						win_PlayerInformationForm.getAct_Player4ColorButton().setTouchable(Touchable.enabled);
						
						win_PlayerInformationForm.getAct_Player4DifficultyButton().setActivationAndEnabling(true, true);
						win_PlayerInformationForm.getAct_Player4DifficultyButton().setTouchable(Touchable.enabled);
					}

					
				}
				
			}
		});
	
	}
	
	/**
	 * Options 1, 2 and 3 select TRIANGLE, SQUARE and HEXAGON. Each listener first queues
	 * animations by comparing against the selection still in place, then calls setActivation,
	 * writes the type to newGameSetup and fixes the dimension buttons for the new type. Only
	 * square grids use the second dimension, and only hexagon grids have their own first-dimension
	 * maximum.
	 */
	private void gridTypeListeners() {
		win_GridType.getAct_Option1().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_GridType.getAct_Option1().isTriggered())
				{
					win_GridType.getAct_Option1().setTriggered(false);
					
					// These checks run before setActivation(1) because they need the previous
					// selection. The title crossfades only if triangle was not already active, and
					// the Rows window fades out only when leaving square.
					if (!win_GridType.getAct_Option1().isActivated())					
						game.animationManager.animationQueue.add(new ANI_CrossfadeText(game.layoutManager.buttonTransitionTime, win_FirstDimension, "Layers"));
					
					if (win_GridType.getAct_Option2().isActivated())
						game.animationManager.animationQueue.add(new ANI_WindowAlpha(game.layoutManager.buttonTransitionTime, win_SecondDimension, false));
					
					// The chosen option is locked against touch, so its listener cannot fire again
					// for a type already in effect.
					win_GridType.setActivation(1);
					win_GridType.getAct_Option1().setTouchable(Touchable.disabled);
					
					// This string is what setVariables and the dimension listeners compare
					// against, so it must match those literals exactly.
					game.stateManager.newGameSetup.setGridType("TRIANGLE");
					
					// An activated value button marks the Rows controls as live. When it is, all
					// three are switched off, because a triangle grid has no second dimension.
					if (win_SecondDimension.getAct_Value().isActivated())
					{
						if (win_SecondDimension.getAct_Increase().isActivated())
							win_SecondDimension.getAct_Increase().setActivationAndEnabling(false, false);
						
						win_SecondDimension.getAct_Value().setActivationAndEnabling(false, false);
						
						if (win_SecondDimension.getAct_Decrease().isActivated())
							win_SecondDimension.getAct_Decrease().setActivationAndEnabling(false, false);
						
					}
					
					// Coming from a hexagon grid at its own maximum can leave plus disabled.
					// Triangle is bound by the square maximum, so plus is re-enabled while the
					// value is below it. Example: if the square maximum were 12 and the hexagon
					// maximum 8, a value of 8 gets its plus button back here.
					if (game.stateManager.newGameSetup.getFirstDimension() < game.stateManager.newGameSetup.getMaxSquareSize())
						if (!win_FirstDimension.getAct_Increase().isEnabled())
							win_FirstDimension.getAct_Increase().setActivationAndEnabling(true, true);
				
				}
			}
		});
		
		
		// Option 2: square grid, the only type that uses Rows.
		win_GridType.getAct_Option2().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_GridType.getAct_Option2().isTriggered())
				{
					win_GridType.getAct_Option2().setTriggered(false);
					
					if (!win_GridType.getAct_Option2().isActivated())					
						game.animationManager.animationQueue.add(new ANI_CrossfadeText(game.layoutManager.buttonTransitionTime, win_FirstDimension, "Columns"));
					
					// When arriving from another type, the Rows window fades in (ANI_WindowAlpha
					// with true), mirroring the fade-out queued by the triangle and hexagon
					// listeners.
					if (!win_GridType.getAct_Option2().isActivated())
						game.animationManager.animationQueue.add(new ANI_WindowAlpha(game.layoutManager.buttonTransitionTime, win_SecondDimension, true));
					
					win_GridType.setActivation(2);
					win_GridType.getAct_Option2().setTouchable(Touchable.disabled);
					
					game.stateManager.newGameSetup.setGridType("SQUARE");
					
					// Rows controls are revived only if they were off, and each direction respects
					// its bound: plus only below the square maximum, minus only above 1. The value
					// button is lit but kept untouchable as a pure display.
					if (!win_SecondDimension.getAct_Value().isActivated())
					{
						if (game.stateManager.newGameSetup.getSecondDimension() < game.stateManager.newGameSetup.getMaxSquareSize())
							win_SecondDimension.getAct_Increase().setActivationAndEnabling(true, true);
						
						win_SecondDimension.getAct_Value().setActivationAndEnabling(true, true);
						win_SecondDimension.getAct_Value().setTouchable(Touchable.disabled);
						
						if (game.stateManager.newGameSetup.getSecondDimension() > 1)
							win_SecondDimension.getAct_Decrease().setActivationAndEnabling(true, true);
						
					}
					
					
					// Same re-enabling of plus as for triangle, since square uses the same
					// maximum.
					if (game.stateManager.newGameSetup.getFirstDimension() < game.stateManager.newGameSetup.getMaxSquareSize())
						if (!win_FirstDimension.getAct_Increase().isEnabled())
							win_FirstDimension.getAct_Increase().setActivationAndEnabling(true, true);
				
				}
				
			}
		});
	
		
		// Option 3: hexagon grid, which has its own first-dimension maximum.
		win_GridType.getAct_Option3().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_GridType.getAct_Option3().isTriggered())
				{
					win_GridType.getAct_Option3().setTriggered(false);
					
					if (!win_GridType.getAct_Option3().isActivated())					
						game.animationManager.animationQueue.add(new ANI_CrossfadeText(game.layoutManager.buttonTransitionTime, win_FirstDimension, "Rings"));
					
					// The Rows window fades out only when leaving square; this is checked before
					// setActivation(3) changes the selection.
					if (win_GridType.getAct_Option2().isActivated())
						game.animationManager.animationQueue.add(new ANI_WindowAlpha(game.layoutManager.buttonTransitionTime, win_SecondDimension, false));
					
					win_GridType.setActivation(3);
					win_GridType.getAct_Option3().setTouchable(Touchable.disabled);
					
					game.stateManager.newGameSetup.setGridType("HEXAGON");
					
					// Switching to hexagon clamps the first dimension to the hexagon maximum and
					// refreshes the label. Example: 15 columns on a square grid becomes 12 rings.
					// At exactly the maximum, only the increase button is turned off.
					if (game.stateManager.newGameSetup.getFirstDimension() > game.stateManager.newGameSetup.getMaxHexagonSize())
					{
						game.stateManager.newGameSetup.setFirstDimension(game.stateManager.newGameSetup.getMaxHexagonSize());
						win_FirstDimension.getAct_Value().setText(""+game.stateManager.newGameSetup.getFirstDimension());
						if (win_FirstDimension.getAct_Increase().isEnabled())
							win_FirstDimension.getAct_Increase().setActivationAndEnabling(false, false);
					}
					else if (game.stateManager.newGameSetup.getFirstDimension() == game.stateManager.newGameSetup.getMaxHexagonSize())
						win_FirstDimension.getAct_Increase().setActivationAndEnabling(false, false);
					
					
					// Rows controls are switched off as for triangle, since hexagon grids also
					// have no second dimension.
					if (win_SecondDimension.getAct_Value().isActivated())
					{
						if (win_SecondDimension.getAct_Increase().isActivated())
							win_SecondDimension.getAct_Increase().setActivationAndEnabling(false, false);
						
						win_SecondDimension.getAct_Value().setActivationAndEnabling(false, false);
						
						if (win_SecondDimension.getAct_Decrease().isActivated())
							win_SecondDimension.getAct_Decrease().setActivationAndEnabling(false, false);
						
					}
				}
				
			}
		});
	
	}
	
	/**
	 * Minus and plus for the first dimension. Each press changes the value in newGameSetup,
	 * rewrites the label from it, then updates the button at the bound just reached or left. The
	 * maximum depends on the grid type: getMaxHexagonSize for HEXAGON, getMaxSquareSize otherwise.
	 */
	private void firstDimensionListeners() {
		win_FirstDimension.getAct_Decrease().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_FirstDimension.getAct_Decrease().isTriggered())
				{
					win_FirstDimension.getAct_Decrease().setTriggered(false);
					
					// The label is re-read from newGameSetup rather than counted here, so whatever
					// value decreaseFirstDimension leaves is what appears on screen.
					game.stateManager.newGameSetup.decreaseFirstDimension();
					win_FirstDimension.getAct_Value().setText(""+game.stateManager.newGameSetup.getFirstDimension());
					
					// Reaching 1 disables minus. A value one below the maximum means the value has
					// just left the maximum, where plus was disabled, so plus is re-enabled.
					// Example: with a hexagon maximum of M, going from M to M-1 restores plus.
					if (game.stateManager.newGameSetup.getFirstDimension() == 1)
						win_FirstDimension.getAct_Decrease().setActivationAndEnabling(false, false);
						
					if ((game.stateManager.newGameSetup.getFirstDimension() == game.stateManager.newGameSetup.getMaxHexagonSize() - 1) && game.stateManager.newGameSetup.getGridType().equals("HEXAGON"))
						win_FirstDimension.getAct_Increase().setActivationAndEnabling(true, true);
					
					else if ((game.stateManager.newGameSetup.getFirstDimension() == game.stateManager.newGameSetup.getMaxSquareSize() - 1) && !(game.stateManager.newGameSetup.getGridType().equals("HEXAGON")))
						win_FirstDimension.getAct_Increase().setActivationAndEnabling(true, true);
				
				}		
			}
		});
		
		// The value button only shows the number and never takes taps.
		win_FirstDimension.getAct_Value().setTouchable(Touchable.disabled);
		
		// Plus mirrors minus: it disables itself at the maximum and restores minus on leaving 1.
		win_FirstDimension.getAct_Increase().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_FirstDimension.getAct_Increase().isTriggered())
				{
					win_FirstDimension.getAct_Increase().setTriggered(false);
					
					game.stateManager.newGameSetup.increaseFirstDimension();
					win_FirstDimension.getAct_Value().setText(""+game.stateManager.newGameSetup.getFirstDimension());
					
					// At the maximum for the current grid type, plus is disabled and also made
					// untouchable, so further taps cannot reach this listener.
					if (game.stateManager.newGameSetup.getFirstDimension() == game.stateManager.newGameSetup.getMaxHexagonSize() && game.stateManager.newGameSetup.getGridType().equals("HEXAGON"))
					{
						win_FirstDimension.getAct_Increase().setActivationAndEnabling(false, false);
						win_FirstDimension.getAct_Increase().setTouchable(Touchable.disabled);
					}
					else if (game.stateManager.newGameSetup.getFirstDimension() == game.stateManager.newGameSetup.getMaxSquareSize() && !game.stateManager.newGameSetup.getGridType().equals("HEXAGON"))
					{
						win_FirstDimension.getAct_Increase().setActivationAndEnabling(false, false);
						win_FirstDimension.getAct_Increase().setTouchable(Touchable.disabled);
					}
					
					// A value of 2 after increasing means it has just left 1, where minus was
					// disabled, so minus is turned back on and made touchable. Example: 1 → 2
					// restores minus; 2 → 3 changes nothing.
					if (game.stateManager.newGameSetup.getFirstDimension() == 2)
					{
						win_FirstDimension.getAct_Decrease().setActivationAndEnabling(true, true);
						win_FirstDimension.getAct_Decrease().setTouchable(Touchable.enabled);
					}
					
				}		
			}
		});
		
	}
	
	/**
	 * Same scheme as the first dimension, but bounded only by getMaxSquareSize, since these
	 * controls are live only on square grids.
	 */
	private void secondDimensionListeners() {
		win_SecondDimension.getAct_Decrease().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_SecondDimension.getAct_Decrease().isTriggered())
				{
					win_SecondDimension.getAct_Decrease().setTriggered(false);
					
					game.stateManager.newGameSetup.decreaseSecondDimension();
					win_SecondDimension.getAct_Value().setText(""+game.stateManager.newGameSetup.getSecondDimension());
					
					if (game.stateManager.newGameSetup.getSecondDimension() == 1)
						win_SecondDimension.getAct_Decrease().setActivationAndEnabling(false, false);
					
					// A value one below the square maximum means it has just come down from the
					// maximum, so plus is restored.
					if (game.stateManager.newGameSetup.getSecondDimension() == game.stateManager.newGameSetup.getMaxSquareSize() - 1)
						win_SecondDimension.getAct_Increase().setActivationAndEnabling(true, true);
				
				}		
			}
		});
		
		win_SecondDimension.getAct_Value().setTouchable(Touchable.disabled);
		
		win_SecondDimension.getAct_Increase().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_SecondDimension.getAct_Increase().isTriggered())
				{
					win_SecondDimension.getAct_Increase().setTriggered(false);
					
					game.stateManager.newGameSetup.increaseSecondDimension();
					win_SecondDimension.getAct_Value().setText(""+game.stateManager.newGameSetup.getSecondDimension());
					
					// Plus is disabled and locked at the square maximum unless the grid type is
					// HEXAGON.
					if (game.stateManager.newGameSetup.getSecondDimension() == game.stateManager.newGameSetup.getMaxSquareSize() && !game.stateManager.newGameSetup.getGridType().equals("HEXAGON"))
					{
						win_SecondDimension.getAct_Increase().setActivationAndEnabling(false, false);
						win_SecondDimension.getAct_Increase().setTouchable(Touchable.disabled);
					}
					
					// A value of 2 after increasing means it has just left 1, so minus is turned
					// back on and made touchable.
					if (game.stateManager.newGameSetup.getSecondDimension() == 2)
					{
						win_SecondDimension.getAct_Decrease().setActivationAndEnabling(true, true);
						win_SecondDimension.getAct_Decrease().setTouchable(Touchable.enabled);
					}
					
				}		
			}
		});
		
	}
	
	/**
	 * Option 1 turns repeat mode on and option 2 turns it off. The chosen option is selected and
	 * locked, and the boolean is written to newGameSetup.
	 */
	private void repeatModeListeners() {
	
		win_RepeatMode.getAct_Option1().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_RepeatMode.getAct_Option1().isTriggered())
				{
					win_RepeatMode.getAct_Option1().setTriggered(false);
					win_RepeatMode.setActivation(1);
					
					win_RepeatMode.getAct_Option1().setTouchable(Touchable.disabled);
					
					game.stateManager.newGameSetup.setRepeatMode(true);
				}
				
				
			}
		});
		
		
		win_RepeatMode.getAct_Option2().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_RepeatMode.getAct_Option2().isTriggered())
				{
					win_RepeatMode.getAct_Option2().setTriggered(false);
					win_RepeatMode.setActivation(2);
					
					win_RepeatMode.getAct_Option2().setTouchable(Touchable.disabled);
					
					game.stateManager.newGameSetup.setRepeatMode(false);
				}
				
			}
		});
	
	}
	
	/**
	 * Twelve listeners, three per player row: the name button opens the text dialog, the colour
	 * button the colour dialog and the difficulty button the difficulty dialog. Each preloads the
	 * shared dialog with a title, the player's current value and setPlayerNumber; the dialog's OK
	 * handler later uses that number as the index into getDat_Players(). One dialog instance
	 * serves all four players.
	 */
	private void playerFormListeners() {
		win_PlayerInformationForm.getAct_Player1NameButton().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_PlayerInformationForm.getAct_Player1NameButton().isTriggered())
				{
					win_PlayerInformationForm.getAct_Player1NameButton().setTriggered(false);
					
					dlg_PlayerNameDialog.setTitle("Input Player 1's Name");
					// The text field starts with the current name, so pressing OK without edits
					// keeps it. The on-screen keyboard is shown for touch devices and hidden again
					// by Cancel, OK or the back key.
					dlg_PlayerNameDialog.getAct_TextField().setText(game.stateManager.newGameSetup.getDat_Players()[1].getPlayerName());
					dlg_PlayerNameDialog.setPlayerNumber(1);
					
					dlg_PlayerNameDialog.display();
					
					Gdx.input.setOnscreenKeyboardVisible(true);
				}
			}
		});
		
		win_PlayerInformationForm.getAct_Player2NameButton().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_PlayerInformationForm.getAct_Player2NameButton().isTriggered())
				{
					win_PlayerInformationForm.getAct_Player2NameButton().setTriggered(false);
					
					dlg_PlayerNameDialog.setTitle("Input Player 2's Name");
					dlg_PlayerNameDialog.getAct_TextField().setText(game.stateManager.newGameSetup.getDat_Players()[2].getPlayerName());
					dlg_PlayerNameDialog.setPlayerNumber(2);
					
					dlg_PlayerNameDialog.display();
					
					Gdx.input.setOnscreenKeyboardVisible(true);
				}
			}
		});
		
		win_PlayerInformationForm.getAct_Player3NameButton().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_PlayerInformationForm.getAct_Player3NameButton().isTriggered())
				{
					win_PlayerInformationForm.getAct_Player3NameButton().setTriggered(false);
					
					dlg_PlayerNameDialog.setTitle("Input Player 3's Name");
					dlg_PlayerNameDialog.getAct_TextField().setText(game.stateManager.newGameSetup.getDat_Players()[3].getPlayerName());
					dlg_PlayerNameDialog.setPlayerNumber(3);
					
					dlg_PlayerNameDialog.display();
					
					Gdx.input.setOnscreenKeyboardVisible(true);
				}
			}
		});
		
		win_PlayerInformationForm.getAct_Player4NameButton().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_PlayerInformationForm.getAct_Player4NameButton().isTriggered())
				{
					win_PlayerInformationForm.getAct_Player4NameButton().setTriggered(false);
					
					dlg_PlayerNameDialog.setTitle("Input Player 4's Name");
					dlg_PlayerNameDialog.getAct_TextField().setText(game.stateManager.newGameSetup.getDat_Players()[4].getPlayerName());
					dlg_PlayerNameDialog.setPlayerNumber(4);
					
					dlg_PlayerNameDialog.display();
					
					Gdx.input.setOnscreenKeyboardVisible(true);
				}
			}
		});
		
		

		win_PlayerInformationForm.getAct_Player1ColorButton().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_PlayerInformationForm.getAct_Player1ColorButton().isTriggered())
				{
					win_PlayerInformationForm.getAct_Player1ColorButton().setTriggered(false);
					
					dlg_ColorDialog.setTitle("Choose Player 1's Color");
					// The hue slider is positioned from the stored colour through
					// ResourceManager.percentageFromRGB, so the dialog opens at the player's
					// current colour; OK reads the colour back with getRgbColor.
					dlg_ColorDialog.getAct_HueSlider().setPercentage(ResourceManager.percentageFromRGB(game.stateManager.newGameSetup.getDat_Players()[1].getPlayerColor().r, game.stateManager.newGameSetup.getDat_Players()[1].getPlayerColor().g, game.stateManager.newGameSetup.getDat_Players()[1].getPlayerColor().b));
					dlg_ColorDialog.setPlayerNumber(1);
					
					dlg_ColorDialog.display();
				}
			}
		});
		
		win_PlayerInformationForm.getAct_Player2ColorButton().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_PlayerInformationForm.getAct_Player2ColorButton().isTriggered())
				{
					win_PlayerInformationForm.getAct_Player2ColorButton().setTriggered(false);
					
					dlg_ColorDialog.setTitle("Choose Player 2's Color");
					dlg_ColorDialog.getAct_HueSlider().setPercentage(ResourceManager.percentageFromRGB(game.stateManager.newGameSetup.getDat_Players()[2].getPlayerColor().r, game.stateManager.newGameSetup.getDat_Players()[2].getPlayerColor().g, game.stateManager.newGameSetup.getDat_Players()[2].getPlayerColor().b));
					dlg_ColorDialog.setPlayerNumber(2);
					
					dlg_ColorDialog.display();
				}
			}
		});
		
		win_PlayerInformationForm.getAct_Player3ColorButton().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_PlayerInformationForm.getAct_Player3ColorButton().isTriggered())
				{
					win_PlayerInformationForm.getAct_Player3ColorButton().setTriggered(false);
					
					dlg_ColorDialog.setTitle("Choose Player 3's Color");
					dlg_ColorDialog.getAct_HueSlider().setPercentage(ResourceManager.percentageFromRGB(game.stateManager.newGameSetup.getDat_Players()[3].getPlayerColor().r, game.stateManager.newGameSetup.getDat_Players()[3].getPlayerColor().g, game.stateManager.newGameSetup.getDat_Players()[3].getPlayerColor().b));
					dlg_ColorDialog.setPlayerNumber(3);
					
					dlg_ColorDialog.display();
				}
			}
		});
		
		win_PlayerInformationForm.getAct_Player4ColorButton().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_PlayerInformationForm.getAct_Player4ColorButton().isTriggered())
				{
					win_PlayerInformationForm.getAct_Player4ColorButton().setTriggered(false);
					
					dlg_ColorDialog.setTitle("Choose Player 4's Color");
					dlg_ColorDialog.getAct_HueSlider().setPercentage(ResourceManager.percentageFromRGB(game.stateManager.newGameSetup.getDat_Players()[4].getPlayerColor().r, game.stateManager.newGameSetup.getDat_Players()[4].getPlayerColor().g, game.stateManager.newGameSetup.getDat_Players()[4].getPlayerColor().b));
					dlg_ColorDialog.setPlayerNumber(4);
					
					dlg_ColorDialog.display();
				}
			}
		});
		
		
		// Difficulty buttons: prepare the shared difficulty dialog for their player and open it.
		win_PlayerInformationForm.getAct_Player1DifficultyButton().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_PlayerInformationForm.getAct_Player1DifficultyButton().isTriggered())
				{
					win_PlayerInformationForm.getAct_Player1DifficultyButton().setTriggered(false);
					
					dlg_DifficultyDialog.setTitle("Select Player 1's Difficulty");

					dlg_DifficultyDialog.setPlayerNumber(1);
					
					// The dialog is shared, so all four choices are first reset to off and
					// touchable, clearing the previous player's state. Then the one matching the
					// stored difficulty string is lit and locked; a string matching none leaves
					// all four off.
					dlg_DifficultyDialog.getAct_Human().setActivated(false);
					dlg_DifficultyDialog.getAct_Easy().setActivated(false);
					dlg_DifficultyDialog.getAct_Medium().setActivated(false);
					dlg_DifficultyDialog.getAct_Hard().setActivated(false);
					
					dlg_DifficultyDialog.getAct_Human().setTouchable(Touchable.enabled);
					dlg_DifficultyDialog.getAct_Easy().setTouchable(Touchable.enabled);
					dlg_DifficultyDialog.getAct_Medium().setTouchable(Touchable.enabled);
					dlg_DifficultyDialog.getAct_Hard().setTouchable(Touchable.enabled);
					
					if (game.stateManager.newGameSetup.getDat_Players()[1].getPlayerDifficulty().equals("Human"))
					{
						dlg_DifficultyDialog.getAct_Human().setActivated(true);
						dlg_DifficultyDialog.getAct_Human().setTouchable(Touchable.disabled);
					}
					else if (game.stateManager.newGameSetup.getDat_Players()[1].getPlayerDifficulty().equals("Easy"))
					{
						dlg_DifficultyDialog.getAct_Easy().setActivated(true);
						dlg_DifficultyDialog.getAct_Easy().setTouchable(Touchable.disabled);
					}
					else if (game.stateManager.newGameSetup.getDat_Players()[1].getPlayerDifficulty().equals("Medium"))
					{
						dlg_DifficultyDialog.getAct_Medium().setActivated(true);
						dlg_DifficultyDialog.getAct_Medium().setTouchable(Touchable.disabled);
					}
					else if (game.stateManager.newGameSetup.getDat_Players()[1].getPlayerDifficulty().equals("Hard"))
					{
						dlg_DifficultyDialog.getAct_Hard().setActivated(true);
						dlg_DifficultyDialog.getAct_Hard().setTouchable(Touchable.disabled);
					}
					
					// display() is called only after the choice states are set, so the dialog
					// never opens showing another player's selection.
					dlg_DifficultyDialog.display();
				}
			}
		});
		
		win_PlayerInformationForm.getAct_Player2DifficultyButton().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_PlayerInformationForm.getAct_Player2DifficultyButton().isTriggered())
				{
					win_PlayerInformationForm.getAct_Player2DifficultyButton().setTriggered(false);
					
					dlg_DifficultyDialog.setTitle("Select Player 2's Difficulty");

					dlg_DifficultyDialog.setPlayerNumber(2);
					
					dlg_DifficultyDialog.getAct_Human().setActivated(false);
					dlg_DifficultyDialog.getAct_Easy().setActivated(false);
					dlg_DifficultyDialog.getAct_Medium().setActivated(false);
					dlg_DifficultyDialog.getAct_Hard().setActivated(false);
					
					dlg_DifficultyDialog.getAct_Human().setTouchable(Touchable.enabled);
					dlg_DifficultyDialog.getAct_Easy().setTouchable(Touchable.enabled);
					dlg_DifficultyDialog.getAct_Medium().setTouchable(Touchable.enabled);
					dlg_DifficultyDialog.getAct_Hard().setTouchable(Touchable.enabled);
					
					if (game.stateManager.newGameSetup.getDat_Players()[2].getPlayerDifficulty().equals("Human"))
					{
						dlg_DifficultyDialog.getAct_Human().setActivated(true);
						dlg_DifficultyDialog.getAct_Human().setTouchable(Touchable.disabled);
					}
					else if (game.stateManager.newGameSetup.getDat_Players()[2].getPlayerDifficulty().equals("Easy"))
					{
						dlg_DifficultyDialog.getAct_Easy().setActivated(true);
						dlg_DifficultyDialog.getAct_Easy().setTouchable(Touchable.disabled);
					}
					else if (game.stateManager.newGameSetup.getDat_Players()[2].getPlayerDifficulty().equals("Medium"))
					{
						dlg_DifficultyDialog.getAct_Medium().setActivated(true);
						dlg_DifficultyDialog.getAct_Medium().setTouchable(Touchable.disabled);
					}
					else if (game.stateManager.newGameSetup.getDat_Players()[2].getPlayerDifficulty().equals("Hard"))
					{
						dlg_DifficultyDialog.getAct_Hard().setActivated(true);
						dlg_DifficultyDialog.getAct_Hard().setTouchable(Touchable.disabled);
					}
					
					dlg_DifficultyDialog.display();
				}
			}
		});
		
		win_PlayerInformationForm.getAct_Player3DifficultyButton().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_PlayerInformationForm.getAct_Player3DifficultyButton().isTriggered())
				{
					win_PlayerInformationForm.getAct_Player3DifficultyButton().setTriggered(false);
					
					dlg_DifficultyDialog.setTitle("Select Player 3's Difficulty");

					dlg_DifficultyDialog.setPlayerNumber(3);
					
					dlg_DifficultyDialog.getAct_Human().setActivated(false);
					dlg_DifficultyDialog.getAct_Easy().setActivated(false);
					dlg_DifficultyDialog.getAct_Medium().setActivated(false);
					dlg_DifficultyDialog.getAct_Hard().setActivated(false);
					
					dlg_DifficultyDialog.getAct_Human().setTouchable(Touchable.enabled);
					dlg_DifficultyDialog.getAct_Easy().setTouchable(Touchable.enabled);
					dlg_DifficultyDialog.getAct_Medium().setTouchable(Touchable.enabled);
					dlg_DifficultyDialog.getAct_Hard().setTouchable(Touchable.enabled);
					
					if (game.stateManager.newGameSetup.getDat_Players()[3].getPlayerDifficulty().equals("Human"))
					{
						dlg_DifficultyDialog.getAct_Human().setActivated(true);
						dlg_DifficultyDialog.getAct_Human().setTouchable(Touchable.disabled);
					}
					else if (game.stateManager.newGameSetup.getDat_Players()[3].getPlayerDifficulty().equals("Easy"))
					{
						dlg_DifficultyDialog.getAct_Easy().setActivated(true);
						dlg_DifficultyDialog.getAct_Easy().setTouchable(Touchable.disabled);
					}
					else if (game.stateManager.newGameSetup.getDat_Players()[3].getPlayerDifficulty().equals("Medium"))
					{
						dlg_DifficultyDialog.getAct_Medium().setActivated(true);
						dlg_DifficultyDialog.getAct_Medium().setTouchable(Touchable.disabled);
					}
					else if (game.stateManager.newGameSetup.getDat_Players()[3].getPlayerDifficulty().equals("Hard"))
					{
						dlg_DifficultyDialog.getAct_Hard().setActivated(true);
						dlg_DifficultyDialog.getAct_Hard().setTouchable(Touchable.disabled);
					}
					
					dlg_DifficultyDialog.display();
				}
			}
		});
		
		win_PlayerInformationForm.getAct_Player4DifficultyButton().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (win_PlayerInformationForm.getAct_Player4DifficultyButton().isTriggered())
				{
					win_PlayerInformationForm.getAct_Player4DifficultyButton().setTriggered(false);
					
					dlg_DifficultyDialog.setTitle("Select Player 4's Difficulty");

					dlg_DifficultyDialog.setPlayerNumber(4);
					
					dlg_DifficultyDialog.getAct_Human().setActivated(false);
					dlg_DifficultyDialog.getAct_Easy().setActivated(false);
					dlg_DifficultyDialog.getAct_Medium().setActivated(false);
					dlg_DifficultyDialog.getAct_Hard().setActivated(false);
					
					dlg_DifficultyDialog.getAct_Human().setTouchable(Touchable.enabled);
					dlg_DifficultyDialog.getAct_Easy().setTouchable(Touchable.enabled);
					dlg_DifficultyDialog.getAct_Medium().setTouchable(Touchable.enabled);
					dlg_DifficultyDialog.getAct_Hard().setTouchable(Touchable.enabled);
					
					if (game.stateManager.newGameSetup.getDat_Players()[4].getPlayerDifficulty().equals("Human"))
					{
						dlg_DifficultyDialog.getAct_Human().setActivated(true);
						dlg_DifficultyDialog.getAct_Human().setTouchable(Touchable.disabled);
					}
					else if (game.stateManager.newGameSetup.getDat_Players()[4].getPlayerDifficulty().equals("Easy"))
					{
						dlg_DifficultyDialog.getAct_Easy().setActivated(true);
						dlg_DifficultyDialog.getAct_Easy().setTouchable(Touchable.disabled);
					}
					else if (game.stateManager.newGameSetup.getDat_Players()[4].getPlayerDifficulty().equals("Medium"))
					{
						dlg_DifficultyDialog.getAct_Medium().setActivated(true);
						dlg_DifficultyDialog.getAct_Medium().setTouchable(Touchable.disabled);
					}
					else if (game.stateManager.newGameSetup.getDat_Players()[4].getPlayerDifficulty().equals("Hard"))
					{
						dlg_DifficultyDialog.getAct_Hard().setActivated(true);
						dlg_DifficultyDialog.getAct_Hard().setTouchable(Touchable.disabled);
					}
					
					dlg_DifficultyDialog.display();
				}
			}
		});
		
	}
	
	/**
	 * Cancel only closes the dialog and the keyboard. OK stores the typed text for the player
	 * chosen with setPlayerNumber.
	 */
	private void playerNameDialogListeners() {
		dlg_PlayerNameDialog.getAct_Option1().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_PlayerNameDialog.getAct_Option1().isTriggered())
				{
					dlg_PlayerNameDialog.getAct_Option1().setTriggered(false);
					
					// Whatever was typed is discarded. The text field is overwritten with the
					// stored name the next time a name button opens the dialog.
					dlg_PlayerNameDialog.dismiss();
					
					Gdx.input.setOnscreenKeyboardVisible(false);

				}
				
			}
		});
	
		dlg_PlayerNameDialog.getAct_Option2().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_PlayerNameDialog.getAct_Option2().isTriggered())
				{
					dlg_PlayerNameDialog.getAct_Option2().setTriggered(false);
					
					dlg_PlayerNameDialog.dismiss();
					
					// Empty text is ignored, so the player keeps the previous name. Example:
					// clearing the field and pressing OK leaves the name unchanged.
					if (!dlg_PlayerNameDialog.getAct_TextField().getText().equals(""))
						game.stateManager.newGameSetup.getDat_Players()[dlg_PlayerNameDialog.getPlayerNumber()].setPlayerName(dlg_PlayerNameDialog.getAct_TextField().getText());
					
					
					// All four name buttons are refreshed from newGameSetup, not only the edited
					// one, so no per-player branch is needed here.
					win_PlayerInformationForm.getAct_Player1NameButton().setText(game.stateManager.newGameSetup.getDat_Players()[1].getPlayerName());
					win_PlayerInformationForm.getAct_Player2NameButton().setText(game.stateManager.newGameSetup.getDat_Players()[2].getPlayerName());
					win_PlayerInformationForm.getAct_Player3NameButton().setText(game.stateManager.newGameSetup.getDat_Players()[3].getPlayerName());
					win_PlayerInformationForm.getAct_Player4NameButton().setText(game.stateManager.newGameSetup.getDat_Players()[4].getPlayerName());
					
					Gdx.input.setOnscreenKeyboardVisible(false);

				}
				
			}
		});
		
	}
	
	/**
	 * Cancel discards the slider position. OK stores the colour and recolours that player's row.
	 */
	private void playerColorDialogListeners() {
		dlg_ColorDialog.getAct_Option1().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_ColorDialog.getAct_Option1().isTriggered())
				{
					dlg_ColorDialog.getAct_Option1().setTriggered(false);
					
					dlg_ColorDialog.dismiss();
				}
				
			}
		});
	
		dlg_ColorDialog.getAct_Option2().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_ColorDialog.getAct_Option2().isTriggered())
				{
					dlg_ColorDialog.getAct_Option2().setTriggered(false);
					
					// new Color(...) copies the slider's colour into a fresh instance, so the
					// stored player colour does not share an object with the slider.
					game.stateManager.newGameSetup.getDat_Players()[dlg_ColorDialog.getPlayerNumber()].setPlayerColor(new Color(dlg_ColorDialog.getAct_HueSlider().getRgbColor()));
					
					dlg_ColorDialog.dismiss();
					
					// The player number picks which row's three buttons get the new activation
					// colour.
					if (dlg_ColorDialog.getPlayerNumber() == 1) {
						win_PlayerInformationForm.getAct_Player1NameButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[1].getPlayerColor());
						win_PlayerInformationForm.getAct_Player1ColorButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[1].getPlayerColor());
						win_PlayerInformationForm.getAct_Player1DifficultyButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[1].getPlayerColor());
					}
					if (dlg_ColorDialog.getPlayerNumber() == 2) {
						win_PlayerInformationForm.getAct_Player2NameButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[2].getPlayerColor());
						win_PlayerInformationForm.getAct_Player2ColorButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[2].getPlayerColor());
						win_PlayerInformationForm.getAct_Player2DifficultyButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[2].getPlayerColor());
					}
					if (dlg_ColorDialog.getPlayerNumber() == 3) {
						win_PlayerInformationForm.getAct_Player3NameButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[3].getPlayerColor());
						win_PlayerInformationForm.getAct_Player3ColorButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[3].getPlayerColor());
						win_PlayerInformationForm.getAct_Player3DifficultyButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[3].getPlayerColor());
					}
					if (dlg_ColorDialog.getPlayerNumber() == 4) {
						win_PlayerInformationForm.getAct_Player4NameButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[4].getPlayerColor());
						win_PlayerInformationForm.getAct_Player4ColorButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[4].getPlayerColor());
						win_PlayerInformationForm.getAct_Player4DifficultyButton().setActivationColors(game.stateManager.newGameSetup.getDat_Players()[4].getPlayerColor());
					}
					
				}
				
			}
		});
		
	}
	
	/**
	 * Cancel and OK close the dialog, and OK copies the lit choice into the player's difficulty.
	 * The four choice listeners make the choices behave like radio buttons.
	 */
	private void playerDifficultyDialogListeners() {
		
		dlg_DifficultyDialog.getAct_Option1().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_DifficultyDialog.getAct_Option1().isTriggered())
				{
					dlg_DifficultyDialog.getAct_Option1().setTriggered(false);
					
					dlg_DifficultyDialog.dismiss();
				}
				
			}
		});
	
		dlg_DifficultyDialog.getAct_Option2().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_DifficultyDialog.getAct_Option2().isTriggered())
				{
					dlg_DifficultyDialog.getAct_Option2().setTriggered(false);
					
					// Checked in the order Human, Easy, Medium, Hard, and the first lit one wins.
					// The choice listeners turn the others off when one is chosen; if none is lit,
					// the stored difficulty stays as it was.
					if (dlg_DifficultyDialog.getAct_Human().isActivated())
						game.stateManager.newGameSetup.getDat_Players()[dlg_DifficultyDialog.getPlayerNumber()].setPlayerDifficulty("Human");
					else if (dlg_DifficultyDialog.getAct_Easy().isActivated())
						game.stateManager.newGameSetup.getDat_Players()[dlg_DifficultyDialog.getPlayerNumber()].setPlayerDifficulty("Easy");
					else if (dlg_DifficultyDialog.getAct_Medium().isActivated())
						game.stateManager.newGameSetup.getDat_Players()[dlg_DifficultyDialog.getPlayerNumber()].setPlayerDifficulty("Medium");
					else if (dlg_DifficultyDialog.getAct_Hard().isActivated())
						game.stateManager.newGameSetup.getDat_Players()[dlg_DifficultyDialog.getPlayerNumber()].setPlayerDifficulty("Hard");
					
					// Only the edited player's difficulty button text is refreshed.
					if (dlg_DifficultyDialog.getPlayerNumber() == 1)
						win_PlayerInformationForm.getAct_Player1DifficultyButton().setText(game.stateManager.newGameSetup.getDat_Players()[1].getPlayerDifficulty());
					else if (dlg_DifficultyDialog.getPlayerNumber() == 2)
						win_PlayerInformationForm.getAct_Player2DifficultyButton().setText(game.stateManager.newGameSetup.getDat_Players()[2].getPlayerDifficulty());
					else if (dlg_DifficultyDialog.getPlayerNumber() == 3)
						win_PlayerInformationForm.getAct_Player3DifficultyButton().setText(game.stateManager.newGameSetup.getDat_Players()[3].getPlayerDifficulty());
					else if (dlg_DifficultyDialog.getPlayerNumber() == 4)
						win_PlayerInformationForm.getAct_Player4DifficultyButton().setText(game.stateManager.newGameSetup.getDat_Players()[4].getPlayerDifficulty());
										
					// This dialog is dismissed after the data and the form are updated, while the
					// name dialog dismisses first.
					dlg_DifficultyDialog.dismiss();
				}
				
			}
		});
		

		// Choosing a level lights it and turns the other lit ones off while keeping them enabled
		// (second argument true), then locks the chosen one. The same pattern repeats for Easy,
		// Medium and Hard.
		dlg_DifficultyDialog.getAct_Human().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_DifficultyDialog.getAct_Human().isTriggered())
				{
					dlg_DifficultyDialog.getAct_Human().setTriggered(false);
					
					if (!dlg_DifficultyDialog.getAct_Human().isActivated())
					{
						dlg_DifficultyDialog.getAct_Human().setActivationAndEnabling(true, true);
						
						if (dlg_DifficultyDialog.getAct_Easy().isActivated())
							dlg_DifficultyDialog.getAct_Easy().setActivationAndEnabling(false, true);
						
						if (dlg_DifficultyDialog.getAct_Medium().isActivated())
							dlg_DifficultyDialog.getAct_Medium().setActivationAndEnabling(false, true);
						
						if (dlg_DifficultyDialog.getAct_Hard().isActivated())
							dlg_DifficultyDialog.getAct_Hard().setActivationAndEnabling(false, true);
					}
						
					// The choice is locked even when it was already lit, so a repeated tap on the
					// current choice is ignored.
					dlg_DifficultyDialog.getAct_Human().setTouchable(Touchable.disabled);
				}
			}
		});
		
		dlg_DifficultyDialog.getAct_Easy().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_DifficultyDialog.getAct_Easy().isTriggered())
				{
					dlg_DifficultyDialog.getAct_Easy().setTriggered(false);
					
					if (!dlg_DifficultyDialog.getAct_Easy().isActivated())
					{
						dlg_DifficultyDialog.getAct_Easy().setActivationAndEnabling(true, true);
						
						if (dlg_DifficultyDialog.getAct_Human().isActivated())
							dlg_DifficultyDialog.getAct_Human().setActivationAndEnabling(false, true);
						
						if (dlg_DifficultyDialog.getAct_Medium().isActivated())
							dlg_DifficultyDialog.getAct_Medium().setActivationAndEnabling(false, true);
						
						if (dlg_DifficultyDialog.getAct_Hard().isActivated())
							dlg_DifficultyDialog.getAct_Hard().setActivationAndEnabling(false, true);
						
					}
						
					dlg_DifficultyDialog.getAct_Easy().setTouchable(Touchable.disabled);
					
				}
				
			}
		});
		
		dlg_DifficultyDialog.getAct_Medium().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_DifficultyDialog.getAct_Medium().isTriggered())
				{
					dlg_DifficultyDialog.getAct_Medium().setTriggered(false);
					
					if (!dlg_DifficultyDialog.getAct_Medium().isActivated())
					{
						dlg_DifficultyDialog.getAct_Medium().setActivationAndEnabling(true, true);
					
						if (dlg_DifficultyDialog.getAct_Human().isActivated())
							dlg_DifficultyDialog.getAct_Human().setActivationAndEnabling(false, true);
						
						if (dlg_DifficultyDialog.getAct_Easy().isActivated())
							dlg_DifficultyDialog.getAct_Easy().setActivationAndEnabling(false, true);
						
						if (dlg_DifficultyDialog.getAct_Hard().isActivated())
							dlg_DifficultyDialog.getAct_Hard().setActivationAndEnabling(false, true);
					}
						
					
					
					dlg_DifficultyDialog.getAct_Medium().setTouchable(Touchable.disabled);
				}
				
			}
		});
		
		dlg_DifficultyDialog.getAct_Hard().addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (dlg_DifficultyDialog.getAct_Hard().isTriggered())
				{
					dlg_DifficultyDialog.getAct_Hard().setTriggered(false);
					
					if (!dlg_DifficultyDialog.getAct_Hard().isActivated())
					{
						dlg_DifficultyDialog.getAct_Hard().setActivationAndEnabling(true, true);
						
						if (dlg_DifficultyDialog.getAct_Human().isActivated())
							dlg_DifficultyDialog.getAct_Human().setActivationAndEnabling(false, true);
						
						if (dlg_DifficultyDialog.getAct_Easy().isActivated())
							dlg_DifficultyDialog.getAct_Easy().setActivationAndEnabling(false, true);
						
						if (dlg_DifficultyDialog.getAct_Medium().isActivated())
							dlg_DifficultyDialog.getAct_Medium().setActivationAndEnabling(false, true);
						
					}
					
					dlg_DifficultyDialog.getAct_Hard().setTouchable(Touchable.disabled);
				}
				
			}
		});
		
		
		
	}
	
	
	/**
	 * Both buttons leave the screen the same way: input is cut off, a fade-out and a delayed
	 * ANI_SwitchStates are queued, and nextState is set. render then calls setState once
	 * stateChange reports activated.
	 */
	private void backAndStartButtonsListeners() {
		act_Back.addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (act_Back.isTriggered())
				{
					act_Back.setTriggered(false);
					
					// Clearing the input processor stops further taps and keys during the fade, so
					// a second press cannot queue another transition.
					Gdx.input.setInputProcessor(null);
					
					game.animationManager.animationQueue.add(new ANI_ScreenFadeOut(game.layoutManager.screenTransitionTime, act_FadeFill));
					game.animationManager.animationQueue.add(new ANI_SwitchStates(stateChange, game.layoutManager.screenChangeTime));
					nextState 													= 1;
				}	
			}
		});
	
		act_Start.addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (act_Start.isTriggered())
				{
					act_Start.setTriggered(false);
					
					Gdx.input.setInputProcessor(null);
					
					// Start tells newGameSetup to start the game before the fade begins. The
					// screen itself changes only when the switch animation fires.
					game.stateManager.newGameSetup.startGame();
					
					game.animationManager.animationQueue.add(new ANI_ScreenFadeOut(game.layoutManager.screenTransitionTime, act_FadeFill));
					game.animationManager.animationQueue.add(new ANI_SwitchStates(stateChange, game.layoutManager.screenChangeTime));
					nextState 													= 3;
				}
			}
		});
	}
	
	/**
	 * In a scene2d Stage, later actors draw on top and are hit-tested first. So the dialogs sit
	 * above the windows they cover, and act_FadeFill, added last, is drawn over everything.
	 */
	private void addActors() {
		stage.addActor(act_MovingBackground);
		
		stage.addActor(act_Back);
		stage.addActor(act_Start);

		stage.addActor(win_NumberOfPlayers);
		stage.addActor(win_GridType);
		stage.addActor(win_FirstDimension);
		stage.addActor(win_SecondDimension);
		stage.addActor(win_RepeatMode);
		stage.addActor(win_PlayerInformationForm);
		stage.addActor(dlg_PlayerNameDialog);
		stage.addActor(dlg_ColorDialog);
		stage.addActor(dlg_DifficultyDialog);
		
		stage.addActor(act_FadeFill);
	}

	/**
	 * Lays out every actor from the layout manager's metrics and restarts the screen fade-in.
	 * setMetrics runs first because every value read below (margins, layoutWidth, buttonHeight,
	 * buttonSpacing, messageDialogHeight) comes from it.
	 */
	@Override
	public void resize(int screenWidth, int screenHeight) {
		game.layoutManager.setMetrics(screenWidth, screenHeight);

		game.animationManager.animationQueue.add(new ANI_FlashLine(1.3f, dlg_PlayerNameDialog.getAct_TextField())); 

		// The fade fill covers the whole screen and starts opaque black, so the fade-in queued
		// next reveals the screen from black.
		act_FadeFill.setBounds(0, 0, screenWidth, screenHeight);
		act_FadeFill.setColor(0f, 0f, 0f, 1f);
		game.animationManager.animationQueue.add(new ANI_ScreenFadeIn(game.layoutManager.screenTransitionTime, act_FadeFill));

		act_MovingBackground.setBounds(0, 0, screenWidth, screenHeight);
		
		// There are two columns: the left starts inside the margin, the right just past the screen
		// centre, and each is formWidth = 0.4625 × layoutWidth wide. Example: layoutWidth 1000
		// gives formWidth 462.5. screenWidth / 2 is integer division, so a width of 1281 gives 640
		// before 12.5 is added.
		float leftColumnStart												= game.layoutManager.leftAndRightMargin + game.layoutManager.layoutWidth * 0.025f;
		float rightColumnStart											= screenWidth / 2 + game.layoutManager.layoutWidth * 0.0125f;
		
		float formWidth														= game.layoutManager.layoutWidth / 2f - game.layoutManager.layoutWidth * 0.0375f;
		
		// Rows stack upward from the buttons, with h = buttonHeight, s = buttonSpacing and d =
		// messageDialogHeight: the selectors at h+5s+3d, first dimension at h+4s+2d, second at
		// h+3s+d, repeat mode at h+2s. Example: h=100, s=20, d=150 gives 650, 480, 310 and 140.
		win_NumberOfPlayers.setBounds(leftColumnStart, game.layoutManager.buttonHeight + game.layoutManager.buttonSpacing * 5 + game.layoutManager.messageDialogHeight * 3 , formWidth, game.layoutManager.messageDialogHeight);
		win_GridType.setBounds(rightColumnStart, game.layoutManager.buttonHeight + game.layoutManager.buttonSpacing * 5 + game.layoutManager.messageDialogHeight * 3 , formWidth, game.layoutManager.messageDialogHeight);
		
		
		
		win_FirstDimension.setBounds(rightColumnStart, game.layoutManager.buttonHeight + game.layoutManager.buttonSpacing * 4 + game.layoutManager.messageDialogHeight * 2 , formWidth, game.layoutManager.messageDialogHeight);
		win_SecondDimension.setBounds(rightColumnStart, game.layoutManager.buttonHeight + game.layoutManager.buttonSpacing * 3 + game.layoutManager.messageDialogHeight * 1 , formWidth, game.layoutManager.messageDialogHeight);
		win_RepeatMode.setBounds(rightColumnStart, game.layoutManager.buttonHeight + game.layoutManager.buttonSpacing * 2, formWidth, game.layoutManager.messageDialogHeight);
		// The form starts at the repeat mode row and is 3d+2s tall, so its top (h+4s+3d) lines up
		// with the top of the first dimension window. With the numbers above it spans 140 to 630.
		win_PlayerInformationForm.setBounds(leftColumnStart, game.layoutManager.buttonHeight + game.layoutManager.buttonSpacing * 2, formWidth, game.layoutManager.messageDialogHeight * 3 + game.layoutManager.buttonSpacing * 2);
		
		// The dialogs take the full screen, so while visible they lie over the windows they were
		// added after.
		dlg_PlayerNameDialog.setBounds(0, 0, screenWidth, screenHeight);
		dlg_ColorDialog.setBounds(0, 0, screenWidth, screenHeight);
		dlg_DifficultyDialog.setBounds(0, 0, screenWidth, screenHeight);
		
		// Back and Start are a quarter of the screen wide, centred under the left and right
		// columns at buttonSpacing from the bottom. Example: screenWidth 1280 gives 320-wide
		// buttons, each starting formWidth/2 − 160 into its column.
		float buttonWidth 							= screenWidth * 0.25f;

		act_Back.setBounds(leftColumnStart + formWidth / 2 - buttonWidth / 2, game.layoutManager.buttonSpacing, buttonWidth, game.layoutManager.buttonHeight);
		act_Start.setBounds(rightColumnStart + formWidth / 2 - buttonWidth / 2, game.layoutManager.buttonSpacing, buttonWidth, game.layoutManager.buttonHeight);

		// Labels and colours are reapplied with the same values on every resize.
		act_Back.setText("Back");
		act_Start.setText("Start");

		act_Back.setActivationColors(new Color(1f, 0f, 0f, 1f));
		act_Start.setActivationColors(new Color(0f, 1f, 0f, 1f));
	}

	/**
	 * Each frame clears the screen, advances the queued animations, draws the stage, then switches
	 * state if ANI_SwitchStates has activated stateChange. Animations run before drawing so the
	 * frame shows their latest values.
	 */
	@Override
	public void render (float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		game.animationManager.runAnimations(delta);
		stage.draw();

		// nextState is written in the same handler that queues the switch, so it is set before
		// stateChange can fire.
		if (stateChange.isActivated() == true)
			game.stateManager.setState(nextState);
		
		// framesPassed counts frames until timePassed reaches a second. Example: at 60 frames per
		// second it logs FPS: 60.0 (a float) after about 60 frames, then both counters reset.
		timePassed += delta;
		framesPassed++;
		if (timePassed >= 1f) {
			Gdx.app.log("", "FPS: " + framesPassed);
			framesPassed										= 0f;
			timePassed											= 0f;
		}
	}

	/**
	 * Back closes the topmost visible dialog in the order name, colour, difficulty, and leaves the
	 * screen only when none is open, the same way the Back button does. While the name dialog is
	 * visible, DEL deletes a letter and SPACE adds a space here, because keyTyped accepts only
	 * letters, digits and isSymbol characters.
	 */
	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Input.Keys.BACK) {
			if (dlg_PlayerNameDialog.isVisible()) {
				dlg_PlayerNameDialog.dismiss();
				Gdx.input.setOnscreenKeyboardVisible(false);
				
			} else if (dlg_ColorDialog.isVisible()) {
				dlg_ColorDialog.dismiss();
				
			} else if (dlg_DifficultyDialog.isVisible()) {
				dlg_DifficultyDialog.dismiss();
				
			} else {
				Gdx.input.setInputProcessor(null);
				
				game.animationManager.animationQueue.add(new ANI_ScreenFadeOut(game.layoutManager.screenTransitionTime, act_FadeFill));
				game.animationManager.animationQueue.add(new ANI_SwitchStates(stateChange, game.layoutManager.screenChangeTime));
				nextState 													= 1;
			}
		}

		// Runs for every key, separately from the back handling above.
		if (dlg_PlayerNameDialog.isVisible()) {
			if (keycode == Input.Keys.DEL)
			{
				dlg_PlayerNameDialog.getAct_TextField().deleteLetter();
			}
			if (keycode == Input.Keys.SPACE)
			{
				dlg_PlayerNameDialog.getAct_TextField().addLetter(' ');
			}
		}
		
		
		// Returns false so the key is not marked handled; no processor follows this screen in the
		// multiplexer.
		return false;
	}

	/**
	 * The stage is not in the input multiplexer, so touches are forwarded to it here by hand. Both
	 * touch methods return false and leave the event unmarked.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		stage.touchDown(x, y, pointer, button);
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		stage.touchUp(x, y, pointer, button);
		return false;
	}

	/**
	 * Adds the typed character to the name only while the name dialog is visible, and only if it
	 * is a letter, digit or isSymbol character. Space and control characters such as backspace
	 * fall outside both tests and are dropped; DEL and SPACE are handled in keyDown instead.
	 */
	@Override
	public boolean keyTyped(char character) {
		if (dlg_PlayerNameDialog.isVisible())
		{
			if (Character.isLetterOrDigit(character) || isSymbol(character))
				dlg_PlayerNameDialog.getAct_TextField().addLetter(character);
		}
		
		return false;
	}
	
	/**
	 * Whitelist of the punctuation allowed in player names. Space is deliberately not in it, and
	 * neither is the comma, which separates the fields of a save.
	 */
	public boolean isSymbol(char c) {
		// Backslash, double quote and single quote appear as the escapes '\\', '"' and '\''.
		if (c == '.' || c == '!' || c == '?' || c == ':' || c == ';' || c == '@' || c == '#' || 
			c == '$' || c == '%' || c == '&' || c == '-' || c == '+' || c == '(' || c == ')' || 
			c == '=' || c == '*' || c == '"' || c == '\\'|| c == '\'')
			return true;
		else
			return false;
	}
	
	/**
	 * Releases the stage and the resources that loadNewGameSetup loaded in the constructor.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		
		game.resourceManager.unloadNewGameSetup();
	}
	
}
