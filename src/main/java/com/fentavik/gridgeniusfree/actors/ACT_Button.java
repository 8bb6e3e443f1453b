/*
 * Abstract scene2d button that draws a tinted pane inside a frame nine-patch, with a glow
 * nine-patch on top. A click listener sets a touched flag on press, with vibration and a click
 * sound, and raises a triggered flag on release only if the pointer is still over the button;
 * owners poll isTriggered and clear it with setTriggered(false). produceButtonBasics and
 * setActivationColors must both run before drawing or changing state, because the textures and
 * colors start null. setActivationAndEnabling moves between activated, deactivated and disabled
 * looks by queueing colour animations, while setActivated and setEnabled switch looks instantly.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;
import com.fentavik.gridgeniusfree.animations.ANI_ChangeButtonActivationAndEnabling;

public abstract class ACT_Button extends Actor{

    //Variables
        //States
        private boolean touched;
        /**
         * Set on a release inside the button and left true until a caller resets it; nothing in
         * this class clears it.
         */
        private boolean triggered;
        /**
         * Together with enabled these give three looks: activated (full colour), deactivated
         * (dimmed but touchable) and disabled (grey, untouchable).
         */
        private boolean activated;
        private boolean enabled;

        //Ninepatches
        private NinePatch frame;
        private NinePatch glow;

        //Textures
        private Texture pane;

        //Colors
        private Color activatedColor;
        /**
         * Derived from activatedColor in setActivationColors and used as the dimmed target colour.
         */
        private Color deactivatedColor;

        //Animatables
        private float glowAlpha;
        /**
         * Stored for readers of getContentsSaturation; this class's own draw does not use it.
         */
        private float contentsSaturation;

        //Others
        private Grid_Genius_Free game;

    /**
     * Starts activated and enabled with full glow; frame, pane and colours stay null until
     * produceButtonBasics and setActivationColors run.
     */
    public ACT_Button(){

        //States
        touched = false;
        triggered = false;
        activated = true;
        enabled = true;

        //Animatables
        glowAlpha = 1;
        contentsSaturation = 1;

    }

    /**
     * Must be called before the first draw, since draw uses frame, glow and pane.
     */
    public void produceButtonBasics(final Grid_Genius_Free game){

        //Set up my game
        this.game = game;

        //Set up my frame and glow display ninepatches
        frame = game.resourceManager.res_ButtonFrameNinePatch;
        glow = game.resourceManager.res_ButtonGlowNinePatch;

        //Set up the button pane
        pane = game.resourceManager.res_MainMenuButtonPaneTexture;

        //What should happen when touched
        this.setTouchable(Touchable.enabled);
        this.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                //Start the click
                touched = true;

                //Vibrate if we are supposed to
                if (game.stateManager.settings.isVibration())
                    Gdx.input.vibrate(game.layoutManager.buttonVibrationTime);

                //Click sound
                game.resourceManager.click.stop();
                // Stopping first cuts off a still-playing click so rapid presses restart the sound
                // instead of stacking.
                game.resourceManager.click.play(game.stateManager.settings.getSoundEffectVolume());

                // Claiming touchDown is what makes this listener receive the matching touchUp.
                return true;

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Dragging off the button before release cancels the press without triggering.
                if (touched && currentlyTouched())
                    triggered = true;

                touched = false;

            }

        });

    }

    //Check if we are currently touched
    public boolean currentlyTouched(){

        // Checks the raw screen pointer against the bounds shifted by the parent's position only,
        // so the button must sit in a parent placed directly on screen. Input Y counts from the
        // top, hence the height flip. Example: parent x 100, button x 20, width 200 means pointer
        // x must lie strictly between 120 and 320.
        boolean result = false;

        //If we are touching the actor
        if (Gdx.input.getX() > getX() + getParent().getX() && Gdx.input.getX() < getX() + getParent().getX() + getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > getY() + getParent().getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < getY() + getParent().getY() + getHeight())
            result = true;

        return result;

    }

    public void setActivationColors(Color activatedColor){

        //Set up variables
        this.setColor(activatedColor);
        this.activatedColor = activatedColor;
        // Each channel is divided by 3.5 and alpha kept, e.g. red 0.7 becomes 0.2.
        this.deactivatedColor = new Color(this.activatedColor.r/3.5f, this.activatedColor.g/3.5f, this.activatedColor.b/3.5f, this.activatedColor.a);

    }

    /**
     * Picks an animation from the current look to the requested one; if the look is unchanged
     * nothing is queued. Requesting activated but not enabled matches no branch, so only the flags
     * change.
     */
    public void setActivationAndEnabling(boolean isActivated, boolean isEnabled){

        //If activating
        if (isActivated && isEnabled){

            //If I'm enabled but deactivated
            if (!activated && enabled)
                game.animationManager.animationQueue.add(new ANI_ChangeButtonActivationAndEnabling(game.layoutManager.buttonTransitionTime, this, getDeactivatedColor(), getActivatedColor(), true));

            //If I'm disabled but deactivated
            if (!activated && !enabled)
                game.animationManager.animationQueue.add(new ANI_ChangeButtonActivationAndEnabling(game.layoutManager.buttonTransitionTime, this, new Color(0.2f, 0.2f, 0.2f, this.activatedColor.a), getActivatedColor(), true));

            // Touchable is set at once, even while the colour animation is still running.
            this.setTouchable(Touchable.enabled);

        }

        //If deactivating
        else if (!isActivated && isEnabled){

            //If I'm enabled and activated
            if (activated && enabled)
                game.animationManager.animationQueue.add(new ANI_ChangeButtonActivationAndEnabling(game.layoutManager.buttonTransitionTime, this, getActivatedColor(), getDeactivatedColor(), false));

            //If I'm disabled and deactivated
            if (!activated && !enabled)
                game.animationManager.animationQueue.add(new ANI_ChangeButtonActivationAndEnabling(game.layoutManager.buttonTransitionTime, this, new Color(0.2f, 0.2f, 0.2f, this.activatedColor.a), getDeactivatedColor(), false));

            this.setTouchable(Touchable.enabled);

        }

        else if (!isActivated && !isEnabled){

            //If I'm activated and enabled
            if (activated && enabled)
                game.animationManager.animationQueue.add(new ANI_ChangeButtonActivationAndEnabling(game.layoutManager.buttonTransitionTime, this, getActivatedColor(), new Color(0.2f, 0.2f, 0.2f, this.activatedColor.a), false));

            //If I'm enabled and deactivated
            if (!activated && enabled)
                game.animationManager.animationQueue.add(new ANI_ChangeButtonActivationAndEnabling(game.layoutManager.buttonTransitionTime, this, getDeactivatedColor(), new Color(0.2f, 0.2f, 0.2f, this.activatedColor.a), false));

            // Disabling blocks touches straight away so a fading button cannot be pressed.
            this.setTouchable(Touchable.disabled);

        }

        //Set up others accordingly
        this.activated = isActivated;
        this.enabled = isEnabled;

    }

    /**
     * While pressed, an activated button moves its colour two thirds toward white, e.g. red 0.7
     * becomes (0.7+2)/3 = 0.9; a deactivated button shows its full activated colour instead. The
     * pane is inset 7 pixels on every side so it fits inside the frame.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {

        //Set up the base color
        batch.setColor(this.getColor().r, this.getColor().g, this.getColor().b, this.getColor().a * parentAlpha);

        //If touched down
        if (touched && currentlyTouched()){

            //If activated
            if (activated)
                batch.setColor((this.activatedColor.r + 2)/3, (this.activatedColor.g + 2)/3, (this.activatedColor.b + 2)/3, 1 * parentAlpha);

            //If deactivated
            else
                batch.setColor(this.activatedColor);

        }

        //Draw pane
        batch.draw(pane, this.getX() + 7, this.getY() + 7, this.getWidth() - 14, this.getHeight() - 14);

        //Clear Color
        batch.setColor(this.getColor().r, this.getColor().g, this.getColor().b, this.getColor().a * parentAlpha);

        //Draw layovers
        frame.draw(batch, this.getX(), this.getY(),this. getWidth(), this.getHeight());
        // White tint leaves the glow's own texture colours unchanged and fades it only by
        // glowAlpha.
        batch.setColor(1, 1, 1, this.glowAlpha * parentAlpha);
        glow.draw(batch, this.getX(), this.getY(), this.getWidth(), this.getHeight());

    }

    //Getters and Setters
    public boolean isTriggered() {
        return triggered;
    }

    /**
     * Callers reset this to false after acting on a press so one click is handled once.
     */
    public void setTriggered(boolean triggered) {
        this.triggered = triggered;
    }

    public void setGlowAlpha(float glowAlpha) {
        this.glowAlpha = glowAlpha;
    }

    public void setContentsSaturation(float contentsSaturation) {
        this.contentsSaturation = contentsSaturation;
    }

    public float getContentsSaturation() {
        return contentsSaturation;
    }

    public Grid_Genius_Free getGame() {
        return game;
    }

    public void setGame(Grid_Genius_Free game) {
        this.game = game;
    }

    public boolean isActivated() {
        return activated;
    }

    /**
     * Switches instantly with no animation. Activating also forces enabled true but leaves
     * touchability as it was; deactivating leaves enabled untouched.
     */
    public void setActivated(boolean activated) {

        this.activated = activated;

        if (activated) {
            this.enabled = true;
            this.contentsSaturation = 1;
            this.glowAlpha = 1;
            this.setColor(activatedColor);
        }
        else {
            this.contentsSaturation = 0.5f;
            this.glowAlpha = 0;
            this.setColor(deactivatedColor);
        }

    }

    /**
     * Switches instantly; enabling also activates and restores touch, and disabling also
     * deactivates and uses a grey with alpha 1.
     */
    public void setEnabled(boolean enabled) {

        this.enabled = enabled;

        if (enabled) {
            this.activated = true;
            this.setTouchable(Touchable.enabled);
            this.contentsSaturation = 1;
            this.glowAlpha = 1;
            this.setColor(activatedColor);
        }
        else {
            this.activated = false;
            this.setTouchable(Touchable.disabled);
            this.contentsSaturation = 0.5f;
            this.glowAlpha = 0;
            this.setColor(new Color(0.2f, 0.2f, 0.2f, 1));
        }

    }

    public Color getActivatedColor() {
        return activatedColor;
    }

    public Color getDeactivatedColor() {
        return deactivatedColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
