/*
 * Keeps the search container's combined state (attached contexts, list, map-list and map results)
 * in an atomic reference and changes it only through copy-based compare-and-set transactions. Each
 * attach, detach, set or clear call applies one transaction and then pushes the current snapshot
 * into a behavior subject, which observers read combined with the coach flag. Session state
 * queries and update requests go to SearchSessionFeature, using the context derived from the
 * stored state. At construction the session's news is bound so that qualifying reloads are saved
 * to search history, and dispose releases that binding.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.container

import com.badoo.mvicore.extension.newsObservable
import com.badoo.binder.Binder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicReference
import searchresult.ResultItem
import searchresult.SearchListResult
import logging.Logger
import searchmap.SearchSessionMapResult
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.feature.search_vacancy.full.domain.container.model.SearchContainerResult
import ru.hh.applicant.feature.search_vacancy.full.domain.container.model.currentContextType
import ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature
import ru.hh.shared.core.mvi.connectCompletable
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.coach.domain.model.model.CoachInfo
import ru.hh.shared.core.ui.coach.domain.repository.CoachRepository
import search.contracts.CurrentSearchStore
import session.SearchSessionState
import toothpick.InjectConstructor

/**
 * Хранит результаты поиска контейнера и связывает их с [SearchSessionFeature].
 */
@InjectConstructor
class SearchVacancyContainerInteractor(
    private val coachRepository: CoachRepository,
    private val searchSessionFeature: SearchSessionFeature,
    private val historySource: CurrentSearchStore,
    private val schedulersProvider: SchedulersProvider
) : SearchContainerController {

    /**
     * Starts from a default SearchContainerResult, and every later value is a copy produced by a
     * transaction.
     */
    private val searchContainerResultRef by lazy {
        AtomicReference(SearchContainerResult())
    }
    /**
     * Seeded with the reference's value at first access, so a new subscriber gets the latest
     * snapshot at once; toSerialized keeps onNext calls from several threads from overlapping.
     */
    private val searchContainerResultSubject by lazy {
        BehaviorSubject.createDefault(searchContainerResultRef.get()).toSerialized()
    }
    private val disposables: Binder = Binder()

    init {
        // Each news item is turned into a Completable by reloadHistoryOnNews, and the binding
        // lives in disposables until dispose is called.
        disposables.bind(connectCompletable(searchSessionFeature.newsObservable(), ::reloadHistoryOnNews))
    }

    /**
     * Применяет к [searchContainerResultRef]
     * новое состояние, полученное из [transaction] используя CAS.
     * @param transaction функция преобразующая старое состояние в новое
     * @return true, если преобразование применено.
     */
    private fun applyTransactionWithRetry(transaction: (SearchContainerResult) -> SearchContainerResult): Boolean {
        // no infinite loop here
        // number of retries are limited
        repeat(INSERT_RETRIES_AMOUNT + 1) {
            // A failed attempt means another writer replaced the value between get and
            // compareAndSet, so the transaction is rerun on the fresh value, at most 101 times.
            if (tryTransaction(transaction)) {
                return true
            }
        }
        // Only reached when every attempt lost the race; the state stays as it was, but callers
        // still publish it.
        Logger.tag("SearchVacancyContainerI")
            .error(IllegalStateException("Can't apply transaction"))
        return false
    }

    /**
     * Преобразует [searchContainerResultRef] за одну попытку, используя compareAndSet:
     * - получает текущее значение из [searchContainerResultRef]
     * - применяет к нему [transaction]
     * - делает compareAndSetter текущего значения на [searchContainerResultRef] полученный из [transaction]
     * @return true, if transaction succeeds (compareAndSet has returned true)
     */
    private fun tryTransaction(transaction: (SearchContainerResult) -> SearchContainerResult): Boolean {
        val oldState = searchContainerResultRef.get()!!
        val newState = transaction(oldState)
        // compareAndSet compares by reference identity, not equals, so an equal but different copy
        // stored by another thread still makes this attempt fail.
        return searchContainerResultRef.compareAndSet(oldState, newState)
    }

    /**
     * @return текущий контекст поиска.
     */
    fun currentSearchContext() = searchContainerResultRef.get().currentContextType

    /**
     * @return состояние сессии текущего поиска
     */
    fun searchStateOfCurrent(): SearchSessionState =
        searchSessionFeature.getSessionState(searchContainerResultRef.get().currentContextType)

    /**
     * Returns the same result as searchStateOfCurrent, the session state for the context derived
     * from the stored contextList.
     */
    fun currentSearchState(): SearchSessionState {
        return searchSessionFeature.getSessionState(searchContainerResultRef.get().currentContextType)
    }

    /**
     * @return состояние сессии поиска для [context].
     */
    fun searchStateForContext(
        context: SearchContextType
    ): SearchSessionState {
        return searchSessionFeature.getSessionState(context)
    }

    fun observeSearchContainerResult(): Observable<SearchContainerResult> {
        // Nothing is emitted until both sources have produced a value; after that, each container
        // update reuses the last coach flag. For example, two published results and one true flag
        // give two emissions, both with canShowCoach = true.
        return Observable.combineLatest(
            searchContainerResultSubject,
            coachRepository.shouldShowCoach(CoachInfo.VACANCY_LIST_MAP_COACH).toObservable(),
            BiFunction<SearchContainerResult, Boolean, SearchContainerResult> { result, isCoachShown ->
                result.copy(canShowCoach = isCoachShown)
            }
        )
    }

    fun observeSessionNews(): Observable<SearchSessionFeature.News> {
        return searchSessionFeature.newsObservable()
    }

    fun resetSession(): Completable {
        // The ResetSession wish is sent only when the Completable is subscribed, and again on
        // every new subscription.
        return Completable.fromCallable {
            searchSessionFeature.accept(SearchSessionFeature.Wish.ResetSession(null))
        }
    }

    @Synchronized
    override fun attachSearchContext(context: SearchContextType) {
        applyTransactionWithRetry {
            // Because currentContextType is computed from contextList, attaching a context changes
            // which session the state queries read.
            it.copy(contextList = it.contextList + context)
        }
        publishCurrentResult()
    }

    @Synchronized
    override fun setSearchMapListResult(searchResult: SearchListResult) {
        applyTransactionWithRetry {
            it.copy(mapListResult = searchResult)
        }
        publishCurrentResult()
    }

    @Synchronized
    override fun setSearchListResult(searchResult: SearchListResult) {
        applyTransactionWithRetry {
            it.copy(listResult = searchResult)
        }
        publishCurrentResult()
    }

    @Synchronized
    override fun setSearchMapResult(searchResult: SearchSessionMapResult) {
        applyTransactionWithRetry {
            it.copy(mapResult = searchResult)
        }
        publishCurrentResult()
    }

    @Synchronized
    override fun detachSearchContext(context: SearchContextType) {
        applyTransactionWithRetry {
            // Removing a context that is not in the list leaves the contents unchanged, but a new
            // snapshot is still published.
            it.copy(contextList = it.contextList - context)
        }
        publishCurrentResult()
    }

    /**
     * Сбрасывает состояние пагинации в [SearchContainerResult.listResult]
     * и публикует новый результат.
     */
    @Synchronized
    override fun clearSearchListResult() {
        // Only the pagination state inside searchParams is replaced with EndPagination, and the
        // other parts of the container result are kept.
        applyTransactionWithRetry {
            // If searchParams is null it stays null. Only the pagination state is reset, and the
            // rest of listResult is kept.
            val resetPause = it.listResult.searchParams?.copy(
                state = PaginationState.EndPagination<ResultItem, Nothing, Nothing>()
            )
            it.copy(
                listResult = it.listResult.copy(
                    searchParams = resetPause
                )
            )
        }
        publishCurrentResult()
    }

    /**
     * Сбрасывает состояние пагинации в [SearchContainerResult.mapListResult]
     * и публикует новый результат.
     */
    @Synchronized
    override fun clearSearchMapListResult() {
        applyTransactionWithRetry {
            // This is the same reset as for listResult, applied to mapListResult; a null
            // searchParams stays null.
            val resetPause = it.mapListResult.searchParams?.copy(
                state = PaginationState.EndPagination<ResultItem, Nothing, Nothing>()
            )
            it.copy(mapListResult = it.mapListResult.copy(searchParams = resetPause))
        }
        publishCurrentResult()
    }

    fun updateSearch(
        updateSearch: (Search) -> Search,
        recreate: Boolean,
        reload: Boolean,
        payload: Any?,
        sourceKey: String?,
        searchContext: SearchContextType
    ) {
        // Parameters are renamed on the way in: recreate becomes republish, reload becomes
        // needRefresh and sourceKey becomes eventSourceKey. reloadHistoryOnNews checks
        // eventSourceKey and reload on the resulting Changed news.
        searchSessionFeature.accept(
            SearchSessionFeature.Wish.Update(
                search = updateSearch,
                republish = recreate,
                needRefresh = reload,
                eventSourceKey = sourceKey,
                context = searchContext,
                payload = payload
            )
        )
    }

    /**
     * Marks the vacancy list map coach as shown in the repository.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun observeVacancyListMapCoach(): Completable = coachRepository.markCoachShown(CoachInfo.VACANCY_LIST_MAP_COACH)

    /**
     * Ends the news binding made in init; the result subject is not completed.
     */
    fun dispose() {
        disposables.dispose()
    }

    /**
     * Публикует результат в [searchContainerResultSubject].
     */
    private fun publishCurrentResult() {
        // Emits whatever the reference holds at this moment, which can already include another
        // thread's later transaction.
        searchContainerResultSubject.onNext(searchContainerResultRef.get())
    }

    /**
     * Сохраняет поиск в историю, если он обновлён с ключом [UPDATE_HISTORY_ACTION]
     * и история для его режима включена.
     */
    private fun reloadHistoryOnNews(news: SearchSessionFeature.News): Completable {
        // All four checks must pass. For example, a Changed news with reload = false, or with any
        // other source key, completes without saving anything.
        return if (news is SearchSessionFeature.News.Changed
            && news.search != null && news.search.mode.isHistoryEnabled
            && news.reload
            && news.eventSourceKey == UPDATE_HISTORY_ACTION
        ) {
            historySource.saveCurrentSearch(news.search)
        } else {
            Completable.complete()
        }
            .subscribeOn(schedulersProvider.backgroundScheduler())
    }

    companion object {
        /**
         * Attempts per transaction are this value plus one, so 101.
         */
        private const val INSERT_RETRIES_AMOUNT = 100
        private const val UPDATE_HISTORY_ACTION = "reload_update_search"
    }
}
