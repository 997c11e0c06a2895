/*
 * Builds the favorites screen's single state from the auth state, three MVICore features, the
 * repository's favorite changes and the read vacancy ids, and merges the features' news into
 * one-off events. Sign-in reloads the pages and sign-out resets them; each loaded list feeds the
 * favorite feature, and each Loaded news feeds the career banner. Favorite changes seen since
 * loading are kept by id and laid over the pages. A vacancy favored elsewhere and not listed marks
 * the list outdated, and the next Shown wish refreshes it.
 */
package ru.hh.applicant.feature.favorite.domain.list

import aggregator.FeatureAggregator
import cells.base.BaseCell
import com.badoo.mvicore.extension.newsObservable
import com.badoo.binder.using
import com.badoo.mvicore.extension.wrap
import deps.RouterDeps
import deps.UserDeps
import deps.VacancyDeps
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function6
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import resource.Resource
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.favorite.analytics.FavoritesListAnalytics
import ru.hh.applicant.feature.favorite.data.FavoriteRepository
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationNews
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import state.check.StateCheck
import toothpick.InjectConstructor

/**
 * The favorite vacancies' list: the signed-in applicant's favorites from the server, page by page, with the
 * career banner for the first one's name, the vacancies read marked, and the stars as the favorites now stand
 * (a star taken off here goes to the server and the card leaves the list; one added elsewhere brings the list again
 * once it is shown). A guest gets no list.
 */
@InjectConstructor
class FavoriteListAggregator(
    private val favoriteFeature: FavoriteFeature,
    private val paginationFeature: FavoritePaginationFeature,
    private val careerBannerFeature: CareerBannerFeature,
    private val vacancyDeps: VacancyDeps,
    private val userDeps: UserDeps,
    private val routerDeps: RouterDeps,
    private val analytics: FavoritesListAnalytics,
    private val stateCheck: StateCheck,
    private val favoriteRepository: FavoriteRepository,
    private val schedulers: SchedulersProvider,
) : FeatureAggregator<FavoriteListAggregator.Wish, FavoriteListAggregator.State, FavoriteListAggregator.AggregatorEvent>() {

    /** What the list tells once. */
    interface AggregatorEvent

    sealed interface State {

        /** Nobody is signed in: the list offers the sign-in. */
        data object Unauthorized : State

        /** The applicant has no favorites. */
        data object Empty : State

        /**
         * list has the vacancies taken out of the favorites removed and the read ones marked;
         * isEditable is false while the favorite feature holds any error id. favoriteIds is the
         * feature's ids not changed to false, plus the ids changed to true: the feature holding a
         * and b, with b changed to false and c to true, gives a and c.
         */
        data class Data(
            val list: PaginationState<SmallVacancy, String, Unit>,
            val resource: Resource<BaseCell>,
            val favoriteIds: Set<String>,
            val isEditable: Boolean,
        ) : State
    }

    sealed interface Wish {
        data object Refresh : Wish
        data object LoadNextPage : Wish

        /** The list is shown again: it comes again if a vacancy was put in the favorites meanwhile. */
        data object Shown : Wish
        /**
         * isFavorite is the wanted new status: true adds through the repository, false removes
         * through the favorite feature.
         */
        data class ChangeFavorite(val vacancyId: String, val isFavorite: Boolean, val advContext: String?) : Wish
        data class OpenVacancy(val data: VacancyCardClickData) : Wish
        data object SignIn : Wish
        data object OpenSearch : Wish
    }

    /** The favorite status of the vacancies changed since the list came, by id. */
    private val changedFavorites = BehaviorSubject.createDefault(emptyMap<String, Boolean>())

    /**
     * Read vacancy ids gathered so far; batches are only ever added.
     */
    private val readIds = BehaviorSubject.createDefault(emptySet<String>())

    /**
     * Events made here, merged into newsObservable.
     */
    private val events = PublishSubject.create<AggregatorEvent>()

    private val subscriptions = CompositeDisposable()

    /**
     * Written from the repository subscription, which does not switch to the main thread, and read
     * in accept, hence volatile.
     */
    @Volatile
    private var isOutdated = false

    /**
     * combineLatest waits for all six sources to emit once, and the two subjects start with empty
     * values. Equal states are then dropped.
     */
    override val stateObservable: Observable<State> = Observable.combineLatest(
        userDeps.observeAuthState().distinctUntilChanged(),
        paginationFeature.wrap(),
        favoriteFeature.wrap(),
        careerBannerFeature.wrap(),
        changedFavorites,
        readIds,
        Function6 { isAuthorized: Boolean,
                    loaded: PaginationState<SmallVacancy, String, Unit>,
                    favorites: FavoriteFeature.FavoriteListState,
                    banner: CareerBannerFeature.State,
                    changed: Map<String, Boolean>,
                    read: Set<String> ->
            val list = loaded.withoutRemoved(changed)
            // Auth is checked first, so a guest gets Unauthorized even while old pages are still
            // held.
            when {
                !isAuthorized -> State.Unauthorized
                // Judged after removals: a last loaded card with no next page gives Empty once its
                // star is taken off; with a next page the state stays Data with no items.
                list is PaginationState.LoadableValue && list.items.isEmpty() && !list.hasNextPage -> State.Empty
                else -> State.Data(
                    list = list.markRead(read),
                    resource = banner.careerCell,
                    favoriteIds = favorites.smallVacancies.map { it.id }.filter { changed[it] != false }.toSet() +
                        changed.filterValues { it }.keys,
                    isEditable = favorites.vacanciesToShowError.isEmpty(),
                )
            }
        }
    )
        .distinctUntilChanged()

    /**
     * Each news from either feature gives one event; news with nothing to tell becomes
     * IdleAggregatorEvent, which the screen ignores.
     */
    override val newsObservable: Observable<AggregatorEvent> = Observable.merge(
        events,
        favoriteFeature.newsObservable().map { news ->
            when (news) {
                is FavoriteFeature.FavoriteNews.FavoriteErrorNews -> RemoveFavoriteFailure(news.throwable)
                is FavoriteFeature.FavoriteNews.FavoriteSuccessNews -> IdleAggregatorEvent
            }
        },
        paginationFeature.newsObservable().map { news ->
            // A failure over a list already shown is told once; a first page that fails shows as the list's error.
            if (news is PaginationNews.Error && paginationFeature.state is PaginationState.LoadableValue) {
                VacanciesReloadFailure(news.error)
            } else {
                IdleAggregatorEvent
            }
        },
    )

    init {
        // Repeated auth values are dropped, so only a real change reloads or resets.
        binder.bind(userDeps.observeAuthState().distinctUntilChanged() to paginationFeature using { isAuthorized ->
            if (isAuthorized) PaginationWish.Reload() else PaginationWish.Reset()
        })
        // The favorite feature holds the vacancies loaded, the banner follows the first one's name.
        binder.bind(paginationFeature.wrap().ofType(PaginationState.LoadableValue::class.java) to favoriteFeature using { list ->
            @Suppress("UNCHECKED_CAST")
            FavoriteFeature.FavoriteFeatureWish.FavoriteListWish(list.items as List<SmallVacancy>)
        })
        // Reads the pagination state when the Loaded news arrives; if there is no loaded item, the
        // name is empty.
        binder.bind(paginationFeature.newsObservable().ofType(PaginationNews.Loaded::class.java) to careerBannerFeature using {
            val first = (paginationFeature.state as? PaginationState.LoadableValue)?.items?.firstOrNull()
            CareerBannerFeature.Wish.UpdateVacancyName(first?.name.orEmpty())
        })
        // Events with an empty id are dropped; shown is checked on the loaded items before changes
        // are applied.
        subscriptions.add(favoriteRepository.getFavoriteChanges().filter { it.vacancyId.isNotEmpty() }.subscribe { event ->
            val shown = (paginationFeature.state as? PaginationState.LoadableValue)?.items.orEmpty().any { it.id == event.vacancyId }
            // A later event for the same id overwrites the earlier one.
            changedFavorites.onNext(changedFavorites.value.orEmpty() + (event.vacancyId to event.isFavorite))
            // A vacancy put in the favorites elsewhere is not in the list yet: the list comes again when it is shown.
            if (event.isFavorite && !shown) isOutdated = true
        })
        // The stored ids come first; concatWith subscribes to the change stream only after that
        // Single succeeds. Work runs on io and lands on main; an error ends the stream silently.
        subscriptions.add(
            vacancyDeps.getReadVacancyIds().toObservable().map { it.toSet() }
                .concatWith(vacancyDeps.observeReadVacancyChange().map { setOf(it) })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainScheduler())
                .subscribe({ ids -> readIds.onNext(readIds.value.orEmpty() + ids) }, { })
        )
    }

    override fun accept(wish: Wish) {
        when (wish) {
            // If the check reports not available, no request goes out. A reload failure with a
            // no-connection exception is emitted instead; the screen shows it as a toast and uses
            // it to stop the pull spinner.
            Wish.Refresh -> if (stateCheck.isAvailable()) {
                paginationFeature.accept(PaginationWish.Refresh())
            } else {
                events.onNext(VacanciesReloadFailure(NoInternetConnectionException(IOException("No connection"))))
            }
            Wish.LoadNextPage -> paginationFeature.accept(PaginationWish.LoadNextPage())
            // The flag is cleared before refreshing, so one outdated mark brings one refresh.
            Wish.Shown -> if (isOutdated) {
                isOutdated = false
                paginationFeature.accept(PaginationWish.Refresh())
            }
            is Wish.ChangeFavorite -> if (wish.isFavorite) {
                // Success changes nothing here; a failure is told with the same
                // RemoveFavoriteFailure event that a failed removal uses.
                subscriptions.add(
                    favoriteRepository.setFavorite(wish.vacancyId, true, HhtmLabelConst.favoriteListLabel(), wish.advContext)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.mainScheduler())
                        .subscribe({ }, { error -> events.onNext(RemoveFavoriteFailure(error)) })
                )
            } else {
                // The removal is tracked before the feature gets the wish; advContext becomes its
                // source.
                analytics.trackRemoveFromFavorite(wish.vacancyId)
                favoriteFeature.accept(FavoriteFeature.FavoriteFeatureWish.RemoveFavoriteWish(wish.vacancyId, wish.advContext))
            }
            is Wish.OpenVacancy -> {
                analytics.trackVacancyClick(wish.data.vacancyId)
                routerDeps.openVacancy(
                    wish.data.vacancyId,
                    wish.data.vacancyUrl,
                    wish.data.vacancyName,
                    wish.data.advContext,
                    wish.data.requestDataModel,
                )
            }
            Wish.SignIn -> routerDeps.openFavoriteZeroScreen()
            Wish.OpenSearch -> routerDeps.openHomeScreen()
        }
    }

    /**
     * The three features given to the aggregator are disposed with it.
     */
    override fun dispose() {
        super.dispose()
        subscriptions.dispose()
        paginationFeature.dispose()
        favoriteFeature.dispose()
        careerBannerFeature.dispose()
    }

    /** A vacancy taken out of the favorites since the list came leaves it (and its count). */
    private fun PaginationState<SmallVacancy, String, Unit>.withoutRemoved(changed: Map<String, Boolean>): PaginationState<SmallVacancy, String, Unit> {
        if (this !is PaginationState.LoadableValue) return this
        val kept = items.filter { changed[it.id] != false }
        // Example: items a, b, c with totalCount 10 and b changed to false give a, c with
        // totalCount 9; with nothing removed, the same object returns.
        return if (kept.size == items.size) this else copy(items = kept, totalCount = totalCount - (items.size - kept.size))
    }

    private fun PaginationState<SmallVacancy, String, Unit>.markRead(read: Set<String>): PaginationState<SmallVacancy, String, Unit> =
        if (this is PaginationState.LoadableValue && read.isNotEmpty()) {
            // Only unread items whose id is in the set are copied with hasRead set.
            copy(items = items.map { if (!it.hasRead && it.id in read) it.copy(hasRead = true) else it })
        } else {
            this
        }
}
