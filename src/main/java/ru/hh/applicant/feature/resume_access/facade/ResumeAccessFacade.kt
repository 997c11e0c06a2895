package ru.hh.applicant.feature.resume_access.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import ru.hh.applicant.feature.resume_access.ResumeAccessApiImpl
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the resume access feature.
 */
class ResumeAccessFacade : FeatureFacade<FeatureFacadeScope, ResumeAccessApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ResumeAccessApi::class.java,
    scopeName = "ResumeAccessScope",
    modulesProvider = { arrayOf(module { bind<ResumeAccessApi>().toClass<ResumeAccessApiImpl>().singleton() }) },
)
