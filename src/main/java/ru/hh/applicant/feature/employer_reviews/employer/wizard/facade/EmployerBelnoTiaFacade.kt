package ru.hh.applicant.feature.employer_reviews.employer.wizard.facade

import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepFeature
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the employer review wizard; its main step (employer, city, position) is one feature
 * in the scope.
 */
class EmployerBelnoTiaFacade : FeatureFacade<FeatureFacadeScope, EmployerBelnoTiaApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = EmployerBelnoTiaApi::class.java,
    scopeName = "EmployerBelnoTiaScope",
    modulesProvider = { arrayOf(module { bind<MainWizardStepFeature>().singleton() }) },
)
