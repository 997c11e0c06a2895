// Stand-in for MVICore (com.badoo.mvicore), which no registry serves: holds a feature that is made
// when the wrapper starts, and hands on its wishes, states and news.
package com.badoo.mvicore

import com.badoo.mvicore.feature.Feature
import io.reactivex.Observable

abstract class FeatureWrapper<Wish : Any, State : Any, News : Any, F : Feature<Wish, State, News>> {

    private var feature: F? = null

    protected abstract fun createFeature(): F

    private fun requireFeature(): F = checkNotNull(feature) { "${javaClass.simpleName} is not started" }

    fun start() {
        if (feature == null) feature = createFeature()
    }

    fun accept(wish: Wish) = requireFeature().accept(wish)

    fun observeState(): Observable<State> = Observable.wrap(requireFeature())

    fun observeNews(): Observable<News> = Observable.wrap(requireFeature().news)

    fun dispose() {
        feature?.dispose()
    }
}
