/*
 * Hilt entry point in the fragment component; a caller gets it from that component and passes in
 * the fragment to populate.
 */
package greg.io.care_app_android.ui.plantvision;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Injector of the PlantVision popup dialog.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface PlantVisionCallback {

    void injectPlantvisionPopupDialogFragment(PlantvisionPopupDialogFragment fragment);


}
