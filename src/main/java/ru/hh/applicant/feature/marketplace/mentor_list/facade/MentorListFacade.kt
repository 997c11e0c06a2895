package ru.hh.applicant.feature.marketplace.mentor_list.facade

import ru.hh.applicant.feature.marketplace.mentor_list.domain.MentorFilterStore
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the marketplace's mentor list; its scope keeps the filters the list and its
 * filters screen share.
 */
class MentorListFacade : FeatureFacade<FeatureFacadeScope, MentorListApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = MentorListApi::class.java,
    scopeName = "MentorListScope",
    modulesProvider = { arrayOf(module { bind<MentorFilterStore>().singleton() }) },
)
