/*
 * Draws two arcs with one shared paint: a light grey track over fullSweep, and a blue arc over the
 * progress share of it, both starting at startAngle. Subclasses reshape the dial by setting those
 * two fields.
 */
package com.elsanix.partner.wdiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A ring filled clockwise from the top, 0 to 100.
 */
public class CircularProgressView extends View {

    public int progress;
    public float startAngle = -90f;
    public float fullSweep = 360f;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF bounds = new RectF();

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10f);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100; for example, 130 draws as 100 and -5 draws as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // Inset by the stroke width so the round-capped stroke stays inside the view.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, startAngle, fullSweep, false, paint);
        paint.setColor(Color.rgb(0x58, 0x8D, 0xFF));
        // The sweep scales linearly; for example, progress 40 on a 360 sweep draws 144 degrees.
        canvas.drawArc(bounds, startAngle, fullSweep * progress / 100f, false, paint);
    }
}
