/*
 * Tints a GradientDrawable while its view is held down. The constructor captures the pressed
 * color, the drawable and a ColorScheme, and onTouch swaps the drawable between the pressed color
 * and the scheme's defaultColor as touch events arrive.
 */
package app.ui.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import common.ColorScheme;

public final class ColorTouchListener implements View.OnTouchListener {

    public final int color;
    public final GradientDrawable background;
    public final ColorScheme model;

    public ColorTouchListener(int i, GradientDrawable gradientDrawable, ColorScheme colorScheme) {
        this.color = i;
        this.background = gradientDrawable;
        this.model = colorScheme;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent v) {
        // Pressed (ACTION_DOWN) shows the touch color, release or cancel restores the default one.
        if (v.getAction() == 0) {
            this.background.setColor(this.color);
        } else if (v.getAction() == MotionEvent.ACTION_UP || v.getAction() == MotionEvent.ACTION_CANCEL) {
            this.background.setColor(this.model.defaultColor);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling, such as
        // click detection, still runs.
        return false;
    }
}
