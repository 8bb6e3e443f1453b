package com.fentavik.gridgeniusfree.managers;

import com.fentavik.gridgeniusfree.animations.ANI_Animation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The type Animation manager.
 */
public class AnimationManager {

    /**
     * The Animation queue.
     */
    public List<ANI_Animation> animationQueue;


    /**
     * Instantiates a new Animation manager.
     */
    public AnimationManager (){
        animationQueue = new ArrayList<ANI_Animation>();
    }

    /**
     * Run animations.
     *
     * @param deltaTime the delta time
     */
    public void runAnimations(float deltaTime){
        // The explicit iterator lets finished animations be removed during the pass. An animation
        // whose animate call returns true is done and is dropped from the queue.
        Iterator<ANI_Animation> iterator = animationQueue.iterator();

        while (iterator.hasNext()){
            ANI_Animation current = iterator.next();
            if(current.animate(deltaTime))
                iterator.remove();
        }
    }

    /**
     * Clear all animations.
     */
    public void clearAllAnimations(){
        animationQueue.clear();
    }
}
