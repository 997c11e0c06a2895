package ru.hh.applicant.feature.elvivo.order.domain.mvi

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import java.util.Date
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceRequest
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceResult
import ru.hh.applicant.feature.elvivo.order.data.ApplicantServiceOrderRepository
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature.News
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature.State
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature.Wish
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor
import wizard.WizardState

/**
 * A bought service's order as the server tells it: loaded when the feature starts and again on
 * [Wish.Refresh]; before its work starts it may wait for the applicant's request, while the work is under
 * way it is a pending stage (with the day it is due), once
 * done a finished one (with the expert's comment), and a closed order is completed.
 */
@InjectConstructor
class ApplicantServiceOrderFeature internal constructor(
    params: ApplicantServiceOrderParams,
    repository: ApplicantServiceOrderRepository,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<Wish, State, State, News>(
    initialState = State.Loading,
    bootstrapper = { Observable.just(Wish.Refresh) },
    actor = { _, _ ->
        repository.loadOrder(params.serviceId, params.orderCode)
            .toObservable()
            .startWith(State.Loading)
            .onErrorReturn { State.Failure(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    },
    reducer = { _, state -> state },
    newsPublisher = { _, state, _ -> (state as? State.Failure)?.error?.let(News::Error) },
) {

    sealed interface State {
        data object Loading : State

        data class Failure(val error: Throwable?) : State

        /** The order is closed: there is nothing more to show of it. */
        data object Completed : State

        /** The order is paid and waits for the applicant's request before its work starts: the request wizard opens. */
        data object WaitingForRequest : State, WizardState

        sealed interface Stage : State {
            /** The work is under way; [date] is the day it is due, when known. */
            data class Pending(val date: Date?) : Stage

            /** The work is done; [htmlComment] is the expert's comment, in HTML. */
            data class Finished(val htmlComment: String) : Stage
        }
    }

    /** An interview practice order's info: none yet, waiting for the call on [request], or done. */
    sealed class FeatureState {
        sealed class InfoState : FeatureState() {
            data object Empty : InfoState()

            internal data class Active(
                val request: ApplicantServiceRequest,
                val result: ApplicantServiceResult.InterviewPracticeInfo,
            ) : InfoState()

            internal data class Done(val result: ApplicantServiceResult.InterviewPracticeInfo) : InfoState()
        }
    }

    sealed interface Wish {
        data object Refresh : Wish
    }

    sealed interface News {
        data class Error(val error: Throwable) : News
    }
}
