/*
 * Stand-in for MPAndroidChart's PieData (MPAndroidChart is not served by any reachable registry).
 * Own code, written from what ChartsActivity calls: holds the one data set a PieChart draws.
 */
package com.github.mikephil.charting.data;

public class PieData {

    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
