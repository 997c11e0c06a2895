package resumeconditions

import mapping.toForbiddenPositions
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.suggest_params.ForbiddenPosition

/**
 * What the resume's conditions allow in its title: the positions it may not hold and the bounds of
 * its length.
 */
object ForbiddenPositionsMapper {

    fun getForbiddenPositions(conditions: ResumeConditions): List<ForbiddenPosition> = conditions.toForbiddenPositions()

    /** The title's shortest length. */
    fun getMinExperience(conditions: ResumeConditions): Int? = conditions.conditions[TITLE_FIELD]?.minLength

    /** The title's longest length. */
    fun getMinSalary(conditions: ResumeConditions): Int? = conditions.conditions[TITLE_FIELD]?.maxLength

    private const val TITLE_FIELD = "title"
}
