/*
 * Hilt entry point in the fragment component that lets the all-species results fragment request
 * field injection.
 */
package allresults.support;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import greg.io.care_app_android.ui.plantvision.allresults.AllSpeciesResultsFragment;

/**
 * Injector of the all species results screen.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface Refreshable {
   void injectAllSpeciesResultsFragment(AllSpeciesResultsFragment fragment);
}
