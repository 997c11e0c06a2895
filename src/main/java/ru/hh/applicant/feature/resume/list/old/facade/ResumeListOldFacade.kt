package ru.hh.applicant.feature.resume.list.old.facade

import resumelistold.ResumeListDepsOld
import ru.hh.applicant.feature.resume.list.old.di.ResumeListOldModule
import ru.hh.shared.core.di.FeatureFacade

/**
 * The old resume list: its scope "ResumeListOldScope" holds the list's sources over the deps the
 * app binds (ResumeListDepsOld).
 */
class ResumeListOldFacade :
    FeatureFacade<ResumeListDepsOld, ResumeListOldApi>(
        ResumeListDepsOld::class.java,
        ResumeListOldApi::class.java,
        "ResumeListOldScope",
        { deps -> arrayOf(ResumeListOldModule(deps)) }
    )
