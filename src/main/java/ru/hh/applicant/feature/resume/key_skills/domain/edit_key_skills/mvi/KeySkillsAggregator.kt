package ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.mvi

import kotlin.math.min
import resource.Resource
import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.applicant.feature.resume.key_skills.domain.recommended_key_skills.mvi.BeltaVexFeature
import ru.hh.shared.core.conditions.FieldCondition
import toothpick.InjectConstructor

/**
 * The key skills editor's state: the resume's skills being edited and the skills recommended to
 * add, as one.
 */
@InjectConstructor
class KeySkillsAggregator internal constructor(
    private val keySkillsFeature: KeySkillsFeature,
    private val beltaVexFeature: BeltaVexFeature,
) {

    /**
     * The editor's skills, the error of the skill set, the applicant's verified skills and those
     * with a level they chose, the recommended skills (null until loaded) and whether the
     * obscenity banner shows.
     */
    data class KeySkillsScreenState(
        val skills: List<String>,
        val errors: FieldCondition?,
        val verifiedSkills: List<SmallVerifiableSkill>,
        val chosenSkills: List<SmallVerifiableSkill>,
        val verifiedState: VerifiedState?,
        val showBanner: Boolean,
    )

    /**
     * The recommended skills and the window of them shown, [from] inclusive to [to] exclusive;
     * a prefiltered list is paged as it is, else the window follows the skills sorted by rank.
     */
    data class VerifiedState(
        val skills: List<String>?,
        val isPrefiltered: Boolean,
        val from: Int,
        val to: Int,
        val isVerifiedEnabled: Boolean,
        val isAddAvailable: Boolean,
    )

    val state: KeySkillsScreenState
        get() {
            val keySkills = keySkillsFeature.state
            return KeySkillsScreenState(
                skills = keySkills.currentKeySkills,
                errors = keySkills.skillsSetError,
                verifiedSkills = keySkills.verifiedSkills,
                chosenSkills = keySkills.verifiableSkills,
                verifiedState = beltaVexFeature.state.toVerifiedState(),
                showBanner = keySkills.isBlockedByObscenity,
            )
        }

    private fun BeltaVexFeature.State.toVerifiedState(): VerifiedState? {
        val recommended = beltaVex as? Resource.Success ?: return null
        val size = recommended.value.size
        return VerifiedState(
            skills = recommended.value,
            isPrefiltered = isNewSkillsRecLogicEnabled,
            from = min(showRecSkillsFromIndex, size),
            to = min(showRecSkillsToIndex, size),
            isVerifiedEnabled = recommended.value.isNotEmpty(),
            isAddAvailable = !recommended.isRefresh,
        )
    }
}
