// Stands in for AChartEngine (not served; a chart renderer): how one series would be drawn, kept as set.
package org.achartengine.renderer;

public class XYSeriesRenderer {
    private int color;
    private float chartValuesTextSize;
    private boolean fillPoints;
    private boolean displayChartValues;

    public void setColor(int color) {
        this.color = color;
    }

    public void setChartValuesTextSize(float size) {
        this.chartValuesTextSize = size;
    }

    public void setFillPoints(boolean fill) {
        this.fillPoints = fill;
    }

    public void setDisplayChartValues(boolean display) {
        this.displayChartValues = display;
    }
}
