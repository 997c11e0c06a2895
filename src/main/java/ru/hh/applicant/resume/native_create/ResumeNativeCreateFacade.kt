package ru.hh.applicant.resume.native_create

import app.resume.create.DependenciesModule
import app.resume.create.ResumeNativeCreateModule
import ru.hh.shared.core.di.FeatureFacade
import synevo.SyneVoNavigator

/**
 * The entry to the resume creation dialogs; the wizard they open is the app's [SyneVoNavigator].
 */
class ResumeNativeCreateFacade : FeatureFacade<SyneVoNavigator, ResumeNativeCreateApi>(
    dependenciesClass = SyneVoNavigator::class.java,
    apiClass = ResumeNativeCreateApi::class.java,
    scopeName = "ResumeNativeCreateScope",
    modulesProvider = { deps -> arrayOf(DependenciesModule(deps), ResumeNativeCreateModule()) },
)
