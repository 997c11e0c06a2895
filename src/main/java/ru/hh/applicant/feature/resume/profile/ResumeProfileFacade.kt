/*
 * Sets up the resume profile's DI scope, named ResumeProfileScope, with ResumeProfileApiModule and
 * a module that binds ProfileHeaderProvider to one object. That object reads the user through the
 * facade's own scope.
 */
package ru.hh.applicant.feature.resume.profile

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import resume.profile.deps.ProfileHeaderProvider
import resume.profile.di.ResumeProfileApiModule
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.applicant.core.user.domain.model.UserStatuses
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
            ResumeProfileApiModule(),
            module {
                // The signed-in applicant's statuses, which a signed-in applicant may change.
                bind<ProfileHeaderProvider>().toInstance(object : ProfileHeaderProvider {
                    // This is a getter, so UserInteractor is fetched from the scope on each use
                    // and not when the module is built.
                    private val userInteractor get() = facade.scope.getInstance(UserInteractor::class.java)

                    override fun getUserStatuses(): UserStatuses? =
                        userInteractor.getApplicantUser()?.let { userInteractor.getStatuses() }

                    // Returns 1 when there is an applicant user and 0 otherwise.
                    override fun getGartaTraAvailability() = if (userInteractor.getApplicantUser() != null) 1 else 0
                })
            }
        )
    },
)
