/*
 * Runs the MVICore actor-reducer cycle for the dialog. An `Action` goes to the actor, which turns
 * it into Effects; the reducer folds each Effect into a `Resource<ReviewState>`, and the
 * newsPublisher turns some Effects into one-off News. The bootstrapper sends `Retry` once at
 * creation, so the state starts as Loading and the first load fires without any caller. Rate
 * actions leave the state untouched and only pass their item on as News.
 */
package ru.hh.applicant.feature.feedback_complaint_dialog.domain.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import resource.Resource
import reviewmodel.InterviewToRateItem
import reviewmodel.ReviewState
import ru.hh.applicant.core.model.feedback.LeaveEmployerFeedbackParams
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.applicant.feature.feedback_complaint_dialog.domain.repository.FeedbackComplaintRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The feedback and complaint dialog's state: what the applicant may do about the employer of the
 * [LeaveEmployerFeedbackParams], loaded when it starts and again on [Action.Retry]; a rating asked
 * for is told as news, and so is each loaded state.
 */
@InjectConstructor
class FeedbackComplaintDialogFeature(
    params: LeaveEmployerFeedbackParams,
    repository: FeedbackComplaintRepository,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<FeedbackComplaintDialogFeature.Action, FeedbackComplaintDialogFeature.Effect,
    Resource<ReviewState>, FeedbackComplaintDialogFeature.News>(
    initialState = Resource.Loading(),
    bootstrapper = { Observable.just(Action.Retry) },
    actor = { _, action ->
        when (action) {
            // Emits `Loading` first, then `Loaded` or `Failed`. `onErrorReturn` turns a failing
            // request into an Effect, so the stream completes instead of erroring. The request
            // runs on the background scheduler and its effects arrive on the main one.
            Action.Retry -> repository.getReviewState(params.employerId, params.vacancyId)
                .toObservable()
                .map<Effect> { Effect.Loaded(it) }
                .onErrorReturn { Effect.Failed(it) }
                .startWith(Effect.Loading)
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
            is Action.RateEmployer -> Observable.just(Effect.EmployerToRate(action.employerToRate))
            is Action.RateInterview -> Observable.just(Effect.InterviewToRate(action.interviewToRate))
        }
    },
    reducer = { state, effect ->
        when (effect) {
            // A `Retry` after a failure shows Loading again. `EmployerToRate` and
            // `InterviewToRate` keep whatever the current state is.
            Effect.Loading -> Resource.Loading()
            is Effect.Loaded -> Resource.Success(effect.reviewState)
            is Effect.Failed -> Resource.Failure(effect.error)
            is Effect.EmployerToRate, is Effect.InterviewToRate -> state
        }
    },
    newsPublisher = { _, effect, _ ->
        when (effect) {
            is Effect.Loaded -> News.ReviewStatusChanged(effect.reviewState)
            is Effect.EmployerToRate -> News.OpenEmployerReview(effect.employerToRate)
            is Effect.InterviewToRate -> News.OpenInterviewReview(effect.interviewToRate)
            else -> null
        }
    },
) {

    sealed class Action {
        data class RateEmployer(val employerToRate: EvaluationItemModel) : Action()
        data class RateInterview(val interviewToRate: InterviewToRateItem) : Action()
        /**
         * Sent once by the bootstrapper; sending it again reloads from the server.
         */
        object Retry : Action()
    }

    sealed class Effect {
        object Loading : Effect()
        data class Loaded(val reviewState: ReviewState) : Effect()
        data class Failed(val error: Throwable) : Effect()
        data class EmployerToRate(val employerToRate: EvaluationItemModel) : Effect()
        data class InterviewToRate(val interviewToRate: InterviewToRateItem) : Effect()
    }

    // `Loaded` produces `ReviewStatusChanged`, while `Loading` and `Failed` produce no news.
    sealed class News {
        data class OpenEmployerReview(val employerToRate: EvaluationItemModel) : News()
        data class OpenInterviewReview(val interviewToRate: InterviewToRateItem) : News()
        data class ReviewStatusChanged(val reviewState: ReviewState) : News()
    }
}
