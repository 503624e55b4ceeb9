/*
 * Stand-in for MPAndroidChart's PieChart (MPAndroidChart is not served by any reachable registry).
 * Own code, written from what ChartsActivity calls: a View that draws its data set's slices as a
 * ring in the set's colours, a white hole, the slice labels and values (on the ring, or outside at
 * leader lines), and the centre text. Sizes and offsets are in dp, radii in percent of the outer
 * radius. The description and legend are not drawn; only their switches are kept.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {

    /** A part of the chart that the stand-in does not draw: only whether it is on is kept. */
    public static class Part {
        public boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public PieData data;
    public float holeRadius = 50f;
    public float transparentCircleRadius = 55f;
    public CharSequence centerText = "";
    public int centerTextColor = Color.BLACK;
    public float centerTextSize = 12f;
    public int entryLabelColor = Color.WHITE;
    public float entryLabelTextSize = 13f;
    public boolean drawEntryLabels = true;
    /** Extra room kept free inside the view: left, top, right, bottom. */
    public final float[] extraOffsets = new float[4];
    public final Part description = new Part();
    public final Part legend = new Part();

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextSize(float dp) {
        centerTextSize = dp;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float dp) {
        entryLabelTextSize = dp;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public Part getDescription() {
        return description;
    }

    public Part getLegend() {
        return legend;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        PieDataSet set = data.dataSet;
        labelPaint.setColor(entryLabelColor);
        labelPaint.setTextSize(dp(entryLabelTextSize));
        valuePaint.setColor(set.valueTextColor);
        valuePaint.setTextSize(dp(set.valueTextSize));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        linePaint.setColor(set.valueLineColor);
        boolean labelsOut = set.xValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        boolean valuesOut = set.yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;

        float left = getPaddingLeft() + dp(extraOffsets[0]);
        float top = getPaddingTop() + dp(extraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);
        float cx = (left + right) / 2, cy = (top + bottom) / 2;
        float radius = Math.min(right - left, bottom - top) / 2;
        if ((labelsOut && drawEntryLabels) || (valuesOut && set.drawValues)) {
            // Leave room above and below the ring for the leader lines and two rows of text.
            radius = (radius - labelPaint.getTextSize() - valuePaint.getTextSize()) / (1 + set.valueLinePart1Length);
        }
        if (radius <= 0) return;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float total = 0;
        int shown = 0;
        for (PieEntry e : set.entries) {
            if (e.value > 0) {
                total += e.value;
                shown++;
            }
        }
        // The slice space as an angle at the outer edge; a lone slice keeps the whole ring.
        float gap = shown > 1 ? (float) Math.toDegrees(dp(set.sliceSpace) / radius) : 0f;
        float angle = 270f; // the first slice starts at the top, the rest follow clockwise
        slicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.entries.size(); i++) {
            PieEntry e = set.entries.get(i);
            if (e.value <= 0) continue;
            float sweep = 360f * e.value / total;
            slicePaint.setColor(set.colors[i % set.colors.length]);
            canvas.drawArc(oval, angle + gap / 2, Math.max(sweep - gap, 0f), true, slicePaint);
            angle += sweep;
        }

        // The hole turns the pie into a ring; a wider translucent circle shades its inner edge.
        if (transparentCircleRadius > holeRadius) {
            slicePaint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, slicePaint);
        }
        slicePaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100, slicePaint);

        angle = 270f;
        for (PieEntry e : set.entries) {
            if (e.value <= 0) continue;
            float sweep = 360f * e.value / total;
            double mid = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            String label = drawEntryLabels && e.label != null && !e.label.isEmpty() ? e.label : null;
            String value = set.drawValues ? set.valueFormatter.getFormattedValue(e.value, 100f * e.value / total) : null;
            String outLabel = labelsOut ? label : null, outValue = valuesOut ? value : null;
            if (outLabel != null || outValue != null) {
                // Leader line: from inside the slice out past the ring, then level towards its side.
                float r1 = radius * set.valueLinePart1OffsetPercentage / 100;
                float r2 = radius * (1 + set.valueLinePart1Length);
                float side = cos >= 0 ? 1 : -1;
                float x2 = cx + r2 * cos, y2 = cy + r2 * sin;
                float x3 = x2 + side * radius * set.valueLinePart2Length;
                canvas.drawLine(cx + r1 * cos, cy + r1 * sin, x2, y2, linePaint);
                canvas.drawLine(x2, y2, x3, y2, linePaint);
                drawRows(canvas, outLabel, outValue, x3 + side * dp(2), y2,
                        side > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            }
            float ringMiddle = radius * (1 + holeRadius / 100) / 2;
            drawRows(canvas, labelsOut ? null : label, valuesOut ? null : value,
                    cx + ringMiddle * cos, cy + ringMiddle * sin, Paint.Align.CENTER);
            angle += sweep;
        }

        if (centerText != null && centerText.length() > 0) {
            centerPaint.setColor(centerTextColor);
            centerPaint.setTextSize(dp(centerTextSize));
            centerPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), cx, cy - (centerPaint.descent() + centerPaint.ascent()) / 2, centerPaint);
        }
    }

    /** Draws a slice's label above its value around (x, y), or the one that is there centred on y. */
    private void drawRows(Canvas canvas, String label, String value, float x, float y, Paint.Align align) {
        labelPaint.setTextAlign(align);
        valuePaint.setTextAlign(align);
        if (label != null && value != null) {
            canvas.drawText(label, x, y - dp(2), labelPaint);
            canvas.drawText(value, x, y + valuePaint.getTextSize(), valuePaint);
        } else if (label != null) {
            canvas.drawText(label, x, y + labelPaint.getTextSize() / 3, labelPaint);
        } else if (value != null) {
            canvas.drawText(value, x, y + valuePaint.getTextSize() / 3, valuePaint);
        }
    }
}
