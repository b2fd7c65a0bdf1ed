/*
 * The constructor fixes a red fill and white, bold, centred text; setCount stores the string and
 * invalidates so the host redraws; draw derives circle size and place from the bounds it is given.
 */
package com.torvavia.amis.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.torvavia.amis.R;

/**
 * Draws a count in a small filled circle at the top right of a menu icon's ic_badge layer; a count
 * of "0" draws nothing.
 */
public class BadgeDrawable extends Drawable {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textRect = new Rect();
    private String count = "";

    public BadgeDrawable(Context context) {
        badgePaint.setColor(ContextCompat.getColor(context, R.color.material_red_500));
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.text_size_xsmall));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        // Empty is the initial count, so a badge never given one stays blank too.
        if (count.isEmpty() || count.equals("0")) {
            return;
        }
        Rect bounds = getBounds();
        // A quarter of the longer side: 48 by 48 bounds give 12, centring the circle 12 in from
        // the right and top edges, touching both.
        float radius = Math.max(bounds.width(), bounds.height()) / 4f;
        float centerX = bounds.right - radius;
        float centerY = bounds.top + radius;
        canvas.drawCircle(centerX, centerY, radius, badgePaint);
        textPaint.getTextBounds(count, 0, count.length(), textRect);
        // drawText places a baseline; adding half the measured glyph height puts the digits about
        // mid-circle, so 10 px tall text sits on centerY plus 5.
        canvas.drawText(count, centerX, centerY + textRect.height() / 2f, textPaint);
    }

    public void setCount(String count) {
        this.count = count;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
