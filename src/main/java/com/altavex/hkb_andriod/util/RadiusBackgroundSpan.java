package com.altavex.hkb_andriod.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text in white on a rounded box of the given colour, like a small badge.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {
    private final int color;
    private final int radius;
    private int size;

    public RadiusBackgroundSpan(int color, int radius) {
        this.color = color;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The text width plus a radius of padding on each side.
        size = (int) (paint.measureText(text, start, end) + 2 * radius);
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        paint.setColor(color);
        paint.setAntiAlias(true);
        RectF rect = new RectF(x, y + paint.ascent(), x + size, y + paint.descent());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x + radius, y, paint);
        paint.setColor(oldColor);
    }
}
