// Stands in for AChartEngine (not served; a chart renderer): how a chart would be drawn: its series renderers and settings, kept as set.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Every setting is only stored, with no getter and no drawing that uses it, unlike AChartEngine,
 * whose chart reads these values when it draws.
 */
public class XYMultipleSeriesRenderer {
    private final List<XYSeriesRenderer> renderers = new ArrayList<>();
    private float labelsTextSize;
    private float axisTitleTextSize;
    private float chartTitleTextSize;
    private int xLabels;
    private int yLabels;
    private float xLabelsPadding;
    private float yLabelsPadding;
    private Paint.Align xLabelsAlign;
    private Paint.Align yLabelsAlign;
    private int xLabelsColor;
    private final List<int[]> yLabelsColors = new ArrayList<>();
    private int labelsColor;
    private int axesColor;
    private int backgroundColor;
    private int marginsColor;
    private boolean applyBackgroundColor;
    private int[] margins;
    private boolean showGridY;
    private boolean showLegend = true;
    private boolean fitLegend;
    private int legendHeight;
    private double barSpacing;
    private float barWidth;
    private double xAxisMin;
    private double xAxisMax;
    private double yAxisMin;
    private double yAxisMax;
    private double[] initialRange;
    private boolean panXEnabled = true;
    private boolean panYEnabled = true;
    private boolean zoomXEnabled = true;
    private boolean zoomYEnabled = true;
    private boolean zoomEnabled = true;
    private boolean externalZoomEnabled;
    private boolean inScroll;

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public void setAxisTitleTextSize(float size) {
        axisTitleTextSize = size;
    }

    public void setChartTitleTextSize(float size) {
        chartTitleTextSize = size;
    }

    public void setXLabels(int count) {
        xLabels = count;
    }

    public void setYLabels(int count) {
        yLabels = count;
    }

    public void setXLabelsPadding(float padding) {
        xLabelsPadding = padding;
    }

    public void setYLabelsPadding(float padding) {
        yLabelsPadding = padding;
    }

    public void setXLabelsAlign(Paint.Align align) {
        xLabelsAlign = align;
    }

    public void setYLabelsAlign(Paint.Align align) {
        yLabelsAlign = align;
    }

    public void setXLabelsColor(int color) {
        xLabelsColor = color;
    }

    /**
     * Each call appends a pair, so setting the same scale twice keeps both entries, where
     * AChartEngine overwrites that scale's colour.
     */
    public void setYLabelsColor(int scale, int color) {
        yLabelsColors.add(new int[]{scale, color});
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    public void setAxesColor(int color) {
        axesColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public void setShowGridY(boolean show) {
        showGridY = show;
    }

    public void setShowLegend(boolean show) {
        showLegend = show;
    }

    public void setFitLegend(boolean fit) {
        fitLegend = fit;
    }

    public void setLegendHeight(int height) {
        legendHeight = height;
    }

    public void setBarSpacing(double spacing) {
        barSpacing = spacing;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public void setXAxisMin(double min) {
        xAxisMin = min;
    }

    public void setXAxisMax(double max) {
        xAxisMax = max;
    }

    public void setYAxisMin(double min) {
        yAxisMin = min;
    }

    public void setYAxisMax(double max) {
        yAxisMax = max;
    }

    /**
     * The scale argument is ignored, so a call for any scale replaces the one range kept, where
     * AChartEngine keeps an initial range per scale.
     */
    public void setInitialRange(double[] range, int scale) {
        initialRange = range;
    }

    public void setPanEnabled(boolean x, boolean y) {
        panXEnabled = x;
        panYEnabled = y;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public void setZoomEnabled(boolean x, boolean y) {
        zoomXEnabled = x;
        zoomYEnabled = y;
    }

    public void setExternalZoomEnabled(boolean enabled) {
        externalZoomEnabled = enabled;
    }

    public void setInScroll(boolean inScroll) {
        this.inScroll = inScroll;
    }
}
