/*
 * Runs a review wizard as an MVICore actor-reducer feature. The wishes Next, Back and Close become
 * effects, the reducer folds those effects into State, and Sent and Closed are also published as
 * news. The steps come from BelnoTiaStepsProvider, and the wizard starts at the first one. On
 * Next, the actor reads every step feature's state from FeedbackFeatureProvider and checks the
 * current step's state. It then either moves on or, on the last step, sends all the states through
 * the repository on the io scheduler.
 */
package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.feature

import app.belnotia.FeedbackFeatureProvider
import app.belnotia.FieldDescription
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import mvi.StepNews
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaRepository
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStep
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStepsProvider
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * A review wizard: the step it stands on, going on to the next step once the step's state is valid
 * (else keeping the step's field errors until it is), back to the one before; the last step's next sends the
 * review that all the steps' states make up. Its news tell the steps that the review was sent
 * ([StepNews.Submit]) and that the wizard closes ([StepNews.Close]).
 */
@InjectConstructor
class BelnoTiaFeature(
    stepsProvider: BelnoTiaStepsProvider,
    featureProvider: FeedbackFeatureProvider,
    repository: BelnoTiaRepository,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<BelnoTiaFeature.Wish, BelnoTiaFeature.Effect, BelnoTiaFeature.State, StepNews>(
    initialState = State(step = stepsProvider.steps.first()),
    actor = { state, wish ->
        val steps = stepsProvider.steps
        val index = steps.indexOf(state.step)
        when (wish) {
            // Back on the first step closes the wizard instead of moving. For example, with steps
            // [A, B], Back on B goes to A, and Back on A gives Closed.
            Wish.Back -> Observable.just(if (index > 0) Effect.StepChanged(steps[index - 1]) else Effect.Closed)
            Wish.Close -> Observable.just(Effect.Closed)
            Wish.Next -> {
                val states = featureProvider.provide().map { it.state }
                // first throws if no provided state carries the current step, so the provider has
                // to supply a state for every step. The lookup runs even while a send is in
                // flight.
                val current = states.first { it.step == state.step }
                when {
                    // Next is ignored while a send is running or after one has succeeded, so
                    // repeated taps cannot send twice. A failed send clears isSending, which lets
                    // Next try again.
                    state.isSending || state.isSent -> Observable.empty()
                    // An invalid step stays where it is, and its field errors go into State.
                    !current.isValid() -> Observable.just(Effect.Invalid(current.invalidate().fieldErrors))
                    // Before the last step, Next moves one step forward. On the last step, the
                    // send emits Sending first, then Sent, or SendFailed if the repository call
                    // errors.
                    index < steps.lastIndex -> Observable.just(Effect.StepChanged(steps[index + 1]))
                    else -> repository.send(states)
                        .andThen(Observable.just<Effect>(Effect.Sent))
                        .onErrorReturnItem(Effect.SendFailed)
                        .startWith(Effect.Sending)
                        .subscribeOn(schedulers.io())
                }
            }
        }
    },
    reducer = { state, effect ->
        when (effect) {
            is Effect.StepChanged -> state.copy(step = effect.step, fieldErrors = emptyList())
            is Effect.Invalid -> state.copy(fieldErrors = effect.fieldErrors)
            // Sending clears any earlier error and field errors. Sent and SendFailed both end
            // isSending, so each send sets exactly one of isSent or isError.
            Effect.Sending -> state.copy(isSending = true, isError = false, fieldErrors = emptyList())
            Effect.Sent -> state.copy(isSending = false, isSent = true)
            Effect.SendFailed -> state.copy(isSending = false, isError = true)
            Effect.Closed -> state.copy(isClosed = true)
        }
    },
    newsPublisher = { _, effect, _ ->
        when (effect) {
            // Only Sent and Closed become news; every other effect changes state only.
            Effect.Sent -> StepNews.Submit
            Effect.Closed -> StepNews.Close
            else -> null
        }
    },
) {

    data class State(
        val step: BelnoTiaStep,
        val fieldErrors: List<FieldDescription> = emptyList(),
        val isSending: Boolean = false,
        val isSent: Boolean = false,
        val isError: Boolean = false,
        val isClosed: Boolean = false,
    )

    sealed class Wish {
        object Next : Wish()
        object Back : Wish()
        object Close : Wish()
    }

    sealed class Effect {
        data class StepChanged(val step: BelnoTiaStep) : Effect()
        data class Invalid(val fieldErrors: List<FieldDescription>) : Effect()
        object Sending : Effect()
        object Sent : Effect()
        object SendFailed : Effect()
        object Closed : Effect()
    }
}
