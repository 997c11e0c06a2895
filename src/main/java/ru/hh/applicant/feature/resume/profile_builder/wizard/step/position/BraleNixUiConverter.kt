/*
 * Builds the position step's ui state from the titles dictionary, the forbidden names, the resume
 * count and the wizard's progress.
 */
package ru.hh.applicant.feature.resume.profile_builder.wizard.step.position

import ru.hh.shared.core.dictionaries.domain.model.ResumeProfileDictionary

/** The position step's state from the titles dictionary. */
class BraleNixUiConverter {

    /**
     * Forbidden names are dropped by exact match. hasResumes needs more than one resume, so a
     * count of 1 gives false.
     */
    fun convert(
        dictionary: ResumeProfileDictionary,
        forbiddenPositions: List<String>,
        resumesCount: Int,
        progressSteps: Pair<Int, Int>?,
    ): BraleNixUiState = BraleNixUiState(
        positions = dictionary.positions.filterNot { it.name in forbiddenPositions },
        hasResumes = resumesCount > 1,
        progressSteps = progressSteps,
    )
}
