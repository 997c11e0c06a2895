/*
 * Maps the feature's Resource-wrapped state to the section's ui state: loading and empty both show
 * as loading, and a failure keeps its exception. A success turns each domain skill into a ui skill
 * in the same order and carries the saving flag. A private helper translates verification ranks to
 * ui levels one to one.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.converter

import javax.inject.Inject
import resource.Resource
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.domain.EvriVoSectionFeature
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.EvriVoSectionUiState
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.model.Level
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank
import ru.hh.shared.core.utils.kotlin.converter.Converter

/**
 * The skills levels feature's state as the section shows it: each skill with its chosen level, marked verified when
 * the skill was verified at that level.
 */
class EvriVoSectionUiConverter @Inject constructor() :
    Converter<Resource<EvriVoSectionFeature.State>, EvriVoSectionUiState> {

    /**
     * A skill counts as verified only when it has a chosen level and one of its verified levels
     * shares that rank. For example, chosen MEDIUM with verified BASE and MEDIUM gives level
     * MEDIUM and isVerified true, while no chosen level gives null and false.
     */
    override fun convert(item: Resource<EvriVoSectionFeature.State>): EvriVoSectionUiState = when (item) {
        is Resource.Loading, Resource.Empty -> EvriVoSectionUiState.Loading
        is Resource.Failure -> EvriVoSectionUiState.Error(item.exception)
        is Resource.Success -> EvriVoSectionUiState.Content(
            skills = item.value.skills.map { skill ->
                EvriVoSectionUiState.Skill(
                    id = skill.id,
                    name = skill.name,
                    level = skill.chosenLevel?.rank?.toLevel(),
                    isVerified = skill.chosenLevel != null && skill.verifiedLevels.any { it.rank == skill.chosenLevel.rank },
                )
            },
            isSaving = item.value.savingInProgress,
        )
    }

    /**
     * There is no else branch, so a new rank stops compilation here until it is mapped.
     */
    private fun VerificationLevelRank.toLevel(): Level = when (this) {
        VerificationLevelRank.BASE -> Level.BASE
        VerificationLevelRank.MEDIUM -> Level.MEDIUM
        VerificationLevelRank.ADVANCED -> Level.ADVANCED
    }
}
