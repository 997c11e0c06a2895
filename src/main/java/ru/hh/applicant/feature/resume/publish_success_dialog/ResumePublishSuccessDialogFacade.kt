package ru.hh.applicant.feature.resume.publish_success_dialog

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The dialog shown after a resume is published.
 */
class ResumePublishSuccessDialogFacade : FeatureFacade<FeatureFacadeScope, ResumePublishSuccessDialogApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ResumePublishSuccessDialogApi::class.java,
    scopeName = "ResumePublishSuccessDialogScope",
)
