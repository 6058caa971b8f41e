// Stands in for MPAndroidChart's ChartData: the data set, the value formatter set with b(...), and
// the slices' total worked out by c().
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class ChartData {
    public final PieDataSet dataSet;
    public ValueFormatter formatter;
    public float total;

    protected ChartData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void b(ValueFormatter valueFormatter) {
        this.formatter = valueFormatter;
    }

    public void c() {
        float sum = 0f;
        for (PieEntry entry : dataSet.entries) {
            sum += entry.value;
        }
        total = sum;
    }
}
