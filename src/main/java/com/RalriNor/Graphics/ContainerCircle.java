package com.RalriNor.Graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.RalriNor.LottoTastic.R;

/**
 * The round container, scaled to fit the screen while keeping the bitmap's aspect ratio. bounds is
 * used for drawing the image, while centerX, centerY, radius and the min/max fields describe the
 * collision circle.
 */
public class ContainerCircle {
    // Center point (x, y)
    int centerX, centerY;

    // Radius of the circle
    int radius;

    // Rectangle that will enclose the container
    int xMin, xMax, yMin, yMax;

    // Paint set to the container color
    private Paint paint=new Paint();

    // Image and the rectangle that will enclose it
    private RectF bounds;
    Bitmap containerBitmap;

    public int getRadius() {
        return radius;
    }

    public ContainerCircle(int color, Resources res) {
        paint.setColor(color);
        bounds=new RectF();
        // Decoded once here. set() depends on it for the aspect ratio.
        containerBitmap=BitmapFactory.decodeResource(res, R.drawable.container);
    }

    // This method will allow both height and width to be calculated based on the aspect
    // ratio of the image and the current screen (or screen orientation)
    public void set(int screenWidth, int screenHeight, float ballRadius) {
        // The calculated width and height of the enclosing rectangle
        float calculatedWidth, calculatedHeight;

        // Once we get the aspect ratio of the bitmap, we can easily figure out the height
        // based on the image width and its aspect ratio
        float imageAspectRatio=(float)containerBitmap.getHeight()/(float)containerBitmap.getWidth();

        // Start with the center of the screen
        centerX = screenWidth/2;
        centerY = screenHeight/2;

        // Calculate the dimensions of the enclosing rectangle. Use the shorter screen dimension
        // to calculate the matching image dimension.
        if (screenWidth>screenHeight) {
            // We should be in landscape orientation
            calculatedHeight=screenHeight;
            calculatedWidth=(int)(calculatedHeight/imageAspectRatio);
            if (calculatedWidth>screenWidth) {
                // Width is larger than the screen width, so we need to adjust
                calculatedWidth=screenWidth;
                calculatedHeight=(int)(calculatedWidth*imageAspectRatio);
            }
        } else {
            // We should be in portrait orientation
            calculatedWidth=screenWidth;
            calculatedHeight=(int)(calculatedWidth*imageAspectRatio);
            if (calculatedHeight>screenHeight) {
                // Height is larger than the screen height, so we need to adjust
                calculatedHeight=screenHeight;
                calculatedWidth=(int)(calculatedHeight/imageAspectRatio);
            }
        }

        // Set the bounds of the enclosing rectangle, centered on the screen
        xMin=(int)(centerX-(calculatedWidth/2.0f));
        yMin=(int)(centerY-(calculatedHeight/2.0f));
        xMax=(int)(centerX+(calculatedWidth/2.0f));
        yMax=(int)(centerY+(calculatedHeight/2.0f));

        // The radius is half of the calculated width
        radius=(int)(calculatedWidth/2.0f);

        // Set the rectangle to be used for drawing
        bounds.set(xMin, yMin, xMax, yMax);

        // Adjust the calculated bounds to represent a circle inside the aforementioned
        // rectangle
        yMin=(int)((screenHeight-calculatedHeight)/2.0f);
        yMax=yMin+radius*2;
        centerX = screenWidth/2;
        centerY = yMin+radius;
    }

    public void draw(Canvas canvas) {
        // A null source rectangle draws the whole bitmap. The filter flag smooths the scaling into
        // bounds.
        canvas.drawBitmap(containerBitmap, null, bounds, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    public int getxMin() {
        return xMin;
    }

    public void setxMin(int xMin) {
        this.xMin = xMin;
    }

    public int getxMax() {
        return xMax;
    }

    public void setxMax(int xMax) {
        this.xMax = xMax;
    }

    public int getyMin() {
        return yMin;
    }

    public int getyMax() {
        return yMax;
    }
}
