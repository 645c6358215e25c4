/*
 * Draws a horizontal band shaded through eight seed colours with a thin marker at the current
 * position, 0 to 100; a touch moves the position to the touched x, clamped, and reports the colour
 * blended from the two seeds around it, so position 50 gives rgb(0, 255, 128).
 */
package com.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the outside colour slider library com.colorseekbar (no registry serves it): a
 * horizontal bar of blended seed colours that the user slides along. Only the members the app
 * calls are here.
 */
public class ColorSeekBar extends View {
    private static final int[] SEEDS = {0xFFFFFFFF, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF,
            0xFF0000FF, 0xFFFF00FF, 0xFF000000};
    private static final int MAX_POSITION = 100;
    private final Paint paint = new Paint();
    private int position;
    private OnColorChangeListener onColorChangeListener;
    private OnInitDoneListener onInitDoneListener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return colorAt(position);
    }

    /**
     * The first bar position whose colour is the given one, or -1.
     */
    public int getColorIndexPosition(int color) {
        for (int i = 0; i <= MAX_POSITION; i++) {
            if (colorAt(i) == color) {
                return i;
            }
        }
        return -1;
    }

    public void setOnColorChangeListener(OnColorChangeListener l) {
        onColorChangeListener = l;
    }

    /**
     * The listener hears done() once the bar has its size, at once if it already has.
     */
    public void setOnInitDoneListener(OnInitDoneListener l) {
        onInitDoneListener = l;
        if (l != null && getWidth() > 0) {
            l.done();
        }
    }

    private int colorAt(int pos) {
        float f = (float) pos * (SEEDS.length - 1) / MAX_POSITION;
        int i = Math.min((int) f, SEEDS.length - 2);
        float t = f - i;
        int a = SEEDS[i], b = SEEDS[i + 1];
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        paint.setShader(new LinearGradient(0, 0, w, 0, SEEDS, null, Shader.TileMode.CLAMP));
        if (onInitDoneListener != null && oldw == 0) {
            onInitDoneListener.done();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
        float x = (float) position * getWidth() / MAX_POSITION;
        canvas.drawRect(x - 3, 0, x + 3, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pos = Math.round(event.getX() * MAX_POSITION / Math.max(1, getWidth()));
        position = Math.max(0, Math.min(MAX_POSITION, pos));
        invalidate();
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChangeListener(position, 0, getColor());
        }
        return true;
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    public interface OnInitDoneListener {
        void done();
    }
}
