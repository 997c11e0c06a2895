package ru.hh.applicant.feature.negotiation.list.domain.mvi

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.feature.negotiation.list.facade.deps.NegotiationListDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor
import zennoto.model.ZennoToBrileVoInfo

/**
 * The applicant's paid service shown beside the negotiations (its stats: whether it is active and the HH Pro
 * offer), kept up to date from the app.
 */
@InjectConstructor
class ZennoToFeature(
    deps: NegotiationListDeps,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<ZennoToFeature.Wish, ZennoToFeature.Wish, ZennoToFeature.State, Unit>(
    initialState = State.Data(stats = null),
    bootstrapper = {
        deps.observeZennoToBrileVoInfoUpdates()
            .map<Wish> { Wish.Update(it) }
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainScheduler())
    },
    actor = { _, wish -> Observable.just(wish) },
    reducer = { _, wish ->
        when (wish) {
            // The app gives an empty info when the service is not to be shown.
            is Wish.Update -> State.Data(stats = wish.info.takeIf { it != ZennoToBrileVoInfo.EMPTY })
        }
    },
) {

    sealed class Wish {
        data class Update(val info: ZennoToBrileVoInfo) : Wish()
    }

    sealed class State {
        /** [stats] is null while the applicant has no such service to show. */
        data class Data(val stats: ZennoToBrileVoInfo?) : State()
    }
}
