package stepconditions

import ru.hh.applicant.core.model.resume.conditions.ResumeConditions

/**
 * How many places of work the resume may hold: its conditions' bound, no bound without one.
 */
fun ResumeConditions.maxCount(): Int = conditions[EXPERIENCE_FIELD]?.maxCount ?: Int.MAX_VALUE

private const val EXPERIENCE_FIELD = "experience"
