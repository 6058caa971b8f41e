// Stands in for MPAndroidChart's chart description; a is whether it is enabled.
package com.github.mikephil.charting.components;

public final class Description {
    public boolean a = true;
}
