package com.fentavik.gridgeniusfree.dialogs;

import com.badlogic.gdx.Gdx;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.actors.ACT_PlayerPlace;
import com.fentavik.gridgeniusfree.actors.ACT_TextButton;

/**
 * The type Winning dialog.
 */
public class DLG_WinningDialog extends DLG_Dialog {

    /**
     * Only 2, 3 and 4 are laid out. For any other value setBounds leaves the box size, box
     * position and place rows unset, and places only the option row.
     */
    int numberOfPlayers;
    /**
     * The Act first place.
     */
    private ACT_PlayerPlace act_FirstPlace;
    /**
     * The Act second place.
     */
    private ACT_PlayerPlace act_SecondPlace;
    /**
     * The Act third place.
     */
    private ACT_PlayerPlace act_ThirdPlace;
    /**
     * The Act fourth place.
     */
    private ACT_PlayerPlace act_FourthPlace;
    /**
     * The Act option 1.
     */
    private ACT_TextButton act_Option1;
    /**
     * The Act option 2.
     */
    private ACT_TextButton act_Option2;
    /**
     * The Act option 3.
     */
    private ACT_TextButton act_Option3;

    /**
     * Instantiates a new Winning dialog.
     *
     * @param game            the game
     * @param numberOfPlayers the number of players
     */
    public DLG_WinningDialog (Grid_Genius_Free game, int numberOfPlayers) {

        // Create the background objects
        produceDialogBasics(game);

        this.numberOfPlayers = numberOfPlayers;

        // Instantiate the actors
        act_FirstPlace = new ACT_PlayerPlace(game);
        // All four place actors exist whatever the count, so the getters never return null. The
        // count only decides which actors are added below.
        act_SecondPlace = new ACT_PlayerPlace(game);
        act_ThirdPlace = new ACT_PlayerPlace(game);
        act_FourthPlace = new ACT_PlayerPlace(game);
        act_Option1 = new ACT_TextButton(game);
        act_Option2 = new ACT_TextButton(game);
        act_Option3 = new ACT_TextButton(game);

        // Add the actors to the group
        addActor(act_FirstPlace);
        addActor(act_SecondPlace);
        // An actor left out of the group is not drawn, though its getter still returns it.
        if(numberOfPlayers>2)
            addActor(act_ThirdPlace);
        if(numberOfPlayers>3)
            addActor(act_FourthPlace);
        addActor(act_Option1);
        addActor(act_Option2);
        addActor(act_Option3);
    }

    /**
     * Box size and position come from the layout manager and the screen, not from the arguments.
     * The three option buttons share the box width minus four spacings; with an 800 wide box and
     * spacing 16.67, each is about 244.4 wide.
     */
    @Override
    public void setBounds(float x, float y, float width, float height) {
        super.setBounds(x,y,width,height);

        // Set the box width
        setBoxWidth(getGame().layoutManager.skinnyDialogWidth);

        // Set the box height, box x, and box y
        if(numberOfPlayers == 2){
            // Height is the message area plus n rows and n+1 spacings for n players. With button
            // height 100, spacing 16.67 and message area 187.5, two players give 187.5 + 50 + 200
            // = 437.5, truncated to 437, plus 1 is 438.
            setBoxHeight((int)(getGame().layoutManager.messageDialogHeight + (getGame().layoutManager.buttonSpacing*3) + (getGame().layoutManager.buttonHeight*2)) + 1);
            // Centred on the whole screen, whatever x and y were passed.
            setBoxX((Gdx.graphics.getWidth()/2) - (getBoxWidth()/2));
            setBoxY((Gdx.graphics.getHeight()/2) - (getBoxHeight()/2));

            // Second Place
            act_SecondPlace.setBounds(getBoxX()+getGame().layoutManager.buttonSpacing, getBoxY() + (getGame().layoutManager.buttonSpacing*3) + (getGame().layoutManager.buttonHeight), getBoxWidth()-(getGame().layoutManager.buttonSpacing*2), getGame().layoutManager.buttonHeight);
            // First Place
            act_FirstPlace.setBounds(getBoxX()+getGame().layoutManager.buttonSpacing, getBoxY() + (getGame().layoutManager.buttonSpacing*4) + (getGame().layoutManager.buttonHeight*2), getBoxWidth()-(getGame().layoutManager.buttonSpacing*2), getGame().layoutManager.buttonHeight);

        }

        // Rows stack up from the bottom. The last place sits three spacings and one button height
        // above the box bottom, and each better place sits one spacing and one button height
        // higher, so first place is always on top.
        if(numberOfPlayers == 3){
            setBoxHeight((int)(getGame().layoutManager.messageDialogHeight + (getGame().layoutManager.buttonSpacing*4) + (getGame().layoutManager.buttonHeight*3)) + 1);
            setBoxX((Gdx.graphics.getWidth()/2) - (getBoxWidth()/2));
            setBoxY((Gdx.graphics.getHeight()/2) - (getBoxHeight()/2));

            // Third Place
            act_ThirdPlace.setBounds(getBoxX()+getGame().layoutManager.buttonSpacing, getBoxY() + (getGame().layoutManager.buttonSpacing*3) + (getGame().layoutManager.buttonHeight), getBoxWidth()-(getGame().layoutManager.buttonSpacing*2), getGame().layoutManager.buttonHeight);
            // Second Place
            act_SecondPlace.setBounds(getBoxX()+getGame().layoutManager.buttonSpacing, getBoxY() + (getGame().layoutManager.buttonSpacing*4) + (getGame().layoutManager.buttonHeight*2), getBoxWidth()-(getGame().layoutManager.buttonSpacing*2), getGame().layoutManager.buttonHeight);
            // First Place
            act_FirstPlace.setBounds(getBoxX()+getGame().layoutManager.buttonSpacing, getBoxY() + (getGame().layoutManager.buttonSpacing*5) + (getGame().layoutManager.buttonHeight*3), getBoxWidth()-(getGame().layoutManager.buttonSpacing*2), getGame().layoutManager.buttonHeight);

        }

        if(numberOfPlayers == 4){
            setBoxHeight((int)(getGame().layoutManager.messageDialogHeight + (getGame().layoutManager.buttonSpacing*5) + (getGame().layoutManager.buttonHeight*4)) + 1);
            setBoxX((Gdx.graphics.getWidth()/2) - (getBoxWidth()/2));
            setBoxY((Gdx.graphics.getHeight()/2) - (getBoxHeight()/2));

            // Fourth Place
            act_FourthPlace.setBounds(getBoxX()+getGame().layoutManager.buttonSpacing, getBoxY() + (getGame().layoutManager.buttonSpacing*3) + (getGame().layoutManager.buttonHeight), getBoxWidth()-(getGame().layoutManager.buttonSpacing*2), getGame().layoutManager.buttonHeight);
            // Third Place
            act_ThirdPlace.setBounds(getBoxX()+getGame().layoutManager.buttonSpacing, getBoxY() + (getGame().layoutManager.buttonSpacing*4) + (getGame().layoutManager.buttonHeight*2), getBoxWidth()-(getGame().layoutManager.buttonSpacing*2), getGame().layoutManager.buttonHeight);
            // Second Place
            act_SecondPlace.setBounds(getBoxX()+getGame().layoutManager.buttonSpacing, getBoxY() + (getGame().layoutManager.buttonSpacing*5) + (getGame().layoutManager.buttonHeight*3), getBoxWidth()-(getGame().layoutManager.buttonSpacing*2), getGame().layoutManager.buttonHeight);
            // First Place
            act_FirstPlace.setBounds(getBoxX()+getGame().layoutManager.buttonSpacing, getBoxY() + (getGame().layoutManager.buttonSpacing*6) + (getGame().layoutManager.buttonHeight*4), getBoxWidth()-(getGame().layoutManager.buttonSpacing*2), getGame().layoutManager.buttonHeight);


        }

        // Set Text Button Widths
        float buttonWidth = (getBoxWidth()-(getGame().layoutManager.buttonSpacing*4))/3;

        // Option 1
        act_Option1.setBounds(getBoxX() + getGame().layoutManager.buttonSpacing, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
        // Option 2
        act_Option2.setBounds(getBoxX() + getGame().layoutManager.buttonSpacing*2 + buttonWidth, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);
        // Option 3
        act_Option3.setBounds(getBoxX() + getGame().layoutManager.buttonSpacing*3 + buttonWidth*2, getBoxY() + getGame().layoutManager.buttonSpacing, buttonWidth, getGame().layoutManager.buttonHeight);

    }

    /**
     * Gets act first place.
     *
     * @return the act first place
     */
    public ACT_PlayerPlace getAct_FirstPlace() {
        return act_FirstPlace;
    }

    /**
     * Gets act second place.
     *
     * @return the act second place
     */
    public ACT_PlayerPlace getAct_SecondPlace() {
        return act_SecondPlace;
    }

    /**
     * Gets act third place.
     *
     * @return the act third place
     */
    public ACT_PlayerPlace getAct_ThirdPlace() {
        // Returned even with fewer than three players, when the actor is not in the group.
        return act_ThirdPlace;
    }

    /**
     * Gets act fourth place.
     *
     * @return the act fourth place
     */
    public ACT_PlayerPlace getAct_FourthPlace() {
        // Returned even with fewer than four players, when the actor is not in the group.
        return act_FourthPlace;
    }

    /**
     * Gets act option 1.
     *
     * @return the act option 1
     */
    public ACT_TextButton getAct_Option1() {
        return act_Option1;
    }

    /**
     * Gets act option 2.
     *
     * @return the act option 2
     */
    public ACT_TextButton getAct_Option2() {
        return act_Option2;
    }

    /**
     * Gets act option 3.
     *
     * @return the act option 3
     */
    public ACT_TextButton getAct_Option3() {
        return act_Option3;
    }

}
