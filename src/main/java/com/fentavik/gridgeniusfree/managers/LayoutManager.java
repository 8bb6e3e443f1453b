package com.fentavik.gridgeniusfree.managers;

import com.fentavik.gridgeniusfree.Grid_Genius_Free;

/**
 * The type Layout manager.
 */
public class LayoutManager{

    /**
     * The Screen width.
     */
    public float screenWidth;
    /**
     * The Screen height.
     */
    public float screenHeight;
    /**
     * The Horizontal.
     */
    public boolean horizontal;
    /**
     * The Layout width.
     */
    public float layoutWidth;
    /**
     * The Layout height.
     */
    public float layoutHeight;
    /**
     * The Left and right margin.
     */
    public float leftAndRightMargin;
    /**
     * The Top and bottom margin.
     */
    public float topAndBottomMargin;
    /**
     * The Button height.
     */
    public float buttonHeight;
    /**
     * The Button spacing.
     */
    public float buttonSpacing;
    /**
     * The Message dialog height.
     */
    public float messageDialogHeight;
    /**
     * The Input dialog height.
     */
    public float inputDialogHeight;
    /**
     * The Skinny dialog width.
     */
    public float skinnyDialogWidth;
    /**
     * The Fat dialog width.
     */
    public float fatDialogWidth;
    /**
     * The Title height.
     */
    public float titleHeight;
    /**
     * The Screen transition time.
     */
    public float screenTransitionTime;
    /**
     * The Screen change time.
     */
    public float screenChangeTime;
    /**
     * The Button transition time.
     */
    public float buttonTransitionTime;
    /**
     * The Button vibration time.
     */
    public int buttonVibrationTime;
    /**
     * The Ai turn time.
     */
    public float aiTurnTime;
    private Grid_Genius_Free game;


    /**
     * Instantiates a new Layout manager.
     *
     * @param game the game
     */
    public LayoutManager(Grid_Genius_Free game){
        this.game = game;
        screenTransitionTime = 0.3f;
        screenChangeTime = 0.4f;
        buttonTransitionTime = 0.3f;
        buttonVibrationTime = 30;
        aiTurnTime = 1.8f;
    }


    /**
     * Set metrics.
     *
     * @param screenWidth  the screen width
     * @param screenHeight the screen height
     */
    public void setMetrics(float screenWidth, float screenHeight){
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        // The layout area keeps a 1.6:1 ratio (1:1.6 in portrait) and is the largest such area
        // that fits the screen; .625 is 1/1.6. At 1920x1080, 1080 x 1.6 = 1728 fits, so the layout
        // is 1728x1080 with side margins of 96.
        if(screenWidth >= screenHeight){
            horizontal = true;
            if(screenHeight*1.6f<=screenWidth){
                layoutHeight = screenHeight;
                layoutWidth = layoutHeight*1.6f;
            }else{
                layoutWidth = screenWidth;
                layoutHeight = screenWidth*.625f;
            }
        }else{
            horizontal = false;
            if(screenWidth*1.6<=screenHeight){
                layoutWidth = screenWidth;
                layoutHeight = layoutWidth*1.6f;
            }else{
                layoutHeight = screenHeight;
                layoutWidth = layoutHeight*.625f;
            }
        }

        leftAndRightMargin = (screenWidth-layoutWidth)/2;
        topAndBottomMargin = (screenHeight-layoutHeight)/2;

        // Button sizes follow the full screen height, not the layout area. At height 1080 the
        // button is 108, spacing 18, message dialog 202.5, and title 202.5 - 108 - 36 = 58.5.
        buttonHeight = screenHeight/10;
        buttonSpacing = buttonHeight/6;

        messageDialogHeight = buttonHeight*1.875f;
        inputDialogHeight = buttonHeight*2.875f;

        titleHeight = messageDialogHeight-buttonHeight-(buttonSpacing*2);

        skinnyDialogWidth = screenWidth/2;
        fatDialogWidth = (screenWidth/4)*3;

        // Reset the capheight of the box font
        game.resourceManager.res_DialogBoxBitmapFont.setScale(1.0f);
        float oldCap = game.resourceManager.res_DialogBoxBitmapFont.getCapHeight();
        game.resourceManager.res_DialogBoxBitmapFont.setScale((titleHeight*0.5f)/oldCap);

    }
}
