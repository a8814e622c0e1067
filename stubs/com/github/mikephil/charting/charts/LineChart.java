// Stand-in for MPAndroidChart 3.1's LineChart: draws the data sets as lines over labelled axes and marks a touched entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends View {
    /**
     * Unlike MPAndroidChart, which draws both by default, neither the legend nor the description
     * text is ever drawn; the description only styles the no-data text.
     */
    private final ComponentBase description = new ComponentBase(), legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis left = new YAxis(), right = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] extra = new float[4];
    private final float dp = Utils.convertDpToPixel(1f);
    /**
     * Values are always drawn with this default formatter, and with the x axis's text size and
     * color, not the data set's value formatter and text settings as in MPAndroidChart.
     */
    private final ValueFormatter values = new ValueFormatter() {
    };
    private boolean touchEnabled = true, gridBackground;
    private LineData data;
    private MarkerView marker;
    private Entry highlighted;
    private float cl, ct, cr, cb, xMin, xMax, yMin, yMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return left;
    }

    public YAxis getAxisRight() {
        return right;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    // This chart neither pans nor zooms; a touch only highlights.
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        gridBackground = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extra[0] = left * dp;
        extra[1] = top * dp;
        extra[2] = right * dp;
        extra[3] = bottom * dp;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
    }

    private float px(float x) {
        return cl + (x - xMin) / (xMax - xMin) * (cr - cl);
    }

    private float py(float y) {
        return cb - (y - yMin) / (yMax - yMin) * (cb - ct);
    }

    private void text(Canvas c, String s, float x, float y, Paint.Align align, ComponentBase style) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(align);
        paint.setTextSize(style.textSize);
        paint.setColor(style.textColor);
        c.drawText(s, x, y, paint);
    }

    @Override
    protected void onDraw(Canvas c) {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet s : data.sets) {
                for (Entry e : s.entries) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMin > xMax) {
            text(c, "No chart data available", getWidth() / 2f, getHeight() / 2f, Paint.Align.CENTER, description);
            return;
        }
        if (xMax == xMin) xMax = xMin + 1;
        if (left.customMinimum) yMin = left.axisMinimum;
        if (yMax <= yMin) yMax = yMin + 1;
        double raw = (yMax - yMin) / (left.labelCount - 1), mag = Math.pow(10, Math.floor(Math.log10(raw))), n = raw / mag;
        float step = (float) ((n > 7.5 ? 10 : n > 3.5 ? 5 : n > 1.5 ? 2 : 1) * mag);
        if (!left.customMinimum) yMin = (float) Math.floor(yMin / step) * step;
        yMax = yMin + step * (float) Math.ceil((yMax - yMin) / step - 1e-4);

        paint.setTextSize(left.textSize);
        float labelW = 0;
        for (float v = yMin; v <= yMax + step / 2; v += step) labelW = Math.max(labelW, paint.measureText(left.formatter.getFormattedValue(v)));
        boolean xTop = xAxis.position == XAxis.XAxisPosition.TOP;
        float xH = xAxis.enabled ? xAxis.textSize + 6 * dp : 0;
        cl = extra[0] + (left.enabled ? labelW + 6 * dp : 0);
        cr = getWidth() - extra[2] - (right.enabled ? labelW + 6 * dp : 0);
        ct = extra[1] + left.textSize / 2 + (xTop ? xH : 0);
        cb = getHeight() - extra[3] - (xTop ? left.textSize / 2 : xH);
        if (gridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            c.drawRect(cl, ct, cr, cb, paint);
        }

        paint.setStrokeWidth(dp);
        for (float v = yMin; v <= yMax + step / 2; v += step) {
            String label = left.formatter.getFormattedValue(v);
            float y = py(v);
            if (left.drawGridLines && left.enabled) {
                paint.setColor(left.gridColor);
                c.drawLine(cl, y, cr, y, paint);
            }
            if (left.enabled) text(c, label, cl - 6 * dp, y + left.textSize / 3, Paint.Align.RIGHT, left);
            // The right axis only labels the left axis's range, and its own minimum and label
            // count are ignored, unlike MPAndroidChart, where each axis scales on its own.
            if (right.enabled) text(c, right.formatter.getFormattedValue(v), cr + 6 * dp, y + right.textSize / 3, Paint.Align.LEFT, right);
        }
        float xStep = Math.max(xAxis.granularity, (xMax - xMin) / (xAxis.labelCount - 1));
        if (xAxis.granularity > 0) xStep = (float) Math.ceil(xStep / xAxis.granularity - 1e-4) * xAxis.granularity;
        for (float v = xMin; xAxis.enabled && v <= xMax + xStep / 2; v += xStep) {
            if (xAxis.drawGridLines) {
                paint.setColor(xAxis.gridColor);
                c.drawLine(px(v), ct, px(v), cb, paint);
            }
            text(c, xAxis.formatter.getFormattedValue(v), px(v), xTop ? ct - 6 * dp : cb + 4 * dp + xAxis.textSize, Paint.Align.CENTER, xAxis);
        }
        paint.setColor(0xFF999999);
        c.drawLine(cl, xTop ? ct : cb, cr, xTop ? ct : cb, paint);
        if (left.enabled) c.drawLine(cl, ct, cl, cb, paint);

        for (LineDataSet s : data.sets) {
            Path line = new Path();
            for (Entry e : s.entries) {
                if (line.isEmpty()) line.moveTo(px(e.getX()), py(e.getY()));
                else line.lineTo(px(e.getX()), py(e.getY()));
            }
            if (s.drawFilled && !s.entries.isEmpty()) {
                Path fill = new Path(line);
                fill.lineTo(px(s.entries.get(s.entries.size() - 1).getX()), cb);
                fill.lineTo(px(s.entries.get(0).getX()), cb);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(s.color & 0x55FFFFFF);
                c.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(s.lineWidth * dp);
            paint.setColor(s.color);
            c.drawPath(line, paint);
            for (Entry e : s.entries) {
                if (s.drawCircles) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(s.circleColor);
                    c.drawCircle(px(e.getX()), py(e.getY()), 4 * dp, paint);
                }
                if (s.drawValues) text(c, values.getFormattedValue(e.getY()), px(e.getX()), py(e.getY()) - 6 * dp, Paint.Align.CENTER, xAxis);
            }
        }

        if (highlighted != null) {
            float hx = px(highlighted.getX()), hy = py(highlighted.getY());
            paint.setStrokeWidth(dp);
            paint.setColor(0xFFFFBB73);
            c.drawLine(hx, ct, hx, cb, paint);
            c.drawLine(cl, hy, cr, hy, paint);
            if (marker != null) {
                marker.refreshContent(highlighted, new Highlight());
                MPPointF o = marker.getOffset();
                c.save();
                c.translate(Math.max(0, Math.min(hx + o.x, getWidth() - marker.getWidth())), Math.max(0, hy + o.y));
                marker.draw(c);
                c.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || cr <= cl) return false;
        Entry best = null;
        for (LineDataSet s : data.sets) {
            for (Entry e : s.entries) {
                if (s.highlightEnabled && (best == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(best.getX()) - event.getX()))) best = e;
            }
        }
        // A touch on the entry that is already highlighted keeps it highlighted, whereas
        // MPAndroidChart clears the highlight when the same entry is tapped again.
        highlighted = best;
        invalidate();
        return true;
    }
}
