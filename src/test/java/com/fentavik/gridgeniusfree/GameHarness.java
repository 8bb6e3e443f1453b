package com.fentavik.gridgeniusfree;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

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

		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl = gl;
		Gdx.gl20 = gl;

		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(WIDTH);
		when(graphics.getHeight()).thenReturn(HEIGHT);
		when(graphics.getDeltaTime()).thenReturn(DELTA);
		when(graphics.getGL20()).thenReturn(gl);
		Gdx.graphics = graphics;

		Input input = mock(Input.class);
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
		pointerX = (int) x;
		pointerY = (int) y;
		GUI_Screen screen = screen();
		screen.touchDown((int) x, (int) y, 0, 0);
		screen.tap(x, y, 1, 0);
		screen.touchUp((int) x, (int) y, 0, 0);
	}

	/** Touches the centre of an actor on the stage. */
	public void touch(Actor actor) {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		touch(centre.x, HEIGHT - centre.y);
	}

	/** Touches an actor, then lets its animations run out. */
	public void press(Actor actor) {
		touch(actor);
		seconds(0.5f);
	}

}
