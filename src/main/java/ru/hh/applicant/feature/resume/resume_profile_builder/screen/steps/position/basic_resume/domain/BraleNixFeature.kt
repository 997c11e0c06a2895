/*
 * Runs the position step as an mvicore feature. The bootstrapper turns results of the suggestion
 * and salary dialogs into wishes, the actor turns each wish into effects, the reducer keeps the
 * button flags and the chosen position, and the news publisher tells the screen what to do next.
 * State stays Initial until an InitialRolesWish arrives. Position choices made before then still
 * produce news but leave the state unchanged. The forbidden list is read from the wizard's
 * conditions at each choice, while the two button flags are fixed when the feature is built.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.domain

import app.position.profile.PositionAndProfessionalRoles
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import mapping.toForbiddenPositions
import resume.mapping.copyRoleSelection
import res.Integers
import resultkeys.DimensionsValues
import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem
import ru.hh.applicant.core.model.resume.resume_profile.hasOption
import ru.hh.applicant.core.model.suggest_result.PositionResult
import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.shared.core.model.resume.Salary
import salary.dialog.DialogResult
import suggest.contract.SuggestDialogRouter
import toothpick.InjectConstructor

/**
 * The position step: the buttons it offers (the profession always, "any job" and "unsure" when
 * the step's field options show them) and the position with its roles chosen so far. The choices
 * come back from the suggestion dialogs: a position the resume may not hold raises the alert, a
 * typed or popular one is looked for in the position search, whose pick comes with its roles, as
 * one from the suggestions does; the salary dialog's end saves the step.
 */
@InjectConstructor
class BraleNixFeature(
    params: CommonStepScreenParams,
    router: SuggestDialogRouter,
    wizard: ResumeProfileWizardFeature,
) : ActorReducerFeature<BraleNixFeature.Wish, BraleNixFeature.Effect, BraleNixFeature.State, BraleNixFeature.News>(
    initialState = State.Initial,
    bootstrapper = {
        Observable.merge(
            router.observePositionChange(Integers.positionSuggestRequestCode).map<Wish>(Wish::PositionChosen),
            router.observeSinglePositionSelectChange(DimensionsValues.SUBPOSITION_SELECT_REQUEST_CODE).map<Wish> { Wish.RolesChosen(it.copyRoleSelection()) },
            router.observeEditSalaryDialogResult(Integers.salaryRequestCode).map<Wish>(Wish::SalaryDialogClosed),
        )
    },
    actor = ActorImpl(
        hasAnyJob = params.fieldsOptions.hasOption(ANY_JOB_OPTION, default = false),
        hasUnsure = params.fieldsOptions.hasOption(UNSURE_OPTION, default = false),
        forbiddenPositions = { wizard.state.resumeWithConditions.conditions.toForbiddenPositions().map { it.position } },
    ),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    // Initial carries nothing. Data is built whole by Initialized, and afterwards only
    // positionAndRoles changes; it may stay null until a position with roles is chosen.
    sealed interface State {
        data object Initial : State

        data class Data(
            val hasAnyJob: Boolean,
            val hasUnsure: Boolean,
            val positionAndRoles: PositionAndProfessionalRoles?,
        ) : State
    }

    sealed interface Wish {
        /** The roles the resume holds when the step opens. */
        data class InitialRolesWish(val initialRoles: PositionAndProfessionalRoles?) : Wish
        /**
         * A position picked or typed in the suggestion dialog. Its route depends on the result's
         * source and roles, as positionChosen decides.
         */
        data class PositionChosen(val result: PositionResult) : Wish
        /** A sub-position picked in the position search: its name with its roles. */
        data class RolesChosen(val positionAndRoles: PositionAndProfessionalRoles) : Wish
        /**
         * The salary dialog's end, either with a salary or dismissed; both finish the step.
         */
        data class SalaryDialogClosed(val result: DialogResult) : Wish
    }

    sealed interface Effect {
        data class Initialized(val hasAnyJob: Boolean, val hasUnsure: Boolean, val positionAndRoles: PositionAndProfessionalRoles?) : Effect
        data class PositionAndRolesChosen(val positionAndRoles: PositionAndProfessionalRoles) : Effect
        /** A name typed in the suggestions, or a popular one: its roles are looked for next. */
        data class PositionNameTyped(val positionName: String) : Effect
        /** A suggested name that comes without roles. */
        data class PositionNamed(val positionName: String) : Effect
        data class SalaryChosen(val salary: Salary) : Effect
        /**
         * Ends the step after the salary dialog and leads to EditsReset news.
         */
        data object Finished : Effect
        /**
         * The chosen title matches a forbidden position.
         */
        data object PositionForbidden : Effect
    }

    // What the screen acts on. Initialized is the only effect without news, and each other effect
    // gives exactly one.
    sealed interface News {
        data class PositionAndRolesSelected(val positionAndRoles: PositionAndProfessionalRoles) : News
        data class PositionNameEntered(val positionName: String) : News
        data class ProfessionalRolesSelected(val professionalRoles: List<ResumeProfessionalRoleItem>) : News
        data class SalarySelected(val salary: Salary) : News
        data class PositionSearchRequested(val positionName: String) : News
        data object EditsReset : News
        data object ForbiddenAlertRequested : News
    }

    // The flags are fixed at construction, while forbiddenPositions is a function, so each choice
    // sees the wizard's conditions as they are at that moment.
    private class ActorImpl(
        private val hasAnyJob: Boolean,
        private val hasUnsure: Boolean,
        private val forbiddenPositions: () -> List<String>,
    ) : Actor<State, Wish, Effect> {
        /**
         * Each wish yields one effect, except a salary dialog closed with data, which yields
         * SalaryChosen then Finished, so SalarySelected news comes before EditsReset.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.InitialRolesWish -> Observable.just(Effect.Initialized(hasAnyJob, hasUnsure, wish.initialRoles))
            is Wish.PositionChosen -> Observable.just(positionChosen(wish.result))
            is Wish.RolesChosen -> Observable.just(Effect.PositionAndRolesChosen(wish.positionAndRoles))
            is Wish.SalaryDialogClosed -> when (val result = wish.result) {
                is DialogResult.Data -> Observable.just(Effect.SalaryChosen(result.salary), Effect.Finished)
                is DialogResult.Dismiss -> Observable.just(Effect.Finished)
            }
        }

        /**
         * Cases are checked in order, so a forbidden title wins over every other route. For
         * example, a typed "cook" against a forbidden "Cook" matches case-insensitively and raises
         * the alert rather than a search. A suggested title that has roles becomes a chosen
         * position, with its roles copied and acceptIncompleteResumes set to false.
         */
        private fun positionChosen(result: PositionResult): Effect = when {
            forbiddenPositions().any { it.equals(result.title, ignoreCase = true) } -> Effect.PositionForbidden
            result.resultSource == PositionResult.ResultSource.FROM_USER_INPUT -> Effect.PositionNameTyped(result.title)
            // A popular title comes without roles: they are looked for as for a typed one.
            result.resultSource == PositionResult.ResultSource.FROM_POPULAR && result.professionalRoles.isEmpty() -> Effect.PositionNameTyped(result.title)
            // A roleless suggestion from any other source is taken by name only, without a search.
            result.professionalRoles.isEmpty() -> Effect.PositionNamed(result.title)
            else -> Effect.PositionAndRolesChosen(
                PositionAndProfessionalRoles(
                    name = result.title,
                    professionalRoles = result.professionalRoles.map { ResumeProfessionalRoleItem(it.id, it.name, acceptIncompleteResumes = false) },
                )
            )
        }
    }

    // Only the two state-changing effects do anything; the rest pass the state through.
    private class ReducerImpl : Reducer<State, Effect> {
        /**
         * Initialized replaces any state, even Data. PositionAndRolesChosen applied to Initial is
         * dropped, and the state stays Initial.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.Initialized -> State.Data(effect.hasAnyJob, effect.hasUnsure, effect.positionAndRoles)
            is Effect.PositionAndRolesChosen -> (state as? State.Data)?.copy(positionAndRoles = effect.positionAndRoles) ?: state
            is Effect.PositionNameTyped,
            is Effect.PositionNamed,
            is Effect.SalaryChosen,
            is Effect.Finished,
            is Effect.PositionForbidden -> state
        }
    }

    private class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.Initialized -> null
            is Effect.PositionAndRolesChosen -> News.PositionAndRolesSelected(effect.positionAndRoles)
            is Effect.PositionNameTyped -> News.PositionSearchRequested(effect.positionName)
            is Effect.PositionNamed -> News.PositionNameEntered(effect.positionName)
            is Effect.SalaryChosen -> News.SalarySelected(effect.salary)
            is Effect.Finished -> News.EditsReset
            is Effect.PositionForbidden -> News.ForbiddenAlertRequested
        }
    }

    // Keys looked up in the step's field options; an option missing from them counts as off.
    private companion object {
        const val ANY_JOB_OPTION = "any_job"
        const val UNSURE_OPTION = "unsure"
    }
}
