/*
 * On click, finishes the held PlantCardSpan and then passes that same object's payload to
 * ExitHandler.onExit, in that order.
 */
package app.ui.listeners;

import android.view.View;

import common.ExitHandler;

public final class DismissClickListener implements View.OnClickListener {

    public final PlantCardSpan activity;

    public DismissClickListener(PlantCardSpan activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlantCardSpan activity = this.activity;
        activity.finish();
        ExitHandler.onExit(activity.payload);
    }
}
