/*
 * Single-method callback handed a CareDetailsContainerFragment through onDetailsReady.
 */
package zalrotix;

import greg.io.care_app_android.ui.care.CareDetailsContainerFragment;

public interface CareDetailsCallback {
    void onDetailsReady(CareDetailsContainerFragment fragment);
}
