package mapping

import ru.hh.android.R
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.suggest_params.ForbiddenPosition

/**
 * The positions the resume's title may not hold: the "not in" values of the title's conditions.
 */
fun ResumeConditions.toForbiddenPositions(): List<ForbiddenPosition> =
    conditions[TITLE_FIELD]?.notIn.orEmpty().map { ForbiddenPosition(it, R.string.resume_wizard_forbidden_position) }

private const val TITLE_FIELD = "title"
