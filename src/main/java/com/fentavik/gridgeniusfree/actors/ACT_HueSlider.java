package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.managers.ResourceManager;

/**
 * Controls hue slider for color choosing
 *
 *
 */
public class ACT_HueSlider extends Actor {

    private Texture hueBar;
    private TextureRegion upArrow;
    private TextureRegion downArrow;
    private TextureRegion previewBox;

    private Grid_Genius_Free game;

    private float arrowHeight, arrowWidth, previewHeight, previewWidth;
    private float sliderWidth;
    private Color rgbColor;
    private float percentage = 0;
    private boolean touched = false;

    /**
     * constructor for the slider
     *
     * @param game
     */
    public ACT_HueSlider(Grid_Genius_Free game) {

        this.game = game;

        hueBar = game.resourceManager.res_HueBarTexture;
        upArrow = game.resourceManager.res_TriangleIcon;
        // Both fields hold the same region, so flipping downArrow also flips upArrow.
        downArrow = game.resourceManager.res_TriangleIcon;
        previewBox = game.resourceManager.res_SquareIcon;
        rgbColor = new Color(Color.WHITE);

        // enable touch to respond to clicks
        this.setTouchable(Touchable.enabled);

        // assign click listener
        this.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                touched = true;
                // Returning true makes this listener receive touchUp, so a drag keeps updating
                // until release, even outside the actor.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                touched = false;
            }
        });
    }

    /**
     * setting actor bounds triggers calculation of helper values
     *
     *
     * @param x x coordinate
     * @param y y coordinate
     * @param width specified width
     * @param height specified height
     */
    @Override
    public void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);

        arrowHeight = height * .25f;
        arrowWidth = arrowHeight;
        previewHeight = height;
        previewWidth = height;
        // Example: width 600, height 80, spacing 10 gives arrows of 20, a preview of 80 and a
        // slider of 500. The hue bar is drawn 40 tall between the arrows.
        sliderWidth = width - previewWidth - (game.layoutManager.buttonSpacing * 2);
    }

    /**
     * When called by the stage, the actor will draw itself.
     *
     * @param batch The batch to draw on.
     * @param parentAlpha The parent alpha, to be multiplied with this actor's
     * alpha, allowing the parent's alpha to affect all children.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {

        // get input on hue slider change
        if (touched) {
            // Gdx.input.getX() is in screen pixels while getX() is the position in the parent, so
            // they line up only when stage x matches screen x. The result is clamped to 0..1.
            percentage = (Gdx.input.getX() - this.getX()) / sliderWidth;
            if (percentage < 0) {
                percentage = 0;
            }
            if (percentage > 1) {
                percentage = 1;
            }
        }

        // set color for texture draw
        batch.setColor(getColor().r,
                getColor().g,
                getColor().b,
                getColor().a * parentAlpha);

        // draw hue slider background
        batch.draw(hueBar, getX(), getY() + arrowHeight, sliderWidth, this.getHeight() - (arrowHeight * 2));

        // draw hue slider up arrow
        batch.draw(upArrow, getX() + (percentage * sliderWidth) - (arrowWidth * .5f), getY(), arrowWidth, arrowHeight);

        // draw hue slider down arrow
        if (!downArrow.isFlipY()) {
            downArrow.flip(false, true);
        }
        batch.draw(downArrow, getX() + (percentage * sliderWidth) - (arrowWidth * .5f), getY() + this.getHeight() - arrowHeight, arrowWidth, arrowHeight);
        if (downArrow.isFlipY()) {
            downArrow.flip(false, true);
        }

        // get hue slider preview color from percentage
        rgbColor.set(ResourceManager.HSBtoRGBA8888(percentage, 1, 1));

        // draw hue slider preview
        batch.setColor(rgbColor);
        // Preview tint is the hue colour with its alpha scaled by parentAlpha.
        batch.setColor(batch.getColor().r,
                batch.getColor().g,
                batch.getColor().b,
                batch.getColor().a * parentAlpha);
        batch.draw(previewBox, getX() + this.getWidth() - previewWidth, getY(), previewWidth, previewHeight);
    }

    /**
     * control the percentage of the hue slider
     *
     * @param percentage decimal percentage
     */
    public void setPercentage(float percentage) {
        // Not clamped here; only touch input clamps the value.
        this.percentage = percentage;
    }

    /*
     * Getters and Setters
     */

    /**
     * @return the hue slider color
     */
    public Color getRgbColor() {
        // The same instance, recomputed on every draw.
        return rgbColor;
    }
}
