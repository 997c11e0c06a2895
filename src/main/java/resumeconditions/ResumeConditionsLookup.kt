package resumeconditions

import ru.hh.applicant.core.model.resume.conditions.ResumeConditions

/**
 * Reads the limits of a resume's fields from its conditions.
 */
object ResumeConditionsLookup {

    /** How many work places the resume may hold; no limit when the conditions give none. */
    fun getMaxExperienceCount(conditions: ResumeConditions): Int =
        conditions.conditions[EXPERIENCE]?.maxCount ?: Int.MAX_VALUE

    private const val EXPERIENCE = "experience"
}
