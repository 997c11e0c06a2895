package viewmodel

import com.badoo.mvicore.feature.Feature

/**
 * A view model over one MVICore feature whose wishes it sends by their type ([sendWish]); its UI
 * state is the feature's state run through [uiStateConverter], as in [MviViewModel].
 */
abstract class WishMviViewModel<Wish : Any, FeatureState : Any, UiState : Any> : MviViewModel<UiState, FeatureState>() {

    abstract override val feature: Feature<Wish, FeatureState, *>

    protected fun sendWish(wish: Wish) = feature.accept(wish)
}
