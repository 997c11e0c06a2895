package ru.hh.applicant.feature.suggestions.position.data.convert

import ru.hh.applicant.core.model.suggest_result.PositionResult
import ru.hh.applicant.feature.suggestions.position.facade.PositionSuggestResult

/**
 * The position suggest's answer as the position chosen: its text as the title, its roles, and
 * where it was chosen.
 */
object PositionResultConverter {

    fun convert(result: PositionSuggestResult): PositionResult = PositionResult(
        title = result.text,
        professionalRoles = result.professionalRoles,
        resultSource = PositionResult.ResultSource.valueOf(result.resultSource.name),
    )
}

fun PositionSuggestResult.toPositionResult(): PositionResult = PositionResultConverter.convert(this)
