/*
 * Base binding that exposes a single CalendarView and tracks no observable fields, since the field
 * count passed to ViewDataBinding is 0.
 */
package app.databinding;

import android.view.View;
import android.widget.CalendarView;

import androidx.databinding.ViewDataBinding;

public abstract class CalendarBindingBase extends ViewDataBinding {

    public final CalendarView calendarView;

    public CalendarBindingBase(Object _bindingComponent, View _root,
            CalendarView calendarView) {
        super(_bindingComponent, _root, 0);
        this.calendarView = calendarView;
    }
}
