package ru.hh.applicant.feature.employer_reviews.interview.wizard.facade

import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main.mvi.MainWizardStepFeature
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the interview review wizard; its steps share one feature each in the scope.
 */
class ObnoVexWizardFacade : FeatureFacade<FeatureFacadeScope, ObnoVexWizardApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ObnoVexWizardApi::class.java,
    scopeName = "ObnoVexWizardScope",
    modulesProvider = { arrayOf(module { bind<MainWizardStepFeature>().singleton() }) },
)
