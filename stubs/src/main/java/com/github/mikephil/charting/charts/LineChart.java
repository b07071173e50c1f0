// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart), which only JitPack
// serves: a view that keeps its axes, settings and data (components/, data/, formatter/ beside it)
// and draws them plainly: each set's entries joined by straight lines, the area under a filled set,
// an entry's icon at its point, and the x axis's labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The legend and description are kept for callers to configure but are never drawn, whereas
     * MPAndroidChart draws both when they are enabled.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; invalidate(); }
    /**
     * Touch and pinch zoom settings are ignored: the chart never pans, zooms or highlights, unlike
     * MPAndroidChart.
     */
    public void setTouchEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void notifyDataSetChanged() { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data nothing is drawn, whereas MPAndroidChart shows its no-data text.
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        float inset = 0;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
                Drawable icon = entry.getIcon();
                if (icon != null) inset = Math.max(inset, Math.max(icon.getIntrinsicWidth(), icon.getIntrinsicHeight()) / 2f);
            }
        }
        if (minX > maxX) return;

        // The values take the view less its padding, an icon's half at each edge and the labels' row;
        // y spans the data with a tenth of its range spare above and below.
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(xAxis.getTextColor());
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, xAxis.getTextSize(), getResources().getDisplayMetrics()));
        if (xAxis.getTypeface() != null) text.setTypeface(xAxis.getTypeface());
        boolean labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && xAxis.getLabelCount() > 0;
        float labelRow = labels ? text.getFontSpacing() : 0;
        boolean labelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        RectF area = new RectF(getPaddingLeft() + inset, getPaddingTop() + inset + (labelsOnTop ? labelRow : 0),
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset - (labelsOnTop ? 0 : labelRow));
        // Neither y axis is read here. No y labels, grid or axis lines are drawn, and the range
        // comes only from the data, unlike MPAndroidChart.
        float spare = (maxY - minY == 0 ? 1 : maxY - minY) / 10;
        float bottomY = minY - spare, topY = maxY + spare;
        float spanX = maxX - minX == 0 ? 1 : maxX - minX;

        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            float firstX = 0, lastX = 0;
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry entry = set.getEntries().get(i);
                float x = area.left + (entry.getX() - minX) / spanX * area.width();
                float y = area.bottom - (entry.getY() - bottomY) / (topY - bottomY) * area.height();
                if (i == 0) { path.moveTo(x, y); firstX = x; } else path.lineTo(x, y);
                lastX = x;
            }
            // Only a fill drawable fills: a set filled with a plain colour gets no fill here,
            // unlike MPAndroidChart.
            if (set.isDrawFilledEnabled() && set.getFillDrawable() != null && set.getEntries().size() > 1) {
                Path fill = new Path(path);
                fill.lineTo(lastX, area.bottom);
                fill.lineTo(firstX, area.bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                set.getFillDrawable().setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
                set.getFillDrawable().draw(canvas);
                canvas.restore();
            }
            if (set.getEntries().size() > 1) {
                line.setColor(set.getColor());
                line.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, set.getLineWidth(), getResources().getDisplayMetrics()));
                canvas.drawPath(path, line);
            }
        }
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                Drawable icon = entry.getIcon();
                if (icon == null) continue;
                int x = (int) (area.left + (entry.getX() - minX) / spanX * area.width());
                int y = (int) (area.bottom - (entry.getY() - bottomY) / (topY - bottomY) * area.height());
                icon.setBounds(x - icon.getIntrinsicWidth() / 2, y - icon.getIntrinsicHeight() / 2,
                        x + (icon.getIntrinsicWidth() + 1) / 2, y + (icon.getIntrinsicHeight() + 1) / 2);
                icon.draw(canvas);
            }
        }

        if (!labels) return;
        // The label count is spread evenly from the first x to the last, each centred under its place.
        int count = xAxis.getLabelCount();
        float baseline = labelsOnTop ? getPaddingTop() - text.ascent() : getHeight() - getPaddingBottom() - text.descent();
        for (int i = 0; i < count; i++) {
            float value = count == 1 ? minX : minX + (maxX - minX) * i / (count - 1);
            String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
            float width = text.measureText(label);
            float x = area.left + (value - minX) / spanX * area.width() - width / 2;
            if (xAxis.isAvoidFirstLastClippingEnabled()) x = Math.max(getPaddingLeft(), Math.min(x, getWidth() - getPaddingRight() - width));
            canvas.drawText(label, x, baseline, text);
        }
    }
}
