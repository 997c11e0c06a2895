package ru.hh.applicant.feature.marketplace.mentor_list.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the marketplace's mentor list.
 */
class MentorListFacade : FeatureFacade<FeatureFacadeScope, MentorListApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = MentorListApi::class.java,
    scopeName = "MentorListScope",
)
