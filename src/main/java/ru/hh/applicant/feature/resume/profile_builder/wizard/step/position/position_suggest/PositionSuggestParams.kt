package ru.hh.applicant.feature.resume.profile_builder.wizard.step.position.position_suggest

import ru.hh.applicant.core.model.suggest_params.ForbiddenPosition
import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo
import java.io.Serializable

/**
 * What the position step's search form opens with: the position picked, its relevant titles, the
 * positions that may not be chosen and the step it is searched for.
 */
data class PositionSuggestParams(
    val title: String,
    val relevantTitles: List<String>,
    val forbiddenPositions: List<ForbiddenPosition>,
    val stepInfo: WizardStepInfo,
) : Serializable
