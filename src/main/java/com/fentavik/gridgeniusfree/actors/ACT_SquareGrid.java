/*
 * Draws a rectangular board of boxes bordered by lines from the shared DAT_Grid, and turns pans,
 * pinch zooms and taps into view changes or line activations. Positions are in world pixels: one
 * cell is displayScale pixels, the board is (grid + 1) cells each way, and panX/panY is the world
 * point at the screen's lower-left corner. initialConditions must run first to record the screen
 * size, fit the scale and centre the board. Lines share one array, with the gridX*(gridY+1)
 * horizontal lines first and the vertical lines after them.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.data.DAT_Grid;

public class ACT_SquareGrid extends Actor {

    private int displayX;
    private int displayY;

    private Grid_Genius_Free game;

    private DAT_Grid grid;

    private TextureRegion boxTexture;
    private TextureRegion horizontalLineTexture;
    private TextureRegion horizontalLineGlow;
    private TextureRegion verticalLineTexture;
    private TextureRegion verticalLineGlow;

    /**
     * Only the starting cell size; setDynamicScaling replaces it to fit the board to the screen.
     */
    private int displayScale = 160;

    private float halfDisplayScale;
    private float boxWidth;
    private float lineWidth;
    private float doubleLineWidth;
    private float tripleLineWidth;

    private float panX = 0;
    private float panY = 0;

    private int gameAreaWidth;
    private int gameAreaHeight;

    /**
     * A value of -1 makes the first zoom call always start a new gesture; currentSize holds the
     * scale at the start of the gesture.
     */
    private float lastDistance = -1;
    private float currentSize = 0;

    /**
     * setDynamicScaling replaces these with a third and a twenty-first of the screen height.
     */
    private int maxDisplayScale = 512;
    private int minDisplayScale = 128;

    private int gridX;
    private int gridY;

    /**
     * Loop counters and the line index used by draw, kept as fields rather than locals.
     */
    private int x, y;
    private int currentLine;


    public ACT_SquareGrid(Grid_Genius_Free game)
    {

        this.game = game;

        this.grid = game.stateManager.gameInformation.dat_Grid;

        boxTexture = game.resourceManager.res_SquareBoxTexture;
        horizontalLineTexture = game.resourceManager.res_SquareHorizontalLineTexture;
        verticalLineTexture = game.resourceManager.res_SquareVerticalLineTexture;
        horizontalLineGlow = game.resourceManager.res_SquareHorizontalLineGlow;
        verticalLineGlow = game.resourceManager.res_SquareVerticalLineGlow;

        gridX = game.stateManager.gameInformation.getDat_Grid().getFirstDimension();
        gridY = game.stateManager.gameInformation.getDat_Grid().getSecondDimension();

    }

    public void initialConditions(int screenX, int screenY) {

        displayX = screenX;
        displayY = screenY;

        setBounds(0, 0, screenX, screenY);

        // The board's aspect ratio does not depend on the scale, so sizing with the default scale
        // is enough for setDynamicScaling to compare it with the screen.
        updateDisplaySizing(displayScale);

        setDynamicScaling();

        updateDisplaySizing(displayScale);

        // A zoom with equal distances keeps the scale but clamps it to the new limits, and it also
        // starts gesture tracking at a distance of 100.
        zoom(1,1,100,100);

        // Center the game area on screen
        panX = -(screenX / 2) + gameAreaWidth / 2;
        panY = -(screenY / 2) + gameAreaHeight / 2;

    }

    public void updateDisplaySizing(int displayScale)
    {

        // Each cell splits into a line band of 0.2 and a box of 0.8, so a scale of 160 gives a box
        // of 128, a line of 32 and a half cell of 80.
        boxWidth = displayScale * 0.8f;
        halfDisplayScale = displayScale * 0.5f;
        lineWidth = displayScale * 0.2f;
        doubleLineWidth = lineWidth * 2.0f;
        tripleLineWidth = lineWidth * 3.0f;

        // The extra cell leaves half a cell of margin outside the outermost lines on each side.
        gameAreaWidth = (gridX + 1) * displayScale;
        gameAreaHeight = (gridY + 1) * displayScale;

    }

    public void setDynamicScaling() {

        // The limiting axis sets the scale: a board that is relatively wider than the screen is
        // fitted by width, otherwise by height.
        if ((float) gameAreaWidth / (float) gameAreaHeight > (float) displayX / (float) displayY)
            displayScale = displayX / (gridX + 1);
        else
            displayScale = displayY / (gridY + 1);

        maxDisplayScale = displayY / 3;
        minDisplayScale = displayY / 21;

    }

    public void pan(float moveX, float moveY) {

        panX += moveX;
        panY += moveY;

        // The clamps let the board move only until one of its edges reaches the screen centre.
        // Integer division rounds half of an odd screen size down.
        if (panX < -displayX / 2)
            panX = -displayX / 2;
        if (panY < -displayY / 2)
            panY = -displayY / 2;

        if (panX > gameAreaWidth - displayX / 2)
            panX = gameAreaWidth - displayX / 2;
        if (panY > gameAreaHeight - displayY / 2)
            panY = gameAreaHeight - displayY / 2;

    }

    public void zoom(float centerX, float centerY, float initialDistance, float currentDistance) {

        // A new pinch gesture starts from the current scale
        if (lastDistance != initialDistance) {
            lastDistance = initialDistance;
            currentSize = displayScale;
        }

        // Keep the point under the zoom center fixed
        float percentageX = (panX + centerX) / gameAreaWidth;
        // Screen Y runs downward, so it is flipped with displayY to get world Y.
        float percentageY = (panY + displayY - centerY) / gameAreaHeight;

        // The new scale is the gesture's starting scale times the distance ratio, not compounded
        // across calls. For example, a pinch widening from 100 to 150 pixels turns 200 into 300
        // before clamping.
        displayScale = (int) (this.currentSize * (currentDistance / initialDistance));

        if(displayScale > maxDisplayScale)
            displayScale = maxDisplayScale;
        if(displayScale < minDisplayScale)
            displayScale = minDisplayScale;

        updateDisplaySizing(displayScale);

        // Solving percentage * area = pan + centre for the new area puts the same board point back
        // under the pinch centre.
        panX = gameAreaWidth * percentageX - centerX;
        panY = gameAreaHeight * percentageY + centerY - displayY;

    }

    /**
     * Clamp helpers that keep draw's visible cell ranges inside the board.
     */
    public int minZero(int number)
    {

        if(number < 0)
            return 0;
        else
            return number;

    }

    public int maxGridX(int number)
    {

        if(number > this.gridX)
            return this.gridX;
        else
            return number;

    }

    public int maxGridY(int number)
    {

        if(number > this.gridY)
            return this.gridY;
        else
            return number;

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Boxes
        for (x = minZero((int) panX / displayScale - 1); x < maxGridX((int) panX / displayScale + displayX / displayScale + 2); x++) {

            for (y = minZero((int) panY / displayScale - 1); y < maxGridY((int) panY / displayScale + displayY / displayScale + 2); y++) {

                // Boxes are stored row by row, gridX to a row.
                batch.setColor(grid.dat_boxes[x + y * gridX].displayColor);
                // The box spans 0.6 to 1.4 of a cell, between the line bands centred at 0.5 and
                // 1.5.
                batch.draw(boxTexture, tripleLineWidth + x * displayScale - panX, tripleLineWidth + y * displayScale - panY, boxWidth, boxWidth);

            }

        }

        // Horizontal lines
        for (x = minZero((int) panX / displayScale - 1); x < maxGridX((int) panX / displayScale + displayX / displayScale + 2); x++) {

            // Horizontal lines come in gridY+1 rows, so the row range reaches one further than it
            // does for boxes.
            for (y = minZero((int) panY / displayScale - 1); y < maxGridY((int) panY / displayScale + displayY / displayScale + 2) + 1; y++) {

                currentLine = x + y * gridX;

                batch.setColor(grid.dat_lines[currentLine].displayColor);
                batch.draw(horizontalLineTexture, halfDisplayScale + x * displayScale - panX, doubleLineWidth + y * displayScale - panY, displayScale, lineWidth);

                // The glow is drawn in white over the base line, with the line's brightness used
                // as its alpha.
                batch.setColor(1.0f, 1.0f, 1.0f, grid.dat_lines[currentLine].brightness);
                batch.draw(horizontalLineGlow, halfDisplayScale + x * displayScale - panX, doubleLineWidth + y * displayScale - panY, displayScale, lineWidth);

            }

        }

        // Vertical lines, stored after all horizontal lines
        for (x = minZero((int) panX / displayScale - 1); x < maxGridX((int) panX / displayScale + displayX / displayScale + 2) + 1; x++) {

            // Here the column range takes the extra one instead, because vertical lines come in
            // gridX+1 columns.
            for (y = minZero((int) panY / displayScale - 1); y < maxGridY((int) panY / displayScale + displayY / displayScale + 2); y++) {

                // Vertical lines follow all gridX*(gridY+1) horizontal ones and are stored gridX+1
                // to a row.
                currentLine = gridX * (gridY + 1) + x + y * (gridX + 1);

                batch.setColor(grid.dat_lines[currentLine].displayColor);
                batch.draw(verticalLineTexture, doubleLineWidth + x * displayScale - panX, halfDisplayScale + y * displayScale - panY, lineWidth, displayScale);

                batch.setColor(1.0f, 1.0f, 1.0f, grid.dat_lines[currentLine].brightness);
                batch.draw(verticalLineGlow, doubleLineWidth + x * displayScale - panX, halfDisplayScale + y * displayScale - panY, lineWidth, displayScale);

            }

        }

    }

    /**
     * Converts the tap to world coordinates, then splits each cell into diamond-shaped zones
     * around the line centres. verticalScale is twice the X distance to the nearest multiple of
     * the scale, so the horizontal band narrows as the tap nears a vertical line. Example with
     * scale 100: X=100, Y=250 picks the horizontal line in row 2, column 0, and X=150, Y=100 picks
     * the vertical line in row 0, column 1.
     */
    public void screenTap(int xCoordinate, int yCoordinate) {

        int universalX = (int) panX + xCoordinate;
        int universalY = (int) panY + displayY - yCoordinate;

        if (universalX > 0 && universalY > 0 && universalX < (displayScale * (gridX + 1)) && universalY < (displayScale * (gridY + 1))) {

            int verticalScale;

            if (universalX % displayScale > displayScale / 2)
                verticalScale = (displayScale - (universalX % displayScale)) * 2;
            else
                verticalScale = (universalX % displayScale) * 2;

            int horizontalScale = displayScale - verticalScale;

            // Decide whether the tap falls on a horizontal or a vertical line
            if ((universalY - verticalScale / 2) % displayScale < horizontalScale && (universalY - verticalScale / 2) % displayScale > 0) {

                // Taps in the half-cell margin beyond the ends of the horizontal lines are
                // ignored.
                if (universalX > displayScale * 0.5f && universalX < (displayScale * (gridX + 1)) - displayScale * 0.5f) {

                    int column = ((universalX - displayScale / 2) / displayScale);
                    int row = universalY / displayScale;

                    game.stateManager.gameInformation.activateLine(row * gridX + column);

                }

            } else {

                // Likewise, taps above or below the ends of the vertical lines are ignored.
                if (universalY > displayScale * 0.5f && universalY < (displayScale * (gridY + 1)) - displayScale * 0.5f) {


                    int column = universalX / displayScale;
                    int row = (universalY - displayScale / 2) / displayScale;

                    game.stateManager.gameInformation.activateLine((gridX * (gridY + 1)) + column + (gridX + 1) * row);

                }

            }

        }

    }

    public int getDisplayScale() {
        return displayScale;
    }

    public float getPanY() {
        return panY;
    }

    public void setPanY(float panY) {
        this.panY = panY;
    }

    public float getPanX() {
        return panX;
    }

    public void setPanX(float panX) {
        this.panX = panX;
    }

    public int getDisplayY() {
        return displayY;
    }

    public int getGridX() {
        return gridX;
    }

    public int getGridY() {
        return gridY;
    }

    public int getDisplayX() {
        return displayX;
    }

    public int getGameAreaHeight() {
        return gameAreaHeight;
    }

    public int getGameAreaWidth() {
        return gameAreaWidth;
    }

    /**
     * The derived sizes are not updated here; they change only at the next updateDisplaySizing or
     * zoom call.
     */
    public void setDisplayScale(int displayScale) {
        this.displayScale = displayScale;
    }
}
