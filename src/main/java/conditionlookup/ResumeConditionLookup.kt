package conditionlookup

import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.shared.core.model.conditions.FieldConditions

/**
 * The conditions of one resume field, by its name; null when the resume has none for it.
 */
fun ResumeConditions.conditionFor(field: String): FieldConditions? = conditions[field]
