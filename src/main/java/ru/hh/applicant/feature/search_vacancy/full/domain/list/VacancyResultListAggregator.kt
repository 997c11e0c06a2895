/*
 * Combines the search session, pagination, hints, ads, employers, career, corrector and
 * competitor-vacancy streams into one state for a vacancy result list, and sends incoming wishes
 * to the feature that owns each action. The init block wires features together with binders.
 * Session changes reset pagination and the corrector. First-page loads feed back into the session
 * and the corrector. Favorite changes refresh the session, and each newly built result returns
 * here as SetSearchSessionResult, which is handed to the delegate. The public state adds the list
 * feature's progress and auto-search params to the built result, and news merges pagination errors
 * and first-page loads with list-feature news.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.list

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import aggregator.Feature
import com.badoo.binder.using
import ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate.VacancyResultListDelegate
import io.reactivex.Observable
import resource.Resource
import location.optional.OptionalNone
import location.optional.Optional as Optional
import location.optional.toOptional
import io.reactivex.ObservableSource
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationNews
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish
import searchresult.Employers
import searchresult.SearchListResult
import searchresult.SearchParams
import app.career.CareerAlrorixBannerModel
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.search.SearchCorrector
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.contacts.CysaNexArguments
import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyScreenAnalytics
import ru.hh.applicant.feature.search_vacancy.full.domain.ads.AdsInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.career.CareerInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.corrector.SearchCorrectorBehaviorProcessor
import ru.hh.applicant.feature.search_vacancy.full.domain.employers.EmployersInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.hint.Hint
import ru.hh.applicant.feature.search_vacancy.full.domain.hint.HintInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.hint.HintType
import ru.hh.applicant.feature.search_vacancy.full.domain.list.feature.SearchVacancyResultBuilder
import ru.hh.applicant.feature.search_vacancy.full.domain.list.feature.VacancyResultListFeature
import searchresult.AdItem
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyDependencies
import cells.base.BaseCell
import session.SearchSessionState
import vacancy.contracts.FavoriteStatus
import vacancy.contracts.VacancyRespondActions
import toothpick.InjectConstructor

/**
 * Acts as an MVICore-style Feature that owns no reducer of its own. Wishes become calls on the
 * collaborators, and State and News are derived from their streams.
 */
@InjectConstructor
internal class VacancyResultListAggregator(
  private val vacancyResultListDelegate: VacancyResultListDelegate,
  private val initParams: SearchVacancyInitParams,
  private val searchSessionFeature: SearchSessionFeature,
  private val vacancyResultListPaginationFeature: VacancyResultListPaginationFeature,
  private val hiddenSource: VacancyRespondActions,
  private val hintInteractor: HintInteractor,
  private val adsInteractor: AdsInteractor,
  private val employersInteractor: EmployersInteractor,
  private val careerInteractor: CareerInteractor,
  private val correctorBehaviorProcessor: SearchCorrectorBehaviorProcessor,
  private val searchVacancyDeps: SearchVacancyDependencies,
  private val vacancyResultListFeature: VacancyResultListFeature,
  private val searchVacancyResultBuilder: SearchVacancyResultBuilder,
  private val authSource: FavoriteStatus,
  private val searchVacancyScreenAnalytics: SearchVacancyScreenAnalytics,
  private val mode: SearchVacancyListMode,
  private val searchExtendedInfoConverter: SearchExtendedInfoConverter,
  private val competitorVacanciesFeature: CompetitorVacanciesFeature
) : Feature<VacancyResultListAggregator.Wish, VacancyResultListAggregator.State, VacancyResultListAggregator.News>() {

  /**
   * Built once at construction. observeStates creates its own observeSearchSessionResult pipeline,
   * separate from the one bound in init, so the same sources are subscribed to by two
   * combineLatest chains.
   */
  private val states = observeStates()

  private val news = observeNews()

  init {
    // A session change whose eventSourceKey is the suggest key clears the corrector. Any other
    // news maps to null, which the binder does not pass on.
    binder().bind(
      searchSessionFeature.news to correctorBehaviorProcessor.observe() using { news ->
        news.toCorrectorBehaviorProcessor()
      }
    )
    // Only the searchResult component is compared, so a change in session state, competitor state
    // or autoSearchAvailable alone does not reach the delegate. The wish comes back through accept
    // to acceptSetSearchSessionResult.
    binder().bind(
      // pass a new result on only when the built search result itself has changed
      (observeSearchSessionResult().distinctUntilChanged { (_, firstSearchResult), (_, secondSearchResult) ->
        firstSearchResult == secondSearchResult
      } as ObservableSource<SearchSessionResultBoundState>) to this using { searchSessionResult -> searchSessionResult.toAggregatorWish() }
    )
    // Any later favorite change refreshes the session with a null argument, which leads to a new
    // Changed news and so a pagination reset.
    binder().bind(
      // the first value is the current one, only later changes are handled
      (authSource.observeFavorite().skip(1) as ObservableSource<Boolean>) to searchSessionFeature using {
        SearchSessionFeature.Wish.Refresh(null)
      }
    )
    // Resets pagination for reloads, for visible set searches in NORMAL mode, and for changed
    // searches in BOTTOM mode, as worked out in toPaginationWish.
    binder().bind(
      searchSessionFeature.news to vacancyResultListPaginationFeature using { news ->
        news.toPaginationWish()
      }
    )
    // Closes the loop. A loaded first page in the LIST context is stored in the session as
    // Wish.Loaded.
    binder().bind(
      vacancyResultListPaginationFeature.news to searchSessionFeature using { news ->
        news.toSearchSessionWish()
      }
    )
    // Replaces the corrector with fixes and suggestions from the first loaded page.
    binder().bind(
      vacancyResultListPaginationFeature.news to correctorBehaviorProcessor.observe() using { news ->
        news.toCorrectorBehaviorProcessor()
      }
    )
    // Starts a competitor-vacancy load only under the conditions checked in
    // toCompetitorVacanciesWish.
    binder().bind(
      searchSessionFeature.news to competitorVacanciesFeature using { news ->
        news.toCompetitorVacanciesWish()
      }
    )
  }

  /**
   * The when is exhaustive over the sealed Wish, so adding a Wish subtype forces a branch here.
   * LoadNextPage sends a fresh pagination wish on each call.
   */
  override fun accept(wish: Wish) {
    when (wish) {
      is Wish.Reload -> reloadUpdateSearch()
      is Wish.Refresh -> refreshSearchSession()
      is Wish.OpenEmployers -> loadEmployers()
      is Wish.UpdateSearchBySearchSuggest -> updateSearchBySearchSuggest(wish.searchSuggest)
      is Wish.ChangeSearchOrder -> changeSearchOrder(wish.newSearchOrder)
      is Wish.SetSearchSessionResult -> acceptSetSearchSessionResult(wish)
      is Wish.LoadNextPage -> vacancyResultListPaginationFeature.accept(PaginationWish.LoadNextPage<SmallVacancy, Unit>())
      is Wish.Detach -> vacancyResultListDelegate.detach()
      is Wish.Attach -> vacancyResultListDelegate.attach()
    }
  }

  /**
   * Pagination and ads are disposed before the base class runs its own disposal.
   */
  override fun dispose() {
    vacancyResultListPaginationFeature.dispose()
    adsInteractor.dispose()
    super.dispose()
  }

  /**
   * Takes the context explicitly, unlike observeSessionState, which always uses the delegate's
   * current context.
   */
  fun searchSessionState(contextType: SearchContextType): SearchSessionState =
    searchSessionFeature.getSessionState(contextType)

  /**
   * Returns the pagination feature's state, not this aggregator's State.
   */
  fun state() = vacancyResultListPaginationFeature.state

  override fun newsStream(): Observable<News> = news

  override fun statesStream(): Observable<State> = states

  // region convert
  private fun SearchSessionResultBoundState.toAggregatorWish(): Wish = Wish.SetSearchSessionResult(
    searchSessionState = this.searchSessionState,
    searchResult = this.searchResult
  )

  /**
   * Loads only on Changed news with a set, visible search in NORMAL mode. A null search also
   * yields null, so nothing is sent.
   */
  private fun SearchSessionFeature.News.toCompetitorVacanciesWish(): CompetitorVacanciesFeature.Wish? = when {
    this is SearchSessionFeature.News.Changed
        && isSearchSet()
        && isVisible()
        && mode == SearchVacancyListMode.NORMAL -> search?.let { search ->
      CompetitorVacanciesFeature.Wish.Load(SearchSessionState(search))
    }
    else -> null
  }

  /**
   * Only Changed news from updateSearchBySearchSuggest produces a value, which is an empty
   * corrector that hides the previous suggestion.
   */
  private fun SearchSessionFeature.News.toCorrectorBehaviorProcessor(): SearchCorrector? = when {
    this is SearchSessionFeature.News.Changed && eventSourceKey == SUGGEST_UPDATE_SEARCH_SOURCE_KEY -> {
      SearchCorrector.getEmpty()
    }
    else -> null
  }

  /**
   * Branch order matters. A reload-keyed Changed takes the first branch even in BOTTOM mode: it
   * emits Reset and tracks it, but does not call resetList. In NORMAL mode, a visible set search
   * also clears the delegate's list.
   */
  private fun SearchSessionFeature.News.toPaginationWish(): PaginationWish<SmallVacancy, Unit>? {
    return when {
      this is SearchSessionFeature.News.Changed &&
          eventSourceKey == RELOAD_UPDATE_SEARCH_SOURCE_KEY -> PaginationWish.Reset<SmallVacancy, Unit>()
          .also { searchVacancyScreenAnalytics.trackSearchReset() }
      this is SearchSessionFeature.News.Changed &&
          mode == SearchVacancyListMode.NORMAL &&
          isSearchSet() &&
          isVisible() -> PaginationWish.Reset<SmallVacancy, Unit>().also {
            searchVacancyScreenAnalytics.trackSearchReset()
            vacancyResultListDelegate.resetList()
          }
      this is SearchSessionFeature.News.Other -> {
        // Compares the old and new search. In BOTTOM mode, a changed, non-null newSearch resets
        // both the list and pagination, while an equal pair or a null newSearch yields nothing.
        val isDefaultListModeAndSameSearches = oldSearch == newSearch
        return when {
          mode == SearchVacancyListMode.BOTTOM && !isDefaultListModeAndSameSearches && newSearch != null -> {
            vacancyResultListDelegate.resetList()
            PaginationWish.Reset<SmallVacancy, Unit>()
          }
          else -> null
        }
      }
      else -> null
    }
  }

  /**
   * Only page 0 updates the corrector. If the LIST-context session is in AUTOSEARCH mode, the
   * corrector is emptied instead of showing fixes and suggestions.
   */
  private fun PaginationNews.toCorrectorBehaviorProcessor(): SearchCorrector? {
    return when {
      this is PaginationNews.Loaded && page == 0 -> {
        val vacanciesTime = data as FoundVacancyListResult?
        val isNotAutoSearch =
          searchSessionFeature.getSessionState(SearchContextType.LIST).search.mode != SearchMode.AUTOSEARCH
        if (isNotAutoSearch) SearchCorrector(vacanciesTime?.searchFixes, vacanciesTime?.searchSuggest)
        else SearchCorrector.getEmpty()
      }
      else -> null
    }
  }

  /**
   * Requires page 0, non-null data and a LIST context from the delegate. For example, a page 0
   * load while the delegate reports another context sends nothing to the session.
   */
  private fun PaginationNews.toSearchSessionWish(): SearchSessionFeature.Wish? = when {
    this is PaginationNews.Loaded -> (data as FoundVacancyListResult?).let { result ->
      when {
        page == 0 && result != null && vacancyResultListDelegate.searchContext() == SearchContextType.LIST -> {
          SearchSessionFeature.Wish.Loaded(result)
        }
        else -> null
      }
    }
    else -> null
  }

  /**
   * Each feature flag is read once, when the pipeline is built, and needs both the search mode and
   * the delegate to agree. For example, ads are off if either returns false.
   */
  private fun observeSearchSessionResult(): Observable<SearchSessionResultBoundState> {
    val searchMode = initParams.search.mode

    val hintInitialEnabled = searchMode.isHintEnabled && vacancyResultListDelegate.isHintEnabled()
    val adsEnabled = searchMode.isAdsEnabled && vacancyResultListDelegate.isAdsEnabled()
    val employersEnabled = searchMode.isEmployersEnabled && vacancyResultListDelegate.isEmployersEnabled()

    // combineLatest emits only after every source has emitted once. The startWith values let the
    // hidden-vacancy and corrector sources count as ready at once, so the first result is not held
    // back. Every later emission from any source rebuilds the result.
    return Observable.combineLatest(
      arrayOf<Observable<*>>(
        vacancyResultListPaginationFeature.wrap(),
        hintInteractor.observe(hintInitialEnabled),
        adsInteractor.loadAds(adsEnabled),
        employersInteractor.observeEmployersIfEnabled(employersEnabled),
        hiddenSource.observeVacancyId().startWith(""),
        careerInteractor.observeCareer(),
        correctorBehaviorProcessor.observeCorrections().startWith(SearchCorrector.getEmpty()),
        observeSessionState(),
        careerInteractor.observeTags(),
        competitorVacanciesFeature.wrap()
      )
    ) { states ->
      val paginationState = states[0] as PaginationState<SmallVacancy, Nothing, Nothing>
      // The indices must match the source array's order, and index 4 is not read. Reordering the
      // array without updating these casts fails at runtime with a ClassCastException.
      val hints = states[1] as List<Hint>
      val ads = states[2] as List<AdItem>
      val employers = states[3] as Employers
      val career = states[5] as Optional<BaseCell>
      val corrector = states[6] as SearchCorrector
      val sessionState = states[7] as SearchSessionState
      val careerBanner = states[8] as Optional<CareerAlrorixBannerModel>
      val competitorVacanciesState = states[9] as Resource<CompetitorVacanciesFeature.State>
      val searchResult = searchVacancyResultBuilder.build(
        sessionState,
        paginationState,
        hints,
        ads,
        employers,
        career,
        corrector,
        careerBanner,
        competitorVacanciesState
      )
      // True if at least one hint has type AUTO_SEARCH; an empty hint list gives false.
      val autoSearchAvailable = hints.any { hint -> hint.type == HintType.AUTO_SEARCH }
      SearchSessionResultBoundState(
        competitorVacanciesState = competitorVacanciesState,
        autoSearchAvailable = autoSearchAvailable,
        searchSessionState = sessionState,
        searchResult = searchResult,
      )
    }.distinctUntilChanged()
  }

  /**
   * Pagination news that maps to null is dropped through an empty Observable. List-feature news
   * maps one-to-one.
   */
  private fun observeNews(): Observable<News> {
    return Observable.merge(
      vacancyResultListPaginationFeature.newsObservable().flatMap { paginationNews ->
        paginationNews.toAggregatorNews()?.let { news ->
          Observable.just(news)
        } ?: Observable.empty()
      },
      vacancyResultListFeature.newsObservable().map { news -> news.convertVacancyResultListNews() }
    )
  }

  /**
   * concatMapSingle runs one conversion at a time in arrival order, so a slow conversion delays
   * later states instead of letting them overtake it. A conversion error becomes OptionalNone, so
   * autoSearchParams is null and the stream does not fail.
   */
  private fun observeStates(): Observable<State> {
    return Observable.combineLatest(
      observeSearchSessionResult(),
      vacancyResultListFeature.wrap(),
      searchVacancyDeps.observeBoolean(),
      ::Triple
    )
      .concatMapSingle { (sessionResult, vListState, accountSelected) ->
        searchExtendedInfoConverter
          .convert(sessionResult.searchSessionState.search, true)
          .map { request -> request.toOptional() }
          .onErrorReturnItem(OptionalNone)
          .map { autoSearchParams ->
            State(
              searchSessionState = sessionResult.searchSessionState,
              result = sessionResult.searchResult,
              isSnippetEnabled = accountSelected,
              intermediateProgressMessage = vListState.intermediateProgressMessage,
              intermediateProgress = vListState.intermediateProgress,
              autoSearchParams = autoSearchParams.orNull(),
              autoSearchAvailable = sessionResult.autoSearchAvailable,
              competitorVacanciesState = sessionResult.competitorVacanciesState
            )
          }
      }
      .distinctUntilChanged()
  }

  /**
   * Follows the delegate's current context when subscribed, and drops repeated equal states.
   */
  private fun observeSessionState(): Observable<SearchSessionState> {
    return searchSessionFeature.observeState(vacancyResultListDelegate.searchContext())
      .distinctUntilChanged()
  }

  /**
   * An Error becomes a reload error. A Loaded page 0 produces ShowEmptyResult whatever data it
   * holds, and later pages produce no news.
   */
  private fun PaginationNews.toAggregatorNews(): News? = when (this) {
    is PaginationNews.Error -> News.ReloadVacancyResultListError(error)
    is PaginationNews.Loaded -> when {
      page == 0 -> News.ShowEmptyResult()
      else -> null
    }
    else -> null
  }

  // endregion

  // region operations

  private fun reloadUpdateSearch() {
    // The reload key makes toPaginationWish pick its first branch, so pagination resets without
    // the delegate clearing its list.
    searchSessionFeature.accept(SearchSessionFeature.Wish.UpdateSearch(RELOAD_UPDATE_SEARCH_SOURCE_KEY))
  }

  /**
   * Refresh with a null argument, the same wish the favorite-change binder sends.
   */
  private fun refreshSearchSession() {
    searchSessionFeature.accept(SearchSessionFeature.Wish.Refresh(null))
  }

  /**
   * Reads the employer id from the current search under the delegate's context at the moment of
   * the call.
   */
  private fun loadEmployers() {
    val employerId = searchSessionFeature
      .searchSessionState(vacancyResultListDelegate.searchContext())
      .search
      .state
      .employerId
    // The employer id is passed on as read; nothing here checks whether the search holds one.
    vacancyResultListFeature.accept(VacancyResultListFeature.Wish.LoadEmployers(employerId))
  }

  private fun acceptSetSearchSessionResult(wish: Wish.SetSearchSessionResult) {
    // Hands the pair to the delegate, the end point of the binder set up in init.
    vacancyResultListDelegate.accept(SearchListResult(wish.searchSessionState, wish.searchResult))
  }

  /**
   * Replaces the search position with the suggestion text. The suggest key makes the session's
   * Changed news clear the corrector through the first binder.
   */
  private fun updateSearchBySearchSuggest(searchSuggest: SearchSuggest) {
    searchSessionFeature.accept(
      SearchSessionFeature.Wish.Update(
        search = { currentSearch ->
          currentSearch.copy(state = currentSearch.state.copy(position = searchSuggest.text))
        },
        republish = true,
        needRefresh = true,
        eventSourceKey = SUGGEST_UPDATE_SEARCH_SOURCE_KEY,
        context = vacancyResultListDelegate.searchContext()
      )
    )
  }

  /**
   * Uses the reload key, so an order change resets pagination the same way a reload does.
   */
  private fun changeSearchOrder(newSearchOrder: String) {
    searchSessionFeature.accept(
      SearchSessionFeature.Wish.Update(
        search = { currentSearch ->
          currentSearch.copy(state = currentSearch.state.copy(orderTypeId = newSearchOrder))
        },
        republish = true,
        needRefresh = true,
        eventSourceKey = RELOAD_UPDATE_SEARCH_SOURCE_KEY,
        context = vacancyResultListDelegate.searchContext()
      )
    )
  }

  /**
   * Each list-feature news maps to exactly one aggregator news. The exhaustive when forces a
   * branch for any new subtype.
   */
  private fun VacancyResultListFeature.News.convertVacancyResultListNews(): News = when (this) {
    is VacancyResultListFeature.News.Restored -> News.ResultListRestored()
    is VacancyResultListFeature.News.ShowVacancy -> News.ShowVacancy(vacancy)
    is VacancyResultListFeature.News.RestoreEmployerError -> News.RestoreEmployerError(error)
    is VacancyResultListFeature.News.OpenAuthScreen -> News.OpenAuthScreen(requestCode, requestAction)
    is VacancyResultListFeature.News.AddToFavoriteError -> News.AddToFavoriteError(isFavorite, error)
    is VacancyResultListFeature.News.NeedShowCysaNex -> News.NeedShowCysaNex(args)
  }

  // endregion

  data class SearchSessionResultBoundState(
    val searchSessionState: SearchSessionState,
    val searchResult: SearchParams,
    val competitorVacanciesState: Resource<CompetitorVacanciesFeature.State>,
    val autoSearchAvailable: Boolean,
  )

  /**
   * Compared by value in observeStates' distinctUntilChanged. isSnippetEnabled comes from
   * searchVacancyDeps.observeBoolean, and autoSearchParams is null when conversion fails or yields
   * nothing.
   */
  data class State(
    val searchSessionState: SearchSessionState,
    val result: SearchParams,
    val isSnippetEnabled: Boolean,
    val intermediateProgress: Boolean,
    val intermediateProgressMessage: String?,
    val autoSearchParams: String?,
    val autoSearchAvailable: Boolean,
    val competitorVacanciesState: Resource<CompetitorVacanciesFeature.State>
  )

  /**
   * Wishes without parameters are plain classes, so two instances are never equal; each is
   * dispatched by type in accept.
   */
  sealed interface Wish {
    class Reload : Wish

    class Refresh : Wish
    class OpenEmployers : Wish

    data class UpdateSearchBySearchSuggest(val searchSuggest: SearchSuggest) : Wish

    data class ChangeSearchOrder(val newSearchOrder: String) : Wish

    class LoadNextPage : Wish

    class Attach : Wish
    class Detach : Wish

    data class SetSearchSessionResult(
      val searchSessionState: SearchSessionState,
      val searchResult: SearchParams
    ) : Wish
  }

  /**
   * Parameterless news types are plain classes, while those with payloads are data classes
   * compared by value.
   */
  sealed interface News {
    class ResultListRestored : News

    class ShowVacancy(val vacancy: SmallVacancy) : News

    class ShowEmptyResult : News

    data class RestoreEmployerError(val error: Throwable) : News

    data class ReloadVacancyResultListError(val error: Throwable?) : News

    data class NeedShowCysaNex(val args: CysaNexArguments) : News

    data class AddToFavoriteError(
      val isFavorite: Boolean,
      val error: Throwable
    ) : News

    data class OpenAuthScreen(
      val requestCode: Int,
      val requestAction: String,
    ) : News
  }

  /**
   * Matched against eventSourceKey in session news to tell which operation caused a change.
   */
  companion object {
    private const val RELOAD_UPDATE_SEARCH_SOURCE_KEY = "reload_update_search"
    private const val SUGGEST_UPDATE_SEARCH_SOURCE_KEY = "suggest_update_search_source_key"
  }

}
