package ru.hh.applicant.feature.complaint.facade

import ru.hh.applicant.feature.complaint.data.ComplaintRepository
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the complaints feature. Its scope keeps one repository, so every complaint sent reaches every
 * observer.
 */
class ComplaintFacade : FeatureFacade<FeatureFacadeScope, ComplaintApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ComplaintApi::class.java,
    scopeName = "ComplaintScope",
    modulesProvider = {
        arrayOf(
            module {
                bind<ComplaintRepository>().singleton()
                bind<ComplaintApi>().toClass<ComplaintApiImpl>().singleton()
            }
        )
    },
)
