package ru.hh.applicant.feature.intentions_onboarding.facade

import onboardingdeps.IntentionsOnboardingDeps
import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the intentions onboarding; the app scope gives it [IntentionsOnboardingDeps].
 */
class IntentionsOnboardingFacade : FeatureFacade<IntentionsOnboardingDeps, IntentionsOnboardingApi>(
    dependenciesClass = IntentionsOnboardingDeps::class.java,
    apiClass = IntentionsOnboardingApi::class.java,
    scopeName = "IntentionsOnboardingScope",
)
