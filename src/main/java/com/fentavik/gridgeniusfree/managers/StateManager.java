/*
 * Owns the shared game state and switches between screens by number. The constructor loads
 * settings from the local settings file, or writes a default file if none exists, then starts
 * looping background music at the stored volume and shows the splash screen. setState disposes the
 * current screen and clears queued animations before installing the next screen, and it keeps the
 * main menu and game screen in fields so other code can reach them. Loading a saved game depends
 * on setSaveData having been called before setState(4).
 */
package com.fentavik.gridgeniusfree.managers;

import com.badlogic.gdx.Gdx;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.data.DAT_GameInformation;
import com.fentavik.gridgeniusfree.data.DAT_NewGameSetup;
import com.fentavik.gridgeniusfree.data.DAT_Settings;
import com.fentavik.gridgeniusfree.screens.GUI_GameScreen;
import com.fentavik.gridgeniusfree.screens.GUI_MainMenu;
import com.fentavik.gridgeniusfree.screens.GUI_NewGameSetup;
import com.fentavik.gridgeniusfree.screens.GUI_SplashScreen;
import com.jirbo.adcolony.AdColonyVideoAd;

/**
 * The type State manager.
 */
public class StateManager {

    /**
     * Assigned in this class only when a saved game is loaded; prepareSaveString reads it when
     * building a save.
     */
    public DAT_GameInformation gameInformation;
    public GUI_GameScreen gameScreen;
    public GUI_MainMenu mainMenu;
    public DAT_NewGameSetup newGameSetup;
    public DAT_Settings settings;
    private Grid_Genius_Free game;
    private String settingsData;
    private String saveData;
    private AdColonyVideoAd ad;

    /**
     * Instantiates a new State manager.
     *
     * @param game the game
     */
    public StateManager (Grid_Genius_Free game){
        this.game = game;
        newGameSetup = new DAT_NewGameSetup(game);

        // The existence check comes before readFile, so a first run creates defaults and writes
        // them at once, and later runs take the load branch.
        if(Gdx.files.local("settings/settings.set").exists()){
            settingsData = FileManager.readFile("settings/settings.set");
            settings = new DAT_Settings(settingsData);
        }else{
            settings = new DAT_Settings();
            FileManager.writeFile("settings/settings.set", settings.prepareSaveString());
        }

        // Needs resourceManager to exist before this constructor runs, and comes after settings
        // are ready so the stored music volume is applied.
        game.resourceManager.music.setVolume(settings.getMusicVolume());
        game.resourceManager.music.setLooping(true);
        game.resourceManager.music.play();

        setState(0);

    }


    /**
     * Sets state.
     *
     * @param stateNumber the state number
     */
    public void setState(int stateNumber){
        // On the first call no screen is set yet, so nothing is disposed; later calls free the old
        // screen and drop all queued animations so none keep running across the change.
        if(game.getScreen()!=null){
            game.getScreen().dispose();
            game.animationManager.clearAllAnimations();

        }
        // States: 0 splash, 1 main menu, 2 new game setup, 3 new game, 4 loaded game. Any other
        // number disposes the current screen and sets no replacement.
        switch (stateNumber){
            case 0:
                // Splash Screen
                game.setScreen(new GUI_SplashScreen(game));
                break;
            case 1:
                // Main Menu
                mainMenu = new GUI_MainMenu(game);
                game.setScreen(mainMenu);
                break;
            case 2:
                // New Game Setup Menu
                game.setScreen(new GUI_NewGameSetup(game));

                break;
            case 3:
                // Launch New Game
                ad = new AdColonyVideoAd("YOUR_ADCOLONY_ZONE_ID");
                ad.show();
                gameScreen = new GUI_GameScreen(game);
                game.setScreen(gameScreen);

                break;
            case 4:
                    // Launch Loaded Game
                ad = new AdColonyVideoAd("YOUR_ADCOLONY_ZONE_ID");
                ad.show();
                    // Parses the save string stored by setSaveData; if that was never called,
                    // saveData is still null at this point.
                    gameInformation = new DAT_GameInformation(game,saveData);
                    gameScreen = new GUI_GameScreen(game);
                    game.setScreen(gameScreen);
                break;
        }
    }

    /**
     * Gets game screen.
     *
     * @return the game screen
     */
    public GUI_GameScreen getGameScreen(){
        return gameScreen;
    }


    /**
     * Sets save data.
     *
     * @param saveData the save data
     */
    public void setSaveData(String saveData) {
        this.saveData = saveData;
    }

    /**
     * Gets settings data.
     *
     * @return the settings data
     */
    public String getSettingsData() {
        // Holds the decoded settings text read at startup; it stays null when defaults were
        // created instead.
        return settingsData;
    }

    /**
     * Sets settings data.
     *
     * @param settingsData the settings data
     */
    public void setSettingsData(String settingsData) {
        this.settingsData = settingsData;
    }

}
