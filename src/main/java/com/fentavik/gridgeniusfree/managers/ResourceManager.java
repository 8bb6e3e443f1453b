/*
 * Holds every texture, sound and music handle the game draws or plays, as public fields that other
 * code reads directly. The constructor loads the shared set, and nothing here frees it. Each load
 * and unload pair fills and then frees one screen's set, so a screen must call its load before
 * reading those fields and must not draw them after the unload. Two static helpers convert between
 * HSB and RGBA8888 for the hue slider. Each file is a PNG under the internal assets folder.
 */
package com.fentavik.gridgeniusfree.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Loads the art, music and sounds. What several screens use is loaded once here; what only one
 * screen uses is loaded by that screen's load method and disposed by its unload method.
 */
public class ResourceManager {

	// Shared
	public BitmapFont res_DialogBoxBitmapFont;
	public Texture res_SolidWhiteTexture;
	public NinePatch res_ButtonFrameNinePatch;
	public NinePatch res_ButtonGlowNinePatch;
	public NinePatch res_DialogBoxFrameNinePatch;
	public Texture res_MainMenuButtonPaneTexture;
	public Texture res_SliderHandle;
	public Texture res_HueBarTexture;
	/**
	 * music, click and line are made once in the constructor and no unload method releases them.
	 */
	public Music music;
	public Sound click;
	public Sound line;

	// Splash screen
	public Texture res_HardSoftTitle;

	// Main menu
	public Texture res_GridMasterTitle;
	public Texture res_CopyWriteTexture;
	public Texture res_InformationIcon;
	public Texture res_NoAdsIcon;
	public Texture res_NewGameTexture;
	public Texture res_ResumeGameTexture;
	public Texture res_LoadGameTexture;
	public Texture res_TutorialTexture;
	public Texture res_SettingsTexture;
	public Texture res_ExitTexture;
	public NinePatch res_MainMenuButtonFrameNinePatch;
	public NinePatch res_MainMenuButtonGlowNinePatch;
	public Texture res_CreditTexture;
	public Texture res_LiteVersionTexture;
	public Texture res_Slide1Texture;
	public Texture res_Slide2Texture;
	public Texture res_Slide3Texture;
	public Texture res_Slide4Texture;
	public Texture res_Slide5Texture;

	// New game setup
	public TextureRegion res_TwoPlayersIcon;
	public TextureRegion res_ThreePlayersIcon;
	public TextureRegion res_FourPlayersIcon;
	public TextureRegion res_TriangleIcon;
	public TextureRegion res_SquareIcon;
	public TextureRegion res_HexagonIcon;
	public TextureRegion res_MinusIcon;
	public TextureRegion res_PlusIcon;
	public TextureRegion res_RainbowSquare;

	// Triangle grid
	public TextureRegion res_TriangleUpBoxTexture;
	public TextureRegion res_TriangleDownBoxTexture;
	public TextureRegion res_TriangleHorizontalLineTexture;
	public TextureRegion res_TriangleHorizontalLineGlow;
	public TextureRegion res_TriangleBLTRLineTexture;
	public TextureRegion res_TriangleBLTRLineGlow;
	public TextureRegion res_TriangleTLBRLineTexture;
	public TextureRegion res_TriangleTLBRLineGlow;

	// Square grid
	public TextureRegion res_SquareBoxTexture;
	public TextureRegion res_SquareHorizontalLineTexture;
	public TextureRegion res_SquareHorizontalLineGlow;
	public TextureRegion res_SquareVerticalLineTexture;
	public TextureRegion res_SquareVerticalLineGlow;

	// Hexagon grid
	public TextureRegion res_HexagonBoxTexture;
	public TextureRegion res_HexagonVerticalLineTexture;
	public TextureRegion res_HexagonVerticalLineGlow;
	public TextureRegion res_HexagonBLTRLineTexture;
	public TextureRegion res_HexagonBLTRLineGlow;
	public TextureRegion res_HexagonTLBRLineTexture;
	public TextureRegion res_HexagonTLBRLineGlow;

	/**
	 * Creates textures and audio at once, so it must run only after libGDX has set Gdx.files,
	 * Gdx.audio and the GL context.
	 */
	public ResourceManager() {
		res_DialogBoxBitmapFont = new BitmapFont();
		res_SolidWhiteTexture = texture("SolidWhite");
		// Each nine-patch keeps 7 pixels at every edge unscaled and stretches only the middle when
		// drawn larger.
		res_ButtonFrameNinePatch = new NinePatch(texture("ButtonFrame"), 7, 7, 7, 7);
		res_ButtonGlowNinePatch = new NinePatch(texture("ButtonGlow"), 7, 7, 7, 7);
		res_DialogBoxFrameNinePatch = new NinePatch(texture("DialogBoxFrame"), 7, 7, 7, 7);
		res_MainMenuButtonPaneTexture = texture("MainMenuButtonPane");
		res_SliderHandle = texture("SliderHandle");
		res_HueBarTexture = texture("HueBar");
		// Music is streamed while Sound is loaded whole, which fits one long track and two short
		// effects.
		music = Gdx.audio.newMusic(Gdx.files.internal("assets/music.wav"));
		click = Gdx.audio.newSound(Gdx.files.internal("assets/click.wav"));
		line = Gdx.audio.newSound(Gdx.files.internal("assets/line.wav"));
	}

	public void loadSplashScreen() {
		res_HardSoftTitle = texture("HardSoftTitle");
	}

	/**
	 * Must follow loadSplashScreen; the field still points at the disposed texture afterwards, so
	 * it must not be drawn again.
	 */
	public void unloadSplashScreen() {
		res_HardSoftTitle.dispose();
	}

	public void loadMainMenu() {
		res_GridMasterTitle = texture("GridMasterTitle");
		res_CopyWriteTexture = texture("CopyWrite");
		res_InformationIcon = texture("InformationIcon");
		res_NoAdsIcon = texture("NoAdsIcon");
		res_NewGameTexture = texture("NewGame");
		res_ResumeGameTexture = texture("ResumeGame");
		res_LoadGameTexture = texture("LoadGame");
		res_TutorialTexture = texture("Tutorial");
		res_SettingsTexture = texture("Settings");
		res_ExitTexture = texture("Exit");
		// The main menu frames keep 15-pixel edges, wider than the 7 of the shared button frames.
		res_MainMenuButtonFrameNinePatch = new NinePatch(texture("MainMenuButtonFrame"), 15, 15, 15, 15);
		res_MainMenuButtonGlowNinePatch = new NinePatch(texture("MainMenuButtonGlow"), 15, 15, 15, 15);
		res_CreditTexture = texture("Credit");
		res_LiteVersionTexture = texture("LiteVersion");
		res_Slide1Texture = texture("Slide1");
		res_Slide2Texture = texture("Slide2");
		res_Slide3Texture = texture("Slide3");
		res_Slide4Texture = texture("Slide4");
		res_Slide5Texture = texture("Slide5");
	}

	public void unloadMainMenu() {
		// The two nine-patches are freed through getTexture, since each wraps a texture made in
		// loadMainMenu; the shared pane texture is not in this list and stays loaded.
		dispose(res_GridMasterTitle, res_CopyWriteTexture, res_InformationIcon, res_NoAdsIcon, res_NewGameTexture,
				res_ResumeGameTexture, res_LoadGameTexture, res_TutorialTexture, res_SettingsTexture, res_ExitTexture,
				res_MainMenuButtonFrameNinePatch.getTexture(), res_MainMenuButtonGlowNinePatch.getTexture(),
				res_CreditTexture, res_LiteVersionTexture, res_Slide1Texture, res_Slide2Texture, res_Slide3Texture,
				res_Slide4Texture, res_Slide5Texture);
	}

	public void loadNewGameSetup() {
		// Each region wraps a whole texture of its own, so unloadNewGameSetup frees these through
		// the TextureRegion overload of dispose.
		res_TwoPlayersIcon = region("TwoPlayersIcon");
		res_ThreePlayersIcon = region("ThreePlayersIcon");
		res_FourPlayersIcon = region("FourPlayersIcon");
		res_TriangleIcon = region("TriangleIcon");
		res_SquareIcon = region("SquareIcon");
		res_HexagonIcon = region("HexagonIcon");
		res_MinusIcon = region("MinusIcon");
		res_PlusIcon = region("PlusIcon");
		res_RainbowSquare = region("RainbowSquare");
	}

	public void unloadNewGameSetup() {
		dispose(res_TwoPlayersIcon, res_ThreePlayersIcon, res_FourPlayersIcon, res_TriangleIcon, res_SquareIcon,
				res_HexagonIcon, res_MinusIcon, res_PlusIcon, res_RainbowSquare);
	}

	/**
	 * Every call makes new textures, so each grid load should be paired with its unload before the
	 * same set is loaded again.
	 */
	public void loadTriangleGrid() {
		res_TriangleUpBoxTexture = region("TriangleUpBox");
		res_TriangleDownBoxTexture = region("TriangleDownBox");
		res_TriangleHorizontalLineTexture = region("TriangleHorizontalLine");
		res_TriangleHorizontalLineGlow = region("TriangleHorizontalLineGlow");
		res_TriangleBLTRLineTexture = region("TriangleBLTRLine");
		res_TriangleBLTRLineGlow = region("TriangleBLTRLineGlow");
		res_TriangleTLBRLineTexture = region("TriangleTLBRLine");
		res_TriangleTLBRLineGlow = region("TriangleTLBRLineGlow");
	}

	public void unloadTriangleGrid() {
		dispose(res_TriangleUpBoxTexture, res_TriangleDownBoxTexture, res_TriangleHorizontalLineTexture,
				res_TriangleHorizontalLineGlow, res_TriangleBLTRLineTexture, res_TriangleBLTRLineGlow,
				res_TriangleTLBRLineTexture, res_TriangleTLBRLineGlow);
	}

	public void loadSquareGrid() {
		res_SquareBoxTexture = region("SquareBox");
		res_SquareHorizontalLineTexture = region("SquareHorizontalLine");
		res_SquareHorizontalLineGlow = region("SquareHorizontalLineGlow");
		res_SquareVerticalLineTexture = region("SquareVerticalLine");
		res_SquareVerticalLineGlow = region("SquareVerticalLineGlow");
	}

	public void unloadSquareGrid() {
		dispose(res_SquareBoxTexture, res_SquareHorizontalLineTexture, res_SquareHorizontalLineGlow,
				res_SquareVerticalLineTexture, res_SquareVerticalLineGlow);
	}

	public void loadHexagonGrid() {
		res_HexagonBoxTexture = region("HexagonBox");
		res_HexagonVerticalLineTexture = region("HexagonVerticalLine");
		res_HexagonVerticalLineGlow = region("HexagonVerticalLineGlow");
		res_HexagonBLTRLineTexture = region("HexagonBLTRLine");
		res_HexagonBLTRLineGlow = region("HexagonBLTRLineGlow");
		res_HexagonTLBRLineTexture = region("HexagonTLBRLine");
		res_HexagonTLBRLineGlow = region("HexagonTLBRLineGlow");
	}

	public void unloadHexagonGrid() {
		dispose(res_HexagonBoxTexture, res_HexagonVerticalLineTexture, res_HexagonVerticalLineGlow,
				res_HexagonBLTRLineTexture, res_HexagonBLTRLineGlow, res_HexagonTLBRLineTexture,
				res_HexagonTLBRLineGlow);
	}

	/**
	 * The colour of a hue, saturation and brightness, each 0 to 1, as an RGBA8888 int with full
	 * alpha.
	 */
	public static int HSBtoRGBA8888(float hue, float saturation, float brightness) {
		// Keeps only the fractional part of hue, so 1.25 and 0.25 give the same colour and -0.25
		// becomes 0.75, then scales it to the six sectors, 0 to 6.
		float h = (hue - (float) Math.floor(hue)) * 6f;
		// The % 6 covers h landing on exactly 6: a hue just below 0, such as -1e-9, gives a
		// fraction that rounds to 1.0 in float, so h is 6 and maps to sector 0.
		int sector = (int) h % 6;
		// f is the position within the sector, 0 to 1; p, q and t are the falling and rising
		// channel levels across it.
		float f = h - (int) h;
		float p = brightness * (1 - saturation);
		float q = brightness * (1 - saturation * f);
		float t = brightness * (1 - saturation * (1 - f));
		// Example: hue 0.5 with saturation and brightness 1 gives h 3, sector 3, f 0, p 0, q 1, so
		// the colour is (0, 1, 1), cyan.
		switch (sector) {
			case 0: return Color.rgba8888(brightness, t, p, 1);
			case 1: return Color.rgba8888(q, brightness, p, 1);
			case 2: return Color.rgba8888(p, brightness, t, 1);
			case 3: return Color.rgba8888(p, q, brightness, 1);
			case 4: return Color.rgba8888(t, p, brightness, 1);
			// Reached only for sector 5, the last sixth before red again.
			default: return Color.rgba8888(brightness, p, q, 1);
		}
	}

	/**
	 * The hue of a colour, 0 to 1, as the hue slider's percentage; the inverse of HSBtoRGBA8888's
	 * hue.
	 */
	public static float percentageFromRGB(float red, float green, float blue) {
		float max = Math.max(red, Math.max(green, blue));
		float range = max - Math.min(red, Math.min(green, blue));
		// A grey has no hue, so black, white and every grey map to 0, the red end of the slider.
		if (range == 0) {
			return 0;
		}
		float hue;
		if (max == red) {
			// Example: red 1, green 0, blue 0.5 has red as max and range 1, giving -0.5, then
			// -0.0833 after dividing by 6, then 0.9167 after wrapping.
			hue = (green - blue) / range;
		} else if (max == green) {
			hue = 2 + (blue - red) / range;
		} else {
			hue = 4 + (red - green) / range;
		}
		// The red branch gives -1 to 1, green 1 to 3 and blue 3 to 5, so only red can fall below
		// 0; adding 1 wraps it into 0 to 1.
		hue /= 6;
		return hue < 0 ? hue + 1 : hue;
	}

	/**
	 * A name becomes assets/<name>.png in internal files; a missing file makes the Texture
	 * constructor throw.
	 */
	private static Texture texture(String name) {
		return new Texture(Gdx.files.internal("assets/" + name + ".png"));
	}

	/**
	 * The region covers the whole new texture, so its texture must be disposed; dropping the
	 * region alone does not free it.
	 */
	private static TextureRegion region(String name) {
		return new TextureRegion(texture(name));
	}

	/**
	 * Disposes each argument in order; a null argument, as from a load never called, throws a
	 * NullPointerException, and the arguments after it are not disposed.
	 */
	private static void dispose(Texture... textures) {
		for (Texture texture : textures) {
			texture.dispose();
		}
	}

	/**
	 * Frees each region's backing texture, since each region here is the only holder of its
	 * texture.
	 */
	private static void dispose(TextureRegion... regions) {
		for (TextureRegion region : regions) {
			region.getTexture().dispose();
		}
	}

}
