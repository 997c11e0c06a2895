package roleconditions

import ru.hh.applicant.core.model.resume.conditions.ResumeConditions

/**
 * What the resume's conditions allow for its professional roles.
 */
object ConditionsMapper {

    /** The most professional roles the resume may hold; null without a bound. */
    fun maxProfessionalRolesCount(conditions: ResumeConditions): Int? = conditions.conditions[PROFESSIONAL_ROLES_FIELD]?.maxCount

    private const val PROFESSIONAL_ROLES_FIELD = "professional_roles"
}
