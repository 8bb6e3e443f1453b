/*
 * Scrollable list of saved games shown inside the load dialog. loadSavedGames rebuilds one
 * ACT_SavedGame per save file and stacks them from the top down. It wires each row so that a
 * completed tap moves the highlight and stores the row's index as the dialog's current selection.
 * pan shifts every row by a clamped offset, but only while the scroller itself is pressed. draw
 * clips the rows to the group and paints a scrollbar frame and thumb in the right-hand strip.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.dialogs.DLG_LoadGameDialog;
import com.fentavik.gridgeniusfree.managers.FileManager;

public class ACT_SavedGameScroller extends Group {

    Grid_Genius_Free game;
    private DLG_LoadGameDialog parentDialog;

    private ACT_SavedGame[] act_SavedGames;

    /**
     * True only between a press and a release on the scroller; pan ignores moves at any other
     * time.
     */
    private boolean touched;

    /**
     * How far in pixels the list is scrolled up; 0 puts the first row at the top.
     */
    private float panY;

    private Texture solidColor;

    public ACT_SavedGameScroller(final Grid_Genius_Free game, DLG_LoadGameDialog parentDialog) {
        this.game = game;

        this.solidColor = game.resourceManager.res_SolidWhiteTexture;

        this.parentDialog = parentDialog;

        this.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                touched = true;

                return true;

            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                touched = false;

            }

        });

    }

    /**
     * Example: with a 600-pixel tall scroller, a button height of 100 and ten rows, panY is held
     * between 0 and 400. Row i then sits at y = 600 - 100*(i+1) + panY. With fewer than six rows
     * the upper limit is negative, and the clamp to zero that follows keeps the list at the top.
     */
    public void pan(float moveY) {

        if(touched) {

            panY = panY - moveY;

            // Six entries fit in the visible area
            if(panY > (act_SavedGames.length - 6) * game.layoutManager.buttonHeight)
                panY = (act_SavedGames.length - 6) * game.layoutManager.buttonHeight;
            if(panY < 0)
                panY = 0;


            for (int i = 0; i < act_SavedGames.length; i++) {

                // setBounds is used rather than setY so that each row recomputes its cached text
                // position.
                act_SavedGames[i].setBounds(act_SavedGames[i].getX(), getHeight() - game.layoutManager.buttonHeight * (i + 1) + panY, act_SavedGames[i].getWidth(), act_SavedGames[i].getHeight());

                // A row is hidden only once it lies wholly above the top edge or wholly below the
                // bottom edge. Partly visible rows stay shown and are cut off by the clipping in
                // draw.
                if(act_SavedGames[i].getY() > getHeight())
                    act_SavedGames[i].setVisible(false);
                else if(act_SavedGames[i].getY() < 0 - act_SavedGames[i].getHeight())
                    act_SavedGames[i].setVisible(false);
                else
                    act_SavedGames[i].setVisible(true);

            }

        }

    }

    public void loadSavedGames() {

        // Old rows are removed from the group before the array is replaced, so a reload leaves no
        // stale rows behind.
        if(act_SavedGames != null) {
            for (int i = 0; i < act_SavedGames.length; i++) {
                act_SavedGames[i].remove();
            }
        }

        FileHandle[] files = FileManager.getAllSaveFiles();

        act_SavedGames = new ACT_SavedGame[files.length];

        for(int i = 0; i < files.length; i++) {

            act_SavedGames[i] = new ACT_SavedGame(game);
            act_SavedGames[i].setFileName(files[i].name());
            // Display name is the file name without its four-character extension
            act_SavedGames[i].setDisplayName(files[i].name().substring(0, files[i].name().length() - 4));
            // Rows are three button spacings narrower than the scroller, which leaves the
            // right-hand strip free for the scrollbar.
            act_SavedGames[i].setBounds(0.0f, getHeight() - game.layoutManager.buttonHeight * (i + 1), getWidth() - 3 * game.layoutManager.buttonSpacing, game.layoutManager.buttonHeight);

            addActor(act_SavedGames[i]);

            final int number = i;

            // This listener is added after the one the row's constructor adds, and scene2d fires
            // listeners in the order they were added. So the row has already set its triggered
            // flag by the time this touchUp checks it.
            act_SavedGames[i].addListener(new ClickListener(){

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);

                    if(act_SavedGames[number].isTriggered())
                    {

                        act_SavedGames[number].setTriggered(false);
                        // Clears the highlight of the previously selected row, whose index is read
                        // back from the dialog, before highlighting this one.
                        act_SavedGames[parentDialog.getCurrentSelection()].setActivated(false);
                        act_SavedGames[number].setActivated(true);

                        parentDialog.setCurrentSelection(number);

                    }
                }
            });

        }

        // Every reload resets the selection to the first row; that row is highlighted only if it
        // exists.
        parentDialog.setCurrentSelection(0);

        if(act_SavedGames.length > 0)
            act_SavedGames[0].setActivated(true);

        // Force an initial layout pass of the entries
        touched = true;
        pan(0);
        touched = false;

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Clip the entries to the scroller's bounds, drawing what is already queued first
        batch.flush();
        if (clipBegin()) {

            super.draw(batch, parentAlpha);

            // Flushing again before clipEnd draws the clipped rows while the scissor is still
            // active.
            batch.flush();
            clipEnd();
        }

        batch.setColor(0.4f, 0.4f, 0.4f, parentAlpha);

        // Scrollbar frame
        batch.draw(solidColor, getX() + getWidth() - 2 * game.layoutManager.buttonSpacing, getY(), 4.0f, getHeight());
        batch.draw(solidColor, getX() + getWidth() - 4.0f, getY(), 4.0f, getHeight());

        // Top and bottom bars, each 4 pixels thick, join the two 4-pixel uprights of the frame.
        batch.draw(solidColor, getX() + getWidth() - 2 * game.layoutManager.buttonSpacing + 4.0f, getY(), game.layoutManager.buttonSpacing * 2 - 8.0f, 4.0f);
        batch.draw(solidColor, getX() + getWidth() - 2 * game.layoutManager.buttonSpacing + 4.0f, getY() + getHeight() - 4.0f, game.layoutManager.buttonSpacing * 2 - 8.0f, 4.0f);

        // Scrollbar thumb, only when the list is longer than the visible area
        if(act_SavedGames.length > 6)
            batch.draw(solidColor, getX() + getWidth() - 2 * game.layoutManager.buttonSpacing + 8.0f, getY() + getHeight() - 6.0f * (getHeight() - 16.0f) / act_SavedGames.length - 8.0f - (getHeight() - 16.0f - 6.0f * (getHeight() - 16.0f) / act_SavedGames.length) * (panY / ((act_SavedGames.length - 6) * game.layoutManager.buttonHeight)), game.layoutManager.buttonSpacing * 2.0f - 16.0f, 6.0f * (getHeight() - 16.0f) / act_SavedGames.length);

    }

    public Grid_Genius_Free getGame() {
        return game;
    }

    public void setGame(Grid_Genius_Free game) {
        this.game = game;
    }

    /**
     * Returns the scroller's own array rather than a copy.
     */
    public ACT_SavedGame[] getAct_SavedGames() {
        return act_SavedGames;
    }
}
