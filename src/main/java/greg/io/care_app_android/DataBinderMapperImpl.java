/*
 * Turns a layout resource id and its inflated root view into the matching binding object, for the
 * layouts listed in this package's table. A static table maps each R.layout id to a local number
 * from 1 to 190. getDataBinder checks that the root view's tag is exactly the expected
 * "layout/<name>_0" string, then constructs the binding from the given component and view. Numbers
 * 1 to 100 are switched inline, and 101 to 190 go to two static helpers. getLayoutId maps a tag
 * back through reflection and the same table, and collectDependencies lists four mappers from
 * other packages.
 */
package greg.io.care_app_android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DateBubbleViewBinding;
import app.databinding.FollowingViewItemBinding;
import app.databinding.FragmentFeedBinding;
import app.databinding.PlantCardGuideItemBinding;
import app.databinding.SpeciesScanMetadataViewItemBinding;
import app.databinding.TurnOnFertilizerRemindersViewItemBinding;
import app.databinding.CareDetailsAskExpertViewItemBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.SettingsBinding2;
import app.databinding.HashtagItemBinding;
import app.databinding.SunshineSettingBinding;
import app.databinding.ReadyToHelpBinding;
import app.databinding.SunshineDetailBinding;
import app.databinding.DescriptionBinding;
import app.databinding.RootBinding;
import app.databinding.TextLabelBinding;
import app.databinding.PageIndicatorBinding;
import app.databinding.LocationPermissionBinding;
import app.databinding.CollapsibleCardBinding;
import app.databinding.PlantIdentifyBinding;
import app.databinding.SpeciesHeaderBinding;
import app.databinding.ContentCardBinding;
import app.databinding.FeedHeaderBinding;
import app.databinding.PlantDetailsBinding;
import app.databinding.FertilizerListBinding;
import app.databinding.HydrationBinding;
import app.databinding.WaterReminderBinding;
import app.databinding.FrameRootBinding;
import app.databinding.TaxonomyBinding;
import app.databinding.UserAvatarBinding;
import app.databinding.PaginationBinding;
import app.databinding.RecyclerLoadingBinding;
import app.databinding.HomeActionsBinding;
import app.databinding.EmptyLayoutBinding;
import app.databinding.PlantHeroBinding;
import app.databinding.SpeciesItemBinding;
import app.databinding.SurveyContainerBinding;
import app.databinding.FeedHeaderBinding2;
import app.databinding.FollowItemBinding;
import app.databinding.PlantDetailsBinding2;
import app.databinding.RecyclerLoadingBinding2;
import app.databinding.BenefitsBinding;
import app.databinding.ScannedSpeciesBinding;
import app.databinding.TimelineBinding;
import app.databinding.HeaderVideoBinding;
import app.databinding.PlantListBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.HeadersPagerBinding;
import app.databinding.TitleOnlyBinding;
import app.databinding.PlantCardBinding;
import app.databinding.PlantImageBinding;
import app.databinding.SurveyBinding;
import app.databinding.RecyclerLoadingBinding3;
import app.databinding.PricingFaqBinding;
import app.databinding.EmptyFollowBinding;
import app.databinding.FeedHeaderBinding3;
import app.databinding.TipCardBinding;
import app.databinding.QuestionCardBinding;
import app.databinding.DialogBinding;
import app.databinding.PhotoActionsBinding;
import app.databinding.SurveyOptionBinding;
import app.databinding.HealthStatusBindingImpl;
import app.databinding.SectionTitleBindingImpl;
import app.databinding.PlantItemBindingImpl;
import app.databinding.OptionRowBindingImpl;
import app.databinding.RefreshListBindingImpl;
import app.databinding.SearchListBindingImpl;
import app.databinding.UpsellBindingImpl;
import app.databinding.EmptyPlantsBindingImpl;
import app.databinding.PermissionDialogBindingImpl;
import app.databinding.PlantDetailsBindingImpl;
import app.databinding.SingleTextBindingImpl;
import app.databinding.DialogRecyclerBindingImpl;
import app.databinding.PhotoPromptBindingImpl;
import app.databinding.PlantTwoImageBindingImpl;
import app.databinding.PhotoBindingImpl;
import app.databinding.PlantDetailBindingImpl;
import app.databinding.FrequencyBindingImpl;
import app.databinding.LabelValueBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.DatePickerBindingImpl;
import app.databinding.PlantVisionBindingImpl;
import app.databinding.PurchaseOptionsBindingImpl;
import app.databinding.PurchaseValueBindingImpl;
import app.databinding.PlantCardBindingImpl;
import app.databinding.WeatherCardBindingImpl;
import app.databinding.CityBindingImpl;
import app.databinding.BlobBindingImpl;
import app.databinding.RecyclerLoadingBindingImpl;
import app.databinding.ReadyToHelpBindingImpl;
import app.databinding.PlantAddedBindingImpl;
import app.databinding.HydrationBindingImpl;
import app.databinding.CalendarBindingImpl;
import app.databinding.DateBindingImpl;
import app.databinding.LegalPopupBindingImpl;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.CameraCaptureBindingImpl;
import app.databinding.TrialReminderBindingImpl;
import app.databinding.CommentBindingImpl;
import app.databinding.ImageFrameBindingImpl;
import app.databinding.ExpandableSectionBindingImpl;
import app.databinding.ViewPagerBindingImpl;
import app.databinding.NoUsersMentionsBindingImpl;
import app.databinding.PlantDetailsBindingImpl2;
import app.databinding.IndoorLightBinding;
import app.databinding.FertilizerReminderBinding;
import app.databinding.CareItemBinding;
import app.databinding.RecyclerLoadingBinding4;
import app.databinding.ComposeFormBinding;
import app.databinding.PlantListBinding2;
import app.databinding.RatingsBinding;
import app.databinding.PlantImageBinding2;
import app.databinding.EmptyNotificationBinding;
import app.databinding.ImageFrameBinding;
import app.databinding.CommunityEmptyBinding;
import app.databinding.InsightCardBinding;
import app.databinding.QuestionListBinding;
import app.databinding.IdentifyPlantBinding;
import app.databinding.PlantDetailBinding3;
import app.databinding.FeedbackBinding;
import app.databinding.NoteItemBinding;
import app.databinding.RecyclerLoadingBinding5;
import app.databinding.PlantActionsBinding;
import app.databinding.ComposePostBinding;
import app.databinding.ReviewBinding;
import app.databinding.NoRemindersBindingImpl;
import app.databinding.WaterJourneyBindingImpl;
import app.databinding.SpeciesCardBindingImpl;
import app.databinding.CyvaToBindingImpl;
import app.databinding.MembersRowBindingImpl;
import app.databinding.PostCardBindingImpl;
import app.databinding.RecyclerLoadingBindingImpl2;
import app.databinding.CommunityCardBindingImpl;
import app.databinding.BadgesBinding;
import app.databinding.CardBinding;
import app.databinding.ProfileBinding;
import app.databinding.SurveyBinding2;
import app.databinding.TimelineNoteBinding;
import app.databinding.VideoBinding;
import app.databinding.HeaderBinding;
import app.databinding.RootBinding2;
import app.databinding.CameraBinding;
import app.databinding.PostBinding;
import app.databinding.ComposePostBindingImpl;
import app.databinding.SectionHeaderBindingImpl;
import app.databinding.PlantEditBindingImpl;
import app.databinding.HealthCheckBindingImpl;
import app.databinding.NoResultBindingImpl;
import app.databinding.PostItemBindingImpl;
import app.databinding.OnboardingBindingImpl;
import app.databinding.ReminderFrequencyBindingImpl;
import app.databinding.SwipeRecyclerBindingImpl;
import app.databinding.ImageCutoutBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.PlantNameBinding;
import app.databinding.IconBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.NoPlantsBinding;
import app.databinding.FertilizerBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.TaskDetailBinding;
import app.databinding.SpeciesResultBinding;
import app.databinding.DateBubbleItemBinding;
import app.databinding.OnboardingPageBinding;
import app.databinding.RecyclerBinding;
import app.databinding.PopupDialogBinding;
import app.databinding.ReminderItemBinding;
import app.databinding.EmptyNotificationsBinding;
import app.databinding.AskPostCardBinding;
import app.databinding.WebViewBinding;
import app.databinding.ExpandableTextBinding;
import app.databinding.PlantsCountCardBinding;
import app.databinding.FertilizerCardBinding;
import app.databinding.SurveyPageBinding;
import app.databinding.FertilizerScheduleBinding;
import app.databinding.PlantSearchResultBinding;
import app.databinding.DateBubbleUndoBinding;
import app.databinding.PersonaSurveyBinding;
import app.databinding.CitySearchBinding;
import app.databinding.PlantCoverBinding;
import app.databinding.GoalSelectionBindingImpl;
import app.databinding.PlantImageBindingImpl;
import app.databinding.SunshineDetailBinding2;
import app.databinding.AnswerBinding;
import app.databinding.ProductCardBinding;
import app.databinding.MainScreenBinding;
import app.databinding.AddPhotoBinding;
import app.databinding.PlantSummaryBinding;
import app.databinding.ConfirmPlantBindingImpl;

/**
 * A DataBinderMapper whose lookups succeed only for layouts registered in layoutIds. For any other
 * layout id, getDataBinder returns null without touching the view, and getLayoutId returns 0. All
 * dispatch data is static: the class declares no instance fields, so every instance behaves
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The key is an R.layout resource id and the value is the local number that every switch below
   * uses. SparseIntArray.get returns 0 for an absent key, so local numbers start at 1 and callers
   * test for a value greater than zero. The 190 is only the starting capacity, and the array grows
   * if more entries are put. The static block fills it once; both getDataBinder overloads and
   * getLayoutId read it.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(190);

  static {
    // Each put ties one layout to one local number. That number must match a case label in the
    // switch for its range of fifty; otherwise getDataBinder finds the entry but returns null.
    // Putting the same R.layout key twice would keep only the later value, leaving the earlier
    // local number unreachable.
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.add_photo_view_item, 2);
    layoutIds.put(R.layout.add_plant_confirmation_view_item, 3);
    layoutIds.put(R.layout.add_plant_feed_header_view_item, 4);
    layoutIds.put(R.layout.add_region_view_item, 5);
    layoutIds.put(R.layout.all_species_result_view_item, 6);
    layoutIds.put(R.layout.all_species_results_header_view_item, 7);
    layoutIds.put(R.layout.all_species_search_empty_view_item, 8);
    layoutIds.put(R.layout.all_species_search_result_view_item, 9);
    layoutIds.put(R.layout.arpi_view, 10);
    layoutIds.put(R.layout.badge_view_item, 11);
    layoutIds.put(R.layout.bottom_sheet_webview, 12);
    layoutIds.put(R.layout.care_details_answer_view_item, 13);
    layoutIds.put(R.layout.care_details_ask_expert_view_item, 14);
    layoutIds.put(R.layout.care_details_content_view_item, 15);
    layoutIds.put(R.layout.care_details_footer_view_item, 16);
    layoutIds.put(R.layout.care_details_header_view_item, 17);
    layoutIds.put(R.layout.care_details_question_view_item, 18);
    layoutIds.put(R.layout.care_details_section_view_item, 19);
    layoutIds.put(R.layout.city_view_item, 20);
    layoutIds.put(R.layout.comment_photo_attachment_view_item, 21);
    layoutIds.put(R.layout.community_feed_empty_state_item, 22);
    layoutIds.put(R.layout.community_feed_member_item, 23);
    layoutIds.put(R.layout.compose_fragment, 24);
    layoutIds.put(R.layout.compose_no_plants_have_been_added_view_item, 25);
    layoutIds.put(R.layout.count_view_item, 26);
    layoutIds.put(R.layout.date_bubble_view, 27);
    layoutIds.put(R.layout.days_view_item, 28);
    layoutIds.put(R.layout.default_feed_header_view_item, 29);
    layoutIds.put(R.layout.dialog_member_picker_item, 30);
    layoutIds.put(R.layout.dialog_plant_picker_item, 31);
    layoutIds.put(R.layout.edit_plant_option_value, 32);
    layoutIds.put(R.layout.edit_plant_section_label, 33);
    layoutIds.put(R.layout.empty_water_reminders_item, 34);
    layoutIds.put(R.layout.expand_collapse_scans_view_item, 35);
    layoutIds.put(R.layout.feed_insight_view_item, 36);
    layoutIds.put(R.layout.feed_post_view_item, 37);
    layoutIds.put(R.layout.feed_section_header_view_item, 38);
    layoutIds.put(R.layout.fertilizer_recommended_view_item, 39);
    layoutIds.put(R.layout.fertilizer_reminders_plant_view_item, 40);
    layoutIds.put(R.layout.following_view_item, 41);
    layoutIds.put(R.layout.footer_item, 42);
    layoutIds.put(R.layout.fragment_add_plant_confirmation_dialog, 43);
    layoutIds.put(R.layout.fragment_all_species_results, 44);
    layoutIds.put(R.layout.fragment_bottom_sheet_dialog_member_picker, 45);
    layoutIds.put(R.layout.fragment_bottom_sheet_dialog_plant_picker, 46);
    layoutIds.put(R.layout.fragment_care_details, 47);
    layoutIds.put(R.layout.fragment_care_details_container, 48);
    layoutIds.put(R.layout.fragment_community_feed, 49);
    // Local number 50 is the last one handled by the first inline switch, since (50 - 1) / 50 is
    // 0.
    layoutIds.put(R.layout.fragment_create_reminder, 50);
    // Local number 51 starts the second inline switch, because (51 - 1) / 50 is 1.
    layoutIds.put(R.layout.fragment_edit_plant, 51);
    layoutIds.put(R.layout.fragment_edit_profile, 52);
    layoutIds.put(R.layout.fragment_experience_survey, 53);
    layoutIds.put(R.layout.fragment_feed, 54);
    layoutIds.put(R.layout.fragment_find_location, 55);
    layoutIds.put(R.layout.fragment_fork_actions, 56);
    layoutIds.put(R.layout.fragment_friend_search, 57);
    layoutIds.put(R.layout.fragment_gallery_bottom_sheet_dialog, 58);
    layoutIds.put(R.layout.fragment_intro_add_plant, 59);
    layoutIds.put(R.layout.fragment_last_watered, 60);
    layoutIds.put(R.layout.fragment_legal_popup, 61);
    layoutIds.put(R.layout.fragment_manage_care, 62);
    layoutIds.put(R.layout.fragment_notifications, 63);
    layoutIds.put(R.layout.fragment_oasis, 64);
    layoutIds.put(R.layout.fragment_onboarding, 65);
    layoutIds.put(R.layout.fragment_onboarding_invitation, 66);
    layoutIds.put(R.layout.fragment_persona_survey, 67);
    layoutIds.put(R.layout.fragment_photo_viewer, 68);
    layoutIds.put(R.layout.fragment_plant_card, 69);
    layoutIds.put(R.layout.fragment_plant_context_menu, 70);
    layoutIds.put(R.layout.fragment_plant_count_survey, 71);
    layoutIds.put(R.layout.fragment_plant_gallery, 72);
    layoutIds.put(R.layout.fragment_plantvision_capture, 73);
    layoutIds.put(R.layout.fragment_plantvision_popup_dialog, 74);
    layoutIds.put(R.layout.fragment_post, 75);
    layoutIds.put(R.layout.fragment_post_bottom_sheet_dialog, 76);
    layoutIds.put(R.layout.fragment_referral_source, 77);
    layoutIds.put(R.layout.fragment_reminder_frequency, 78);
    layoutIds.put(R.layout.fragment_scans, 79);
    layoutIds.put(R.layout.fragment_set_city, 80);
    layoutIds.put(R.layout.fragment_settings, 81);
    layoutIds.put(R.layout.fragment_smart_fertilizer_reminders, 82);
    layoutIds.put(R.layout.fragment_species_card, 83);
    layoutIds.put(R.layout.fragment_species_card_dialog, 84);
    layoutIds.put(R.layout.fragment_species_select, 85);
    layoutIds.put(R.layout.fragment_super_greg, 86);
    layoutIds.put(R.layout.fragment_take_a_photo, 87);
    layoutIds.put(R.layout.fragment_tasks, 88);
    layoutIds.put(R.layout.fragment_timeline_add_note, 89);
    layoutIds.put(R.layout.fragment_timeline_bottom_sheet_dialog, 90);
    layoutIds.put(R.layout.fragment_timeline_events, 91);
    layoutIds.put(R.layout.fragment_tutorial_popup, 92);
    layoutIds.put(R.layout.gallery_photo_view_item, 93);
    layoutIds.put(R.layout.hashtag_item, 94);
    layoutIds.put(R.layout.hydration_view, 95);
    layoutIds.put(R.layout.iap_benefits_view_item, 96);
    layoutIds.put(R.layout.iap_footer_view_item, 97);
    layoutIds.put(R.layout.iap_header_view_item, 98);
    layoutIds.put(R.layout.iap_testimonial_view_item, 99);
    // 100 closes the second inline range: (100 - 1) / 50 is 1, so it is still matched inside
    // getDataBinder itself.
    layoutIds.put(R.layout.iap_trial_view_item, 100);
    // From 101 the range index is 2, so this entry and the rest through 150 are resolved by
    // bindIapAndPlantCardLayouts rather than inline.
    layoutIds.put(R.layout.iap_user_ratings_view_item, 101);
    layoutIds.put(R.layout.iap_user_review_view_item, 102);
    layoutIds.put(R.layout.iap_video_view_item, 103);
    layoutIds.put(R.layout.image_carousel_item, 104);
    layoutIds.put(R.layout.manage_care_fertilizer_view_item, 105);
    layoutIds.put(R.layout.manage_care_goal_view_item, 106);
    layoutIds.put(R.layout.manage_care_location_view_item, 107);
    layoutIds.put(R.layout.manage_care_water_view_item, 108);
    layoutIds.put(R.layout.my_scan_view_item, 109);
    layoutIds.put(R.layout.no_follows_view_item, 110);
    layoutIds.put(R.layout.no_plants_have_been_added_view_item, 111);
    layoutIds.put(R.layout.no_plants_to_water_blurred_item, 112);
    layoutIds.put(R.layout.no_plants_to_water_today_view_item, 113);
    layoutIds.put(R.layout.no_users_item, 114);
    layoutIds.put(R.layout.no_water_reminders_item, 115);
    layoutIds.put(R.layout.no_water_reminders_text_view_item, 116);
    layoutIds.put(R.layout.notification_header_view_item, 117);
    layoutIds.put(R.layout.notification_view_item, 118);
    layoutIds.put(R.layout.notifications_empty_view_item, 119);
    layoutIds.put(R.layout.oasis_plant_view_item, 120);
    layoutIds.put(R.layout.only_plants_to_water_today_view_item, 121);
    layoutIds.put(R.layout.pagination_view_item, 122);
    layoutIds.put(R.layout.past_fertilize_point, 123);
    layoutIds.put(R.layout.persona_header_view_item, 124);
    layoutIds.put(R.layout.persona_survey_view_item, 125);
    layoutIds.put(R.layout.photo_view_item, 126);
    layoutIds.put(R.layout.plant_added_dialog_view_item, 127);
    layoutIds.put(R.layout.plant_card_about_me, 128);
    layoutIds.put(R.layout.plant_card_about_me_no_species, 129);
    layoutIds.put(R.layout.plant_card_community_posts_view_item, 130);
    layoutIds.put(R.layout.plant_card_diagnose_view_item, 131);
    layoutIds.put(R.layout.plant_card_edit_detail_view_item, 132);
    layoutIds.put(R.layout.plant_card_fertilizer_view_item, 133);
    layoutIds.put(R.layout.plant_card_guide_item, 134);
    layoutIds.put(R.layout.plant_card_guides_section, 135);
    layoutIds.put(R.layout.plant_card_header_view_item, 136);
    layoutIds.put(R.layout.plant_card_header_view_pager_view_item, 137);
    layoutIds.put(R.layout.plant_card_health_view_item, 138);
    layoutIds.put(R.layout.plant_card_hydration_paywall_view_item, 139);
    layoutIds.put(R.layout.plant_card_hydration_view_item, 140);
    layoutIds.put(R.layout.plant_card_indoor_light_paywall_view_item, 141);
    layoutIds.put(R.layout.plant_card_indoor_light_view_item, 142);
    layoutIds.put(R.layout.plant_card_journey_view_item, 143);
    layoutIds.put(R.layout.plant_card_loading_view_item, 144);
    layoutIds.put(R.layout.plant_card_name_plate_view_item, 145);
    layoutIds.put(R.layout.plant_card_share_feedback_view_item, 146);
    layoutIds.put(R.layout.plant_card_sunshine_details_paywall_view_item, 147);
    layoutIds.put(R.layout.plant_card_sunshine_details_view_item, 148);
    layoutIds.put(R.layout.plant_card_taxonomy, 149);
    // 150 is the last number for bindIapAndPlantCardLayouts, since (150 - 1) / 50 is 2.
    layoutIds.put(R.layout.plant_card_timeline_view_item, 150);
    // 151 gives range index 3, so this entry and the rest through 190 are resolved by
    // bindTimelineAndSpeciesLayouts.
    layoutIds.put(R.layout.plant_card_tip_view_item, 151);
    layoutIds.put(R.layout.plant_card_tips_section, 152);
    layoutIds.put(R.layout.plant_card_weather_item, 153);
    layoutIds.put(R.layout.post_comment_view_item, 154);
    layoutIds.put(R.layout.post_content_photo_attachment_view_item, 155);
    layoutIds.put(R.layout.post_content_plant_attachment_view_item, 156);
    layoutIds.put(R.layout.post_content_view_item, 157);
    layoutIds.put(R.layout.post_no_comments_view_item, 158);
    layoutIds.put(R.layout.purchase_option_header_view_item, 159);
    layoutIds.put(R.layout.purchase_option_view_item, 160);
    layoutIds.put(R.layout.pv_capture_description_view_item, 161);
    layoutIds.put(R.layout.pv_capture_identifying_view_item, 162);
    layoutIds.put(R.layout.pv_capture_plant_view_item, 163);
    layoutIds.put(R.layout.pv_capture_title_view_item, 164);
    layoutIds.put(R.layout.section_view_item, 165);
    layoutIds.put(R.layout.set_frequency_card_view_item, 166);
    layoutIds.put(R.layout.set_reminder_calendar_view_item, 167);
    layoutIds.put(R.layout.set_reminder_enable_header_view_item, 168);
    layoutIds.put(R.layout.species_card_accuracy_view_item, 169);
    layoutIds.put(R.layout.species_card_badges_view_item, 170);
    layoutIds.put(R.layout.species_card_dialog_empty_view_item, 171);
    layoutIds.put(R.layout.species_card_dialog_view_item, 172);
    layoutIds.put(R.layout.species_card_info_view_item, 173);
    layoutIds.put(R.layout.species_scan_metadata_view_item, 174);
    layoutIds.put(R.layout.species_view_item, 175);
    layoutIds.put(R.layout.survey_options_view_item, 176);
    layoutIds.put(R.layout.task_plant_view_item, 177);
    layoutIds.put(R.layout.task_setup_plant_view_item, 178);
    layoutIds.put(R.layout.taxonomy_item, 179);
    layoutIds.put(R.layout.timeline_date_spacer, 180);
    layoutIds.put(R.layout.timeline_month_header, 181);
    layoutIds.put(R.layout.timeline_note_event_item, 182);
    layoutIds.put(R.layout.timeline_plant_journey, 183);
    layoutIds.put(R.layout.timeline_question_event_item, 184);
    layoutIds.put(R.layout.timeline_tracked_progress_item, 185);
    layoutIds.put(R.layout.timeline_water_event_item, 186);
    layoutIds.put(R.layout.turn_on_fertilizer_reminders_view_item, 187);
    layoutIds.put(R.layout.upcoming_fertilize_point, 188);
    layoutIds.put(R.layout.user_avatar_view, 189);
    // 190 is the highest local number. A new layout would take 191, which still falls in range 3
    // and needs a case in bindTimelineAndSpeciesLayouts. Numbers of 201 and above give range 4,
    // for which getDataBinder has no branch.
    layoutIds.put(R.layout.water_feed_header_view_item, 190);
  }

  /**
   * Resolves local numbers 101 to 150 to their binding objects, building a new binding from the
   * given component and view on each match. getDataBinder calls it only after the table lookup and
   * its null-tag check. Because it is public and static it can also be called directly; then a
   * null tag is not caught early, fails every equals test, and throws IllegalArgumentException
   * with "Received: null". Any number outside 101 to 150 matches no case and yields null.
   */
  public static ViewDataBinding bindIapAndPlantCardLayouts(final DataBindingComponent mBindingComponent,
      final View view, final int localizedLayoutId, final Object tag) {
    // The switch takes local numbers from layoutIds, not R.layout ids, so passing a raw resource
    // id here falls through to null.
    switch(localizedLayoutId) {
      // Numbers here begin at 101, one past the last inline case in getDataBinder, and each case
      // follows the same test-then-throw shape.
      case 101: {
        // The literal is the receiver of equals, so a null tag or a tag that is not a String
        // compares false instead of throwing. Only the exact string for this layout passes.
        if ("layout/iap_user_ratings_view_item_0".equals(tag)) {
          return new RatingsBinding(mBindingComponent, view);
        }
        // A view whose tag names another layout, or holds any other object, lands here. The
        // message includes the received tag's string form so the mismatch can be traced to the
        // view that carried it.
        throw new IllegalArgumentException("The tag for iap_user_ratings_view_item is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/iap_user_review_view_item_0".equals(tag)) {
          return new ReviewBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for iap_user_review_view_item is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/iap_video_view_item_0".equals(tag)) {
          return new VideoBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for iap_video_view_item is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/image_carousel_item_0".equals(tag)) {
          return new ImageCutoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_carousel_item is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/manage_care_fertilizer_view_item_0".equals(tag)) {
          return new ReminderItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for manage_care_fertilizer_view_item is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/manage_care_goal_view_item_0".equals(tag)) {
          return new GoalSelectionBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for manage_care_goal_view_item is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/manage_care_location_view_item_0".equals(tag)) {
          return new SunshineSettingBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for manage_care_location_view_item is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/manage_care_water_view_item_0".equals(tag)) {
          return new WaterReminderBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for manage_care_water_view_item is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/my_scan_view_item_0".equals(tag)) {
          return new ScannedSpeciesBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_scan_view_item is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/no_follows_view_item_0".equals(tag)) {
          return new EmptyFollowBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_follows_view_item is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/no_plants_have_been_added_view_item_0".equals(tag)) {
          return new EmptyPlantsBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_plants_have_been_added_view_item is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/no_plants_to_water_blurred_item_0".equals(tag)) {
          return new PlantTwoImageBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_plants_to_water_blurred_item is invalid. Received: " + tag);
      }
      // no_plants_to_water_today_view_item uses ReadyToHelpBindingImpl, while
      // only_plants_to_water_today_view_item at local 121 uses the separate class
      // ReadyToHelpBinding. The tag checks tie each class to one layout, so the two must not be
      // swapped.
      case 113: {
        if ("layout/no_plants_to_water_today_view_item_0".equals(tag)) {
          return new ReadyToHelpBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_plants_to_water_today_view_item is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/no_users_item_0".equals(tag)) {
          return new NoUsersMentionsBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_users_item is invalid. Received: " + tag);
      }
      // The tag string, not the class name, decides the match here. PlantImageBinding2 is a
      // different class from PlantImageBinding at local 31 and PlantImageBindingImpl at local 120.
      case 115: {
        if ("layout/no_water_reminders_item_0".equals(tag)) {
          return new PlantImageBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_water_reminders_item is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/no_water_reminders_text_view_item_0".equals(tag)) {
          return new NoRemindersBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_water_reminders_text_view_item is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/notification_header_view_item_0".equals(tag)) {
          return new HeaderBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_header_view_item is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/notification_view_item_0".equals(tag)) {
          return new NotificationItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_view_item is invalid. Received: " + tag);
      }
      // notifications_empty_view_item uses EmptyNotificationsBinding, with an "s".
      // all_species_search_empty_view_item at local 8 uses EmptyNotificationBinding, without one.
      // The two classes are easy to confuse when editing either case.
      case 119: {
        if ("layout/notifications_empty_view_item_0".equals(tag)) {
          return new EmptyNotificationsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notifications_empty_view_item is invalid. Received: " + tag);
      }
      // oasis_plant_view_item resolves to PlantImageBindingImpl, one of three similarly named
      // classes. Check the local number before changing which class a layout maps to.
      case 120: {
        if ("layout/oasis_plant_view_item_0".equals(tag)) {
          return new PlantImageBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for oasis_plant_view_item is invalid. Received: " + tag);
      }
      // only_plants_to_water_today_view_item uses ReadyToHelpBinding, separate from
      // ReadyToHelpBindingImpl at local 113.
      case 121: {
        if ("layout/only_plants_to_water_today_view_item_0".equals(tag)) {
          return new ReadyToHelpBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for only_plants_to_water_today_view_item is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/pagination_view_item_0".equals(tag)) {
          return new FrameRootBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pagination_view_item is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/past_fertilize_point_0".equals(tag)) {
          return new EmptyLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for past_fertilize_point is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/persona_header_view_item_0".equals(tag)) {
          return new TitleSubtitleBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for persona_header_view_item is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/persona_survey_view_item_0".equals(tag)) {
          return new SurveyOptionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for persona_survey_view_item is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/photo_view_item_0".equals(tag)) {
          return new PhotoBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for photo_view_item is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/plant_added_dialog_view_item_0".equals(tag)) {
          return new PlantAddedBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_added_dialog_view_item is invalid. Received: " + tag);
      }
      // plant_card_about_me maps to PlantDetailsBindingImpl2. It is separate from
      // PlantDetailsBinding at 69, PlantDetailsBinding2 at 70 and PlantDetailsBindingImpl at 152,
      // and each is matched to a single layout.
      case 128: {
        if ("layout/plant_card_about_me_0".equals(tag)) {
          return new PlantDetailsBindingImpl2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_about_me is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/plant_card_about_me_no_species_0".equals(tag)) {
          return new IdentifyPlantBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_about_me_no_species is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/plant_card_community_posts_view_item_0".equals(tag)) {
          return new CommunityCardBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_community_posts_view_item is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/plant_card_diagnose_view_item_0".equals(tag)) {
          return new HealthCheckBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_diagnose_view_item is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/plant_card_edit_detail_view_item_0".equals(tag)) {
          return new TaskDetailBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_edit_detail_view_item is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/plant_card_fertilizer_view_item_0".equals(tag)) {
          return new FertilizerScheduleBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_fertilizer_view_item is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/plant_card_guide_item_0".equals(tag)) {
          return new PlantCardGuideItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_guide_item is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/plant_card_guides_section_0".equals(tag)) {
          return new CollapsibleCardBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_guides_section is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/plant_card_header_view_item_0".equals(tag)) {
          return new PlantHeroBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_header_view_item is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/plant_card_header_view_pager_view_item_0".equals(tag)) {
          return new HeadersPagerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_header_view_pager_view_item is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/plant_card_health_view_item_0".equals(tag)) {
          return new HealthStatusBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_health_view_item is invalid. Received: " + tag);
      }
      // The hydration paywall item uses PlantDetailBindingImpl, with a singular "Detail", not any
      // of the PlantDetailsBinding classes. The non-paywall hydration item at local 140 uses
      // HydrationBindingImpl.
      case 139: {
        if ("layout/plant_card_hydration_paywall_view_item_0".equals(tag)) {
          return new PlantDetailBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_hydration_paywall_view_item is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/plant_card_hydration_view_item_0".equals(tag)) {
          return new HydrationBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_hydration_view_item is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/plant_card_indoor_light_paywall_view_item_0".equals(tag)) {
          return new IndoorLightBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_indoor_light_paywall_view_item is invalid. Received: " + tag);
      }
      // The indoor light item uses PlantDetailBinding3, whereas its paywall variant at local 141
      // uses IndoorLightBinding. Search by local number, not by class name, when locating a
      // layout's case.
      case 142: {
        if ("layout/plant_card_indoor_light_view_item_0".equals(tag)) {
          return new PlantDetailBinding3(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_indoor_light_view_item is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/plant_card_journey_view_item_0".equals(tag)) {
          return new WaterJourneyBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_journey_view_item is invalid. Received: " + tag);
      }
      // RootBinding2 here and RootBinding at local 188 are separate classes matched to different
      // layouts.
      case 144: {
        if ("layout/plant_card_loading_view_item_0".equals(tag)) {
          return new RootBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_loading_view_item is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/plant_card_name_plate_view_item_0".equals(tag)) {
          return new PlantNameBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_name_plate_view_item is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/plant_card_share_feedback_view_item_0".equals(tag)) {
          return new AskPostCardBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_share_feedback_view_item is invalid. Received: " + tag);
      }
      // The sunshine paywall item uses SunshineDetailBinding2, and the plain sunshine item just
      // below uses SunshineDetailBinding. Each class is matched to one of the two layouts only.
      case 147: {
        if ("layout/plant_card_sunshine_details_paywall_view_item_0".equals(tag)) {
          return new SunshineDetailBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_sunshine_details_paywall_view_item is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/plant_card_sunshine_details_view_item_0".equals(tag)) {
          return new SunshineDetailBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_sunshine_details_view_item is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/plant_card_taxonomy_0".equals(tag)) {
          return new TaxonomyBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_taxonomy is invalid. Received: " + tag);
      }
      // 150 is the last case here; 151 and above belong to bindTimelineAndSpeciesLayouts. A number
      // added to this method must stay within 101 to 150, or getDataBinder will never route it
      // here.
      case 150: {
        if ("layout/plant_card_timeline_view_item_0".equals(tag)) {
          return new TimelineBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_timeline_view_item is invalid. Received: " + tag);
      }
    }
    // Reached for any local number without a case, including every number outside 101 to 150.
    // getDataBinder sends this method only numbers in that range, so on that path null means a
    // table entry with no case.
    return null;
  }

  /**
   * Resolves local numbers 151 to 190 with the same pattern as bindIapAndPlantCardLayouts. An
   * exact tag match constructs a new binding. A mismatched tag throws IllegalArgumentException,
   * and so does a null tag when the method is called directly. Any other number returns null.
   * getDataBinder reaches it for range index 3, which also covers 191 to 200 even though no case
   * exists for them.
   */
  public static ViewDataBinding bindTimelineAndSpeciesLayouts(final DataBindingComponent mBindingComponent,
      final View view, final int localizedLayoutId, final Object tag) {
    // Cases here run only to 190, the highest value in layoutIds.
    switch(localizedLayoutId) {
      // Begins at 151, one past the last case of bindIapAndPlantCardLayouts.
      case 151: {
        if ("layout/plant_card_tip_view_item_0".equals(tag)) {
          return new TipCardBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_tip_view_item is invalid. Received: " + tag);
      }
      // plant_card_tips_section uses PlantDetailsBindingImpl, one of several PlantDetails classes;
      // the tag check ties it to this layout alone.
      case 152: {
        if ("layout/plant_card_tips_section_0".equals(tag)) {
          return new PlantDetailsBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_tips_section is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/plant_card_weather_item_0".equals(tag)) {
          return new WeatherCardBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plant_card_weather_item is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/post_comment_view_item_0".equals(tag)) {
          return new CommentBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_comment_view_item is invalid. Received: " + tag);
      }
      // post_content_photo_attachment_view_item uses ImageFrameBinding, while
      // comment_photo_attachment_view_item at local 21 uses the separate ImageFrameBindingImpl.
      case 155: {
        if ("layout/post_content_photo_attachment_view_item_0".equals(tag)) {
          return new ImageFrameBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_content_photo_attachment_view_item is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/post_content_plant_attachment_view_item_0".equals(tag)) {
          return new CyvaToBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_content_plant_attachment_view_item is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/post_content_view_item_0".equals(tag)) {
          return new PostBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_content_view_item is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/post_no_comments_view_item_0".equals(tag)) {
          return new EmptyStateBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_no_comments_view_item is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/purchase_option_header_view_item_0".equals(tag)) {
          return new ExpandableTextBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for purchase_option_header_view_item is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/purchase_option_view_item_0".equals(tag)) {
          return new ProductCardBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for purchase_option_view_item is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/pv_capture_description_view_item_0".equals(tag)) {
          return new DescriptionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pv_capture_description_view_item is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/pv_capture_identifying_view_item_0".equals(tag)) {
          return new PlantIdentifyBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pv_capture_identifying_view_item is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/pv_capture_plant_view_item_0".equals(tag)) {
          return new SpeciesItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pv_capture_plant_view_item is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/pv_capture_title_view_item_0".equals(tag)) {
          return new TitleOnlyBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pv_capture_title_view_item is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/section_view_item_0".equals(tag)) {
          return new SectionTitleBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_view_item is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/set_frequency_card_view_item_0".equals(tag)) {
          return new FrequencyBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for set_frequency_card_view_item is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/set_reminder_calendar_view_item_0".equals(tag)) {
          return new CalendarBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for set_reminder_calendar_view_item is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/set_reminder_enable_header_view_item_0".equals(tag)) {
          return new FertilizerReminderBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for set_reminder_enable_header_view_item is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/species_card_accuracy_view_item_0".equals(tag)) {
          return new FeedbackBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for species_card_accuracy_view_item is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/species_card_badges_view_item_0".equals(tag)) {
          return new BadgesBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for species_card_badges_view_item is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/species_card_dialog_empty_view_item_0".equals(tag)) {
          return new NoResultBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for species_card_dialog_empty_view_item is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/species_card_dialog_view_item_0".equals(tag)) {
          return new SpeciesResultBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for species_card_dialog_view_item is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/species_card_info_view_item_0".equals(tag)) {
          return new PlantSearchResultBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for species_card_info_view_item is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/species_scan_metadata_view_item_0".equals(tag)) {
          return new SpeciesScanMetadataViewItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for species_scan_metadata_view_item is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/species_view_item_0".equals(tag)) {
          return new SpeciesHeaderBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for species_view_item is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/survey_options_view_item_0".equals(tag)) {
          return new SurveyContainerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for survey_options_view_item is invalid. Received: " + tag);
      }
      // task_plant_view_item uses PlantCardBinding, whereas all_species_result_view_item at local
      // 6 uses the separate PlantCardBindingImpl.
      case 177: {
        if ("layout/task_plant_view_item_0".equals(tag)) {
          return new PlantCardBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_plant_view_item is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/task_setup_plant_view_item_0".equals(tag)) {
          return new PlantItemBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_setup_plant_view_item is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/taxonomy_item_0".equals(tag)) {
          return new LabelValueBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for taxonomy_item is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/timeline_date_spacer_0".equals(tag)) {
          return new DateBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for timeline_date_spacer is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/timeline_month_header_0".equals(tag)) {
          return new CareItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for timeline_month_header is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/timeline_note_event_item_0".equals(tag)) {
          return new NoteItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for timeline_note_event_item is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/timeline_plant_journey_0".equals(tag)) {
          return new CardBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for timeline_plant_journey is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/timeline_question_event_item_0".equals(tag)) {
          return new PostItemBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for timeline_question_event_item is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/timeline_tracked_progress_item_0".equals(tag)) {
          return new DateBubbleItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for timeline_tracked_progress_item is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/timeline_water_event_item_0".equals(tag)) {
          return new DateBubbleUndoBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for timeline_water_event_item is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/turn_on_fertilizer_reminders_view_item_0".equals(tag)) {
          return new TurnOnFertilizerRemindersViewItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for turn_on_fertilizer_reminders_view_item is invalid. Received: " + tag);
      }
      // RootBinding here is distinct from RootBinding2 at local 144.
      case 188: {
        if ("layout/upcoming_fertilize_point_0".equals(tag)) {
          return new RootBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for upcoming_fertilize_point is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/user_avatar_view_0".equals(tag)) {
          return new UserAvatarBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_avatar_view is invalid. Received: " + tag);
      }
      // This is the last local number in the table. Three feed headers share one naming stem:
      // water_feed_header_view_item uses FeedHeaderBinding2 here, default_feed_header_view_item at
      // 29 uses FeedHeaderBinding, and add_plant_feed_header_view_item at 4 uses
      // FeedHeaderBinding3. Adding a layout 191 means adding both a layoutIds entry and a case
      // after this one.
      case 190: {
        if ("layout/water_feed_header_view_item_0".equals(tag)) {
          return new FeedHeaderBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for water_feed_header_view_item is invalid. Received: " + tag);
      }
    }
    // Null here means the number had no case. It is not an error, and getDataBinder passes it
    // straight back to its own caller.
    return null;
  }

  /**
   * Returns a new list on each call, holding four other DataBinderMapper instances in a fixed
   * order. Nothing in this class calls them. getDataBinder here returns null for their layouts,
   * because those layouts are absent from layoutIds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // 5 is only the initial capacity; four mappers are added, so the returned list has size four.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Every entry is created with new inside this method, so two calls never share mapper
    // instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new greg.io.ar.DataBinderMapperImpl());
    result.add(new greg.io.classification.DataBinderMapperImpl());
    result.add(new greg.io.models.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the local number for layoutId and requires a non-null root tag for any layout in the
   * table. It then dispatches by range: 1–50 and 51–100 are switched inline, and 101–150 and
   * 151–200 go to the helpers. For a registered layout the result is a new binding when the tag
   * matches, IllegalArgumentException when it does not, and null when the number has no case. For
   * an unregistered layoutId, null is returned without reading the view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. For example, a layout id never put in the
    // static block yields 0, which skips the tag check and returns null at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Every local number is 1 or more, so this test alone separates registered layouts from
    // unregistered ones.
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, so a view with no tag causes an error here
      // only when its layout id is in the table.
      final Object tag = view.getTag();
      // A null tag fails before any range switch, with RuntimeException rather than the
      // IllegalArgumentException used for a wrong tag, so the two failures can be told apart by
      // exception type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are grouped in blocks of 50; the last two blocks are handled by helpers.
      int block = (localizedLayoutId - 1) / 50;
      // Range index worked through: local 1 gives (1 - 1) / 50 = 0, and local 54 (fragment_feed)
      // gives 53 / 50 = 1. Local 120 gives 119 / 50 = 2, and local 190 gives 189 / 50 = 3. Integer
      // division truncates, so each index covers exactly fifty numbers starting at 50 × index + 1.
      if(block == 0) {
        // In range 0 only cases 1 to 50 can match. A case added here outside that span would never
        // be reached, because its number computes a different range index.
        switch(localizedLayoutId) {
          case 1: {
            // As in the helpers, the literal is the receiver, so a tag that is not a String
            // compares false and drops to the throw below instead of failing with a cast or null
            // error.
            if ("layout/activity_main_0".equals(tag)) {
              return new MainScreenBinding(mBindingComponent, view);
            }
            // Thrown when the tag names another layout. For example, a view tagged
            // "layout/add_photo_view_item_0" passed with activity_main's id lands here, and the
            // message echoes that received tag.
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case 2: {
            if ("layout/add_photo_view_item_0".equals(tag)) {
              return new AddPhotoBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for add_photo_view_item is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/add_plant_confirmation_view_item_0".equals(tag)) {
              return new PlantSummaryBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for add_plant_confirmation_view_item is invalid. Received: " + tag);
          }
          // add_plant_feed_header_view_item uses FeedHeaderBinding3, one of three numbered feed
          // header classes, each matched to its own layout.
          case 4: {
            if ("layout/add_plant_feed_header_view_item_0".equals(tag)) {
              return new FeedHeaderBinding3(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for add_plant_feed_header_view_item is invalid. Received: " + tag);
          }
          case 5: {
            if ("layout/add_region_view_item_0".equals(tag)) {
              return new PermissionDialogBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for add_region_view_item is invalid. Received: " + tag);
          }
          // all_species_result_view_item uses PlantCardBindingImpl, separate from PlantCardBinding
          // at local 177.
          case 6: {
            if ("layout/all_species_result_view_item_0".equals(tag)) {
              return new PlantCardBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for all_species_result_view_item is invalid. Received: " + tag);
          }
          case 7: {
            if ("layout/all_species_results_header_view_item_0".equals(tag)) {
              return new ConfirmPlantBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for all_species_results_header_view_item is invalid. Received: " + tag);
          }
          // all_species_search_empty_view_item uses EmptyNotificationBinding, which differs by one
          // letter from EmptyNotificationsBinding at local 119.
          case 8: {
            if ("layout/all_species_search_empty_view_item_0".equals(tag)) {
              return new EmptyNotificationBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for all_species_search_empty_view_item is invalid. Received: " + tag);
          }
          case 9: {
            if ("layout/all_species_search_result_view_item_0".equals(tag)) {
              return new SpeciesCardBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for all_species_search_result_view_item is invalid. Received: " + tag);
          }
          case 10: {
            if ("layout/arpi_view_0".equals(tag)) {
              return new CameraBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for arpi_view is invalid. Received: " + tag);
          }
          case 11: {
            if ("layout/badge_view_item_0".equals(tag)) {
              return new IconBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for badge_view_item is invalid. Received: " + tag);
          }
          case 12: {
            if ("layout/bottom_sheet_webview_0".equals(tag)) {
              return new WebViewBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_webview is invalid. Received: " + tag);
          }
          case 13: {
            if ("layout/care_details_answer_view_item_0".equals(tag)) {
              return new AnswerBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for care_details_answer_view_item is invalid. Received: " + tag);
          }
          case 14: {
            if ("layout/care_details_ask_expert_view_item_0".equals(tag)) {
              return new CareDetailsAskExpertViewItemBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for care_details_ask_expert_view_item is invalid. Received: " + tag);
          }
          case 15: {
            if ("layout/care_details_content_view_item_0".equals(tag)) {
              return new ContentCardBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for care_details_content_view_item is invalid. Received: " + tag);
          }
          case 16: {
            if ("layout/care_details_footer_view_item_0".equals(tag)) {
              return new PaginationBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for care_details_footer_view_item is invalid. Received: " + tag);
          }
          case 17: {
            if ("layout/care_details_header_view_item_0".equals(tag)) {
              return new HeaderVideoBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for care_details_header_view_item is invalid. Received: " + tag);
          }
          case 18: {
            if ("layout/care_details_question_view_item_0".equals(tag)) {
              return new QuestionCardBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for care_details_question_view_item is invalid. Received: " + tag);
          }
          case 19: {
            if ("layout/care_details_section_view_item_0".equals(tag)) {
              return new SingleTextBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for care_details_section_view_item is invalid. Received: " + tag);
          }
          case 20: {
            if ("layout/city_view_item_0".equals(tag)) {
              return new CityBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for city_view_item is invalid. Received: " + tag);
          }
          // ImageFrameBindingImpl here differs from ImageFrameBinding at local 155.
          case 21: {
            if ("layout/comment_photo_attachment_view_item_0".equals(tag)) {
              return new ImageFrameBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for comment_photo_attachment_view_item is invalid. Received: " + tag);
          }
          case 22: {
            if ("layout/community_feed_empty_state_item_0".equals(tag)) {
              return new CommunityEmptyBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for community_feed_empty_state_item is invalid. Received: " + tag);
          }
          case 23: {
            if ("layout/community_feed_member_item_0".equals(tag)) {
              return new MembersRowBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for community_feed_member_item is invalid. Received: " + tag);
          }
          // compose_fragment uses ComposePostBindingImpl, whereas fragment_timeline_add_note at
          // local 89 uses the separate ComposePostBinding.
          case 24: {
            if ("layout/compose_fragment_0".equals(tag)) {
              return new ComposePostBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for compose_fragment is invalid. Received: " + tag);
          }
          case 25: {
            if ("layout/compose_no_plants_have_been_added_view_item_0".equals(tag)) {
              return new NoPlantsBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for compose_no_plants_have_been_added_view_item is invalid. Received: " + tag);
          }
          case 26: {
            if ("layout/count_view_item_0".equals(tag)) {
              return new PlantsCountCardBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for count_view_item is invalid. Received: " + tag);
          }
          case 27: {
            if ("layout/date_bubble_view_0".equals(tag)) {
              return new DateBubbleViewBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for date_bubble_view is invalid. Received: " + tag);
          }
          case 28: {
            if ("layout/days_view_item_0".equals(tag)) {
              return new TextLabelBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for days_view_item is invalid. Received: " + tag);
          }
          // default_feed_header_view_item uses FeedHeaderBinding; FeedHeaderBinding2 is at local
          // 190 and FeedHeaderBinding3 at local 4.
          case 29: {
            if ("layout/default_feed_header_view_item_0".equals(tag)) {
              return new FeedHeaderBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for default_feed_header_view_item is invalid. Received: " + tag);
          }
          // dialog_member_picker_item uses FollowItemBinding, a different class from
          // FollowingViewItemBinding at local 41.
          case 30: {
            if ("layout/dialog_member_picker_item_0".equals(tag)) {
              return new FollowItemBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_member_picker_item is invalid. Received: " + tag);
          }
          case 31: {
            if ("layout/dialog_plant_picker_item_0".equals(tag)) {
              return new PlantImageBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_plant_picker_item is invalid. Received: " + tag);
          }
          case 32: {
            if ("layout/edit_plant_option_value_0".equals(tag)) {
              return new OptionRowBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_plant_option_value is invalid. Received: " + tag);
          }
          case 33: {
            if ("layout/edit_plant_section_label_0".equals(tag)) {
              return new ImageTextBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_plant_section_label is invalid. Received: " + tag);
          }
          case 34: {
            if ("layout/empty_water_reminders_item_0".equals(tag)) {
              return new BlobBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for empty_water_reminders_item is invalid. Received: " + tag);
          }
          case 35: {
            if ("layout/expand_collapse_scans_view_item_0".equals(tag)) {
              return new ExpandableSectionBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for expand_collapse_scans_view_item is invalid. Received: " + tag);
          }
          case 36: {
            if ("layout/feed_insight_view_item_0".equals(tag)) {
              return new InsightCardBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_insight_view_item is invalid. Received: " + tag);
          }
          case 37: {
            if ("layout/feed_post_view_item_0".equals(tag)) {
              return new PostCardBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_post_view_item is invalid. Received: " + tag);
          }
          case 38: {
            if ("layout/feed_section_header_view_item_0".equals(tag)) {
              return new SectionHeaderBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_section_header_view_item is invalid. Received: " + tag);
          }
          case 39: {
            if ("layout/fertilizer_recommended_view_item_0".equals(tag)) {
              return new FertilizerBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fertilizer_recommended_view_item is invalid. Received: " + tag);
          }
          case 40: {
            if ("layout/fertilizer_reminders_plant_view_item_0".equals(tag)) {
              return new FertilizerCardBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fertilizer_reminders_plant_view_item is invalid. Received: " + tag);
          }
          case 41: {
            if ("layout/following_view_item_0".equals(tag)) {
              return new FollowingViewItemBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for following_view_item is invalid. Received: " + tag);
          }
          case 42: {
            if ("layout/footer_item_0".equals(tag)) {
              return new PageIndicatorBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for footer_item is invalid. Received: " + tag);
          }
          // Several layouts use numbered RecyclerLoading classes: RecyclerLoadingBinding here,
          // RecyclerLoadingBinding2 at 83, 3 at 84, 4 at 62 and 5 at 63.
          // RecyclerLoadingBindingImpl is at 47 and RecyclerLoadingBindingImpl2 at 50. Each is
          // matched to one layout only.
          case 43: {
            if ("layout/fragment_add_plant_confirmation_dialog_0".equals(tag)) {
              return new RecyclerLoadingBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_plant_confirmation_dialog is invalid. Received: " + tag);
          }
          // fragment_all_species_results uses PlantListBinding; fragment_tasks at local 88 uses
          // the separate PlantListBinding2.
          case 44: {
            if ("layout/fragment_all_species_results_0".equals(tag)) {
              return new PlantListBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_all_species_results is invalid. Received: " + tag);
          }
          case 45: {
            if ("layout/fragment_bottom_sheet_dialog_member_picker_0".equals(tag)) {
              return new DialogBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_member_picker is invalid. Received: " + tag);
          }
          case 46: {
            if ("layout/fragment_bottom_sheet_dialog_plant_picker_0".equals(tag)) {
              return new DialogRecyclerBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_plant_picker is invalid. Received: " + tag);
          }
          // fragment_care_details uses RecyclerLoadingBindingImpl, not the numbered
          // RecyclerLoadingBinding classes.
          case 47: {
            if ("layout/fragment_care_details_0".equals(tag)) {
              return new RecyclerLoadingBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_care_details is invalid. Received: " + tag);
          }
          // ViewPagerBindingImpl here is separate from ViewPagerBinding at local 68.
          case 48: {
            if ("layout/fragment_care_details_container_0".equals(tag)) {
              return new ViewPagerBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_care_details_container is invalid. Received: " + tag);
          }
          case 49: {
            if ("layout/fragment_community_feed_0".equals(tag)) {
              return new QuestionListBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_community_feed is invalid. Received: " + tag);
          }
          // 50 is the highest number this switch can see, because 51 computes range index 1.
          case 50: {
            if ("layout/fragment_create_reminder_0".equals(tag)) {
              return new RecyclerLoadingBindingImpl2(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_create_reminder is invalid. Received: " + tag);
          }
        }
        // Reached only for a registered number from 1 to 50 that has no case. Every such number
        // has a case above, so this applies only if a table entry is added without one.
        return null;
      }
      // Range index 1 covers local numbers 51 to 100.
      if(block == 1) {
        switch(localizedLayoutId) {
          case 51: {
            if ("layout/fragment_edit_plant_0".equals(tag)) {
              return new PlantEditBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_plant is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/fragment_edit_profile_0".equals(tag)) {
              return new ProfileEditBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
          }
          case 53: {
            if ("layout/fragment_experience_survey_0".equals(tag)) {
              return new SurveyPageBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_experience_survey is invalid. Received: " + tag);
          }
          case 54: {
            if ("layout/fragment_feed_0".equals(tag)) {
              return new FragmentFeedBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
          }
          case 55: {
            if ("layout/fragment_find_location_0".equals(tag)) {
              return new LocationPermissionBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_find_location is invalid. Received: " + tag);
          }
          case 56: {
            if ("layout/fragment_fork_actions_0".equals(tag)) {
              return new HomeActionsBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fork_actions is invalid. Received: " + tag);
          }
          case 57: {
            if ("layout/fragment_friend_search_0".equals(tag)) {
              return new SearchResultsBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_friend_search is invalid. Received: " + tag);
          }
          case 58: {
            if ("layout/fragment_gallery_bottom_sheet_dialog_0".equals(tag)) {
              return new PhotoActionsBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_gallery_bottom_sheet_dialog is invalid. Received: " + tag);
          }
          case 59: {
            if ("layout/fragment_intro_add_plant_0".equals(tag)) {
              return new PhotoPromptBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_intro_add_plant is invalid. Received: " + tag);
          }
          case 60: {
            if ("layout/fragment_last_watered_0".equals(tag)) {
              return new DatePickerBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_last_watered is invalid. Received: " + tag);
          }
          case 61: {
            if ("layout/fragment_legal_popup_0".equals(tag)) {
              return new LegalPopupBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_legal_popup is invalid. Received: " + tag);
          }
          // fragment_manage_care uses RecyclerLoadingBinding4, while fragment_notifications just
          // below uses RecyclerLoadingBinding5.
          case 62: {
            if ("layout/fragment_manage_care_0".equals(tag)) {
              return new RecyclerLoadingBinding4(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_manage_care is invalid. Received: " + tag);
          }
          case 63: {
            if ("layout/fragment_notifications_0".equals(tag)) {
              return new RecyclerLoadingBinding5(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
          }
          case 64: {
            if ("layout/fragment_oasis_0".equals(tag)) {
              return new ProfileBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_oasis is invalid. Received: " + tag);
          }
          case 65: {
            if ("layout/fragment_onboarding_0".equals(tag)) {
              return new OnboardingBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
          }
          case 66: {
            if ("layout/fragment_onboarding_invitation_0".equals(tag)) {
              return new OnboardingPageBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_invitation is invalid. Received: " + tag);
          }
          case 67: {
            if ("layout/fragment_persona_survey_0".equals(tag)) {
              return new PersonaSurveyBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_persona_survey is invalid. Received: " + tag);
          }
          // ViewPagerBinding here differs from ViewPagerBindingImpl at local 48.
          case 68: {
            if ("layout/fragment_photo_viewer_0".equals(tag)) {
              return new ViewPagerBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_photo_viewer is invalid. Received: " + tag);
          }
          // fragment_plant_card uses PlantDetailsBinding, one of a family of similarly named
          // classes matched to other layouts at 70, 128 and 152.
          case 69: {
            if ("layout/fragment_plant_card_0".equals(tag)) {
              return new PlantDetailsBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plant_card is invalid. Received: " + tag);
          }
          case 70: {
            if ("layout/fragment_plant_context_menu_0".equals(tag)) {
              return new PlantDetailsBinding2(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plant_context_menu is invalid. Received: " + tag);
          }
          // fragment_plant_count_survey uses SurveyBinding, whereas fragment_referral_source at
          // local 77 uses the separate SurveyBinding2.
          case 71: {
            if ("layout/fragment_plant_count_survey_0".equals(tag)) {
              return new SurveyBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plant_count_survey is invalid. Received: " + tag);
          }
          case 72: {
            if ("layout/fragment_plant_gallery_0".equals(tag)) {
              return new RefreshListBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plant_gallery is invalid. Received: " + tag);
          }
          case 73: {
            if ("layout/fragment_plantvision_capture_0".equals(tag)) {
              return new PlantVisionBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plantvision_capture is invalid. Received: " + tag);
          }
          case 74: {
            if ("layout/fragment_plantvision_popup_dialog_0".equals(tag)) {
              return new RecyclerListBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plantvision_popup_dialog is invalid. Received: " + tag);
          }
          case 75: {
            if ("layout/fragment_post_0".equals(tag)) {
              return new ComposeFormBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
          }
          case 76: {
            if ("layout/fragment_post_bottom_sheet_dialog_0".equals(tag)) {
              return new PlantActionsBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_post_bottom_sheet_dialog is invalid. Received: " + tag);
          }
          case 77: {
            if ("layout/fragment_referral_source_0".equals(tag)) {
              return new SurveyBinding2(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_referral_source is invalid. Received: " + tag);
          }
          case 78: {
            if ("layout/fragment_reminder_frequency_0".equals(tag)) {
              return new ReminderFrequencyBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reminder_frequency is invalid. Received: " + tag);
          }
          case 79: {
            if ("layout/fragment_scans_0".equals(tag)) {
              return new RecyclerBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_scans is invalid. Received: " + tag);
          }
          case 80: {
            if ("layout/fragment_set_city_0".equals(tag)) {
              return new CitySearchBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_set_city is invalid. Received: " + tag);
          }
          case 81: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new SettingsBinding2(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          case 82: {
            if ("layout/fragment_smart_fertilizer_reminders_0".equals(tag)) {
              return new FertilizerListBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_smart_fertilizer_reminders is invalid. Received: " + tag);
          }
          // fragment_species_card uses RecyclerLoadingBinding2, and fragment_species_card_dialog
          // just below uses RecyclerLoadingBinding3.
          case 83: {
            if ("layout/fragment_species_card_0".equals(tag)) {
              return new RecyclerLoadingBinding2(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_species_card is invalid. Received: " + tag);
          }
          case 84: {
            if ("layout/fragment_species_card_dialog_0".equals(tag)) {
              return new RecyclerLoadingBinding3(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_species_card_dialog is invalid. Received: " + tag);
          }
          case 85: {
            if ("layout/fragment_species_select_0".equals(tag)) {
              return new SearchListBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_species_select is invalid. Received: " + tag);
          }
          case 86: {
            if ("layout/fragment_super_greg_0".equals(tag)) {
              return new PurchaseOptionsBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_super_greg is invalid. Received: " + tag);
          }
          case 87: {
            if ("layout/fragment_take_a_photo_0".equals(tag)) {
              return new CameraCaptureBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_take_a_photo is invalid. Received: " + tag);
          }
          case 88: {
            if ("layout/fragment_tasks_0".equals(tag)) {
              return new PlantListBinding2(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tasks is invalid. Received: " + tag);
          }
          // ComposePostBinding here differs from ComposePostBindingImpl at local 24.
          case 89: {
            if ("layout/fragment_timeline_add_note_0".equals(tag)) {
              return new ComposePostBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_timeline_add_note is invalid. Received: " + tag);
          }
          case 90: {
            if ("layout/fragment_timeline_bottom_sheet_dialog_0".equals(tag)) {
              return new TimelineNoteBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_timeline_bottom_sheet_dialog is invalid. Received: " + tag);
          }
          case 91: {
            if ("layout/fragment_timeline_events_0".equals(tag)) {
              return new SwipeRecyclerBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_timeline_events is invalid. Received: " + tag);
          }
          case 92: {
            if ("layout/fragment_tutorial_popup_0".equals(tag)) {
              return new PopupDialogBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tutorial_popup is invalid. Received: " + tag);
          }
          case 93: {
            if ("layout/gallery_photo_view_item_0".equals(tag)) {
              return new PlantCoverBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gallery_photo_view_item is invalid. Received: " + tag);
          }
          case 94: {
            if ("layout/hashtag_item_0".equals(tag)) {
              return new HashtagItemBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hashtag_item is invalid. Received: " + tag);
          }
          // HydrationBinding here differs from HydrationBindingImpl at local 140.
          case 95: {
            if ("layout/hydration_view_0".equals(tag)) {
              return new HydrationBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hydration_view is invalid. Received: " + tag);
          }
          case 96: {
            if ("layout/iap_benefits_view_item_0".equals(tag)) {
              return new BenefitsBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for iap_benefits_view_item is invalid. Received: " + tag);
          }
          case 97: {
            if ("layout/iap_footer_view_item_0".equals(tag)) {
              return new PricingFaqBinding(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for iap_footer_view_item is invalid. Received: " + tag);
          }
          case 98: {
            if ("layout/iap_header_view_item_0".equals(tag)) {
              return new UpsellBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for iap_header_view_item is invalid. Received: " + tag);
          }
          case 99: {
            if ("layout/iap_testimonial_view_item_0".equals(tag)) {
              return new PurchaseValueBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for iap_testimonial_view_item is invalid. Received: " + tag);
          }
          // 100 is the last number of range 1. 101 computes (101 - 1) / 50 = 2 and goes to
          // bindIapAndPlantCardLayouts.
          case 100: {
            if ("layout/iap_trial_view_item_0".equals(tag)) {
              return new TrialReminderBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for iap_trial_view_item is invalid. Received: " + tag);
          }
        }
        // Same meaning as the null after the first switch: a registered number from 51 to 100 with
        // no case.
        return null;
      }
      // Range index 2 covers local numbers 101 to 150. The helper receives the tag already read
      // and null-checked above, so on this path it never sees a null tag.
      if(block == 2) {
        return bindIapAndPlantCardLayouts(mBindingComponent, view, localizedLayoutId, tag);
      }
      // Range index 3 covers local numbers 151 to 200. Only 151 to 190 have cases, so 191 to 200
      // come back null from the helper.
      if(block == 3) {
        return bindTimelineAndSpeciesLayouts(mBindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Returned for unregistered layout ids and for range indices above 3. A registered number of
    // 201 or more would reach here, since no branch exists for index 4.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // The empty check comes first, so views[0] is never read from an empty array.
    if(views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload; 0 for an unregistered id skips the tag check
    // entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are not read here.
      final Object tag = views[0].getTag();
      // Matches the single-view overload: a missing tag on a registered layout raises
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the R.layout id for a root tag "layout/<name>_0" of a layout this mapper owns, else 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Only tags of the form "layout/<name>_0" get past this check. A null tag, a tag with another
    // folder prefix such as "layout-land/...", or a different suffix such as "_1" returns 0
    // without any reflection.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // The catch below turns reflection failures into 0, so a name with no matching field gives 0
    // rather than an exception.
    try {
      // The name is the text between the 7-character "layout/" prefix and the 2-character "_0"
      // suffix. "layout/fragment_feed_0" has length 22, so substring(7, 20) gives "fragment_feed".
      // That name is looked up as a public field of R.layout. It is read with a null receiver
      // because the field is static, and the result is the resource id.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A layout that exists in R.layout but has no entry in layoutIds still returns 0, so a
      // nonzero result is always a layout registered in this table. For fragment_feed the table
      // value is 54, so its R.layout id is returned.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /** BR ids in the order of greg.io.care_app_android.BR. */
  private static final String[] BR_KEYS = {"_all", "item", "viewState"};

  /**
   * Returns the name for an id by indexing BR_KEYS directly. With three entries, id 0 gives
   * "_all", 1 gives "item" and 2 gives "viewState". Adding a variable means appending its name at
   * the index equal to its id.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked, so a negative id or one of 3 or more returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    return id >= 0 && id < BR_KEYS.length ? BR_KEYS[id] : null;
  }
}
