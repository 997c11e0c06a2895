/*
 * Runs the merge wizard as an MVICore feature. The bootstrapper fires Load, and the actor turns
 * each wish into effects, running loads, profile saves and deletions on the background scheduler.
 * The reducer folds effects into State, and the publisher emits one News per effect. The steps are
 * rebuilt from the loaded resumes and always start with the deletion step. A forward move first
 * saves the current step's pick when there is one, then advances or, past the last step, deletes
 * the chosen resumes; isLoading blocks forward moves while work runs.
 */
package ru.hh.applicant.feature.resume.merge_wizard.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.applicant.feature.resume.core.network.repository.resume.ResumeRepository
import ru.hh.applicant.feature.resume.merge_wizard.data.MergeResumesWizardHttpApi
import ru.hh.applicant.feature.resume.merge_wizard.data.model.ResumeForMergeNetwork
import ru.hh.applicant.feature.resume.merge_wizard.holder.data.ResumesWizardRepository
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepsStatesGrabber
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The resumes merge wizard: it loads the resumes to merge, opens on the step that chooses the
 * resumes to delete, goes through the steps whose data differ between the resumes (the data of the
 * resume picked on a step goes into the applicant's profile when the step is left forward) and,
 * past the last step, deletes the resumes the applicant chose to drop. The wizard's root (toolbar) and its holder (the steps'
 * host) both drive it: the root with Back / Proceed / Close, the steps with NextStep / PreviousStep
 * / Close.
 */
@InjectConstructor
class MergeResumesWizardFeature internal constructor(
    api: MergeResumesWizardHttpApi,
    resumeRepository: ResumeRepository,
    schedulers: SchedulersProvider,
    stepsStatesGrabber: MergeResumesWizardStepsStatesGrabber,
    wizardRepository: ResumesWizardRepository,
) : ActorReducerFeature<MergeResumesWizardFeature.Wish, MergeResumesWizardFeature.Effect,
    MergeResumesWizardFeature.State, MergeResumesWizardFeature.News>(
    initialState = State(),
    bootstrapper = BootstrapperImpl(),
    actor = ActorImpl(api, resumeRepository, schedulers, stepsStatesGrabber, wizardRepository),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * [resumesToDelete] are the ids chosen on the deletion step; [isResumeDataChanged] tells that the
     * profile was updated or a resume deleted on the server.
     */
    data class State(
        val isLoading: Boolean = true,
        val steps: List<MergeResumesWizardStep> = listOf(MergeResumesWizardStep.DELETE_RESUME_STEP),
        val step: MergeResumesWizardStep = MergeResumesWizardStep.DELETE_RESUME_STEP,
        val isSkippable: Boolean = false,
        val resumes: List<ResumeForMergeNetwork> = emptyList(),
        val resumesToDelete: Set<String> = emptySet(),
        val isResumeDataChanged: Boolean = false,
    )

    sealed class Wish {
        class Load : Wish()
        class Back : Wish()
        class Proceed(val fromBackPress: Boolean) : Wish()
        class Close : Wish()
        class NextStep : Wish()
        class PreviousStep : Wish()
        data class ToggleResumeToDelete(val resumeId: String) : Wish()
    }

    sealed class Effect {
        data class ResumesLoaded(val resumes: List<ResumeForMergeNetwork>) : Effect()
        data class LoadFailed(val error: Throwable) : Effect()
        data class StepChanged(val step: MergeResumesWizardStep, val isForward: Boolean) : Effect()
        data class ResumesToDeleteChanged(val resumeIds: Set<String>) : Effect()
        object ProfileUpdateStarted : Effect()
        object ProfileUpdated : Effect()
        data class ProfileUpdateFailed(val error: Throwable) : Effect()
        object MergeStarted : Effect()
        data class MergeFinished(val isResumeDataChanged: Boolean) : Effect()
        data class MergeFailed(val error: Throwable, val isResumeDataChanged: Boolean) : Effect()
        object Closed : Effect()
    }

    sealed class News {
        data class NavigateToStep(val step: MergeResumesWizardStep) : News()
        class ShowErrorMessage : News()
        class Finished : News()
        class Cancelled : News()
        class StepStateChanged : News()
        class ShowLoading : News()
        class HideLoading : News()
        class ResumeDeleted : News()
        class ResumesMerged : News()
        class ProfileSaved : News()
        class ValidationFailed : News()
        class StepSkipped : News()
        class ChangesDiscarded : News()
        class ShowConfirmExit : News()
        class StepsCompleted : News()
        data class Closed(val isResumeDataChanged: Boolean) : News()
        data class Merged(val isResumeDataChanged: Boolean) : News()
        class MergeStarted : News()
        data class ResumeDataUpdateFailed(val error: Throwable) : News()
        data class MergeFailed(val error: Throwable) : News()
        data class StepError(val error: Throwable) : News()
        class LoadingFinished : News()
        class MergeCancelled : News()
        class StepOpened : News()
        class StepBack : News()
        data class ResumesLoaded(val resumes: List<ResumeForMergeNetwork>) : News()
        data class ResumesChanged(val resumesToDelete: Set<String>) : News()
    }

    /**
     * Emits one Load when the feature starts, so loading needs no wish from the UI.
     */
    private class BootstrapperImpl : Bootstrapper<Wish> {
        override fun invoke(): Observable<Wish> = Observable.just(Wish.Load())
    }

    /**
     * Toggling an id removes it when present and adds it otherwise: {a} toggled with a gives {},
     * and toggled with b gives {a, b}.
     */
    private class ActorImpl(
        private val api: MergeResumesWizardHttpApi,
        private val resumeRepository: ResumeRepository,
        private val schedulers: SchedulersProvider,
        private val stepsStatesGrabber: MergeResumesWizardStepsStatesGrabber,
        private val wizardRepository: ResumesWizardRepository,
    ) : Actor<State, Wish, Effect> {

        /**
         * Load maps the API result to ResumesLoaded with its items and any error to LoadFailed, so
         * the stream ends without an error.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.Load -> api.getResumesDataForMerge()
                .map<Effect> { Effect.ResumesLoaded(it.items) }
                .onErrorReturn { Effect.LoadFailed(it) }
                .toObservable()
                .subscribeOn(schedulers.backgroundScheduler())
            is Wish.Proceed, is Wish.NextStep -> when {
                // Presses that come while isLoading is true, before the resumes arrive or while a
                // save or merge runs, are dropped, not queued.
                state.isLoading -> Observable.empty()
                // A picked step goes through updateProfile, which emits ProfileUpdateStarted,
                // ProfileUpdated, then goOn's effects with the changed flag forced to true. A
                // failed save gives ProfileUpdateFailed and the step stays put.
                stepsStatesGrabber.isPicked(state.step) -> updateProfile(state)
                else -> goOn(state, state.isResumeDataChanged)
            }
            is Wish.Back, is Wish.PreviousStep -> when (val index = state.steps.indexOf(state.step)) {
                // Index 0 is the deletion step, where going back closes the wizard. Otherwise the
                // previous entry follows, e.g. BASE_INFO_STEP at index 1 of [DELETE_RESUME_STEP,
                // BASE_INFO_STEP] goes back to DELETE_RESUME_STEP.
                0 -> Observable.just(Effect.Closed)
                else -> Observable.just(Effect.StepChanged(state.steps[index - 1], isForward = false))
            }
            is Wish.Close -> Observable.just(Effect.Closed)
            is Wish.ToggleResumeToDelete -> Observable.just(
                Effect.ResumesToDeleteChanged(
                    if (wish.resumeId in state.resumesToDelete) state.resumesToDelete - wish.resumeId
                    else state.resumesToDelete + wish.resumeId
                )
            )
        }

        /** The next step, or the merge past the last one. */
        private fun goOn(state: State, isResumeDataChanged: Boolean): Observable<Effect> = when (state.step) {
            // On the last entry the merge runs; otherwise the next entry follows. When loading
            // failed or no data step is needed, steps holds only the deletion step, so moving on
            // from it merges at once.
            state.steps.last() -> merge(state, isResumeDataChanged)
            else -> Observable.just(Effect.StepChanged(state.steps[state.steps.indexOf(state.step) + 1], isForward = true))
        }

        /**
         * Puts the data of the resume picked on the current step into the profile, overriding the
         * step's fields that the resumes fill, then goes on.
         */
        private fun updateProfile(state: State): Observable<Effect> = wizardRepository.getProfileForStep(state.step)
            .toObservable()
            .flatMap { Observable.just<Effect>(Effect.ProfileUpdated).concatWith(goOn(state, isResumeDataChanged = true)) }
            .onErrorReturn { Effect.ProfileUpdateFailed(it) }
            .startWith(Effect.ProfileUpdateStarted)
            .subscribeOn(schedulers.backgroundScheduler())

        /**
         * Deletes the chosen resumes one after another; a failure stops there, telling whether the
         * data was already changed.
         */
        private fun merge(state: State, isResumeDataChanged: Boolean): Observable<Effect> {
            // Collects each id whose deletion completed, so a later failure still reports that
            // data changed.
            val deleted = mutableListOf<String>()
            // concat subscribes to each deletion only after the previous one completes, and it
            // stops at the first error. Example: for {a, b, c} with b failing, the effects are
            // MergeStarted, then MergeFailed with the flag true since a was deleted; c is never
            // requested. An empty set completes at once, and MergeFinished keeps the incoming
            // flag. fromCallable reads deleted only after all deletions ran.
            return Completable.concat(state.resumesToDelete.map { id ->
                resumeRepository.deleteResume(id).doOnComplete { deleted += id }
            })
                .andThen(Observable.fromCallable<Effect> { Effect.MergeFinished(isResumeDataChanged || deleted.isNotEmpty()) })
                .onErrorReturn { Effect.MergeFailed(it, isResumeDataChanged || deleted.isNotEmpty()) }
                .startWith(Effect.MergeStarted)
                .subscribeOn(schedulers.backgroundScheduler())
        }
    }

    /**
     * Loading goes up on ProfileUpdateStarted and MergeStarted, and down on each of their outcomes
     * and on the load result. Closed leaves the state unchanged.
     */
    private class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.ResumesLoaded -> {
                // A data step is kept when at least two resumes give different non-empty
                // stepValues lists. Native languages [X], [X] and [] leave one distinct list and
                // drop the step, while [X] and [Y] keep it. Kept steps follow the enum's
                // declaration order, and the deletion step is filtered out so it appears once,
                // first.
                val dataSteps = MergeResumesWizardStep.values().filter { it.isNeededFor(effect.resumes) }
                state.copy(isLoading = false, resumes = effect.resumes, steps = listOf(MergeResumesWizardStep.DELETE_RESUME_STEP) + dataSteps)
            }
            is Effect.LoadFailed -> state.copy(isLoading = false)
            is Effect.StepChanged -> state.copy(step = effect.step)
            is Effect.ResumesToDeleteChanged -> state.copy(resumesToDelete = effect.resumeIds)
            is Effect.ProfileUpdateStarted -> state.copy(isLoading = true)
            is Effect.ProfileUpdated -> state.copy(isLoading = false, isResumeDataChanged = true)
            is Effect.ProfileUpdateFailed -> state.copy(isLoading = false)
            is Effect.MergeStarted -> state.copy(isLoading = true)
            is Effect.MergeFinished -> state.copy(isLoading = false, isResumeDataChanged = effect.isResumeDataChanged)
            is Effect.MergeFailed -> state.copy(isLoading = false, isResumeDataChanged = effect.isResumeDataChanged)
            is Effect.Closed -> state
        }

        /** A data step is needed when the resumes hold different values for it. */
        private fun MergeResumesWizardStep.isNeededFor(resumes: List<ResumeForMergeNetwork>): Boolean =
            this != MergeResumesWizardStep.DELETE_RESUME_STEP &&
                resumes.map { stepValues(it) }.filter { it.isNotEmpty() }.distinct().size > 1
    }

    /**
     * Closed carries the state's isResumeDataChanged, so closing after a saved pick or a deletion
     * still reports changed data. A load failure comes out as StepError.
     */
    private class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.ResumesLoaded -> News.ResumesLoaded(effect.resumes)
            is Effect.LoadFailed -> News.StepError(effect.error)
            is Effect.StepChanged -> News.NavigateToStep(effect.step)
            is Effect.ResumesToDeleteChanged -> News.ResumesChanged(effect.resumeIds)
            is Effect.ProfileUpdateStarted -> News.ShowLoading()
            is Effect.ProfileUpdated -> News.ProfileSaved()
            is Effect.ProfileUpdateFailed -> News.ResumeDataUpdateFailed(effect.error)
            is Effect.MergeStarted -> News.MergeStarted()
            is Effect.MergeFinished -> News.Merged(effect.isResumeDataChanged)
            is Effect.MergeFailed -> News.MergeFailed(effect.error)
            is Effect.Closed -> News.Closed(state.isResumeDataChanged)
        }
    }

    /**
     * stepValues feeds isNeededFor. Its when has no else, so a new MergeResumesWizardStep value
     * won't compile until it gets a branch.
     */
    companion object {

        /**
         * What a resume holds for the data of [step], one line a value; the deletion step shows the
         * resume itself.
         */
        fun MergeResumesWizardStep.stepValues(resume: ResumeForMergeNetwork): List<String> = when (this) {
            // Null entries are dropped, so resumes that differ only by a missing birth date give
            // different lists. The name joins its non-null parts with spaces, and citizenship
            // names join with commas, with a null name counting as empty.
            MergeResumesWizardStep.BASE_INFO_STEP -> listOfNotNull(
                listOfNotNull(resume.lastName, resume.firstName, resume.middleName).joinToString(" ").takeIf { it.isNotBlank() },
                resume.birthDate,
                resume.area?.name,
                resume.citizenship?.joinToString { it.name.orEmpty() }?.takeIf { it.isNotBlank() },
            )
            // No relocation gives an empty list, which isNeededFor ignores. Otherwise there is one
            // line: the type's name and, after a colon, the comma-joined area names.
            MergeResumesWizardStep.RELOCATION_STEP -> listOfNotNull(resume.relocation?.let { relocation ->
                listOfNotNull(relocation.type.name, relocation.relocation.mapNotNull { it.name }.joinToString().takeIf { it.isNotBlank() })
                    .joinToString(": ")
            })
            // A missing language list counts as empty, and a language with no level is not native.
            MergeResumesWizardStep.LANGUAGE_STEP -> resume.language.orEmpty()
                .filter { it.level?.id == NATIVE_LEVEL_ID }.mapNotNull { it.name }
            // Each other language becomes its name and level joined by a dash, dropping whichever
            // part is null.
            MergeResumesWizardStep.FOREIGN_LANGUAGES_STEP -> resume.language.orEmpty()
                .filter { it.level?.id != NATIVE_LEVEL_ID }.map { listOfNotNull(it.name, it.level?.name).joinToString(" — ") }
            // License type ids are joined with commas and dropped when blank, then hasVehicle
            // follows as true or false when known.
            MergeResumesWizardStep.DRIVER_INFO_STEP -> listOfNotNull(
                resume.driverLicenseTypes?.joinToString { it.id }?.takeIf { it.isNotBlank() },
                resume.hasVehicle?.toString(),
            )
            // isNeededFor skips this step, so these values never decide which steps are shown.
            MergeResumesWizardStep.DELETE_RESUME_STEP -> listOfNotNull(resume.title, resume.updatedAt)
        }

        /** The level id of a native language. */
        private const val NATIVE_LEVEL_ID = "l1"
    }
}
