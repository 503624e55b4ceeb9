/*
 * Stand-in for MPAndroidChart's PieDataSet (MPAndroidChart is not served by any reachable registry).
 * Own code, written from what ChartsActivity calls: the slices, their colours, and how their
 * values and labels are drawn. Sizes are in dp; PieChart reads the public fields.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PieDataSet {

    /** Where a slice's label (x) or value (y) is drawn: on the ring, or outside at a leader line. */
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    /** Turns a slice's value, and its share of the total in percent, into the text drawn. */
    public interface ValueFormatter {
        String getFormattedValue(float value, float percent);
    }

    public final List<PieEntry> entries;
    public final String label;
    public int[] colors = {Color.GRAY};
    public float sliceSpace;
    public float valueTextSize = 13f;
    public int valueTextColor = Color.BLACK;
    public boolean drawValues = true;
    public ValueFormatter valueFormatter = (value, percent) -> String.format(Locale.getDefault(), "%.0f", value);
    public ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    public ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    /** Where the leader line starts, in percent of the outer radius. */
    public float valueLinePart1OffsetPercentage = 75f;
    /** The slanted part of the leader line beyond the ring, and its level part, as fractions of the radius. */
    public float valueLinePart1Length = 0.3f;
    public float valueLinePart2Length = 0.4f;
    public int valueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    /** Slice i takes colors[i % colors.length]. */
    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setSliceSpace(float dp) {
        sliceSpace = dp;
    }

    public void setValueTextSize(float dp) {
        valueTextSize = dp;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setXValuePosition(ValuePosition position) {
        xValuePosition = position;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
        valueLinePart1OffsetPercentage = percent;
    }

    public void setValueLinePart1Length(float fraction) {
        valueLinePart1Length = fraction;
    }

    public void setValueLinePart2Length(float fraction) {
        valueLinePart2Length = fraction;
    }

    public void setValueLineColor(int color) {
        valueLineColor = color;
    }
}
