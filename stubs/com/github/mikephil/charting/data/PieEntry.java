/*
 * Stand-in for MPAndroidChart's PieEntry (MPAndroidChart is not served by any reachable registry).
 * Own code, written from what ChartsActivity calls: one slice, its value and its label.
 */
package com.github.mikephil.charting.data;

public class PieEntry {

    public final float value;
    public final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
