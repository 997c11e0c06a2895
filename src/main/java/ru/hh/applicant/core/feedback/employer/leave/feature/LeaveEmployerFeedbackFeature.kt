/*
 * An MVICore feature holding one of two states: the rating offer is hidden, or it is shown with
 * the employer's evaluation item. The actor turns each wish into exactly one effect. The reducer
 * ignores the previous state and maps Offered to Offered and Dismissed to Hidden.
 */
package ru.hh.applicant.core.feedback.employer.leave.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The offer to rate an employer: for the employer a [Wish.Load] names, it is offered when the employer is among those
 * the applicant can rate (the app's evaluation list, loaded once); a [Wish.Dismiss] takes the offer away.
 */
@InjectConstructor
class LeaveEmployerFeedbackFeature(
    evaluationListStore: EvaluationListStore,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<LeaveEmployerFeedbackFeature.Wish, LeaveEmployerFeedbackFeature.Effect,
    LeaveEmployerFeedbackFeature.LeaveFeedbackState, Nothing>(
    initialState = LeaveFeedbackState.Hidden,
    actor = { _, wish ->
        when (wish) {
            is Wish.Load -> Observable.defer {
                // Inside defer, the load is asked for only when the actor subscribes, once per
                // Load wish.
                evaluationListStore.loadEvaluations()
                // Waits for the first store state that is not loading and takes only that one, so
                // each Load ends in a single effect. If no match is found, or the data is null,
                // the effect is Dismissed.
                evaluationListStore.state.filter { !it.isLoading }.take(1)
            }
                .map<Effect> { list ->
                    list.data?.firstOrNull { it.employerId == wish.employerId }?.let { Effect.Offered(it) } ?: Effect.Dismissed
                }
                .subscribeOn(schedulers.backgroundScheduler())
            // A dismissal needs no background work and goes straight to the reducer.
            Wish.Dismiss -> Observable.just(Effect.Dismissed)
        }
    },
    reducer = { _, effect ->
        when (effect) {
            is Effect.Offered -> LeaveFeedbackState.Offered(effect.evaluation)
            // A Load that finds no matching employer also lands here, so the offer is hidden.
            Effect.Dismissed -> LeaveFeedbackState.Hidden
        }
    },
) {

    sealed class Wish {
        data class Load(val employerId: String) : Wish()
        object Dismiss : Wish()
    }

    sealed class Effect {
        data class Offered(val evaluation: EvaluationItemModel) : Effect()
        object Dismissed : Effect()
    }

    sealed class LeaveFeedbackState {
        object Hidden : LeaveFeedbackState()
        data class Offered(val evaluation: EvaluationItemModel) : LeaveFeedbackState()
    }
}
