package com.RalriNor.Graphics;

/**
 * Earliest contact within a time limit, for a ball moving at constant speed: a ball is at
 * x + speedX * t after time t. Each test fills its response with t and the speed after the bounce,
 * or resets it when there is no contact within the limit.
 */
public class CollisionPhysics {

    /**
     * A ball inside a circle against the circle's wall: contact when the ball's centre is
     * circleRadius - radius from the circle's centre. The speed is reflected about the normal at
     * the point of contact.
     */
    public static void pointIntersectsCircleOuter(float pointX, float pointY, float speedX, float speedY, float radius,
                                                  float circleX, float circleY, float circleRadius, float timeLimit,
                                                  CollisionResponse response) {
        response.reset();
        double dx = pointX - circleX;
        double dy = pointY - circleY;
        double vx = speedX;
        double vy = speedY;
        double reach = circleRadius - radius;
        // |d + v t| = reach gives a t^2 + 2 b t + c = 0
        double a = vx * vx + vy * vy;
        double b = dx * vx + dy * vy;
        double c = dx * dx + dy * dy - reach * reach;
        double t;
        if (c >= 0 && b > 0) {
            // At or past the wall and moving out, so it bounces now
            t = 0;
        } else {
            double discriminant = b * b - a * c;
            if (a == 0 || discriminant < 0) {
                return;
            }
            // The later root is where the ball reaches the wall going out
            t = (-b + Math.sqrt(discriminant)) / a;
            if (t <= 0) {
                return;
            }
        }
        if (t > timeLimit) {
            return;
        }
        // Unit normal at the point of contact, pointing out of the circle
        double nx = dx + vx * t;
        double ny = dy + vy * t;
        double length = Math.sqrt(nx * nx + ny * ny);
        nx /= length;
        ny /= length;
        // Reflection: v - 2 (v.n) n
        double vn = vx * nx + vy * ny;
        response.t = (float) t;
        response.newSpeedX = (float) (vx - 2 * vn * nx);
        response.newSpeedY = (float) (vy - 2 * vn * ny);
    }

    /**
     * Two moving balls: contact when their centres come to radius1 + radius2 apart while closing.
     * Equal masses, elastic: the balls exchange the parts of their speeds along the line of
     * centres at contact. response1 is for the first ball, response2 for the second; both get the
     * same t.
     */
    public static void pointIntersectsMovingPoint(float p1X, float p1Y, float speed1X, float speed1Y, float radius1,
                                                  float p2X, float p2Y, float speed2X, float speed2Y, float radius2,
                                                  float timeLimit, CollisionResponse response1, CollisionResponse response2) {
        response1.reset();
        response2.reset();
        double dx = p1X - p2X;
        double dy = p1Y - p2Y;
        double wx = speed1X - speed2X;
        double wy = speed1Y - speed2Y;
        double reach = radius1 + radius2;
        // |d + w t| = reach gives a t^2 + 2 b t + c = 0, with d and w the first ball's position
        // and speed relative to the second
        double a = wx * wx + wy * wy;
        double b = dx * wx + dy * wy;
        double c = dx * dx + dy * dy - reach * reach;
        // Balls that are not closing never collide, and overlapping balls (from pairs left
        // untested) pass through each other
        double discriminant = b * b - a * c;
        if (b >= 0 || c < 0 || discriminant < 0) {
            return;
        }
        // The earlier root is the first contact: 0 for balls touching now
        double t = (-b - Math.sqrt(discriminant)) / a;
        if (t > timeLimit) {
            return;
        }
        // Unit vector along the line of centres at contact
        double nx = dx + wx * t;
        double ny = dy + wy * t;
        double length = Math.sqrt(nx * nx + ny * ny);
        nx /= length;
        ny /= length;
        double v1n = speed1X * nx + speed1Y * ny;
        double v2n = speed2X * nx + speed2Y * ny;
        response1.t = (float) t;
        response1.newSpeedX = (float) (speed1X + (v2n - v1n) * nx);
        response1.newSpeedY = (float) (speed1Y + (v2n - v1n) * ny);
        response2.t = (float) t;
        response2.newSpeedX = (float) (speed2X + (v1n - v2n) * nx);
        response2.newSpeedY = (float) (speed2Y + (v1n - v2n) * ny);
    }
}
