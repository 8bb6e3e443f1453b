package com.fentavik.gridgeniusfree;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.fentavik.gridgeniusfree.animations.ANI_PanHexagonGrid;
import com.fentavik.gridgeniusfree.animations.ANI_PanSquareGrid;
import com.fentavik.gridgeniusfree.animations.ANI_PanTriangleGrid;
import com.fentavik.gridgeniusfree.data.DAT_Box;
import com.fentavik.gridgeniusfree.data.DAT_GameInformation;
import com.fentavik.gridgeniusfree.data.DAT_NewGameSetup;
import com.fentavik.gridgeniusfree.screens.GUI_GameScreen;
import com.fentavik.gridgeniusfree.screens.GUI_Screen;

/**
 * Runs the real game without a window: libGDX's headless files and audio, a mocked GL whose
 * shaders compile and link, a 1280x800 screen with a fixed frame time, and an input whose pointer
 * the test moves. Frames are rendered only when the test asks. Game files go under the working
 * directory (target/), which starts empty of them.
 */
public class GameHarness {

	public static final int WIDTH = 1280, HEIGHT = 800;
	public static final float DELTA = 1 / 60f;

	public final Grid_Genius_Free game = new Grid_Genius_Free();
	public final Application app = mock(Application.class);
	public final Net net = mock(Net.class);
	private int pointerX, pointerY;

	public GameHarness() {
		this(true);
	}

	/**
	 * @param fresh whether to delete the settings and saves that an earlier run left
	 */
	public GameHarness(boolean fresh) {
		GdxNativesLoader.load();
		when(app.getType()).thenReturn(ApplicationType.Desktop);
		Gdx.app = app;
		Gdx.files = new HeadlessFiles();
		Gdx.audio = new MockAudio();
		Gdx.net = net;

		GL20 gl = mock(GL20.class, withSettings().stubOnly());
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl = gl;
		Gdx.gl20 = gl;

		Graphics graphics = mock(Graphics.class, withSettings().stubOnly());
		when(graphics.getWidth()).thenReturn(WIDTH);
		when(graphics.getHeight()).thenReturn(HEIGHT);
		when(graphics.getDeltaTime()).thenReturn(DELTA);
		when(graphics.getGL20()).thenReturn(gl);
		Gdx.graphics = graphics;

		Input input = mock(Input.class, withSettings().stubOnly());
		when(input.getX()).thenAnswer(invocation -> pointerX);
		when(input.getY()).thenAnswer(invocation -> pointerY);
		when(input.getX(anyInt())).thenAnswer(invocation -> pointerX);
		when(input.getY(anyInt())).thenAnswer(invocation -> pointerY);
		Gdx.input = input;

		if (fresh) {
			for (String folder : new String[] {"settings", "auto", "saves"}) {
				Gdx.files.local(folder).deleteDirectory();
			}
		}
		game.create();
	}

	public GUI_Screen screen() {
		return (GUI_Screen) game.getScreen();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	public void seconds(float seconds) {
		frames((int) Math.ceil(seconds / DELTA));
	}

	/**
	 * A finger down and up at a point in screen pixels (y down), in the order the screen's input
	 * multiplexer hands it on: the gesture detector's tap, then the screen's own touch handlers.
	 */
	public void touch(float x, float y) {
		down(x, y);
		screen().tap(x, y, 1, 0);
		up(x, y);
	}

	public void down(float x, float y) {
		pointerX = (int) x;
		pointerY = (int) y;
		screen().touchDown((int) x, (int) y, 0, 0);
	}

	public void up(float x, float y) {
		pointerX = (int) x;
		pointerY = (int) y;
		screen().touchUp((int) x, (int) y, 0, 0);
	}

	/** Types text as the keyboard hands it to the screen: space and delete as keys, the rest as characters. */
	public void type(String text) {
		for (char character : text.toCharArray()) {
			if (character == ' ') {
				screen().keyDown(Input.Keys.SPACE);
			} else if (character == '\b') {
				screen().keyDown(Input.Keys.DEL);
			} else {
				screen().keyTyped(character);
			}
		}
	}

	/** Touches the centre of an actor on the stage. */
	public void touch(Actor actor) {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		touch(centre.x, HEIGHT - centre.y);
	}

	/** Holds a finger on a point of an actor (in its own coordinates) for a few frames. */
	public void hold(Actor actor, float x, float y) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(x, y));
		down(point.x, HEIGHT - point.y);
		frames(2);
		up(point.x, HEIGHT - point.y);
	}

	/** Touches an actor, then lets its animations run out. */
	public void press(Actor actor) {
		touch(actor);
		seconds(0.5f);
	}

	/** A private field of one of the game's objects, as the screens keep their actors. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** Passes the splash, opens New Game from the main menu and fills in the setup screen. */
	public void setUp(String gridType, int firstDimension, int secondDimension, boolean repeatMode, String... difficulties) {
		seconds(3.5f);
		press((Actor) field(screen(), "act_NewGameMenuButton"));
		seconds(1);
		DAT_NewGameSetup setup = game.stateManager.newGameSetup;
		setup.setNumberOfPlayers(difficulties.length);
		setup.setGridType(gridType);
		setup.setFirstDimension(firstDimension);
		while (setup.getSecondDimension() > secondDimension) {
			setup.decreaseSecondDimension();
		}
		setup.setRepeatMode(repeatMode);
		for (int p = 0; p < difficulties.length; p++) {
			setup.getDat_Players()[p + 1].setPlayerDifficulty(difficulties[p]);
		}
	}

	/** setUp, then Start, which opens the game screen. */
	public GUI_GameScreen start(String gridType, int firstDimension, int secondDimension, boolean repeatMode, String... difficulties) {
		setUp(gridType, firstDimension, secondDimension, repeatMode, difficulties);
		press((Actor) field(screen(), "act_Start"));
		seconds(1);
		return (GUI_GameScreen) screen();
	}

	public DAT_GameInformation info() {
		return game.stateManager.gameInformation;
	}

	/**
	 * Where a line lies on the screen (y down): the pan animation that centres the view on a
	 * line tells where the line is, so the view is not moved.
	 */
	public float[] linePoint(int line) {
		GUI_GameScreen screen = (GUI_GameScreen) screen();
		String type = info().getDat_Grid().getGridType();
		Object pan;
		float panX, panY;
		if (type.equals("SQUARE")) {
			pan = new ANI_PanSquareGrid(screen, 0, 1, line);
			panX = screen.getAct_SquareGrid().getPanX();
			panY = screen.getAct_SquareGrid().getPanY();
		} else if (type.equals("TRIANGLE")) {
			pan = new ANI_PanTriangleGrid(screen, 0, 1, line);
			panX = screen.getAct_TriangleGrid().getPanX();
			panY = screen.getAct_TriangleGrid().getPanY();
		} else {
			pan = new ANI_PanHexagonGrid(screen, 0, 1, line);
			panX = screen.getAct_HexagonGrid().getPanX();
			panY = screen.getAct_HexagonGrid().getPanY();
		}
		float x = WIDTH / 2 - ((Float) field(pan, "newPanX") + panX);
		float yUp = HEIGHT / 2 - ((Float) field(pan, "newPanY") + panY);
		return new float[] {x, HEIGHT - yUp};
	}

	public static int ownedBoxes(DAT_GameInformation info) {
		int owned = 0;
		for (DAT_Box box : info.getDat_Grid().getDat_boxes()) {
			owned += box.getOwner() > 0 ? 1 : 0;
		}
		return owned;
	}

	/** A human's tap on a line, then the time its animations take. */
	public void tapLine(int line) {
		float[] point = linePoint(line);
		touch(point[0], point[1]);
		seconds(0.5f);
	}

}
