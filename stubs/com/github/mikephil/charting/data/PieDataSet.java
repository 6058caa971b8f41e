// Stands in for MPAndroidChart's PieDataSet: the slices and, in a, their colours (used in turn).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class PieDataSet {
    public final List<PieEntry> entries;
    public List<Integer> a = new ArrayList<>(List.of(Color.rgb(140, 234, 255)));

    public PieDataSet(List<PieEntry> entries) {
        this.entries = entries;
    }
}
