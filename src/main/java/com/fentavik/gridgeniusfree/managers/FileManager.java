/*
 * Persists strings to local app storage as Base64 text and builds a comma-separated save string
 * for the current match. writeFile and readFile are static and work as a pair: readFile decodes
 * what writeFile encoded, and it returns an empty string when the file is absent or blank.
 * prepareSaveString reads the shared game state through the stored game reference, so
 * stateManager.gameInformation must be populated before it is called.
 */
package com.fentavik.gridgeniusfree.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;

/**
 * The type File manager.
 */
public class FileManager {

    /**
     * The Game.
     */
    Grid_Genius_Free game;

    /**
     * Instantiates a new File manager.
     *
     * @param game the game
     */
    public FileManager(Grid_Genius_Free game){
        this.game = game;
    }

    /**
     * Write file.
     *
     * @param fileName the file name
     * @param value    the value
     */
    public static void writeFile(String fileName, String value){
        FileHandle handle = Gdx.files.local(fileName);
        // The false argument overwrites any existing content instead of appending, so each call
        // replaces the whole file with the newly encoded value.
        handle.writeString(Base64Coder.encodeString(value), false);
    }

    /**
     * Read file string.
     *
     * @param fileName the file name
     * @return the string
     */
    public static String readFile(String fileName){
        FileHandle handle = Gdx.files.local(fileName);

        if(handle == null)
            return "";
        // A missing or empty file yields an empty string rather than an exception, so callers must
        // treat an empty result as no saved data.
        if(!handle.exists())
            return "";

        String data = handle.readString();

        if(data.isEmpty())
            return "";

        return Base64Coder.decodeString(data);



    }

    /**
     * Gets all save files.
     *
     * @return the all save files
     */
    public static FileHandle[] getAllSaveFiles(){
        // Returns the entries directly inside the local saves directory, with no filtering by name
        // or extension.
        FileHandle[] files = Gdx.files.local("saves/").list();


        return files;
    }

    /**
     * Prepare save string.
     *
     * @return the string
     */
    public String prepareSaveString(){
        StringBuilder pkg = new StringBuilder();

        // Field order is fixed: player count, repeat flag as 1 or 0, current player, then five
        // fields for each player slot, grid type, two dimensions, each line owner and each box
        // owner. Every value, the last included, is followed by a comma, so two players with
        // repeat off and player 1 to move starts as "2,0,1,".
        pkg.append(game.stateManager.gameInformation.getNumberOfPlayers());
        pkg.append(",");
        if(game.stateManager.gameInformation.isRepeatMode())
            pkg.append("1,");
        else
            pkg.append("0,");
        pkg.append(game.stateManager.gameInformation.getCurrentPlayer());
        pkg.append(",");

        // Add Player Data
        for(int p=1; p<5;p++){
            // Slots 1 to 4 are written whatever the player count, so the players array must hold
            // at least five entries, and index 0 is never written.
            pkg.append(game.stateManager.gameInformation.getDat_Players()[p].getPlayerName());
            pkg.append(",");
            pkg.append(game.stateManager.gameInformation.getDat_Players()[p].getPlayerColor().toString());
            pkg.append(",");
            pkg.append(game.stateManager.gameInformation.getDat_Players()[p].getPlayerDifficulty());
            pkg.append(",");
            pkg.append(game.stateManager.gameInformation.getDat_Players()[p].getLines());
            pkg.append(",");
            pkg.append(game.stateManager.gameInformation.getDat_Players()[p].getBoxes());
            pkg.append(",");
        }

        // Add Grid Data
        pkg.append(game.stateManager.gameInformation.getDat_Grid().getGridType());
        pkg.append(",");
        pkg.append(game.stateManager.gameInformation.getDat_Grid().getFirstDimension());
        pkg.append(",");
        pkg.append(game.stateManager.gameInformation.getDat_Grid().getSecondDimension());
        pkg.append(",");

        // Add Lines
        for(int l = 0; l<game.stateManager.gameInformation.getDat_Grid().getDat_lines().length; l++){
            // No length is written before the line and box owner lists; their sizes come only from
            // the grid arrays at save time.
            pkg.append(game.stateManager.gameInformation.getDat_Grid().getDat_lines()[l].getOwner());
            pkg.append(",");
        }

        // Add Boxes
        for(int b = 0; b<game.stateManager.gameInformation.getDat_Grid().getDat_boxes().length; b++){
            pkg.append(game.stateManager.gameInformation.getDat_Grid().getDat_boxes()[b].getOwner());
            pkg.append(",");
        }



        return pkg.toString();
    }

}
