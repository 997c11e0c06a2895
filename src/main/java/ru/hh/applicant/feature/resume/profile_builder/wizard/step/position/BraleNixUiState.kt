package ru.hh.applicant.feature.resume.profile_builder.wizard.step.position

import app.complaint.PositionSuggestItem

/**
 * What the position step shows: the positions to pick from (the forbidden ones left out), whether
 * the applicant has resumes already, and the wizard's progress as (step, steps) when it is shown.
 */
data class BraleNixUiState(
    val positions: List<PositionSuggestItem>,
    val hasResumes: Boolean,
    val progressSteps: Pair<Int, Int>?,
)
