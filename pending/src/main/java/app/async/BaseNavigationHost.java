package app.async;

import addplant.AddPlantDetailFragmentInjector;
import addplant.AddPlantFragmentInjector;

import camera.CameraFragmentInjector;

import care.CareDetailFragmentInjector;
import care.CareFragmentInjector;
import care.CareListFragmentInjector;

import community.CommunityFragmentInjector;

import compose.ComposeDetailFragmentInjector;
import compose.ComposeDialogFragmentInjector;
import compose.ComposeFragmentInjector;
import compose.ComposeListFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import editplant.EditPlantDetailFragmentInjector;
import editplant.EditPlantFragmentInjector;

import editprofile.EditProfileFragmentInjector;

import explore.ExploreFragmentInjector;

import feed.FeedFragmentInjector;

import gallery.GalleryDetailFragmentInjector;
import gallery.GalleryFragmentInjector;
import gallery.GalleryListFragmentInjector;

import greg.io.care_app_android.ui.plantvision.PlantVisionDetailFragmentInjector;
import greg.io.care_app_android.ui.plantvision.PlantVisionFragmentInjector;

import guides.GuidesFragmentInjector;

import notifications.NotificationsFragmentInjector;

import onboarding.OnboardingDetailFragmentInjector;
import onboarding.OnboardingFragmentInjector;

import plantcard.PlantCardDetailFragmentInjector;
import plantcard.PlantCardDialogFragmentInjector;
import plantcard.PlantCardEditFragmentInjector;
import plantcard.PlantCardFragmentInjector;
import plantcard.PlantCardListFragmentInjector;
import plantcard.PlantCardSheetFragmentInjector;

import popup.PopupDetailFragmentInjector;
import popup.PopupDialogFragmentInjector;
import popup.PopupFragmentInjector;
import popup.PopupListFragmentInjector;
import popup.PopupSheetFragmentInjector;

import profile.ProfileFragmentInjector;

import purchases.PurchasesFragmentInjector;

import reminders.RemindersDetailFragmentInjector;
import reminders.RemindersFragmentInjector;

import results.ResultsDetailFragmentInjector;
import results.ResultsFragmentInjector;

import settings.SettingsDetailFragmentInjector;
import settings.SettingsFragmentInjector;

import tasks.TasksDetailFragmentInjector;
import tasks.TasksFragmentInjector;

import timeline.TimelineDetailFragmentInjector;
import timeline.TimelineFragmentInjector;

import zalrotix.ZalroTixFragmentInjector;

/**
 * Component of the fragment scope, injecting every fragment of the app.
 */
public abstract class BaseNavigationHost
        implements DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        AddPlantFragmentInjector, AddPlantDetailFragmentInjector,
        CareFragmentInjector, CareDetailFragmentInjector, CareListFragmentInjector,
        CommunityFragmentInjector,
        ComposeFragmentInjector, ComposeDetailFragmentInjector, ComposeListFragmentInjector,
        ComposeDialogFragmentInjector,
        EditPlantFragmentInjector, EditPlantDetailFragmentInjector,
        EditProfileFragmentInjector,
        FeedFragmentInjector,
        GalleryFragmentInjector, GalleryDetailFragmentInjector, GalleryListFragmentInjector,
        GuidesFragmentInjector,
        PurchasesFragmentInjector,
        ExploreFragmentInjector,
        NotificationsFragmentInjector,
        OnboardingFragmentInjector, OnboardingDetailFragmentInjector,
        PlantCardFragmentInjector, PlantCardDetailFragmentInjector, PlantCardListFragmentInjector,
        PlantCardDialogFragmentInjector, PlantCardSheetFragmentInjector, PlantCardEditFragmentInjector,
        PopupFragmentInjector, PopupDetailFragmentInjector, PopupListFragmentInjector,
        PopupDialogFragmentInjector, PopupSheetFragmentInjector,
        PlantVisionFragmentInjector, PlantVisionDetailFragmentInjector,
        ProfileFragmentInjector,
        RemindersFragmentInjector, RemindersDetailFragmentInjector,
        SettingsFragmentInjector, SettingsDetailFragmentInjector,
        TasksFragmentInjector, TasksDetailFragmentInjector,
        TimelineFragmentInjector, TimelineDetailFragmentInjector,
        ZalroTixFragmentInjector,
        ResultsFragmentInjector, ResultsDetailFragmentInjector,
        CameraFragmentInjector {}
