package converter

import ru.hh.applicant.core.model.resume.FullResumeInfo

/** The resume holds something the applicant filled in: a title, a job, a place of study, a skill or an about-me. */
val FullResumeInfo.isAnyDataFilled: Boolean
    get() = positionInfo.title.isNotBlank() ||
        experience.experienceList.isNotEmpty() ||
        education.primary.isNotEmpty() ||
        education.elementary.isNotEmpty() ||
        skillSet.isNotEmpty() ||
        aboutMe.isNotBlank()
