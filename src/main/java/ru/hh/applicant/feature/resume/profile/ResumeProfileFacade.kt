package ru.hh.applicant.feature.resume.profile

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.profile.interactor.LatestResumeInteractor
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the resume profile.
 */
class ResumeProfileFacade : FeatureFacade<FeatureFacadeScope, ResumeProfileApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ResumeProfileApi::class.java,
    scopeName = "ResumeProfileScope",
    modulesProvider = { facade ->
        arrayOf(
            module {
                bind<ResumeProfileApi>().toProviderInstance {
                    ResumeProfileApiImpl(
                        facade.scope.getInstance(LatestResumeInteractor::class.java),
                        facade.scope.getInstance(FullResumeInfoStore::class.java),
                    )
                }.providesSingleton()
            }
        )
    },
)
