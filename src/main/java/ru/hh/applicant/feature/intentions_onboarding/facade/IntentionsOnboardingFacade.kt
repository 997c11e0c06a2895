package ru.hh.applicant.feature.intentions_onboarding.facade

import onboardingdeps.IntentionsOnboardingDeps
import ru.hh.shared.core.di.FeatureFacade
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the intentions onboarding; the app scope gives it [IntentionsOnboardingDeps].
 */
class IntentionsOnboardingFacade : FeatureFacade<IntentionsOnboardingDeps, IntentionsOnboardingApi>(
    dependenciesClass = IntentionsOnboardingDeps::class.java,
    apiClass = IntentionsOnboardingApi::class.java,
    scopeName = "IntentionsOnboardingScope",
    modulesProvider = { arrayOf(module { bind<IntentionsOnboardingApi>().toClass<IntentionsOnboardingApiImpl>() }) },
)
