/*
 * Adapts many feature facades, repositories and the root navigation dispatcher to the
 * SearchVacancyDependencies contract that the vacancy search feature depends on. Most methods
 * build a fresh facade on each call and forward to its api(), often filtering or reshaping the Rx
 * stream it returns. Screen changes go through rootNavigationDispatcher, and sheets are shown
 * through BottomSheetFacade. The only state shared across calls is the injected services plus the
 * process-wide removedProfessions set: removeProfession writes to it and loadProfessionSkills
 * reads it. updateSearch and loadSuggestedAreas run several calls in a fixed order, and those
 * orders matter.
 */
package ru.hh.android._mediator.search

import results.ActivityResult
import app.career.CareerAlrorixBannerModel
import cells.base.BaseCell
import chat.ChatEvent
import app.vacancy.contacts.CysaNexKeyProvider
import employer.Employer
import appconfig.AppFeatureConfig
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import lastsearch.SearchStateResult
import location.Location
import location.LocationDataResult
import locationresult.emptyLocationDataResult
import location.optional.Optional
import location.optional.OptionalNone
import location.optional.toOptional
import ru.hh.android.R
import ru.hh.applicant.core.model.career.CareerLinksAnalyticsParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import requestcodes.RequestCodeIds
import resumeext.pickLatest
import ru.hh.android._mediator.chat.CommonChatApi
import ru.hh.android.debug_panel.api.DebugPanelFacade
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.common.model.negotiation.NegotiationCreated
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchFiltersResult
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.core.model.vacancy.contacts.CysaNexArguments
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.ui.common_dialogs.typical_dialog.TypicalDialog
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.autosearch_result.facade.AutosearchResultApi
import ru.hh.applicant.feature.autosearch_result.facade.AutosearchResultFacade
import ru.hh.applicant.feature.career.facade.CareerFacade
import ru.hh.applicant.feature.employers_list.domain.model.EmployerSortType
import ru.hh.applicant.feature.employers_list.facade.EmployersListFacade
import ru.hh.applicant.feature.employers_list.presentation.model.EmployersListParams
import ru.hh.applicant.feature.favorite.facade.FavoriteFacade
import ru.hh.applicant.feature.hide_restore_vacancies.facade.HideRestoreVacanciesFacade
import ru.hh.applicant.feature.hide_vacancy.facade.HideVacancyFacade
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationFacade
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume_access.facade.ResumeAccessFacade
import ru.hh.applicant.feature.search.core.search_core.search.repository.DraftSearchRepository
import ru.hh.applicant.feature.search.query.facade.SearchSuggestFacade
import ru.hh.applicant.feature.search.query.facade.SearchSuggestParams
import ru.hh.applicant.feature.search_history.facade.SearchHistoryFacade
import ru.hh.applicant.feature.search_vacancy.core.logic.di.outer.model.OpenVacancyData
import ru.hh.applicant.feature.search_vacancy.filters.facade.SearchFiltersFacade
import ru.hh.applicant.feature.search_vacancy.filters.facade.model.SearchFiltersParams
import ru.hh.applicant.feature.search_vacancy.filters.facade.model.SearchFiltersScreenType
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.LastUpdateResumeNotFound
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyDependencies
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.VacancySortOrderActionListScreen
import ru.hh.applicant.feature.suitable_vacancies.domain.repository.DorvaDexLastSearchRepository
import ru.hh.applicant.feature.vacancy_contacts.facade.CysaNexFacade
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.app_launch_data.AppLaunchDataSource
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.model.page.Page
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.feature.chat.selection.ChatSelectionFacade
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import app.search.ext.withEmailSubscribe
import app.resume.period.SearchParams
import searchscreens.EmployerScreens
import searchnavigation.SearchNavigationScreens
import suggestres.SearchHints
import deeplink.MarketplaceDeepLinkRoute
import app.postback.withPostbackFlag
import ru.hh.applicant.core.model.hhtm.HhtmContext
import app.search.suggest.SearchSuggestFeatureKey
import toothpick.InjectConstructor
import favorite.FavoriteEvent
import vacancy.events.HiddenVacancyEvent
import vacancy.events.HiddenEmployerEvent

/**
 * Toothpick builds this class through its constructor. Every instance field is a read-only
 * injected service, so two instances behave alike apart from the shared companion set.
 */
@InjectConstructor
class SearchVacancyDepsImpl(
    private val applicantRemoteConfig: ApplicantRemoteConfig,
    private val areaInteractor: AreaInteractor,
    private val countryCodeSource: CountryCodeRepository,
    private val schedulersProvider: SchedulersProvider,
    private val locationInteractor: LocationInteractor,
    private val authInteractor: ApplicantAuthInteractor,
    private val appLaunchDataSource: AppLaunchDataSource,
    private val draftSearchRepository: DraftSearchRepository,
    private val resumeListStorage: ResumeListPaginationFeature,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val searchExtendedInfoConverter: SearchExtendedInfoConverter,
    private val dorvaDexLastSearchRepository: DorvaDexLastSearchRepository,
    private val commonChatApi: CommonChatApi,
    private val appFeatureConfig: AppFeatureConfig,
    private val applicationInfoService: ApplicationInfoService,
) : SearchVacancyDependencies {

    /**
     * A new HomeFacade is built on every call, and the router is taken from its api().
     */
    private fun getHomeSmartRouter(): HomeSmartRouter = HomeFacade().api().getSmartRouter()

    /**
     * Builds a new AutosearchResultFacade on every call. Every autosearch operation in this class
     * goes through it: create, get, delete, rename, subscription and clear.
     */
    private fun getAutosearchResultApi(): AutosearchResultApi = AutosearchResultFacade().api()

    /**
     * Delegates to a fresh search history facade and emits whatever search that facade currently
     * holds.
     */
    override fun getCurrentSearch(): Single<Search> = SearchHistoryFacade().impl().getCurrentSearch()

    // Id of the most recently updated resume, or an empty string when there are no resumes
    override fun getDefaultResumeId(): Single<String> = Single.fromCallable {
        // The list is read only when the Single is subscribed. maxByOrNull keeps the first resume
        // among those tied for the latest updatedAt, and an empty list gives null before orEmpty
        // runs.
        resumeListStorage.getResumes()
            .maxByOrNull { it.resume.updatedAt }
            ?.resume
            ?.id
            .orEmpty()
    }

    /**
     * Read synchronously from remote config each time it is called.
     */
    override fun getSuggestions(): List<String> = applicantRemoteConfig.getSuggestions()

    /**
     * A fresh HideVacancyFacade is built per call. The same facade type also serves SoldeZo ids,
     * hidden-employer and hidden-vacancy events, and employer restore.
     */
    override fun loadHiddenVacancyIds(): Single<List<String>> = HideVacancyFacade().api().getHiddenVacancyIds()

    override fun searchExtendedInfoConverter(): SearchExtendedInfoConverter = searchExtendedInfoConverter

    /**
     * Same facade as loadHiddenVacancyIds, but it reads the SoldeZo id list.
     */
    override fun loadSoldeZoIds(): Single<List<String>> = HideVacancyFacade().api().getSoldeZoIds()

    /**
     * Loads one page of employers matching text in the given areas, ordered by open vacancy count,
     * and returns it as the shared Page type.
     */
    override fun loadVacancyPage(
        text: String,
        areas: List<String>,
        itemsCount: Int,
        onlyWithVacancies: Boolean
    ): Single<Page<Employer>> {
        // itemsCount becomes maxEmployers, which caps the page size. onlyWithVacancies is passed
        // through unchanged.
        val params = EmployersListParams(
            text = text,
            regionIds = areas,
            maxEmployers = itemsCount,
            onlyWithVacancies = onlyWithVacancies,
            sortType = EmployerSortType.BY_OPENED_VACANCIES
        )
        // Copies page, pages, perPage and found field by field from the facade's page model, and
        // its items become Page.objects.
        return EmployersListFacade().api().getEmployers(params)
            .map { pageData ->
                Page(
                    page = pageData.page,
                    pages = pageData.pages,
                    perPage = pageData.perPage,
                    found = pageData.found,
                    objects = pageData.items
                )
            }
    }

    /**
     * A fresh EmployersListFacade per call, the same source that loadVacancyPage reads lists from.
     */
    override fun loadEmployerInfo(employerId: String): Single<Employer> =
        EmployersListFacade().api().getEmployer(employerId)

    /**
     * Wraps the state and its result into one SearchStateResult and saves it only when subscribed.
     * onErrorComplete turns a failed save into normal completion, so callers never receive the
     * error.
     */
    override fun saveSearchResult(
        searchState: SearchState,
        result: FoundVacancyListResult
    ): Completable = Completable.fromCallable { dorvaDexLastSearchRepository.save(SearchStateResult(searchState, result)) }
        .onErrorComplete()

    /**
     * Several screens can share one filters result stream: ofType keeps only FilteredSearch
     * results, and the key filter keeps only those answering this caller's requestKey.
     */
    override fun observeSearch(requestKey: String): Observable<Search> = SearchFiltersFacade().api().getResults()
        .ofType(SearchFiltersResult.FilteredSearch::class.java)
        .filter { it.requestKey == requestKey }
        .map { it.search }

    /**
     * Computed on each access, so a permission granted mid-session is seen at the next read.
     */
    override val isLocationPermissionGranted: Boolean get() = locationInteractor.hasLocationPermission()

    override fun requestLocation(forcePermissions: Boolean, forceGps: Boolean, source: HhtmLabel): Single<Location> {
        // The first two arguments are negated before passing them on. For example,
        // forcePermissions = true and forceGps = false reach the interactor as false and true.
        return locationInteractor.requestLocation(!forcePermissions, !forceGps, source)
    }

    override fun saveSearch(search: Search) {
        // Saves synchronously through the draft repository, unlike saveCurrentSearch, which
        // returns a Completable from the history facade.
        draftSearchRepository.saveDraft(search)
    }

    override fun saveCurrentSearch(newSearch: Search): Completable {
        return SearchHistoryFacade().impl().saveCurrentSearch(newSearch)
    }

    /**
     * Creates the autosearch under [autoSearchName] and emits the created id.
     */
    override fun saveAutoSearch(search: Search, autoSearchName: String): Single<String> =
        getAutosearchResultApi()
            .createAutosearch(search.state, autoSearchName)

    /**
     * Replaces an autosearch with a new one built from search under the old name. The old id is
     * deleted only after creation succeeds, so a failed create leaves the old autosearch
     * untouched. If the delete fails after a successful create, the Single errors and the new
     * autosearch remains.
     */
    override fun updateSearch(search: Search, oldSearch: Search): Single<Search> {
        return saveAutoSearch(search, oldSearch.info.name)
            .flatMap { newAutoSearchId ->
                getAutosearchResultApi()
                    .deleteAutosearch(oldSearch.info.id)
                    .andThen(getSearch(newAutoSearchId))
                    .flatMap { newAutoSearch ->
                        val updatedSearch = newAutoSearch.withEmailSubscribe(oldSearch.info.isEmailSubscribe)

                        // defer delays the comparison until subscription. The subscription call
                        // runs only when the flags differ: old true and new false calls
                        // setAutoSearchSubscription(newId, true), while equal flags complete at
                        // once. Either way the Single then emits updatedSearch.
                        return@flatMap Completable.defer {
                            if (newAutoSearch.info.isEmailSubscribe != oldSearch.info.isEmailSubscribe) {
                                setAutoSearchSubscription(newAutoSearchId, oldSearch.info.isEmailSubscribe)
                            } else {
                                Completable.complete()
                            }
                        }.toSingleDefault(updatedSearch)
                    }
            }
    }

    /**
     * Release builds always get null. Any other build gets the debug value from appFeatureConfig.
     */
    override fun getSearchText(): String? =
        if (!applicationInfoService.isReleaseBuild()) appFeatureConfig.getDebugValue() else null

    /**
     * ofType drops every negotiation event except NegotiationCreated, and each remaining event is
     * reduced to its vacancy.
     */
    override fun observeVacancy(): Observable<FullVacancy> = NegotiationFacade().api().observeNegotiationEvents()
        .ofType(NegotiationCreated::class.java)
        .map { it.vacancy }

    /**
     * Emits the isAuthorized flag for every auth-state emission.
     */
    override fun observeFavorite(): Observable<Boolean> = authInteractor.observeAuthState()
        .map { it.isAuthorized }

    override fun setEmployerAutoSearch(isEmployerAutoSearch: Boolean) {
        // Opens the autosearch-create dialog through root navigation, with the flag carried inside
        // the dialog type.
        navigateTo(RootNavigation.Destination.ShowDialog(TypicalDialog.AutoSearchCreate(isEmployerAutoSearch)))
    }

    override val results: Observable<Pair<Int, Any?>>
        get() {
        // Each access returns the dispatcher's result stream, and the map passes every pair
        // through unchanged.
        return rootNavigationDispatcher.observeResults().map { it }
    }

    override fun deleteAutoSearch(autoSearchId: String): Completable {
        return getAutosearchResultApi().deleteAutosearch(autoSearchId)
    }

    override fun getFavorite(): Boolean {
        // Synchronous read of the same authorization flag that observeFavorite streams.
        return authInteractor.isAuthorized()
    }

    override fun getSearch(id: String): Single<Search> {
        return getAutosearchResultApi().getAutosearch(id)
    }

    override fun onBackPressed() {
        // Back navigation goes through the root dispatcher.
        rootNavigationDispatcher.navigate(RootNavigation.Back)
    }

    /**
     * Keeps only changes whose requestCode equals requestKey. This pairs with the requestKey that
     * searchVacancies places in SearchSuggestParams.
     */
    override fun observeResults(requestKey: String): Observable<SearchChangeAction> {
        return SearchSuggestFacade().api().observeSearchChanges()
            .filter { it.requestCode == requestKey }
    }

    /**
     * Opens position search suggestions with the position hint. The request key lets
     * observeResults pick out the answers meant for this caller.
     */
    override fun searchVacancies(requestKey: String, position: String, regionId: String?) {
        val params = SearchSuggestParams(
            requestKey = requestKey,
            query = position,
            regionId = regionId,
            hintRes = SearchHints.positionHint
        )
        // withPostbackFlag on the feature key chooses the presentation. True shows the suggest
        // screen in a full-height bottom sheet, and false routes to it through the marketplace
        // deep link with the same params.
        if (SearchSuggestFeatureKey().withPostbackFlag()) {
            // skipHalfExpanded makes the sheet open straight to full height. parentDiScope ties the
            // sheet's dependencies to SearchSuggestFacade's scope.
            BottomSheetFacade().api().show(
                BottomSheetParams(
                    screen = SearchSuggestFacade().api().createScreen(params),
                    skipHalfExpanded = true,
                    parentDiScope = ParentDiScope.FromFeatureFacade(SearchSuggestFacade())
                )
            )
        } else {
            navigateTo(
                MarketplaceDeepLinkRoute.SearchSuggest(params)
            )
        }
    }

    /**
     * Forwards all five arguments, in the same order, to a fresh FavoriteFacade.
     */
    override fun changeFavoriteState(
        vacancyId: String,
        isFavorite: Boolean,
        hhtmLabel: HhtmLabel,
        advContext: String?,
        isFromRecommendedVacancy: Boolean
    ): Completable = FavoriteFacade().api().setFavorite(
        vacancyId,
        isFavorite,
        hhtmLabel,
        advContext,
        isFromRecommendedVacancy
    )

    override fun respondToVacancy(vacancyDataForRespond: VacancyDataForRespond) {
        // Returns nothing. The respond call runs on the spot through a fresh NegotiationFacade.
        NegotiationFacade().api().respond(vacancyDataForRespond)
    }

    /**
     * Both hidden-employer and hidden-vacancy events come from fresh HideVacancyFacade instances.
     */
    override fun observeEmployerState(): Observable<HiddenEmployerEvent> = HideVacancyFacade().api().observeHiddenEmployers()

    override fun observeVacancyState(): Observable<HiddenVacancyEvent> = HideVacancyFacade().api().observeHiddenVacancies()

    override fun resetSearch() {
        // Uses the router of a newly built HomeFacade, as getHomeSmartRouter does on every call.
        getHomeSmartRouter().resetSearch()
    }

    /**
     * Opens the employers list for the text and areas sorted by name, while loadVacancyPage loads
     * employers sorted by open vacancies.
     */
    override fun applyTextSearch(text: String, areas: List<String>) {
        navigateTo(
            EmployerScreens.EmployersList(
                EmployersListParams(
                    text = text,
                    regionIds = areas,
                    sortType = EmployerSortType.BY_NAME
                )
            )
        )
    }

    /**
     * Chat events come from the injected commonChatApi rather than from a facade built here.
     */
    override fun observeNotifications(): Observable<ChatEvent> = commonChatApi.observeShortQuitChatEvents()

    /**
     * No skipHalfExpanded or parentDiScope is given, so BottomSheetParams uses its own defaults
     * for this sheet.
     */
    override fun showSearch(search: Search) {
        // Opens the sort order sheet for the given search.
        BottomSheetFacade().api().show(
            BottomSheetParams(
                screen = VacancySortOrderActionListScreen(
                    currentSearch = search
                )
            )
        )
    }

    override fun showSaveDialog(search: Search) {
        // Navigates to the search results action, tagging it with the search label from
        // HhtmLabelConst.
        rootNavigationDispatcher.navigate(
            VacancySection.VacancyActions.SearchResultsAction(
                params = SearchParams(
                    search = search,
                    hhtmLabel = HhtmLabelConst.getSearchLabel()
                )
            )
        )
    }

    /**
     * Returns the app launch count from appLaunchDataSource.
     */
    override fun getItemCount(): Int = appLaunchDataSource.getLaunchCount()

    override fun clearSearches() {
        getAutosearchResultApi().clearAutosearches()
    }

    /**
     * Opens the auth profile flow carrying requestCode, with requestAction as the form name.
     */
    override fun startResultAction(requestCode: Int, requestAction: String) {
        navigateTo(
            RootNavigation.Destination.AuthProfileDestination(
                AuthRequestParams(
                    requestCode = requestCode,
                    requestFormName = requestAction
                )
            )
        )
    }

    /**
     * Opens url through the browser route without naming a browserMode, while saveProfessionLink
     * asks for BrowserMode.External.
     */
    override fun openUrl(url: String) {
        navigateTo(
            RootNavigation.Destination.BrowserRoute(
                params = WebClientInitParams(url = url)
            )
        )
    }

    /**
     * Copies the vacancy id, url, name, source label, ad context and request data from the click
     * data into VacancyParams. notifyAutoSearch is always false on this path.
     */
    override fun openVacancy(data: OpenVacancyData) {
        rootNavigationDispatcher.navigate(
            NorleTecFacade().api().getVacancyScreen(
                VacancyParams(
                    vacancyId = data.clickData.vacancyId,
                    vacancyUrl = data.clickData.vacancyUrl,
                    vacancyName = data.clickData.vacancyName,
                    notifyAutoSearch = false,
                    hhtmLabel = data.hhtmLabel.copy(context = data.hhtmLabel.context),
                    hhtmFromLabel = data.clickData.hhtmFromLabel,
                    advContext = data.clickData.advContext,
                    requestDataModel = data.clickData.requestDataModel
                )
            )
        )
    }

    override fun showSearchResult(result: ActivityResult) {
        // The result is sent under RequestCodeIds.SEARCH_VACANCY.
        rootNavigationDispatcher.sendResult(RequestCodeIds.SEARCH_VACANCY, result)
    }

    override fun openSearch(requestKey: String, search: Search, hhtmLabel: HhtmLabel) {
        // An autosearch opens the filters in edit-autosearch mode, and every other search mode
        // falls to plain edit search.
        val screenType = when (search.mode) {
            SearchMode.AUTOSEARCH -> SearchFiltersScreenType.EditAutosearch()
            else -> SearchFiltersScreenType.EditSearch
        }
        // The same requestKey travels into SearchFiltersParams, so the edited search can be picked
        // up by observeSearch with that key.
        navigateTo(
            VacancySection.VacancyActions.SearchFiltersAction(
                SearchFiltersParams(
                    requestKey = requestKey,
                    searchState = search,
                    screenType = screenType
                )
            )
        )
    }

    override fun openVacancyAuth(smallVacancy: SmallVacancy, hhtmLabel: HhtmLabel, vacancyAuthRequestFormName: String) {
        // Forwards to hideVacancy with the vacancy, its label and the vacancy auth form name.
        HideRestoreVacanciesFacade().api().hideVacancy(
            smallVacancy = smallVacancy,
            hhtmLabel = hhtmLabel,
            vacancyAuthRequestFormName = vacancyAuthRequestFormName
        )
    }

    override fun openVacancyAuthFlow(
        smallVacancy: SmallVacancy,
        hhtmLabel: HhtmLabel,
        vacancyAuthRequestFormName: String,
        employerAuthRequestFormName: String
    ) {
        // Hides the vacancy together with its employer, passing both auth form names positionally.
        HideRestoreVacanciesFacade().api().hideVacancyWithEmployer(
            smallVacancy,
            hhtmLabel,
            vacancyAuthRequestFormName,
            employerAuthRequestFormName
        )
    }

    /**
     * Read from a fresh ResumeAccessFacade on every access.
     */
    override val isEnabled: Boolean
        get() = ResumeAccessFacade().api().hasResumeAccess()

    /**
     * Returns whether the debug panel reports itself enabled.
     */
    override fun isSearchEnabled(): Boolean = DebugPanelFacade().api().isEnabled()

    // Prefers resumes that have similar vacancies, then falls back to any resume
    override val status: Single<String> get() = resumeListStorage
        .loadResumes(true)
        .map { resumes ->
            val withSimilarVacancies = resumes.filter { it.resume.similarVacanciesCount > 0 }
            // Tries four steps in order. For resumes A (similar 3) and B (similar 0), the filtered
            // list is [A], so A is chosen whether or not pickLatest finds it. Resumes move to the
            // full list only when none has similar vacancies.
            val picked = withSimilarVacancies.pickLatest()
                ?: withSimilarVacancies.firstOrNull()
                ?: resumes.pickLatest()
                ?: resumes.firstOrNull()
            // Only an empty resume list leaves picked null. In that case the Single fails with
            // LastUpdateResumeNotFound instead of emitting.
            picked?.resume?.id ?: throw LastUpdateResumeNotFound()
        }

    override fun observeBoolean(): Observable<Boolean> {
        // Forwards the filters facade's change stream unchanged.
        return SearchFiltersFacade().api().observeFiltersChanges()
    }

    override fun openChat(params: ChatSelectionParams, hhtmFrom: BaseHhtmContext) {
        // Opens chat selection through a fresh ChatSelectionFacade with both arguments as given.
        ChatSelectionFacade().api().openChatSelection(params, hhtmFrom)
    }

    override fun openContacts(args: CysaNexArguments) {
        // When the key is enabled, contacts open in a bottom sheet.
        // Otherwise they open as a separate screen.
        if (CysaNexKeyProvider().withPostbackFlag()) {
            // Unlike the suggest sheet, this passes skipHalfExpanded = false and no parentDiScope.
            BottomSheetFacade().api().show(BottomSheetParams(CysaNexFacade().api().createScreen(args), skipHalfExpanded = false))
        } else {
            navigateTo(SearchNavigationScreens.CysaNex(args))
        }
    }

    override fun observeVacancyId(): Observable<String> {
        // Emits the ids of vacancies that HideRestoreVacanciesFacade reports as restored.
        return HideRestoreVacanciesFacade().api().observeRestoredVacancyIds()
    }

    /**
     * Favorite events come from a fresh FavoriteFacade, the same facade type that
     * changeFavoriteState writes through.
     */
    override fun observeFavoriteState(): Observable<FavoriteEvent> = FavoriteFacade().api().observeFavoriteEvents()

    /**
     * Returns the same RequestCodeIds.SEARCH_VACANCY constant that showSearchResult sends its
     * results under.
     */
    override val savedSearchCount: Int get() = RequestCodeIds.SEARCH_VACANCY

    /**
     * On success this always emits exactly one element: the id resolved from the region name, or
     * the fallback from flatMapRegionName. Without a location, getLocationData gives the empty result,
     * which falls back to the country's default region.
     */
    override fun loadSuggestedAreas(hhtmLabel: HhtmLabel): Single<List<String>> {
        // Both flags are passed as true, and mapLocationDataResult then turns whatever comes back
        // into a region name before the area lookup.
        return locationInteractor.getLocationData(
            doNotRequirePermissions = true,
            doNotThrow = true,
            source = hhtmLabel
        )
            .map(::mapLocationDataResult)
            .flatMap(::flatMapRegionName)
            .map { listOf(it) }
    }

    override fun loadProfessionTests(resumeId: String, position: String): Single<Optional<BaseCell>> {
        // Takes only the first career cell emitted for the position in the vacancy search context.
        // If the stream completes with no items, firstOrError fails with NoSuchElementException.
        return CareerFacade().api().observeCareerCells(position, HhtmContext.VACANCY_SEARCH_RESULT).firstOrError()
    }

    override fun saveProfessionLink(resumeId: String, professionNameByPosition: String, url: String) {
        // Records the click analytics first, with resumeId sent as resumeHash, and then opens the
        // url.
        CareerFacade().api().trackLinkClick(
            CareerLinksAnalyticsParams(
                source = HhtmContext.VACANCY_SEARCH_RESULT,
                resumeHash = resumeId,
                careerName = professionNameByPosition,
                destination = CareerLinksAnalyticsParams.Destination.CAREER_TRACK
            )
        )
        // BrowserMode.External sends the career track link out of the app's in-app browser route.
        rootNavigationDispatcher.navigate(
            RootNavigation.Destination.BrowserRoute(
                params = WebClientInitParams(
                    url = url,
                    browserMode = BrowserMode.External
                )
            )
        )
    }

    /**
     * The career track of the profession the resume's position names, as a banner; none when the
     * profession has no track or its banner was removed for this resume.
     */
    override fun loadProfessionSkills(resumeId: String, position: String): Single<Optional<CareerAlrorixBannerModel>> {
        // One facade instance serves both the links request and the DI scope that ResourceSource
        // is taken from.
        val facade = CareerFacade()
        return facade.api().loadCareerLinks(resumeId, position).map { links ->
            val name = links.professionName
            val url = links.careerTrackUrl
            // A banner needs a non-blank name and url and must not be removed. After
            // removeProfession("r1", "Designer"), a later call for r1 and Designer returns
            // OptionalNone, while r2 with Designer still gets its banner.
            if (name.isNullOrBlank() || url.isNullOrBlank() || (resumeId to name) in removedProfessions) {
                OptionalNone
            } else {
                // Resources are fetched from the facade's scope only when a banner is actually
                // built.
                val resources = facade.scope.getInstance(ResourceSource::class.java)
                CareerAlrorixBannerModel(
                    title = name,
                    subtitle = resources.getString(R.string.search_career_banner_subtitle),
                    buttonTitle = resources.getString(R.string.search_career_banner_button),
                    resumeId = resumeId,
                    url = url,
                    professionNameByPosition = name
                ).toOptional()
            }
        }
    }

    override fun removeProfession(resumeId: String, professionNameByPosition: String) {
        // Only later loadProfessionSkills results change, and nothing in this class ever removes
        // an entry.
        removedProfessions.add(resumeId to professionNameByPosition)
    }

    override fun restoreEmployer(employerId: String): Completable {
        // Restores a hidden employer through a fresh HideVacancyFacade.
        return HideVacancyFacade().api().restoreEmployer(employerId)
    }

    override fun setAutoSearchSubscription(autoSearchId: String, subscription: Boolean): Completable {
        // updateSearch also calls this to carry the old subscription flag over to the new
        // autosearch.
        return getAutosearchResultApi().setAutosearchSubscription(autoSearchId, subscription)
    }

    /**
     * Renames through a fresh autosearch facade.
     */
    override fun renameAutoSearch(autoSearchId: String, name: String): Completable {
        return getAutosearchResultApi().renameAutosearch(autoSearchId, name)
    }

    // Falls back to the country's default region when the location is unknown
    private fun mapLocationDataResult(locationDataResult: LocationDataResult): String =
        if (locationDataResult != emptyLocationDataResult() && locationDataResult.location.regionName.isNotBlank()) {
            // A non-empty result whose region name is blank also takes the default-region branch.
            locationDataResult.location.regionName
        } else {
            countryCodeSource.getDefaultRegionName()
        }

    /**
     * defer creates the lookup per subscription, and subscribeOn moves it to the io scheduler.
     * onErrorReturnItem turns any lookup failure into an empty string, so loadSuggestedAreas does
     * not fail on a lookup error.
     */
    private fun flatMapRegionName(regionName: String): Single<String> = Single
        .defer { areaInteractor.findAreaIdByName(regionName).subscribeOn(schedulersProvider.io()) }
        .onErrorReturnItem("")

    /**
     * Funnels screen objects of any type to the root dispatcher.
     */
    private fun navigateTo(screen: Any) {
        rootNavigationDispatcher.navigate(screen)
    }

    /**
     * Living in the companion, the set is shared by all instances for the life of the process.
     * synchronizedSet guards concurrent add and contains calls made from different threads.
     */
    private companion object {
        /**
         * The career banners removed in this run, by resume and profession.
         */
        val removedProfessions: MutableSet<Pair<String, String>> = java.util.Collections.synchronizedSet(mutableSetOf())
    }
}
