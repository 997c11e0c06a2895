/*
 * Sets up the resume profile editor's feature facade under its own named scope, whose single
 * module provides the editor's API to callers.
 */
package ru.hh.applicant.feature.resume.profile_builder

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the resume profile editor.
 */
class ResumeProfileEditFacade : FeatureFacade<FeatureFacadeScope, ResumeProfileEditApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ResumeProfileEditApi::class.java,
    scopeName = "ResumeProfileEditScope",
    modulesProvider = { facade ->
        arrayOf(module {
            // Binds one ready-made instance, built with the root navigation dispatcher resolved
            // from the facade's scope, so every request for the API gets that same object.
            bind<ResumeProfileEditApi>().toInstance(ResumeProfileEditApiImpl(facade.scope.getInstance(RootNavigationDispatcher::class.java)))
        })
    },
)
