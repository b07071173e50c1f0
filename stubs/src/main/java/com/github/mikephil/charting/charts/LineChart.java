// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart), which only JitPack
// serves: an empty view, so layouts and bindings that name the class inflate. It draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
