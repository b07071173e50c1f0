/*
 * Declares one entry point per onboarding screen, each with a single method that fills in that
 * screen's injected fields.
 */
package app.onboarding

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.onboarding.ExperienceSurveyFragment
import greg.io.care_app_android.ui.onboarding.FindLocationFragment
import greg.io.care_app_android.ui.onboarding.OnboardingFragment
import greg.io.care_app_android.ui.onboarding.PersonaSurveyFragment
import greg.io.care_app_android.ui.onboarding.PlantCountSurveyFragment
import greg.io.care_app_android.ui.onboarding.ReferralSourceFragment

// Injectors of the onboarding screens, cast to by their Hilt bases (the fragment component implements them).

@EntryPoint
@InstallIn(FragmentComponent::class)
interface OnboardingFragmentInjector { fun injectOnboardingFragment(fragment: OnboardingFragment) }

/**
 * Until this runs, ExperienceSurveyFragment's injected fields stay unset.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface ExperienceSurveyFragmentInjector { fun injectExperienceSurveyFragment(fragment: ExperienceSurveyFragment) }

/**
 * Same pattern for FindLocationFragment: its own interface, so that exactly one method covers it.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface FindLocationFragmentInjector { fun injectFindLocationFragment(fragment: FindLocationFragment) }

/**
 * PersonaSurveyFragment's injector, installed in the fragment component like the rest.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface PersonaSurveyFragmentInjector { fun injectPersonaSurveyFragment(fragment: PersonaSurveyFragment) }

/**
 * Injects PlantCountSurveyFragment; its name differs from the pattern of the first four, but the
 * entry point works the same.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface Hilt_PlantCountSurveyFragment_GeneratedInjector { fun injectPlantCountSurveyFragment(fragment: PlantCountSurveyFragment) }

/**
 * Injects ReferralSourceFragment through the same fragment component as the other onboarding
 * screens.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface Hilt_ReferralSourceFragment_GeneratedInjector { fun injectReferralSourceFragment(fragment: ReferralSourceFragment) }
