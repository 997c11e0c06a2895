package ru.hh.applicant.feature.resume_views.api

import ru.hh.shared.core.di.FeatureFacade
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the resume views feature; the app scope gives it [ResumeViewsDeps].
 */
class ResumeViewsFacade : FeatureFacade<ResumeViewsDeps, ResumeViewsApi>(
    dependenciesClass = ResumeViewsDeps::class.java,
    apiClass = ResumeViewsApi::class.java,
    scopeName = "ResumeViewsScope",
    modulesProvider = { arrayOf(module { bind<ResumeViewsApi>().toClass<ResumeViewsApiImpl>() }) },
)
