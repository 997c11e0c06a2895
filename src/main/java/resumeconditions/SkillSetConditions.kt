package resumeconditions

import aldalix.skillSetMaxCount
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions

/** The most key skills a resume may hold, as its conditions give it. */
val ResumeConditions.skillSetMaxCount: Int
    get() = skillSetMaxCount()
