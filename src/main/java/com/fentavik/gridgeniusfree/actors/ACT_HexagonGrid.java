package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.data.DAT_Grid;

/**
 * handles grid display
 *
 */
public class ACT_HexagonGrid extends Actor {

    private Grid_Genius_Free game;
    private DAT_Grid grid;
    private TextureRegion boxTexture;
    private TextureRegion verticalLineTexture;
    private TextureRegion verticalLineGlow;
    private TextureRegion bltrLineTexture;
    private TextureRegion bltrLineGlow;
    private TextureRegion tlbrLineTexture;
    private TextureRegion tlbrLineGlow;

    // boundless grid panning coordinates
    private float panX = 0.0f;
    private float panY = 0.0f;

    // starting display values
    private int displayScale = 222;

    // gesture zoom helper values
    private float lastDistance = -1;
    private float currentSize = 0;

    /**
     * constructor for the grid display actor
     * keep track of resource images for display
     *
     * @param game
     */
    public ACT_HexagonGrid(Grid_Genius_Free game) {

        this.game = game;

        // link grid information
        grid = game.stateManager.gameInformation.dat_Grid;

        // link resource images
        boxTexture = game.resourceManager.res_HexagonBoxTexture;
        verticalLineTexture = game.resourceManager.res_HexagonVerticalLineTexture;
        verticalLineGlow = game.resourceManager.res_HexagonVerticalLineGlow;
        bltrLineTexture = game.resourceManager.res_HexagonBLTRLineTexture;
        bltrLineGlow = game.resourceManager.res_HexagonBLTRLineGlow;
        tlbrLineTexture = game.resourceManager.res_HexagonTLBRLineTexture;
        tlbrLineGlow = game.resourceManager.res_HexagonTLBRLineGlow;

        // set grid dimension helper values
        rings = game.stateManager.gameInformation.getDat_Grid().getFirstDimension();
        layers = (rings * 2) - 1;
        lines = (rings * 3 * rings) - rings;
    }

    // actor helper variables
    private float boxHeight, verticalLineWidth, diagonalLineWidth, diagonalLineHeight, hexagonHeight, layerHeight, halfBoxHeight, halfVerticalLineWidth, halfDiagonalLineHeight;
    private int gameAreaWidth;
    private int gameAreaHeight;
    private int displayX;
    private int displayY;

    // grid drawing helper variables
    int lineCount;
    int boxCount;
    int column;
    int row;
    private int rings;
    private int layers;
    private int lines;
    float xPosition;
    float yPosition;

    /**
     * initial display sizing conditions
     *
     * @param x display width
     * @param y display height
     */
    public void initialConditions(int x, int y) {

        // keep display width & height
        displayX = x;
        displayY = y;

        // set actor bounds
        setBounds(0, 0, x, y);

        // get height values for text boxes and line segments
        updateDisplaySizing(displayScale);

        // get max and min scale values
        setDynamicScaling();

        // pre-calculate sizing values
        updateDisplaySizing(displayScale);

        // set grid scaling to default
        zoom(1, 1, 100, 100);

        // Centres the board on screen using integer halves. Example: displayX 1080 and
        // gameAreaWidth 1332 give panX 126.
        panX = -(x / 2) + (gameAreaWidth / 2);
        panY = -(y / 2) + (gameAreaHeight / 2);
    }

    /**
     * displaySizing - calculates height of display element based on width of display element
     */
    public void updateDisplaySizing(int displayScale) {
        // Worked values at scale 222: boxHeight 192, verticalLineWidth 40.5, diagonalLineWidth
        // 111, diagonalLineHeight 99, hexagonHeight about 256.3, layerHeight about 192.3.
        boxHeight = displayScale * .8648649f;
        verticalLineWidth = displayScale * .18243243f;
        diagonalLineWidth = displayScale * 0.5f;
        diagonalLineHeight = diagonalLineWidth * .8918919f;
        hexagonHeight = displayScale * (2f / (float) Math.sqrt(3));
        layerHeight = hexagonHeight * 0.75f;

        halfBoxHeight = boxHeight * .5f;
        halfVerticalLineWidth = verticalLineWidth * .5f;
        halfDiagonalLineHeight = diagonalLineHeight * .5f;
        // Depends on rings, so rings must be set before the first call. With rings 3 and scale 222
        // this gives 1332 by 1152.
        gameAreaWidth = ((rings) * 2) * displayScale;
        gameAreaHeight = (int) (rings * 2 * boxHeight);
    }

    // max and min scaling values for drawn grid
    private int maxDisplayScale = 512, minDisplayScale = 128;

    /**
     * set max and min zoom value
     */
    public void setDynamicScaling() {

        // gameboard - device ratio
        if (((float) gameAreaWidth / (float) gameAreaHeight) > ((float) displayX / (float) displayY)) {
            displayScale = (int) (displayX / (rings * 2f));
        } else {
            displayScale = (int) (displayY / (rings * 2f) / .8648649f);
        }

        // max zoom value limited to a third of the screen height
        maxDisplayScale = displayY / 3;

        // min zoom value fits 24 box heights into the screen height
        minDisplayScale = (int) (displayY / 24f / .8648649f);
    }

    /**
     * pan the grid window
     *
     * @param x amount x moved
     * @param y amount y moved
     */
    public void pan(int x, int y) {

        panX += x;
        panY += y;

        // limit panning to constrained area around game board
        if (panX < -(displayX / 2)) {
            panX = -(displayX / 2);
        }
        if (panY < -(displayY / 2)) {
            panY = -(displayY / 2);
        }
        if (panX > gameAreaWidth - (displayX / 2)) {
            panX = gameAreaWidth - (displayX / 2);
        }
        if (panY > gameAreaHeight - (displayY / 2)) {
            panY = gameAreaHeight - (displayY / 2);
        }
    }

    /**
     * zoom in and out on the grid
     *
     * @param x middle x coordinate for zoom gesture
     * @param y middle y coordinate for zoom gesture
     * @param initialDistance initial distance for zoom gesture
     * @param currentDistance current distance for zoom gesture
     */
    public void zoom(float x, float y, float initialDistance, float currentDistance) {

        // if the intial distance has changed, get the current values
        if (lastDistance != initialDistance) {

            lastDistance = initialDistance;
            currentSize = displayScale;
        }

        // get initial center percentage values
        float percentageX = (panX + x) / gameAreaWidth;
        float percentageY = (panY + displayY - y) / gameAreaHeight;

        // calculate current scale
        displayScale = (int) (currentSize * (currentDistance / initialDistance));

        // clamp scale to zoom limits
        if (displayScale > maxDisplayScale) {
            displayScale = maxDisplayScale;
        }
        if (displayScale < minDisplayScale) {
            displayScale = minDisplayScale;
        }

        // adjust sizing values
        updateDisplaySizing(displayScale);

        // adjust zoom according to center of initial gesture
        panX = (gameAreaWidth * percentageX) - x;
        panY = (gameAreaHeight * percentageY) + y - displayY;
    }

    /**
     * draw the grid representation
     *
     * @param batch The batch to draw on.
     * @param parentAlpha The parent alpha, to be multiplied with this actor's
     * alpha, allowing the parent's alpha to affect all children.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {

        // draw the top down pointed boxes
        boxCount = 0;
        // Upper rows grow by one box each and are indented half a box width less per row. Row
        // rings-1 is the widest, with 2*rings-1 boxes. yPosition grows with row.
        for (row = 0; row < rings; row++) {
            for (column = 0; column < rings + row; column++) {
                xPosition = (((rings - row) * diagonalLineWidth) + (column * displayScale)) - panX;
                yPosition = -halfBoxHeight + layerHeight + (row * boxHeight) - panY;

                // draw only if currently in visual area
                if ((xPosition + displayScale > 0
                        && xPosition < displayX)
                        && (yPosition + boxHeight > 0
                        && yPosition < displayY)) {

                    batch.setColor(grid.dat_boxes[boxCount].displayColor);

                    batch.draw(boxTexture, xPosition, yPosition, displayScale, boxHeight);
                }
                // Counted even when the box is culled, so the dat_boxes index stays tied to grid
                // position rather than to what is visible.
                boxCount++;
            }
        }

        // draw the top-down pointer flat bottomed boxes
        for (row = rings; row < layers; row++) {
            for (column = 0; column < (layers - row) + rings - 1; column++) {
                xPosition = (((row - rings + 2) * diagonalLineWidth) + (column * displayScale)) - panX;
                yPosition = -halfBoxHeight + layerHeight + (row * boxHeight) - panY;

                if ((xPosition + displayScale > 0
                        && xPosition < displayX)
                        && (yPosition + boxHeight > 0
                        && yPosition < displayY)) {

                    batch.setColor(grid.dat_boxes[boxCount].displayColor);
                    batch.draw(boxTexture, xPosition, yPosition, displayScale, boxHeight);
                }
                boxCount++;
            }
        }

        // draw the vertical lines
        lineCount = 0;
        // lineCount carries across all six line loops, so their order fixes the dat_lines indices.
        // Vertical pieces get 0..lines-1, TLBR pieces lines..2*lines-1 and BLTR pieces
        // 2*lines..3*lines-1. screenTap relies on these blocks through its modifier.
        for (row = 0; row < rings; row++) {
            for (column = 0; column < rings + row + 1; column++) {
                // Each row has one more vertical piece than it has boxes; the half-width shift
                // centres each piece on a box edge.
                xPosition = (((rings - row) * diagonalLineWidth) + (column * displayScale)) - halfVerticalLineWidth - panX;
                yPosition = -halfBoxHeight + layerHeight + (row * boxHeight) - panY;

                if ((xPosition + verticalLineWidth > 0
                        && xPosition < displayX)
                        && (yPosition + boxHeight > 0
                        && yPosition < displayY)) {

                    batch.setColor(grid.dat_lines[lineCount].displayColor);
                    batch.draw(verticalLineTexture, xPosition, yPosition, verticalLineWidth, boxHeight);

                    // The glow is drawn over the line in white, with brightness as its alpha.
                    batch.setColor(1, 1, 1, grid.dat_lines[lineCount].brightness);
                    batch.draw(verticalLineGlow, xPosition, yPosition, verticalLineWidth, boxHeight);
                }
                lineCount++;
            }
        }
        for (row = rings; row < layers; row++) {
            for (column = 0; column < (layers - row) + rings; column++) {
                xPosition = (((row - rings + 2) * diagonalLineWidth) + (column * displayScale)) - halfVerticalLineWidth - panX;
                yPosition = -halfBoxHeight + layerHeight + (row * boxHeight) - panY;

                if ((xPosition + verticalLineWidth > 0
                        && xPosition < displayX)
                        && (yPosition + boxHeight > 0
                        && yPosition < displayY)) {

                    batch.setColor(grid.dat_lines[lineCount].displayColor);
                    batch.draw(verticalLineTexture, xPosition, yPosition, verticalLineWidth, boxHeight);

                    batch.setColor(1, 1, 1, grid.dat_lines[lineCount].brightness);
                    batch.draw(verticalLineGlow, xPosition, yPosition, verticalLineWidth, boxHeight);
                }
                lineCount++;
            }
        }

        // draw the TLBR diagonal lines
        for (row = 0; row < rings; row++) {
            for (column = 0; column < rings + row; column++) {
                xPosition = (((rings - row) * diagonalLineWidth) + (column * displayScale)) - panX;
                yPosition = -halfBoxHeight + layerHeight + (row * boxHeight) - halfDiagonalLineHeight - panY;

                if ((xPosition + diagonalLineWidth > 0
                        && xPosition < displayX)
                        && (yPosition + diagonalLineHeight > 0
                        && yPosition < displayY)) {

                    batch.setColor(grid.dat_lines[lineCount].displayColor);
                    batch.draw(tlbrLineTexture, xPosition, yPosition, diagonalLineWidth, diagonalLineHeight);

                    batch.setColor(1, 1, 1, grid.dat_lines[lineCount].brightness);
                    batch.draw(tlbrLineGlow, xPosition, yPosition, diagonalLineWidth, diagonalLineHeight);
                }
                lineCount++;
            }
        }
        // Diagonal rows run to row == layers, one past the last box row, to close the outer edges
        // of that row. Each piece sits half its height below the row's base.
        for (row = rings; row < layers + 1; row++) {
            for (column = 0; column < (layers - row) + rings; column++) {
                xPosition = (((row - rings + 2) * diagonalLineWidth) + (column * displayScale)) - panX;
                yPosition = -halfBoxHeight + layerHeight + (row * boxHeight) - halfDiagonalLineHeight - panY;

                if ((xPosition + diagonalLineWidth > 0
                        && xPosition < displayX)
                        && (yPosition + diagonalLineHeight > 0
                        && yPosition < displayY)) {

                    batch.setColor(grid.dat_lines[lineCount].displayColor);
                    batch.draw(tlbrLineTexture, xPosition, yPosition, diagonalLineWidth, diagonalLineHeight);

                    batch.setColor(1, 1, 1, grid.dat_lines[lineCount].brightness);
                    batch.draw(tlbrLineGlow, xPosition, yPosition, diagonalLineWidth, diagonalLineHeight);
                }
                lineCount++;
            }
        }

        // draw the BLTR diagonal lines
        for (row = 0; row < rings; row++) {
            for (column = 0; column < rings + row; column++) {
                // BLTR pieces sit one diagonal width right of the TLBR position in upper rows. In
                // lower rows (below) they sit one width left.
                xPosition = (((rings - row) * diagonalLineWidth) + diagonalLineWidth + (column * displayScale)) - panX;
                yPosition = -halfBoxHeight + layerHeight + (row * boxHeight) - halfDiagonalLineHeight - panY;

                if ((xPosition + diagonalLineWidth > 0
                        && xPosition < displayX)
                        && (yPosition + diagonalLineHeight > 0
                        && yPosition < displayY)) {

                    batch.setColor(grid.dat_lines[lineCount].displayColor);
                    batch.draw(bltrLineTexture, xPosition, yPosition, diagonalLineWidth, diagonalLineHeight);

                    batch.setColor(1, 1, 1, grid.dat_lines[lineCount].brightness);
                    batch.draw(bltrLineGlow, xPosition, yPosition, diagonalLineWidth, diagonalLineHeight);
                }
                lineCount++;
            }
        }
        for (row = rings; row < layers + 1; row++) {
            for (column = 0; column < (layers - row) + rings; column++) {
                xPosition = (((row - rings + 2) * diagonalLineWidth) - diagonalLineWidth + (column * displayScale)) - panX;
                yPosition = -halfBoxHeight + layerHeight + (row * boxHeight) - halfDiagonalLineHeight - panY;

                if ((xPosition + diagonalLineWidth > 0
                        && xPosition < displayX)
                        && (yPosition + diagonalLineHeight > 0
                        && yPosition < displayY)) {

                    batch.setColor(grid.dat_lines[lineCount].displayColor);
                    batch.draw(bltrLineTexture, xPosition, yPosition, diagonalLineWidth, diagonalLineHeight);

                    batch.setColor(1, 1, 1, game.stateManager.gameInformation.getDat_Grid().getDat_lines()[lineCount].getBrightness());
                    batch.draw(bltrLineGlow, xPosition, yPosition, diagonalLineWidth, diagonalLineHeight);
                }
                lineCount++;
            }
        }
    }

    /**
     * FIXME - VERY awkward and hard coded logic for input detection
     *
     * @param column tracking variable
     */
    public boolean inLeftArea(int column, int exactY, float tlbrGreyHeight) {

        // starts out false in case of failed tests
        boolean test = false;

        // diagonal area sset boundries
        if (column < rings
                && (exactY
                > ((rings - column) * (hexagonHeight * .5f) * 1.5f) - (hexagonHeight * .25f) + tlbrGreyHeight)
                && (exactY
                < ((hexagonHeight * rings * 1.5f)
                - (((rings - column) * (hexagonHeight * .5f) * 1.5f) - (hexagonHeight * .25f))) - tlbrGreyHeight)) {
            test = true;
        }

        return test;
    }

    /**
     * FIXME - VERY awkward and hard coded logic for input detection
     *
     * @param column tracking variable
     */
    public boolean inMiddleArea(int column, int exactY, float tlbrGreyHeight, float bltrGreyHeight) {

        // starts out false in case of failed tests
        boolean test = false;

        // vertical area diagonal sub-divide
        if (column >= rings
                && column < rings * 3) {

            // outer ends
            if ((rings + column) % 2 == 0) {
                // Middle columns span the full height minus the slant at both ends.
                if ((exactY
                        > bltrGreyHeight)
                        && (exactY
                        < (hexagonHeight * rings * 1.5f) - bltrGreyHeight)) {
                    test = true;
                }
            } // inner ends
            else {
                if ((exactY
                        > tlbrGreyHeight)
                        && (exactY
                        < (hexagonHeight * rings * 1.5f) - tlbrGreyHeight)) {
                    test = true;
                }
            }
        }

        return test;
    }

    /**
     * FIXME - VERY awkward and hard coded logic for input detection
     *
     * @param column tracking variable
     */
    public boolean inRightArea(int column, int exactY, float bltrGreyHeight) {

        // starts out false in case of failed tests
        boolean test = false;

        // diagonal area discern boundries
        if (column >= rings * 3
                && exactY
                > (((rings - ((column - ((rings * 4) - 1)) * -1)) * (hexagonHeight * .5f) * 1.5f) - (hexagonHeight * .25f)
                + bltrGreyHeight)
                && exactY
                < ((hexagonHeight * rings * 1.5f)
                - ((((rings - ((column - ((rings * 4) - 1)) * -1)) * (hexagonHeight * .5f) * 1.5f) - (hexagonHeight * .25f))) - bltrGreyHeight)) {
            test = true;
        }

        return test;
    }

    /**
     * how many vertical lines to get to row n
     */
    public int previousVerticalLines(int row) {

        int previousValue = 0;

        // Sums the per-row counts of the vertical draw loops; row == rings gives the same result
        // from either branch. For rings 2: row 1 gives 3, row 2 gives 7, row 3 gives 10.
        if (row <= rings) {
            for (int x = 0; x < row; x++) {
                previousValue += rings + (x + 1);
            }
        } else {
            for (int x = 0; x < rings; x++) {
                previousValue += rings + (x + 1);
            }
            for (int y = 0; y < row - rings; y++) {
                previousValue += (rings * 2) - (y + 1);
            }
        }

        return previousValue;
    }

    /**
     * how many slanted lines to get to row n
     */
    public int previousSlantedLines(int row) {

        int previousValue = 0;

        // Sums the per-row counts of the diagonal draw loops. For rings 2: row 1 gives 2, row 2
        // gives 5, row 3 gives 8, row 4 gives 10.
        if (row < rings) {
            for (int x = 0; x < row; x++) {
                previousValue += rings + x;
            }
        } else {
            for (int x = 0; x < rings; x++) {
                previousValue += rings + x;
            }
            for (int y = 0; y < row - rings; y++) {
                previousValue += (rings * 2) - 1 - (y);
            }
        }

        return previousValue;
    }

    /**
     * input detection for line activations
     *
     * @param xCoordinate tap coordinate
     * @param yCoordinate tap coordinate
     */
    public void screenTap(int xCoordinate, int yCoordinate) {

        // convert screen tap to universal coordinates based on pan values
        int universalX = (int) panX + xCoordinate;
        // Board coordinates, with screen y flipped so they match the drawn layout.
        int universalY = (int) panY + displayY - yCoordinate;

        // check that point is within grid area
        if (universalX > 0
                && universalX < displayScale * rings * 2
                && universalY > 0
                && universalY < hexagonHeight * rings * 1.5f) {

            // Columns are half a box width wide, 0..4*rings-1, and each hexagon spans two.
            int column = (int) (universalX / (displayScale * .5f));
            float xPortion = universalX % (displayScale * .5f);

            // △
            float bltrGreyHeight = xPortion / (float) Math.sqrt(3);

            // ▽
            float tlbrGreyHeight = (hexagonHeight * .25f) - (xPortion / (float) Math.sqrt(3));

            // check if the point collides with a hexagon
            if (inLeftArea(column, universalY, tlbrGreyHeight)
                    || inMiddleArea(column, universalY, tlbrGreyHeight, bltrGreyHeight)
                    || inRightArea(column, universalY, bltrGreyHeight)) {

                int row;
                float leftTriangle;
                float rightTriangle;

                // deal with original top half
                if ((column - rings) % 2 == 0) {

                    // area right
                    rightTriangle = bltrGreyHeight * 2;

                    // area left
                    leftTriangle = (hexagonHeight * .5f) - rightTriangle;

                    // top row
                    if ((universalY - bltrGreyHeight) % (hexagonHeight * .5f) <= leftTriangle) {
                        row = (int) ((universalY - bltrGreyHeight) / (hexagonHeight * .5f)) * 2;
                    } // lower row
                    else {
                        row = (int) ((universalY - bltrGreyHeight) / (hexagonHeight * .5f)) * 2 + 1;
                    }
                } // deal with original bottom half
                else {

                    // area left
                    leftTriangle = tlbrGreyHeight * 2;

                    // area right
                    rightTriangle = (hexagonHeight * .5f) - leftTriangle;

                    // top row
                    if ((universalY - tlbrGreyHeight) % (hexagonHeight * .5f) <= rightTriangle) {
                        row = (int) ((universalY - tlbrGreyHeight) / (hexagonHeight * .5f)) * 2;
                    } // lower row
                    else {
                        row = (int) ((universalY - tlbrGreyHeight) / (hexagonHeight * .5f)) * 2 + 1;
                    }
                }

                // drop sub-row values
                int reducedRowNumber = row / 3;

                // vertical lines
                if (row % 3 == 2) {

                    int lineNumber;

                    // vertical line up to center rows
                    if (reducedRowNumber < rings) {
                        // Subtract the first occupied column of this layer, halve because each
                        // hexagon spans two columns, then add the pieces of earlier rows.
                        lineNumber = (column - (rings - reducedRowNumber - 1)) / 2 + previousVerticalLines(reducedRowNumber);
                    } // vertical line from center rows on
                    else {
                        // Lower layers use the mirrored start column.
                        lineNumber = (column - (rings - ((reducedRowNumber - (rings * 2 - 2)) * -1) - 1)) / 2 + previousVerticalLines(reducedRowNumber);
                    }

                    game.stateManager.gameInformation.activateLine(lineNumber);
                } // diagonal lines
                else {

                    // up to center rows
                    if (reducedRowNumber < rings) {

                        // base amount plus amount to count through row
                        int lineNumber = ((column - (rings - reducedRowNumber)) / 2) + previousSlantedLines(reducedRowNumber);

                        // multiply base number to place end of TLBR in appropriate space
                        int modifier = lines;

                        // check for lines in BLTR section
                        if ((rings + reducedRowNumber + column) % 2 != 0) {

                            // multiply base number to place end of BLTR in appropriate space
                            modifier = lines * 2;
                        }

                        game.stateManager.gameInformation.activateLine(lineNumber + modifier);
                    } // center rows on
                    else {

                        // base amount plus amount to count through row
                        int lineNumber = (column - ((reducedRowNumber + 1) - rings)) / 2 + previousSlantedLines(reducedRowNumber);

                        // multiply base number to place end of TLBR in appropriate space
                        int modifier = lines;

                        // check for lines in BLTR section
                        if ((rings + reducedRowNumber + column) % 2 != 0) {

                            // multiply base number to place end of BLTR in appropriate space
                            modifier = lines * 2;
                        }

                        game.stateManager.gameInformation.activateLine(lineNumber + modifier);
                    }
                }
            }
        }
    }

    /*
     * Getters and Setters
     */

    /**
     * @return the panX
     */
    public float getPanX() {
        return panX;
    }

    /**
     * @param panX the panX to set
     */
    public void setPanX(float panX) {
        this.panX = panX;
    }

    /**
     * @return the panY
     */
    public float getPanY() {
        return panY;
    }

    /**
     * @param panY the panY to set
     */
    public void setPanY(float panY) {
        this.panY = panY;
    }

    /**
     * @return the displayScale
     */
    public int getDisplayScale() {
        return displayScale;
    }

    /**
     * @return the rings
     */
    public int getRings() {
        return rings;
    }

    /**
     * @return the displayX
     */
    public int getDisplayX() {
        return displayX;
    }

    /**
     * @return the displayY
     */
    public int getDisplayY() {
        return displayY;
    }

    /**
     * @return the boxHeight
     */
    public float getBoxHeight() {
        return boxHeight;
    }

    /**
     * @return the hexagonHeight
     */
    public float getHexagonHeight() {
        return hexagonHeight;
    }

    /**
     * @return the gameAreaWidth
     */
    public int getGameAreaWidth() {
        return gameAreaWidth;
    }

    /**
     * @return the gameAreaHeight
     */
    public int getGameAreaHeight() {
        return gameAreaHeight;
    }

    /**
     * @param displayScale the displayScale to set
     */
    public void setDisplayScale(int displayScale) {
        this.displayScale = displayScale;
    }

}
