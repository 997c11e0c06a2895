/*
 * Runs a paged list as an MVICore feature. Each wish goes to the actor, which turns it into
 * effects; the reducer folds each effect into a new PaginationState; the news publisher turns
 * loaded and failed pages into PaginationNews. The actor fetches on the io scheduler and delivers
 * on the main one, and a failed fetch becomes LoadFailed rather than an error. A Reload, Refresh
 * or Reset first fires the actor's shared restarts subject, which ends every fetch still running,
 * so a stale page can't land after it.
 */
package ru.hh.shared.core.mvi_pagination.mvi

import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.mvicore.feature.FeatureScheduler
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.hh.shared.core.mvi_pagination.FetcherParams
import ru.hh.shared.core.mvi_pagination.PageData
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationNews
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish
import ru.hh.shared.core.rx.SchedulersProvider

/**
 * A paged list: [fetcher] loads one page at a time, first page on Reload or Refresh, the next one on
 * LoadNextPage while pages remain; Load puts one item in the loaded list. Items that [keyMapper] maps to the same key
 * are shown once.
 * A Reload, Refresh or Reset drops the loads still running.
 */
open class BasePaginationFeature<Item : Any, Key : Any, Extra : Any>(
    fetcher: (FetcherParams<Key>) -> Single<PageData<Item, Extra>>,
    schedulers: SchedulersProvider,
    keyMapper: (Item) -> Any,
    featureScheduler: FeatureScheduler,
    perPage: Int = DEFAULT_PER_PAGE,
    bootstrapper: (() -> Observable<PaginationWish<Item, Key>>)? = null,
) : ActorReducerFeature<PaginationWish<Item, Key>, BasePaginationFeature.Effect<Item, Key, Extra>,
    PaginationState<Item, Key, Extra>, PaginationNews>(
    initialState = PaginationState.EndPagination(),
    bootstrapper = bootstrapper,
    actor = PaginationActor(fetcher, schedulers, perPage),
    reducer = PaginationReducer(keyMapper),
    newsPublisher = { _, effect, _ ->
        when (effect) {
            is Effect.PageLoaded -> PaginationNews.Loaded(effect.data.page, effect.data.totalCount, effect.data.extras)
            is Effect.LoadFailed -> PaginationNews.Error(effect.error, effect.params.page == 0)
            else -> null
        }
    },
    featureScheduler = featureScheduler,
) {

    // The steps a wish is turned into; only PageLoaded and LoadFailed become news, the others
    // change the state alone.
    sealed class Effect<Item, Key, Extra> {
        /**
         * isRefresh is true only for a Refresh of a loaded list, and keeps its items shown while
         * the first page loads again.
         */
        class FirstPageStarted<Item, Key, Extra>(val key: Key?, val isRefresh: Boolean) : Effect<Item, Key, Extra>()
        class NextPageStarted<Item, Key, Extra> : Effect<Item, Key, Extra>()
        class PageLoaded<Item, Key, Extra>(val params: FetcherParams<Key>, val data: PageData<Item, Extra>) :
            Effect<Item, Key, Extra>()

        /**
         * params tells the reducer whether the first page (page 0) or a later one failed.
         */
        class LoadFailed<Item, Key, Extra>(val params: FetcherParams<Key>, val error: Throwable) :
            Effect<Item, Key, Extra>()

        class Cleared<Item, Key, Extra> : Effect<Item, Key, Extra>()

        class ItemLoaded<Item, Key, Extra>(val item: Item) : Effect<Item, Key, Extra>()
    }

    // Reads the state only to pick the key and the next page number; restarts is the only state of
    // its own.
    private class PaginationActor<Item : Any, Key : Any, Extra : Any>(
        private val fetcher: (FetcherParams<Key>) -> Single<PageData<Item, Extra>>,
        private val schedulers: SchedulersProvider,
        private val perPage: Int,
    ) : (PaginationState<Item, Key, Extra>, PaginationWish<Item, Key>) -> Observable<Effect<Item, Key, Extra>> {

        /**
         * Shared by all fetches of this actor: each emission ends every fetch still running,
         * through takeUntil in fetch.
         */
        private val restarts = PublishSubject.create<Unit>()

        override fun invoke(
            state: PaginationState<Item, Key, Extra>,
            wish: PaginationWish<Item, Key>,
        ): Observable<Effect<Item, Key, Extra>> = when (wish) {
            is PaginationWish.Reload -> restart(wish.key, isRefresh = false)
            is PaginationWish.Refresh -> restart(state.key, isRefresh = state is PaginationState.LoadableValue)
            is PaginationWish.LoadNextPage ->
                if (state is PaginationState.LoadableValue && state.hasNextPage && !state.isLoading) {
                    // With page 2 of 5 loaded, this fetches page 3 with the current key. On the
                    // last page, or while a refresh or next page is loading, the wish falls to the
                    // empty branch and is dropped.
                    fetch(FetcherParams(state.page + 1, perPage, state.key), Effect.NextPageStarted())
                } else {
                    Observable.empty()
                }
            is PaginationWish.Reset -> {
                restarts.onNext(Unit)
                // Cleared goes out after restarts has fired, so no fetch begun earlier can put a
                // page back once the list is dropped.
                Observable.just(Effect.Cleared())
            }
            is PaginationWish.Load -> Observable.just(Effect.ItemLoaded(wish.item))
        }

        private fun restart(key: Key?, isRefresh: Boolean): Observable<Effect<Item, Key, Extra>> {
            // Fired before the new fetch is returned and subscribed, so it ends only the earlier
            // fetches, not this one.
            restarts.onNext(Unit)
            return fetch(FetcherParams(0, perPage, key), Effect.FirstPageStarted(key, isRefresh))
        }

        /**
         * startWith sits after takeUntil, so the started effect always goes out; only the page
         * result can be cut off by a restart.
         */
        private fun fetch(
            params: FetcherParams<Key>,
            started: Effect<Item, Key, Extra>,
        ): Observable<Effect<Item, Key, Extra>> = fetcher(params)
            .map<Effect<Item, Key, Extra>> { Effect.PageLoaded(params, it) }
            .onErrorReturn { Effect.LoadFailed(params, it) }
            .toObservable()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainScheduler())
            .takeUntil(restarts)
            .startWith(started)
    }

    private class PaginationReducer<Item : Any, Key : Any, Extra : Any>(
        private val keyMapper: (Item) -> Any,
    ) : (PaginationState<Item, Key, Extra>, Effect<Item, Key, Extra>) -> PaginationState<Item, Key, Extra> {

        override fun invoke(
            state: PaginationState<Item, Key, Extra>,
            effect: Effect<Item, Key, Extra>,
        ): PaginationState<Item, Key, Extra> = when (effect) {
            is Effect.FirstPageStarted -> when {
                // Only a refresh of a loaded list keeps its items. isRefreshing stays set until
                // PageLoaded builds a new state or LoadFailed clears it.
                effect.isRefresh && state is PaginationState.LoadableValue ->
                    state.copy(isRefreshing = true, isNextPageLoading = false, nextPageError = null)
                // A retry after a failed first page keeps the old error while it loads.
                state is PaginationState.EmptyPagination -> PaginationState.ErrorPagination(effect.key, state.error)
                else -> PaginationState.EndPagination(effect.key, isLoading = true)
            }
            is Effect.NextPageStarted ->
                (state as? PaginationState.LoadableValue)?.copy(isNextPageLoading = true, nextPageError = null) ?: state
            is Effect.PageLoaded -> {
                val data = effect.data
                // A first page, or any page when nothing is loaded, replaces the whole state,
                // which also clears isRefreshing and any next-page error.
                if (effect.params.page == 0 || state !is PaginationState.LoadableValue) {
                    PaginationState.LoadableValue(
                        key = effect.params.key,
                        items = data.items.distinctBy(keyMapper),
                        page = data.page,
                        pages = data.pages,
                        totalCount = data.totalCount,
                        extras = data.extras,
                    )
                } else {
                    // distinctBy keeps the first item of each key, so items already shown win over
                    // repeats from the new page: keys 1,2,3 plus a page with 3,4 give 1,2,3,4.
                    // Extras stay as they were when the page brings none.
                    state.copy(
                        items = (state.items + data.items).distinctBy(keyMapper),
                        page = data.page,
                        pages = data.pages,
                        totalCount = data.totalCount,
                        extras = data.extras ?: state.extras,
                        isNextPageLoading = false,
                        nextPageError = null,
                    )
                }
            }
            is Effect.LoadFailed -> when {
                // A first page that fails with nothing loaded leaves nothing to show.
                state !is PaginationState.LoadableValue -> PaginationState.EmptyPagination(effect.params.key, effect.error)
                // A failed refresh keeps the loaded items and only drops the refresh mark; the
                // error goes out as news.
                effect.params.page == 0 -> state.copy(isRefreshing = false)
                else -> state.copy(isNextPageLoading = false, nextPageError = effect.error)
            }
            is Effect.Cleared -> PaginationState.EndPagination()
            is Effect.ItemLoaded -> (state as? PaginationState.LoadableValue)?.let { loaded ->
                val key = keyMapper(effect.item)
                // An item whose key is already shown replaces each item with that key in place,
                // and totalCount stays. A new one goes first: keys 1,2 with totalCount 40 and an
                // item of key 3 give 3,1,2 and 41.
                if (loaded.items.any { keyMapper(it) == key }) {
                    loaded.copy(items = loaded.items.map { if (keyMapper(it) == key) effect.item else it })
                } else {
                    loaded.copy(items = listOf(effect.item) + loaded.items, totalCount = loaded.totalCount + 1)
                }
            } ?: state
        }
    }

    // The page size when none is given; every FetcherParams the actor builds carries the feature's
    // page size.
    companion object {
        const val DEFAULT_PER_PAGE = 20
    }
}
