// Stands in for MPAndroidChart's chart legend; a is whether it is enabled.
package com.github.mikephil.charting.components;

public final class Legend {
    public boolean a = true;
}
