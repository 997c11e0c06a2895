package ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi

import actions.ContactsFeatureAction
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceRequest
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaModel
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaParams
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaStep
import ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi.ObroLiaFeature.Effect
import ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi.ObroLiaFeature.News
import ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi.ObroLiaFeature.State
import ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi.ObroLiaFeature.Wish
import toothpick.InjectConstructor

/**
 * The service request wizard: the request as its steps edit it, and the step it stands on among the params' steps (the
 * flow's, [FLOW_STEPS], when none are given). Next goes to the following step and back to the previous one; next on the last step,
 * or on any step of an edit, completes the wizard with the request, and back on the first step, or on an edit, closes it.
 */
@InjectConstructor
class ObroLiaFeature(
    params: ObroLiaParams,
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State(
        request = params.initData.request,
        mode = params.mode,
        steps = params.steps.ifEmpty { FLOW_STEPS },
        stepIndex = 0,
    ),
    actor = { state, wish ->
        val effect = when (wish) {
            is Wish.ContactsAction -> when (val action = wish.action) {
                is ContactsFeatureAction.PhoneEditAction -> Effect.RequestChanged(state.request.copy(phone = action.phone))
                is ContactsFeatureAction.EmailEditAction -> Effect.RequestChanged(state.request.copy(email = action.email))
            }

            Wish.Next -> if (state.mode == ObroLiaModel.EDIT || state.stepIndex == state.steps.lastIndex) {
                Effect.Completed
            } else {
                Effect.StepChanged(state.stepIndex + 1)
            }

            Wish.Back -> if (state.mode == ObroLiaModel.EDIT || state.stepIndex == 0) {
                Effect.Closed
            } else {
                Effect.StepChanged(state.stepIndex - 1)
            }
        }
        Observable.just(effect)
    },
    reducer = { state, effect ->
        when (effect) {
            is Effect.RequestChanged -> state.copy(request = effect.request)
            is Effect.StepChanged -> state.copy(stepIndex = effect.stepIndex)
            Effect.Completed, Effect.Closed -> state
        }
    },
    newsPublisher = { _, effect, state ->
        when (effect) {
            Effect.Completed -> News.Completed(state.request)
            Effect.Closed -> News.Closed
            is Effect.StepChanged -> News.StepOpened(state.step)
            is Effect.RequestChanged -> null
        }
    },
) {

    data class State(
        val request: ApplicantServiceRequest,
        val mode: ObroLiaModel,
        val steps: List<ObroLiaStep>,
        val stepIndex: Int,
    ) {
        val step: ObroLiaStep get() = steps[stepIndex]
    }

    sealed interface Wish {
        data class ContactsAction(val action: ContactsFeatureAction) : Wish

        data object Next : Wish

        data object Back : Wish
    }

    sealed interface Effect {
        data class RequestChanged(val request: ApplicantServiceRequest) : Effect

        data class StepChanged(val stepIndex: Int) : Effect

        data object Completed : Effect

        data object Closed : Effect
    }

    sealed interface News {
        data class StepOpened(val step: ObroLiaStep) : News

        data class Completed(val request: ApplicantServiceRequest) : News

        data object Closed : News
    }

    companion object {
        /** The steps of a new request: those the app's wizard has screens of. */
        val FLOW_STEPS = listOf(ObroLiaStep.CONTACTS)
    }
}
