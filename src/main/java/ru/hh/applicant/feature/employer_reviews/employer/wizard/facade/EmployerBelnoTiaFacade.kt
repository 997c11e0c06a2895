package ru.hh.applicant.feature.employer_reviews.employer.wizard.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the employer review wizard; each review it opens has its own scope under the
 * facade's ([EmployerBelnoTiaApi.openWizard]).
 */
class EmployerBelnoTiaFacade : FeatureFacade<FeatureFacadeScope, EmployerBelnoTiaApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = EmployerBelnoTiaApi::class.java,
    scopeName = "EmployerBelnoTiaScope",
)
