// Stands in for MPAndroidChart's PieChart: a View that keeps its data, colours, centre text and
// settings, and draws plain slices with their labels, the hole and the centre text wrapped inside
// the hole (no animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    /**
     * The description and legend are only kept for callers to set up, and onDraw never draws them,
     * whereas MPAndroidChart renders both.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ChartData data;
    private CharSequence centerText = "";
    private boolean usePercentValues;
    private boolean drawHoleEnabled = true;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    /**
     * Rotation, tap highlighting and drag friction are only stored. This view handles no touch,
     * unlike the library's chart, which rotates and highlights slices on gestures.
     */
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private int holeColor = Color.WHITE;
    /**
     * The transparent circle's colour, alpha and radius are stored but never drawn, unlike
     * MPAndroidChart, which paints a translucent ring around the hole with them.
     */
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private int centerTextColor = Color.BLACK;
    private int entryLabelColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private float centerTextSize = 12f;
    private float entryLabelTextSize = 13f;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float extraLeftOffset;
    private float extraTopOffset;
    private float extraRightOffset;
    private float extraBottomOffset;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(ChartData data) {
        this.data = data;
        data.c();
        invalidate();
    }

    /** Stands in for the chart's entry animation: the chart is simply drawn again, at once. */
    public void a() {
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float sp) {
        centerTextSize = sp;
    }

    public void setEntryLabelTextSize(float sp) {
        entryLabelTextSize = sp;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setExtraLeftOffset(float dp) {
        extraLeftOffset = dp;
    }

    public void setExtraTopOffset(float dp) {
        extraTopOffset = dp;
    }

    public void setExtraRightOffset(float dp) {
        extraRightOffset = dp;
    }

    public void setExtraBottomOffset(float dp) {
        extraBottomOffset = dp;
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, nothing is drawn, whereas MPAndroidChart shows its no-data text instead.
        if (data == null || data.total <= 0f) return;
        float left = getPaddingLeft() + px(TypedValue.COMPLEX_UNIT_DIP, extraLeftOffset);
        float top = getPaddingTop() + px(TypedValue.COMPLEX_UNIT_DIP, extraTopOffset);
        float right = getWidth() - getPaddingRight() - px(TypedValue.COMPLEX_UNIT_DIP, extraRightOffset);
        float bottom = getHeight() - getPaddingBottom() - px(TypedValue.COMPLEX_UNIT_DIP, extraBottomOffset);
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0f) return;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        List<PieEntry> entries = data.dataSet.entries;
        List<Integer> colors = data.dataSet.a;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, entryLabelTextSize));
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = 360f * entry.value / data.total;
            paint.setColor(colors.get(i % colors.size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            float shown = usePercentValues ? entry.value / data.total * 100f : entry.value;
            String text = data.formatter != null ? data.formatter.getFormattedValue(shown) : String.valueOf(shown);
            double middle = Math.toRadians(angle + sweep / 2f);
            float labelRadius = drawHoleEnabled ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.6f;
            float x = cx + (float) Math.cos(middle) * labelRadius;
            float y = cy + (float) Math.sin(middle) * labelRadius;
            paint.setColor(entryLabelColor);
            if (drawEntryLabels && entry.label != null) {
                canvas.drawText(entry.label, x, y, paint);
                y += paint.getTextSize();
            }
            canvas.drawText(text, x, y, paint);
            angle += sweep;
        }
        if (drawHoleEnabled) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(centerTextColor);
            textPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, centerTextSize));
            // Wrapped to a little less than the hole's width (the pie's without a hole), centred in it
            float inner = drawHoleEnabled ? radius * holeRadius / 100f : radius;
            int width = (int) (inner * 2f * 0.9f);
            StaticLayout lines = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - lines.getHeight() / 2f);
            lines.draw(canvas);
            canvas.restore();
        }
    }
}
