/*
 * Draws an HSL color picker and handles touches on it: an outer ring of hues, a saturation arc on
 * the left half, a lightness arc on the right half, and a center disk showing the current color.
 * The current color lives in the shared hsl_color array. A touch is turned into polar coordinates
 * around the view center, one HSL component is updated, and setPaintColor then rebuilds the arc
 * gradients and the center color and invalidates. onDraw places a knob on each track from that
 * same array. init_paint runs from the Context and three-argument constructors and creates every
 * paint before its first setPaintColor call.
 */
package com.aldevan.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public class ColorPickerView extends View {
    /**
     * Arc sweep of 144 degrees in radians; maps an angle along an inner arc to 0..1.
     */
    private float scale = (float) (Math.PI * 0.8);
    private Paint lightnessPaint, saturationPaint, mCenterPaint;
    private int mInitialColor = 0xFF000000;
    /**
     * Hue ring stops, spread evenly because init_paint passes null positions. Red at both ends
     * closes the ring. Hue falls as the angle grows clockwise, so magenta (hue 300) sits 60
     * degrees clockwise, matching 360 minus the clockwise angle in onTouchEvent.
     */
    private final int[] mColors = new int[] {0xFFFF0000,
                                             0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF,
                                             0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};
    private float[]     hsl_color = new float[3];
    /**
     * Which track the current gesture drags: -1 none, 1 hue ring, 2 saturation arc, 3 lightness
     * arc; set on down and cleared on up.
     */
    private int         mode = -1;
    private int         height, width;

    public ColorPickerView(Context context) {
        super(context);
        init_paint();
    }

    public ColorPickerView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_paint();
    }

    /**
     * Hue ring radius, kept 20 pixels inside the smaller half-dimension so the 20-pixel stroke and
     * knobs fit; the inner arcs use two thirds of it.
     */
    private int   radius;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        height = resolveSize(MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec);
        width = resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec);

        // Both sides are at least 200, so radius is at least 100 - 20 = 80.
        if (height < 200)
            height = 200;
        if (width < 200)
            width = 200;
        if (width < height)
            radius = width/2;
        else radius = height/2;
        radius -= 20;
        setMeasuredDimension(width, height);
    }

    /**
     * Returns ten colors with the input's hue and lightness and saturation stepping 0, 1/9, ...,
     * 1. It works on a copy, so the caller's array is left unchanged.
     */
    private int[] getSaturation(float[] locChoosedColor){
        int[] c = new int[10];
        float[] temp = new float[3];

        for (int i = 0; i < 3; i++){
            temp[i] = locChoosedColor[i];
        }
        for (int i = 0; i < 10; i++){
            temp[1] = (float) i / 9f;
            c[i] = ColorUtils.HSLToColor(temp);
        }

        return c;
    }

    /**
     * Ten sweep-gradient stops 16/360 apart, covering 144 degrees. 0.55 gives 0.55..0.95 (198..342
     * degrees) and 0.05 gives 0.05..0.45 (18..162 degrees), matching the drawArc ranges in onDraw.
     */
    private float[] getPositionArray(float lower_bound){
        float[] p;

        p = new float[10];
        for (int i = 0; i < 10; i++){
            p[i] = lower_bound + i * 16f / 360f;
        }
        return p;
    }

    /**
     * Same as getSaturation, but steps lightness from 0 to 1.
     */
    private int[] getLightness(float[] locChoosedColor){
        int[] c = new int[10];
        float[] temp = new float[3];

        for (int i = 0; i < 3; i++){
            temp[i] = locChoosedColor[i];
        }
        for (int i = 0; i < 10; i++){
            temp[2] = (float) i / 9f;
            c[i] = ColorUtils.HSLToColor(temp);
        }

        return c;
    }

    public void setPaintColor(float[] color) {
        // Keeps the caller's array itself, so later edits through getHslColor or onTouchEvent
        // change this same state.
        hsl_color = color;
        mInitialColor = ColorUtils.HSLToColor(hsl_color);
        indicatorPaint.setColor(mInitialColor);
        mCenterPaint.setColor(mInitialColor);


        // Centered at the origin because onDraw translates to the view center and rotates -90
        // degrees before drawing the arcs, and the shader follows that transform.
        SweepGradient s = new SweepGradient(0, 0, getSaturation(color),
                                            getPositionArray(0.55f));
        saturationPaint.setShader(s);

        SweepGradient l = new SweepGradient(0, 0, getLightness(color),
                getPositionArray(0.05f));
        lightnessPaint.setShader(l);

        invalidate();
    }

    private Paint   mPaint, indicatorPaint;
    private void init_paint() {
        // Starts at black: hue, saturation and lightness all 0.
        ColorUtils.colorToHSL(0xFF000000, hsl_color);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        SweepGradient s = new SweepGradient(0, 0, mColors, null);
        mPaint.setShader(s);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(20);

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setStrokeWidth(2);
        mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterPaint.setStrokeWidth(2);

        saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        saturationPaint.setStrokeCap(Paint.Cap.ROUND);
        saturationPaint.setStyle(Paint.Style.STROKE);
        saturationPaint.setStrokeWidth(20);


        lightnessPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightnessPaint.setStrokeCap(Paint.Cap.ROUND);
        lightnessPaint.setStyle(Paint.Style.STROKE);
        lightnessPaint.setStrokeWidth(20);

        // Must come after all the paints above are created, since it sets colors and shaders on
        // them.
        setPaintColor(hsl_color);
    }

    private Paint   paintLine;
    /**
     * Returns {angle, distance} with the angle in [0, 2π), measured from +x toward +y, which is
     * clockwise on screen. For example, (1, -1) gives atan(-1) + 2π = 7π/4, (-1, 0) gives π, and
     * (0, 0) gives 3π/2 with distance 0.
     */
    private float[] RectToPolar(float ang_x, float ang_y){
        float[] ret = new float[2];

        if (ang_x == 0){
            if (ang_y > 0)
                ret[0] = (float) (Math.PI / 2);
            else
                ret[0] = (float) (3 * Math.PI / 2);
            ret[1] = Math.abs(ang_y);
            return ret;
        }
        if (ang_x < 0)
            ret[0] = (float) Math.atan(ang_y / ang_x) + (float) Math.PI;
        else {
            if (ang_y >= 0)
                ret[0] = (float) (Math.atan(ang_y/ang_x));
            else
                ret[0] = (float) Math.atan(ang_y / ang_x) + (float) (Math.PI * 2);
        }
        ret[1] = (float) Math.sqrt(ang_x * ang_x + ang_y * ang_y);
        return ret;
    }

    private float[] PolarToRect(float[] pos){
        float[] ret = new float[2];

        ret[0] = (float) (pos[1] * Math.cos(pos[0]));
        ret[1] = (float) (pos[1] * Math.sin(pos[0]));

        return ret;
    }

    public int getColor(){
        return mInitialColor;
    }
    public float[] getHslColor(){ return hsl_color; }
    private GestureDetector gestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event){
        float[]  polar_zb;

        switch (event.getAction() & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                polar_zb = RectToPolar(event.getX() - width/2, event.getY() - height/2);
                // A touch within a sixth of the radius from the hue ring starts a hue drag. One
                // near the two-thirds circle picks an inner arc. Anywhere else leaves mode as it
                // was.
                if (polar_zb[1] < (radius + radius/6) && polar_zb[1] > (radius - radius/6)) {
                    mode = 1;
                }
                else if (polar_zb[1] < (radius * 2/3 + radius/6) && polar_zb[1] > (radius * 2 /3 - radius/6)) {
                    // The right half holds the lightness arc.
                    if (polar_zb[0] < (Math.PI/2) || polar_zb[0] > (3 * Math.PI / 2)){
                        mode = 3; //Lightness
                    } else {
                        mode = 2;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mode = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                polar_zb = RectToPolar(event.getX() - width/2, event.getY() - height/2);
                switch (mode){
                    case 1:
                        // The screen angle runs clockwise, so it is reversed into hue. A touch
                        // straight below the center (π/2) gives 360 - 90 = 270.
                        hsl_color[0] = 360f - polar_zb[0] * 360f / (float) (Math.PI * 2);
                        setPaintColor(hsl_color);
                        break;
                    case 2:
                        // Adding π/2 converts to onDraw's rotated frame, 11π/10 (198 degrees) is
                        // the arc start, and scale is the 144-degree sweep. Straight left (π): 180
                        // + 90 - 198 = 72, and 72/144 = 0.5.
                        hsl_color[1] = (polar_zb[0] + (float) (Math.PI / 2) - (float) (11 * Math.PI / 10)) / scale;
                        if (hsl_color[1] > 1)
                            hsl_color[1] = 1;
                        if (hsl_color[1] < 0)
                            hsl_color[1] = 0;
                        setPaintColor(hsl_color);
                        break;
                    case 3:
                        // Past π, the π/2 shift would exceed 360 degrees, so 2π is taken off to
                        // keep the right half continuous; π/10 is the 18-degree arc start.
                        // Straight right (0): 90 - 18 = 72, which gives 0.5. Straight up (3π/2):
                        // -18, clamped to 0.
                        if (polar_zb[0] > (Math.PI))
                            hsl_color[2] = (polar_zb[0] + (float) (Math.PI / 2) - (float)(Math.PI * 2) - (float) (Math.PI / 10)) / scale;
                        else
                            hsl_color[2] = (polar_zb[0] + (float) (Math.PI / 2) - (float) (Math.PI / 10)) / scale;
                        if (hsl_color[2] > 1)
                            hsl_color[2] = 1;
                        if (hsl_color[2] < 0)
                            hsl_color[2] = 0;
                        setPaintColor(hsl_color);
                        break;
                }

                invalidate();
                break;
        }
        // Returning true for every action keeps the rest of the gesture's events coming to this
        // view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(width/2, height/2);
        canvas.drawCircle(0, 0, radius, mPaint);
        // The center disk is filled with the current color, since mCenterPaint keeps the default
        // fill style.
        canvas.drawCircle(0, 0, radius/3, mCenterPaint);

        float[] polar = new float[2];
        // Negated to match onTouchEvent's reversal. Hue 270 gives -3π/2, the same point as π/2,
        // straight below the center.
        polar[0] = (hsl_color[0] / 360) * (-(float) (Math.PI * 2));
        polar[1] = radius;
        canvas.drawCircle(PolarToRect(polar)[0], PolarToRect(polar)[1], 20, mCenterPaint);

        int radius3 = radius * 2 / 3;
        RectF r = new RectF(-radius3, -radius3, radius3, radius3);

        // After this rotation, canvas angle 0 points up on screen, so 18..162 degrees fills the
        // right half and 198..342 fills the left half.
        canvas.rotate(-90);
        canvas.drawArc(r, 18, 144, false, lightnessPaint);
        canvas.drawArc(r, 198, 144, false, saturationPaint);

        polar[1] = radius3;
        // This is the inverse of the touch mapping. Lightness 0.5 gives 0.5 * 144 + 18 = 90
        // degrees here, straight right on screen.
        polar[0] = ((hsl_color[2]) * 144f + 18) / 360f * (float) (Math.PI * 2);
        canvas.drawCircle(PolarToRect(polar)[0], PolarToRect(polar)[1], 20, mCenterPaint);
        polar[0] = ((hsl_color[1]) * 144f + 198) / 360f * (float) (Math.PI * 2);
        canvas.drawCircle(PolarToRect(polar)[0], PolarToRect(polar)[1], 20, mCenterPaint);
    }
}
