// Stands in for AChartEngine (not served; a chart renderer): a plain View that keeps its chart.
package org.achartengine;

import android.content.Context;
import android.view.View;

import org.achartengine.chart.BarChart;

public class GraphicalView extends View {
    private final BarChart chart;

    public GraphicalView(Context context, BarChart chart) {
        super(context);
        this.chart = chart;
    }

    public BarChart getChart() {
        return chart;
    }
}
