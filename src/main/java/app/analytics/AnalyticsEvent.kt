/*
 * Defines the fixed set of analytics events the app can report, each constant pairing a Kotlin
 * identifier with the string stored as eventName. AnalyticsTracker.logEvent and
 * logEventWithoutProperties take these constants, so callers choose an event by constant instead
 * of typing its string, while logCustomEvent takes a raw String instead. The enum holds no state
 * beyond these constant strings, and the nearby comments group the constants by screen or feature.
 */
package app.analytics

/**
 * eventName is the only data each constant carries. Most values follow a dot-separated
 * Client.Area.Element.Action pattern, but a constant's Kotlin name does not always match its
 * string, so match events seen in reports by the string, not by the constant.
 */
enum class AnalyticsEvent(val eventName: String) {
    /**
     * The two application lifecycle names use spaces and have no Client prefix, unlike nearly
     * every other value, so splitting them on dots yields a single token.
     */
    APPLICATION_OPENED("Application Opened"),
    APPLICATION_BACKGROUNDED("Application Backgrounded"),

    // On Boarding Flow
    WELCOME_BUTTON_PRESSED("Client.Welcome.Button.Pressed"),

    // Onboarding share location buttons
    ONBOARDING_SHARELOCATION_BUTTON_PRESSED("Client.Onboarding.ShareLocation.Button.Pressed"),
    /**
     * Each choice on the share-location step has its own event, and the strings differ only in the
     * segment before Button.Pressed (NotNow, GoBack, YesSkip, LearnMore).
     */
    ONBOARDING_SHARELOCATION_NOT_NOW_BUTTON_PRESSED("Client.Onboarding.ShareLocation.NotNow.Button.Pressed"),
    ONBOARDING_SHARELOCATION_GO_BACK_BUTTON_PRESSED("Client.Onboarding.ShareLocation.GoBack.Button.Pressed"),
    ONBOARDING_SHARELOCATION_YES_SKIP_BUTTON_PRESSED("Client.Onboarding.ShareLocation.YesSkip.Button.Pressed"),
    ONBOARDING_SHARELOCATION_LEARN_MORE_BUTTON_PRESSED("Client.Onboarding.ShareLocation.LearnMore.Button.Pressed"),
    // Events related to add plant
    ADDPLANT_SCREEN_TRIGGERED("Client.AddPlant.Screen.Triggered"),

    ADDPLANT_BUTTON_PRESSED("Client.AddPlant.Button.Pressed"),
    ADDPLANT_PHOTO_SELECTED("Client.AddPlant.Photo.Selected"),
    /**
     * ALERT_DISPLAYED sits in the add-plant group, but its string carries no AddPlant segment: it
     * is Client.Alert.Displayed.
     */
    ALERT_DISPLAYED("Client.Alert.Displayed"),
    // Events related to TodaysPicks
    WATER_TAB_PRESSED("Client.Water.Tab.Pressed"),
    /**
     * The Today and Upcoming toggles are separate events, not one toggle event with a property
     * saying which side was chosen.
     */
    TODAYSPICKS_UPCOMING_TOGGLED("Client.TodaysPicks.Upcoming.Toggled"),
    TODAYSPICKS_TODAY_TOGGLED("Client.TodaysPicks.Today.Toggled"),
    TODAYSPICKS_PLANT_SWIPE("Client.TodaysPicks.Plant.Swipe"),
    PLANTCELL_TAPPED("Client.PlantCell.Tapped"),
    // Events related to the plant grid
    PLANTGRID_TAB_PRESSED("Client.PlantGrid.Tab.Pressed"),
    PLANTGRID_EDITPROFILE_PRESSED("Client.PlantGrid.EditProfile.Pressed"),
    PLANTGRID_SETTINGS_PRESSED("Client.PlantGrid.Settings.Pressed"),
    PLANTGRID_MYPLANTSTAB_VIEWED("Client.PlantGrid.MyPlantsTab.Viewed"),
    // Events related to Friends Grid
    PLANTGRID_FRIENDSTAB_VIEWED("Client.PlantGrid.FriendsTab.Viewed"),
    PLANTGRID_FRIENDSTAB_FRIEND_UNFOLLOWED("Client.PlantGrid.FriendsTab.Friend.Unfollowed"),
    // Events related to edit plant details
    EDITPLANT_BUTTON_PRESSED("Client.EditPlant.Button.Pressed"),
    DELETEPLANT_BUTTON_PRESSED("Client.DeletePlant.Button.Pressed"),
    // Events in edit User Profile
    EDITUSERPROFILE_BUTTON_PRESSED("Client.EditUserProfile.Button.Pressed"),
    // Events related to PlantCard View
    SHARE_FEEDBACK_PRESSED("Client.PlantCard.ShareFeedback.Tapped"),
    // Events in SettingsScreen
    SETTINGS_HELP_AND_SUPPORT_PRESSED("Client.Settings.HelpAndSupport.Pressed"),
    SETTINGS_PRIVACYPOLICY_PRESSED("Client.Settings.PrivacyPolicy.Pressed"),
    SETTINGS_TERMS_AND_CONDITIONS_PRESSED("Client.Settings.TermsAndConditions.Pressed"),
    SETTINGS_ACCESSIBILITY_PRESSED("Client.Settings.Accessibility.Pressed"),
    SETTINGS_SIGNOUT_BUTTON_PRESSED("Client.Settings.SignOut.Button.Pressed"),
    SETTINGS_DELETEACCOUNT_PRESSED("Client.Settings.DeleteAccount.Pressed"),
    SETTINGS_DELETEACCOUNT_CANCEL_PRESSED("Client.Settings.DeleteAccount.Cancel.Pressed"),
    SETTINGS_INSTAGRAM_PRESSED("Client.Settings.Instagram.Pressed"),
    SETTINGS_FACEBOOK_PRESSED("Client.Settings.Facebook.Pressed"),
    // Events related to Logout
    SIGNOUT_TRIGGERED_MANUALLY_ONLINE("Client.Signout.Triggered.Manually.ONLINE"),
    /**
     * Each sign-out cause has its own event. The 401 variant keeps the numeric code as a name
     * segment, and the manual variants end in upper-case ONLINE or OFFLINE, which differs from the
     * casing of other segments.
     */
    SIGNOUT_TRIGGERED_POSTLOGIN("Client.Signout.Triggered.PostLogin"),
    SIGNOUT_TRIGGERED_DELETE("Client.Signout.Triggered.Delete"),
    SIGNOUT_TRIGGERED_401("Client.Signout.Triggered.401"),
    SIGNOUT_TRIGGERED_MANUALLY_OFFLINE("Client.Signout.Triggered.Manually.OFFLINE"),
    // Events related to Push Notification
    PUSH_NOTIFICATION_RECEIVED("Client.PushNotification.Received"),
    // Events related to ActionButton
    ACTION_BUTTON_ADD_PLANT_PRESSED("Client.ActionButton.AddPlant.Pressed"),
    ACTION_BUTTON_CREATE_POST_PRESSED("Client.ActionButton.CreatePost.Pressed"),
    ACTION_BUTTON_ASK_QUESTION_PRESSED("Client.ActionButton.AskQuestion.Pressed"),
    // Events  related to CTA elements
    HOME_CTA_BUTTON_PRESSED("Client.Home.Action.Button.Pressed"),
    /**
     * Several constants here end in PRESSED while their strings end in Tapped, for example
     * HOME_INSIGHTS_PRESSED sending Client.Home.TodaysInsights.Tapped.
     */
    HOME_INSIGHTS_PRESSED("Client.Home.TodaysInsights.Tapped"),
    LEADERBOARD_PRESSED("Client.Leaderboard.Tapped"),
    HOME_FEED_ITEM_TAPPED("Client.Home.FeedItem.Tapped"),
    POST_LIKED("Client.Post.Liked"),
    POST_UNLIKED("Client.Post.Unliked"),
    // Events related to search mention
    SEARCH_MENTION_LIST_VIEWED("Client.SearchMention.List.Viewed"),
    // Events related to search tag
    SEARCH_TAG_LIST_VIEWED("Client.SearchTag.List.Viewed"),
    // Disabled Add Image on Create Post Screen
    DISABLED_ADD_IMAGE_BUTTON_PRESSED("Client.Community.Image.Button.Pressed"),
    // Disabled Add Plant from Post Screen
    DISABLED_ADD_PLANT_BUTTON_PRESSED("Client.Community.Plant.Button.Pressed"),
    // Track when app review popup screen is shown
    RATE_APP_SCREEN_SHOWN("Client.TodaysPicks.ReviewPrompt.LastPromptedAt"),
    // Tracks when Device Token was updated with backend
    ASSIGNED_USER_TO_ENDPOINT("Client.PushNotification.AssignedEndpoint"),

    // Revenue Cat Analytics Events
    REVENUE_CAT_ERROR("Client.RevenueCat.Error"),
    /**
     * Strings under Client.RevenueCat record outcomes of subscription SDK work, such as errors,
     * identification and trial eligibility, rather than taps.
     */
    REVENUE_CAT_USER_IDENTIFIED("Client.RevenueCat.User.Identified"),
    REVENUE_CAT_USER_TRIAL_ELIGIBILITY("Client.RevenueCat.UserTrial.Eligibility"),
    REVENUE_CAT_USER_RESET("Client.RevenueCat.User.Reset"),
    REVENUE_CAT_USER_CANT_MAKE_PAYMENTS("Client.RevenueCat.User.CantMakePayments"),
    /**
     * Despite the PAYWALL_ prefix, these three names sit under Client.RevenueCat.Paywall, so a
     * filter on the Client.Paywall prefix does not match them.
     */
    PAYWALL_SUBSCRIBE_USER_CANNOT_MAKE_PAYMENTS("Client.RevenueCat.Paywall.Subscribe.UserPaymentsDisabled"),
    PAYWALL_SUBSCRIBE_USER_CANCELLATION_ERROR("Client.RevenueCat.Paywall.Subscribe.UserCancellationError"),
    PAYWALL_SUBSCRIBE_USER_SUPER_GREG_ENTITLEMENT_ACTIVE("Client.RevenueCat.Paywall.Subscribe.UserSuperGregEntitlementActive"),

    // Paywall
    PAYWALL_DISMISSED("Client.Paywall.Dismissed"),
    PAYWALL_TRIAL_BUTTON_PRESSED("Client.Paywall.TrialButton.Pressed"),
    PAYWALL_SUBSCRIBE_BUTTON_PRESSED("Client.Paywall.Subscribe.Pressed"),
    PAYWALL_PURCHASE_BUTTON_PRESSED("Client.Paywall.PurchaseButton.Pressed"),
    PAYWALL_CONFIRMATION_SCREEN_WILL_APPEAR("Client.Paywall.ConfirmationScreen.WillAppear"),
    /**
     * Fetching the current offering is reported as two constants, one for each outcome, rather
     * than one event with a status property.
     */
    PAYWALL_GET_CURRENT_OFFERING_SUCCESS("Client.Paywall.GetCurrentOffering.Success"),
    PAYWALL_GET_CURRENT_OFFERING_FAILURE("Client.Paywall.GetCurrentOffering.Failure"),
    PAYWALL_RESTORE_PURCHASE_BUTTON_TAPPED("Client.Paywall.RestorePurchase.Button.Pressed"),
    /**
     * The banner events use their own Client.SuperGregBanner prefix even though they are listed
     * with the paywall group.
     */
    SUPER_GREG_BANNER_VIEWED("Client.SuperGregBanner.Viewed"),
    SUPER_GREG_BANNER_TAPPED("Client.SuperGregBanner.Tapped"),

    // Plant Card events
    PLANTCARD_ACTION_PRESSED("Client.PlantCard.Action.Pressed"),
    PLANTCARD_MESSAGE_TAPPED("Client.PlantCard.Message.Tapped"),
    PLANTCARD_EDITPLANT_PRESSED("Client.PlantCard.EditPlant.Pressed"),
    PLANTCARD_SWIPE("Client.PlantCard.Swipe"),
    PLANTCARD_CONTEXTMENU_BUTTON_PRESSED("Client.PlantCard.ContextMenu.Button.Pressed"),
    PLANTCARD_MENUICON_TAPPED("Client.PlantCard.MenuIcon.Tapped"),
    PLANTCARD_GAMEPAD_PRESSED("Client.PlantCard.GamePad.Pressed"),
    PLANTCARD_INDOORLIGHT_MOVEPLANT_TAPPED("Client.PlantCard.IndoorLight.MovePlant.Tapped"),
    PLANTCARD_SCROLLHEADER_TAPPED("Client.PlantCard.ScrollHeader.Tapped"),
    PLANTCARD_TIMELINE_SEEMORE_TAPPED("Client.PlantCard.Timeline.SeeMore.Tapped"),
    /**
     * TIMELINE_ACTION_BUTTON_PRESSED is listed among the plant card events, but its string starts
     * with Client.Timeline, not Client.PlantCard.
     */
    TIMELINE_ACTION_BUTTON_PRESSED("Client.Timeline.Action.Button.Pressed"),
    PLANTCARD_HEADERPHOTO_TAPPED("Client.PlantCard.HeaderPhoto.Tapped"),

    // Tip events
    TIP_TAPPED("Client.Tip.Tapped"),
    /**
     * The Tip and Guide groups mirror each other segment for segment (Tapped, Swiped, Video,
     * Question, Link), except that Tip also has NextTip.
     */
    TIP_NEXTTIP_TAPPED("Client.Tip.NextTip.Tapped"),
    TIPDETAIL_SWIPED("Client.TipDetail.Swiped"),
    TIPDETAIL_VIDEO_TAPPED("Client.TipDetail.Video.Tapped"),
    TIPDETAIL_QUESTION_TAPPED("Client.TipDetail.Question.Tapped"),
    TIPDETAIL_LINK_TAPPED("Client.TipDetail.Link.Tapped"),

    // Guide events
    GUIDE_TAPPED("Client.Guide.Tapped"),
    GUIDEDETAIL_SWIPED("Client.GuideDetail.Swiped"),
    GUIDEDETAIL_VIDEO_TAPPED("Client.GuideDetail.Video.Tapped"),
    GUIDEDETAIL_QUESTION_TAPPED("Client.GuideDetail.Question.Tapped"),
    GUIDEDETAIL_LINK_TAPPED("Client.GuideDetail.Link.Tapped"),

    // Onboarding survey events
    ONBOARDING_SURVEY_OPTION_TAPPED("Client.Onboarding.Survey.Option.Tapped"),
    ONBOARDING_SURVEY_SKIPPED("Client.Onboarding.Survey.Skipped"),

    // Onboarding persona survey events
    ONBOARDING_PERSONA_SURVEY_SKIPPED("Client.Onboarding.Persona.Survey.Skipped"),

    // Schedule events
    FERTILIZER_REMINDER_TOGGLED("Client.FertilizerReminder.Toggled"),
    /**
     * Callers reference this constant by its exact name as written, while the string it carries
     * reads Client.PlantCard.UndoTask.Pressed.
     */
    PLANTCARD_UNDO_TASK_PRESSSED("Client.PlantCard.UndoTask.Pressed"),
    PLANTCARD_TASK_PRESSED("Client.PlantCard.Task.Pressed"),
    /**
     * This group mixes fertilizer reminder, plant card task and care tab strings, so the Schedule
     * comment above describes a feature, not a shared string prefix.
     */
    FERTILIZER_REMINDER_CALENDAR_OVERRIDE_GROWING_SEASON_TAPPED("Client.FertilizerReminder.Calendar.OverrideGrowingSeason.Tapped"),
    CARETAB_TASK_SWIPED("Client.CareTab.Task.Swiped"),
    FERTILIZER_INTRO_SETUP_BUTTON_PRESSED("Client.FertilizerIntro.SetUp.Button.Pressed"),
    FERTILIZER_INTRO_DISMISS_BUTTON_PRESSED("Client.FertilizerIntro.Dismiss.Button.Pressed"),
    CARETAB_MANAGE_FERTILIZER_SCHEDULE_BUTTON_PRESSED("Client.CareTab.ManageFertilizerSchedule.Button.Pressed"),
    MANAGE_FERTILIZER_SCHEDULE_TURN_ON_REMINDERS_BUTTON_TAPPED("Client.ManageFertilizerSchedule.TurnOnReminders.Button.Tapped"),
    MANAGE_FERTILIZER_SCHEDULE_PLANT_ADDED("Client.ManageFertilizerSchedule.Plant.Added"),
    MANAGE_FERTILIZER_SCHEDULE_PLANT_REMOVED("Client.ManageFertilizerSchedule.Plant.Removed"),
    MANAGE_FERTILIZER_SCHEDULE_PLANT_CALENDAR_TAPPED("Client.ManageFertilizerSchedule.Plant.Calendar.Tapped"),

    // Plant Gallery Screen events
    GALLERY_PHOTO_MENU_BUTTON_PRESSED("Client.Gallery.Photo.Menu.Button.Pressed"),
    GALLERY_PHOTO_TAPPED("Client.Gallery.Photo.Tapped"),
    GALLERY_ADDPHOTO_TAPPED("Client.Gallery.AddPhoto.Tapped"),
    // Events related to general activity after opening the app
    GETSTARTED_ADDPLANT_BUTTON_PRESSED("Client.GetStarted.AddPlant.Button.Pressed"),
    /**
     * Unlike its neighbours, this string has no action segment such as Pressed or Viewed; it ends
     * at Permissions.
     */
    ADDPLANT_CAMERA_PERMISSIONS("Client.AddPlant.Camera.Permissions"),
    // Event specific for funnel
    FUNNEL_APP_OPEN("Client.App.Open"),
    /**
     * The funnel strings are short, and FUNNEL_APP_OPEN sends Client.App.Open, which is distinct
     * from APPLICATION_OPENED's "Application Opened", so the two are counted as separate events.
     */
    FUNNEL_PAYWALL_VIEWED("Client.Paywall.Viewed"),
    FUNNEL_PAYWALL_TAP_TO_PAY("Client.Paywall.TapToPay"),

    // Plant Vision events
    PLANTVISION_SCREEN_VIEWED("Client.PlantVision.Screen.Viewed"),
    /**
     * Upload, create-scan and add-plant steps each have a Success and a Failure constant. The
     * result-screen events below use Client.ScanResult, Client.MyScans and Client.NoScanResult
     * prefixes instead of Client.PlantVision.
     */
    PLANTVISION_INITIALIZED("Client.PlantVision.Initialized"),
    PLANTVISION_PLANT_DETECTED("Client.PlantVision.Plant.Detected"),
    PLANTVISION_UPLOAD_SCAN_SUCCESS("Client.PlantVision.UploadScanImage.Success"),
    PLANTVISION_UPLOAD_SCAN_FAILURE("Client.PlantVision.UploadScanImage.Failure"),
    PLANTVISION_CREATE_SCAN_SUCCESS("Client.PlantVision.CreateScan.Success"),
    PLANTVISION_CREATE_SCAN_FAILURE("Client.PlantVision.CreateScan.Failure"),
    PLANTVISION_ADDPLANT_SUCCESS("Client.PlantVision.AddPlant.Success"),
    PLANTVISION_ADDPLANT_FAILURE("Client.PlantVision.AddPlant.Failure"),
    SCAN_RESULT_SCREEN_VIEWED("Client.ScanResult.Screen.Viewed"),
    MY_SCANS_SCREEN_VIEWED("Client.MyScans.Screen.Viewed"),
    SCAN_RESULT_BUTTON_PRESSED("Client.ScanResult.Button.Pressed"),
    NO_SCAN_RESULT_SCREEN_VIEWED("Client.NoScanResult.Screen.Viewed"),
    // GetStartedScreen
    GETSTARTED_ADDPLANT_SCREEN_VIEWED("Client.GetStarted.AddPlantScreen.Viewed"),
    // ManageCare Events
    SCHEDULE_TURNON_BUTTON_TAPPED("Client.Schedule.TurnOnSchedule.Button.Tapped"),
    /**
     * Both schedule strings live under Client.Schedule, although the group comment above names
     * them ManageCare.
     */
    SCHEDULE_PERSONALIZECARE_PLANT_TAPPED("Client.Schedule.PersonalizeCare.Plant.Tapped"),

    /**
     * FirstAddPlant is a bare name with no Client prefix or dots, unlike the other add-plant
     * events. The trailing comma after it is legal Kotlin, and no semicolon is needed because the
     * enum declares no members after its constants.
     */
    FIRST_ADD_PLANT("FirstAddPlant"),
}
