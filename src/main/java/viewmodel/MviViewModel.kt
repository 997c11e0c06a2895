package viewmodel

import com.badoo.binder.Binder
import com.badoo.mvicore.feature.Feature
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.hh.shared.core.mvvm.viewmodel.UiStateViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import kotlin.reflect.KFunction

/**
 * A view model over one MVICore feature: its UI state is the feature's state run through
 * [uiStateConverter]; wishes go to the feature through [accept]; [binder] connections end with the
 * view model.
 */
abstract class MviViewModel<UiState : Any, FeatureState : Any> : UiStateViewModel<Unit, UiState>() {

    protected abstract val schedulers: SchedulersProvider

    protected abstract val feature: Feature<*, FeatureState, *>

    /** A one-argument function taking the feature's state. */
    protected abstract val uiStateConverter: KFunction<UiState>

    /** Runs [uiStateConverter] as the function it is, so that a private one works too (reflection's call refuses it). */
    @Suppress("UNCHECKED_CAST")
    private fun convert(state: FeatureState): UiState = (uiStateConverter as (FeatureState) -> UiState)(state)

    protected val binder = Binder()

    final override var currentUiState: UiState? = null
        private set

    override val uiStateObservable: Observable<UiState> by lazy {
        Observable.wrap(feature)
            .map { convert(it) }
            .distinctUntilChanged()
            .observeOn(schedulers.mainScheduler())
            .doOnNext { currentUiState = it }
            .replay(1)
            .refCount()
    }

    @Suppress("UNCHECKED_CAST")
    protected fun accept(wish: Any) {
        (feature as Consumer<Any>).accept(wish)
    }

    override fun onCleared() {
        super.onCleared()
        binder.dispose()
    }
}
