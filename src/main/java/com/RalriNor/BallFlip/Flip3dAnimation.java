package com.RalriNor.BallFlip;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns its view once round the vertical (Y) axis through (centerX, centerY), given in the view's
 * own pixels, on each run. One instance can drive a ball image and its number so they flip together.
 */
public class Flip3dAnimation extends Animation {
	private final float centerX;
	private final float centerY;
	private final Camera camera = new Camera();

	public Flip3dAnimation(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// 0 to 360 degrees over each run
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(360 * interpolatedTime);
		camera.getMatrix(matrix);
		camera.restore();

		// Rotate about the centre instead of the view's top left corner
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
