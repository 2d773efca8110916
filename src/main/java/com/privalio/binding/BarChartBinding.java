/*
 * Abstract data-binding base for a bar chart layout. Its constructor passes only the binding
 * component, root view and local field count to ViewDataBinding, and it keeps no view references.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class BarChartBinding extends ViewDataBinding {
    /**
     * The view arguments are accepted but not stored, so subclasses must keep any references they
     * need.
     */
    protected BarChartBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout barTextsLayout, View barLayoutXAxis, TextView averageText, BarChart titleText, AppCompatTextView averageLayout, AppCompatTextView titleLayout) {
        super(bindingComponent, root, localFieldCount);
    }
}
