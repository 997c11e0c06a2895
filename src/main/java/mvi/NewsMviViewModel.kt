package mvi

import com.badoo.binder.Binder
import com.badoo.mvicore.feature.Feature
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.hh.shared.core.mvvm.viewmodel.UiStateViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import kotlin.reflect.KFunction

/**
 * A view model over one MVICore feature, as [viewmodel.MviViewModel], that also hears the
 * feature's news ([processNews], from the first attach) and publishes one-off [Effect]s to its
 * view.
 */
abstract class NewsMviViewModel<News : Any, FeatureState : Any, UiState : Any, Effect : Any> : UiStateViewModel<Effect, UiState>() {

    protected abstract val schedulers: SchedulersProvider

    protected abstract val feature: Feature<*, FeatureState, News>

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

    protected abstract fun processNews(news: News)

    override fun onFirstAttach() {
        super.onFirstAttach()
        disposeOnCleared(Observable.wrap(feature.news).observeOn(schedulers.mainScheduler()).subscribe(::processNews))
    }

    @Suppress("UNCHECKED_CAST")
    protected fun sendWish(wish: Any) {
        (feature as Consumer<Any>).accept(wish)
    }

    override fun onCleared() {
        super.onCleared()
        binder.dispose()
    }
}
