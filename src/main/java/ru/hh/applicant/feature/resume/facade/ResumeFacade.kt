/*
 * Declares the resume feature facade, which exposes ResumeApi under a named FeatureFacadeScope and
 * passes a lambda returning an empty array.
 */
package ru.hh.applicant.feature.resume.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

class ResumeFacade : FeatureFacade<FeatureFacadeScope, ResumeApi>(
    FeatureFacadeScope::class.java,
    ResumeApi::class.java,
    "ResumeAlrorixScope",
    { emptyArray() }
)
