package ru.hh.applicant.feature.resume.list.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.config.Module

/**
 * Registers ResumeListApi under the facade scope named "ResumeListScope". The module factory
 * returns an empty array, so no extra bindings are added.
 */
class ResumeListFacade :
    FeatureFacade<FeatureFacadeScope, ResumeListApi>(
        FeatureFacadeScope::class.java,
        ResumeListApi::class.java,
        "ResumeListScope",
        {
            emptyArray<Module>()
        }
    )
