/*
 * Loads the verification levels and the resume's verifiable skills, lets the user pick a level per
 * skill, and saves the levels that changed. The actor combines the level list from the interactor
 * with the verification stream into EvriVoInited, and the reducer wraps the result in
 * Resource.Success. ChangeSkillLevel edits the skill list held in that state. SaveLevels diffs
 * skills against initialSkills, then emits SaveLevelsLoading followed by a success or error
 * effect. The news publisher turns only the save-related effects into one-off News; every other
 * effect yields no News.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.domain

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import resource.Resource
import dallenor.DalleNorParams
import resume.builder.view.DalleNorView
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.analytics.EvriVoSectionAnalytics
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.EvriVoSectionParams
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.model.Level
import ru.hh.shared.core.dictionaries.domain.interactor.EvriVoInteractor
import ru.hh.shared.core.model.skills_verification.VerificationLevel
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank
import ru.hh.shared.core.rx.SchedulersProvider
import skills.isSameSkillName
import skills.isVerifiable
import toothpick.InjectConstructor

/**
 * MVICore feature that starts in Loading; the bootstrapper sends InitEvriVo once, so loading
 * begins as soon as the feature is built.
 */
@InjectConstructor
class EvriVoSectionFeature(
    actor: ActorImpl,
    reducer: ReducerImpl,
    newsPublisher: NewsPublisherImpl,
) : ActorReducerFeature<EvriVoSectionFeature.Wish, EvriVoSectionFeature.Effect, Resource<EvriVoSectionFeature.State>, EvriVoSectionFeature.News>(
    initialState = Resource.Loading(),
    bootstrapper = { Observable.just<EvriVoSectionFeature.Wish>(EvriVoSectionFeature.Wish.InitEvriVo) },
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher
) {
    sealed interface Wish {
        data object InitEvriVo : Wish
        /**
         * Turns the given error straight into the Failure state without loading anything.
         */
        data class InitEvriVoError(val error: Throwable) : Wish
        data class ChangeSkillLevel(val skillId: String, val level: Level) : Wish
        /**
         * fromDialog = true skips the check for levels chosen outside a skill's verified levels.
         */
        data class SaveLevels(val fromDialog: Boolean) : Wish
    }

    sealed interface Effect {
        /**
         * initialSkills is the baseline used for diffing on save and for toggling a level off;
         * skills is the edited list in display order.
         */
        data class EvriVoInited(
            val initialSkills: List<SmallVerifiableSkill>,
            val skills: List<SmallVerifiableSkill>,
            val levels: List<VerificationLevel>
        ) : Effect

        data class EvriVoInitError(val error: Throwable) : Effect
        /**
         * The set holds ids of verifiable skills whose chosen level is not among their verified
         * levels.
         */
        data class SkillLevelChanged(
            val newSkills: List<SmallVerifiableSkill>,
            val changedToNotVerifiedLevelSkillsIds: Set<String>,
        ) : Effect

        data object ChangedToNotVerifiedLevelsExist : Effect
        data object LevelsNotChanged : Effect
        data object SaveLevelsSuccess : Effect
        data object SaveLevelsLoading : Effect
        data class SaveLevelsError(val error: Throwable) : Effect
    }

    data class State(
        val initialSkills: List<SmallVerifiableSkill> = emptyList(),
        val skills: List<SmallVerifiableSkill> = emptyList(),
        val levels: List<VerificationLevel> = emptyList(),
        val savingInProgress: Boolean = false,
        val changedToNotVerifiedLevelSkillsIds: Set<String> = emptySet()
    )

    // SaveLevelsSuccess.showSnack is false when nothing needed saving and true after an actual
    // save.
    sealed interface News {
        data object ChangedToNotVerifiedLevelsExist : News
        data class SaveLevelsError(val error: Throwable) : News
        data class SaveLevelsSuccess(val showSnack: Boolean) : News
    }

    @InjectConstructor
    class ActorImpl(
        private val params: EvriVoSectionParams,
        private val evriVoSectionDeps: DalleNorView,
        private val schedulersProvider: SchedulersProvider,
        private val analytics: EvriVoSectionAnalytics,
        private val evriVoInteractor: EvriVoInteractor,
    ) : (Resource<State>, Wish) -> Observable<out Effect> {

        override fun invoke(state: Resource<State>, wish: Wish): Observable<out Effect> = when (wish) {
            Wish.InitEvriVo -> onInitEvriVo()
            is Wish.InitEvriVoError -> Observable.just(Effect.EvriVoInitError(wish.error))
            is Wish.ChangeSkillLevel -> observeChangeSkillLevel(wish, state)
            is Wish.SaveLevels -> saveLevels(wish, state)
        }

        private fun onInitEvriVo(): Observable<Effect> {
            // fromCallable defers the reset until subscription, so it runs on the io scheduler
            // before either source is observed; only the RESUME source resets.
            val resetVerificationSkills = Completable.fromCallable {
                if (params.source == EvriVoSectionParams.Source.RESUME) {
                    evriVoSectionDeps.resetDalleNor()
                }
            }

            val getEvriVo = evriVoInteractor.getAll()
                .toObservable()

            // Loading emissions are dropped, so the combined stream fires only on settled
            // verification results.
            val observeDalleNor = evriVoSectionDeps.observeDalleNor(DalleNorParams.Request())
                .filter { it is Resource.Success || it is Resource.Failure }

            // combineLatest waits until both sources have emitted. After that, every new
            // verification result emits EvriVoInited again, which the reducer turns into a
            // fresh State with no pending changes.
            return resetVerificationSkills.andThen(
                Observable.combineLatest(
                    getEvriVo,
                    observeDalleNor,
                    BiFunction<List<VerificationLevel>, Resource<DalleNorData?>, Effect> { levels, skillsVerifications ->
                        when (skillsVerifications) {
                            is Resource.Failure -> Effect.EvriVoInitError(skillsVerifications.error)
                            else -> {
                                // The pair is (resume-filtered skills, the same skills sorted for
                                // display).
                                loadVerifiableSkills(skillsVerifications).let { (initialSkills, verifiableSkills) ->
                                    Effect.EvriVoInited(initialSkills, verifiableSkills, levels)
                                }
                            }
                        }
                    }
                )
            )
                .onErrorReturn { Effect.EvriVoInitError(it) }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
        }

        private fun loadVerifiableSkills(skillsVerifications: Resource<DalleNorData?>):
            Pair<List<SmallVerifiableSkill>, List<SmallVerifiableSkill>> {
            // If no resume is found, its skill set is treated as empty, so no skills match and
            // both lists end up empty.
            val fullResume = evriVoSectionDeps.getFullResume(params.resumeWithConditions.resume.id)
            // Names match ignoring case, so a verifiable skill "Kotlin" is kept when the resume
            // lists "kotlin".
            var initialSkills = skillsVerifications.data?.verifiableSkills.orEmpty()
                .filter { verifiableSkill -> fullResume?.skillSet.orEmpty().any { verifiableSkill.name.equals(it, ignoreCase = true) } }

            if (params.source == EvriVoSectionParams.Source.KEY_SKILLS) {
                // For KEY_SKILLS, a skill that already has a level is kept only if it equals one
                // of params.verifiableSkills.
                initialSkills = initialSkills.filter { it.chosenLevel == null || params.verifiableSkills.contains(it) }
            }

            // verifiable skills go first
            return initialSkills to initialSkills.sortedByDescending { isVerifiable(it) }
        }

        /**
         * Outside Success, the wish emits nothing, so the change is dropped.
         */
        private fun observeChangeSkillLevel(wish: Wish.ChangeSkillLevel, state: Resource<State>): Observable<Effect> =
            if (state is Resource.Success) {
                Observable.fromCallable<Effect> {
                    val chosenLevel = when (wish.level) {
                        Level.BASE -> VerificationLevelRank.BASE
                        Level.MEDIUM -> VerificationLevelRank.MEDIUM
                        Level.ADVANCED -> VerificationLevelRank.ADVANCED
                    }
                    // The picked rank is looked up in the loaded levels; if no level has that
                    // rank, null is passed as the level.
                    changeSkillLevel(state.value, wish.skillId, state.data?.levels?.firstOrNull { it.rank == chosenLevel })
                }.subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())
            } else {
                Observable.empty()
            }

        /**
         * Only the skill with skillId is replaced; the rest are returned unchanged. The tracked id
         * set is updated before the toggle logic runs.
         */
        private fun changeSkillLevel(state: State, skillId: String, level: VerificationLevel?): Effect.SkillLevelChanged {
            val changedSkills = state.changedToNotVerifiedLevelSkillsIds.toMutableSet()
            val changedSkillList = state.skills.map { skill ->
                if (skill.id == skillId) {
                    // Example: a verifiable skill with verifiedLevels [BASE] picked at ADVANCED
                    // adds its id; picking BASE later removes it; a non-verifiable skill leaves
                    // the set untouched.
                    if (isNewLevelVerifiable(skill, level)) changedSkills.add(skill.id) else if (isLevelVerified(skill, level)) {
                        changedSkills.remove(skill.id)
                    }

                    if (skill.chosenLevel != level) {
                        return@map skill.copy(chosenLevel = level)
                    } else {
                        // choosing the same level again resets it unless the skill had a level initially
                        return@map state.initialSkills
                            .find { initialSkill -> isSameSkillName(initialSkill.name, skill.name) }?.let {
                                // Re-picking the current level clears it for a skill whose initial
                                // level was null or that has no initial entry, and keeps it for a
                                // skill that started with a level.
                                skill.copy(chosenLevel = if (it.chosenLevel == null) null else level)
                            }
                            ?: skill.copy(chosenLevel = null)
                    }
                }
                skill
            }
            return Effect.SkillLevelChanged(changedSkillList, changedSkills)
        }

        private fun isLevelVerified(skill: SmallVerifiableSkill, level: VerificationLevel?): Boolean {
            return level in skill.verifiedLevels
        }

        /**
         * Both conditions must hold, so non-verifiable skills never enter the warning set.
         */
        private fun isNewLevelVerifiable(skill: SmallVerifiableSkill, level: VerificationLevel?): Boolean {
            return isVerifiable(skill) && level !in skill.verifiedLevels
        }

        private fun saveLevels(wish: Wish.SaveLevels, state: Resource<State>): Observable<Effect> {
            // Example: the set is {"42"} and fromDialog is false, so saving stops with a warning;
            // a repeated wish with fromDialog = true passes this check.
            if (!wish.fromDialog && state.data?.changedToNotVerifiedLevelSkillsIds?.isNotEmpty() == true) {
                return Observable.just(Effect.ChangedToNotVerifiedLevelsExist)
            }

            val levelsForSave = getChangedLevels(state)
            // Nothing to send, so the publisher reports success with showSnack = false.
            if (levelsForSave.isEmpty()) {
                return Observable.just(Effect.LevelsNotChanged)
            }
            // The save runs on io; the verification reset and the analytics call come after
            // observeOn, so they run on the ui scheduler. A failure anywhere becomes
            // SaveLevelsError. startWith makes the reducer set savingInProgress before the result
            // arrives.
            return evriVoSectionDeps.saveDalleNor(levelsForSave)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .andThen(Completable.fromCallable { evriVoSectionDeps.resetDalleNor() })
                .andThen(Completable.fromCallable { analytics.trackLevelsSaved() })
                .toSingleDefault<Effect>(Effect.SaveLevelsSuccess)
                .onErrorReturn { Effect.SaveLevelsError(it) }
                .toObservable()
                .startWith(Effect.SaveLevelsLoading)
        }

        // skill id to chosen level for skills whose level differs from the initial one
        private fun getChangedLevels(state: Resource<State>): List<Pair<String, VerificationLevel>> {
            // Without loaded data there is nothing to diff, which leads to LevelsNotChanged.
            val skillsFromState = state.data ?: return emptyList()

            return skillsFromState.skills.filter { currentSkill ->
                val skillFromInitial = skillsFromState.initialSkills.find { it.name == currentSkill.name }
                if (currentSkill.chosenLevel == skillFromInitial?.chosenLevel) {
                    // An unchanged skill is still sent when the source is KEY_SKILLS and any
                    // passed skill already has a level.
                    params.source == EvriVoSectionParams.Source.KEY_SKILLS && params.verifiableSkills.any { it.chosenLevel != null }
                } else {
                    true
                }
            }
                .mapNotNull { skill -> skill.chosenLevel?.let { skill.id to it } }
        }
    }

    @InjectConstructor
    class ReducerImpl : (Resource<State>, Effect) -> Resource<State> {
        /**
         * EvriVoInited rebuilds State from scratch, clearing savingInProgress and the warning set;
         * each new verification result does this.
         */
        override fun invoke(state: Resource<State>, effect: Effect): Resource<State> = when (effect) {
            is Effect.EvriVoInited -> Resource.Success(State(effect.initialSkills, effect.skills, effect.levels))
            is Effect.EvriVoInitError -> Resource.Failure(effect.error)
            is Effect.SkillLevelChanged -> if (state is Resource.Success) {
                val newState = state.value.copy(
                    skills = effect.newSkills,
                    changedToNotVerifiedLevelSkillsIds = effect.changedToNotVerifiedLevelSkillsIds
                )
                Resource.Success(newState)
            } else {
                state
            }

            is Effect.ChangedToNotVerifiedLevelsExist,
            is Effect.LevelsNotChanged -> state

            is Effect.SaveLevelsSuccess,
            is Effect.SaveLevelsError -> {
                if (state is Resource.Success) {
                    val newState = state.value.copy(savingInProgress = false)
                    Resource.Success(newState)
                } else {
                    state
                }
            }

            Effect.SaveLevelsLoading -> {
                if (state is Resource.Success) {
                    val newState = state.value.copy(savingInProgress = true)
                    Resource.Success(newState)
                } else {
                    state
                }
            }
        }
    }

    @InjectConstructor
    class NewsPublisherImpl : (Wish, Effect, Resource<State>) -> News? {
        /**
         * Effects not listed here yield no News.
         */
        override fun invoke(action: Wish, effect: Effect, state: Resource<State>): News? = when (effect) {
            Effect.ChangedToNotVerifiedLevelsExist -> News.ChangedToNotVerifiedLevelsExist
            Effect.LevelsNotChanged -> News.SaveLevelsSuccess(false)
            Effect.SaveLevelsSuccess -> News.SaveLevelsSuccess(true)
            is Effect.SaveLevelsError -> News.SaveLevelsError(effect.error)
            else -> null
        }
    }
}
