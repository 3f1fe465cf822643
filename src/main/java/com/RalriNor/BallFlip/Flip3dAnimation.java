package com.RalriNor.BallFlip;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns its view once round the vertical (Y) axis through (centerX, centerY), given in the view's
 * own pixels, on each run. One instance can drive a ball image and its number so they flip together.
 */
public class Flip3dAnimation extends Animation {
	// Distance of the eye in front of the view, in pixels (8 inches at 72 px per inch)
	private static final float CAMERA_DISTANCE = 576;
	private final float centerX;
	private final float centerY;

	public Flip3dAnimation(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// 0 to 360 degrees over each run
		double angle = Math.toRadians(360 * interpolatedTime);
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);

		// The turned view seen in perspective: widths shrink by the cosine, and the side turned
		// away (depth x * sin) looks smaller
		Matrix matrix = t.getMatrix();
		matrix.setValues(new float[] {cos, 0, 0, 0, 1, 0, sin / CAMERA_DISTANCE, 0, 1});

		// Rotate about the centre instead of the view's top left corner
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
