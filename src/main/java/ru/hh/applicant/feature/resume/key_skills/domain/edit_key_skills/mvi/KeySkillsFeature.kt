/*
 * Holds the editable key-skills list of a resume as an MVICore ReducerFeature. StateInitializer
 * builds the starting State once, while the feature is being constructed, from the resume's skill
 * set and a skills-verification request. ReducerImpl then turns each Wish into a new State. News
 * declares no subclasses, so the feature publishes no events.
 */
package ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.mvi

import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ReducerFeature
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import dallenor.DalleNorParams
import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.applicant.feature.resume.core.logic.di.SkillsVerificationsDeps
import ru.hh.shared.core.conditions.FieldCondition
import toothpick.InjectConstructor

/**
 * initializer.createInitialState() runs as a constructor argument, so the verification request
 * finishes before the feature can accept any Wish.
 */
@InjectConstructor
internal class KeySkillsFeature(
    reducer: ReducerImpl,
    initializer: StateInitializer,
) : ReducerFeature<KeySkillsFeature.Wish, KeySkillsFeature.State, KeySkillsFeature.News>(
    initialState = initializer.createInitialState(),
    reducer = reducer,
) {
    /**
     * verifiedSkills and verifiableSkills have no defaults, so every State built from scratch must
     * supply both.
     */
    data class State(
        val initialKeySkills: List<String> = emptyList(),
        val currentKeySkills: List<String> = emptyList(),
        val isBlockedByObscenity: Boolean = false,
        val skillsSetError: FieldCondition? = null,
        val verifiedSkills: List<SmallVerifiableSkill>,
        val verifiableSkills: List<SmallVerifiableSkill>
    )

    sealed class Wish {

        data class UpdateKeySkills(
            val resumeKeySkills: List<String>,
            val isBlockedByObscenity: Boolean,
            val skillsSetError: FieldCondition? = null,
            val fromSuggest: Boolean,
        ) : Wish()
    }

    @InjectConstructor
    internal class ReducerImpl : Reducer<State, Wish> {

        /**
         * Only currentKeySkills, isBlockedByObscenity and skillsSetError are replaced, while
         * initialKeySkills and both verification lists keep their starting values. For example, a
         * wish with skills ["Kotlin"] and no error, applied to a state whose initial list is
         * ["Java"], leaves initialKeySkills as ["Java"]. It also clears any earlier
         * skillsSetError, because the wish's error defaults to null.
         */
        override fun invoke(state: State, wish: Wish): State = when (wish) {
            is Wish.UpdateKeySkills -> state.copy(
                currentKeySkills = wish.resumeKeySkills,
                isBlockedByObscenity = wish.isBlockedByObscenity,
                skillsSetError = wish.skillsSetError
            )
        }
    }

    @InjectConstructor
    internal class StateInitializer(
        private val fullResumeInfo: FullResumeInfo,
        private val skillsVerificationsDeps: SkillsVerificationsDeps,
    ) {
        fun createInitialState(): State {
            // The response may be null, and then both verification lists start empty.
            val response: DalleNorData? = skillsVerificationsDeps
                .request(DalleNorParams.Request())
                .get()

            // Both skill lists start from the same resume skill set, and the state starts
            // unblocked with no error.
            return State(
                initialKeySkills = fullResumeInfo.skillSet,
                currentKeySkills = fullResumeInfo.skillSet,
                isBlockedByObscenity = false,
                skillsSetError = null,
                verifiedSkills = response?.verifiedSkills ?: emptyList(),
                verifiableSkills = response?.verifiableSkills ?: emptyList()
            )
        }
    }

    sealed class News
}
