// Stands in for MPAndroidChart's PieData.
package com.github.mikephil.charting.data;

public final class PieData extends ChartData {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
