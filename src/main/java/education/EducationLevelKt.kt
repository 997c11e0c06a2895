package education

import ru.hh.applicant.core.model.resume.education.EducationLevel

/** The level of the dictionary whose places of study are schools: a resume of that level lists them as its elementary education. */
private const val ELEMENTARY_LEVEL_ID = "secondary"

fun EducationLevel.isElementary(): Boolean = id == ELEMENTARY_LEVEL_ID
