package com.RalriNor.Graphics;

/**
 * The result of one collision test: the time of contact t (in the same units as the time limit,
 * frames in GraphicsController) and the ball's speed after the bounce. A reset response has t at
 * Float.MAX_VALUE, which means no collision.
 */
public class CollisionResponse {
    // Time of contact, and the speed (pixels per unit of time) after the bounce
    float t;
    float newSpeedX, newSpeedY;

    public CollisionResponse() {
        reset();
    }

    // No collision: t lies beyond any time limit
    public void reset() {
        t = Float.MAX_VALUE;
    }

    public void copy(CollisionResponse another) {
        t = another.t;
        newSpeedX = another.newSpeedX;
        newSpeedY = another.newSpeedY;
    }

    // Position at the time of contact, given the position and speed at the start of the step
    public float getNewX(float currentX, float speedX) {
        return currentX + speedX * t;
    }

    public float getNewY(float currentY, float speedY) {
        return currentY + speedY * t;
    }
}
