package ru.hh.applicant.feature.resume.visibility.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the resume visibility feature: who may see a resume.
 */
class ResumeVisibilityFacade : FeatureFacade<FeatureFacadeScope, ResumeVisibilityApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ResumeVisibilityApi::class.java,
    scopeName = "ResumeVisibilityScope",
    modulesProvider = { arrayOf(module { bind<ResumeVisibilityApi>().toClass<ResumeVisibilityApiImpl>() }) },
)
