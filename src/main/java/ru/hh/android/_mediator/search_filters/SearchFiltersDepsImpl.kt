/*
 * Connects the search filters screen to the rest of the app. Most overrides come in pairs: one
 * opens a picker for a single filter (position, excluded words, employer, region, district, metro,
 * industry, professional role), and one exposes a stream that emits that picker's answers. A
 * picker and its stream are linked by a request code, taken either from the companion object or
 * from shared constants, so the open call and the observe call must use the same code. A flag
 * computed once per instance chooses between a bottom sheet and full-screen navigation. For
 * regions and districts it also chooses which result stream will answer, so callers need to watch
 * the stream that matches the branch taken. Search actions and most pickers go through the
 * injected root dispatcher, but clearSearch and resetSearch use the home section's router.
 */
package ru.hh.android._mediator.search_filters

import android.os.Build
import deeplink.MarketplaceDeepLinkRoute
import employerres.EmployerStringIds
import employerselect.EmployerRequestCodes
import employersuggest.EmployerActions
import app.postback.withPostbackFlag
import app.search.alrorix.AlrorixSearchFiltersKey
import filtermodel.EmployerSelectResult
import io.reactivex.Observable
import io.reactivex.Single
import regionsuggest.SuggestRegionParams
import rolesuggest.ProfessionalRolesResult
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.hhtm.NotApprovedHhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.applicant.feature.search.query.facade.SearchSuggestFacade
import ru.hh.applicant.feature.search.query.facade.SearchSuggestParams
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyFacade
import ru.hh.applicant.feature.suggestions.district.feature.DistrictSuggestFacade
import ru.hh.applicant.feature.suggestions.district.feature.DistrictSuggestParams
import ru.hh.applicant.feature.suggestions.district.alrorix.facade.AlrorixDistrictSelectFacade
import ru.hh.applicant.feature.suggestions.district.alrorix.model.DistrictExtraData
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestFacade
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestParams
import ru.hh.applicant.feature.worknear.di.WorkNearFacade
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchItem
import ru.hh.shared.core.model.district.District
import ru.hh.shared.core.model.location.LocationRegion
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesParams
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectScreen
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.toBottomSheetParams
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import ru.hh.shared.feature.suggestions.industry.facade.SuggestIndustryFacade
import ru.hh.shared.feature.suggestions.industry.facade.model.SuggestIndustryParams
import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectFacade
import ru.hh.shared.feature.suggestions.metro.facade.MetroFeatureFacade
import ru.hh.shared.feature.suggestions.metro.facade.model.ChooseMetroAndLineParams
import ru.hh.shared.feature.suggestions.region.domain.model.SuggestRegionType
import ru.hh.shared.feature.suggestions.region.facade.SuggestRegionFacade
import ru.hh.shared.feature.suggestions.role.facade.SuggestProfessionalRoleFacade
import searchfilters.SearchFilterRequestCodes
import searchfilters.SearchFilterStrings
import app.search.filter.SearchCountSource
import suggestres.AlrorixSuggestStrings
import toothpick.InjectConstructor
import app.resume.period.SearchParams

/**
 * Created by constructor injection. Every override here comes from SearchCountSource or its
 * supertypes, so this class is the only link the filters feature needs to other features.
 */
@InjectConstructor
internal class SearchFiltersDepsImpl(
    private val resourceSource: ResourceSource,
    private val navigationDispatcher: RootNavigationDispatcher,
    private val locationInteractor: LocationInteractor,
) : SearchCountSource {

    /**
     * Created on first use, so HomeFacade is only touched when clearSearch or resetSearch runs.
     * After that, the same router instance is reused.
     */
    private val homeSmartRouter: HomeSmartRouter by lazy {
        HomeFacade().api.getSmartRouter()
    }

    // Alrorix filters need API 30+ and the experiment to be enabled
    private val isAlrorixSearchFiltersExp: Boolean by lazy {
        // The flag is computed once and then fixed for this object's lifetime. Because of &&, the
        // experiment flag is never read on devices below API 30. Each method that checks it twice
        // therefore gets the same answer both times.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            AlrorixSearchFiltersKey().withPostbackFlag()
    }

    /**
     * The suggest stream is shared with observeDiscardWordChange, and each subscriber keeps only
     * its own request code. This one keeps POSITION_PARAMS_ID, the code that setPosition sends.
     * Unlike the discard stream, it does not narrow by action type, so every SearchChangeAction
     * with this code passes.
     */
    override fun observePositionChange(): Observable<SearchChangeAction> =
        SearchSuggestFacade().api.observeSearchChanges()
            .filter { it.requestCode == POSITION_PARAMS_ID }

    /**
     * No request code is checked here, so every industry result from the suggest facade is emitted
     * as its list of industries.
     */
    override fun observeIndustrySuggestion(): Observable<List<Industry>> =
        SuggestIndustryFacade().api.observeResult()
            .map { it.industries }

    /**
     * Replaces the current search with Search.default through the home router, tagged with the
     * search filters label, so all filters go back to their defaults.
     */
    override fun clearSearch() {
        homeSmartRouter.navigateTo(
            VacancySection.VacancyActions.SearchAction(Search.default, HhtmLabelConst.searchFiltersLabel()),
        )
    }

    /**
     * Both the full list and the currently chosen industry, which may be null, go to the picker.
     * The answer arrives on observeIndustrySuggestion.
     */
    override fun selectIndustry(industryList: List<Industry>, industry: Industry?) {
        navigationDispatcher.navigateTo(
            SuggestIndustryFacade().api.createScreen(
                SuggestIndustryParams(industryList, industry),
            ),
        )
    }

    /**
     * Opens the results for the given search with the search filters label. restoreSearch does the
     * same with a history label instead.
     */
    override fun applySearch(search: Search) {
        navigationDispatcher.navigateTo(
            VacancySection.VacancyActions.SearchResultsAction(
                SearchParams(search, HhtmLabelConst.searchFiltersLabel()),
            ),
        )
    }

    override fun selectDistricts(cityId: String, selectedDistricts: List<District>) {
        // Each branch delivers results on a different stream: the Alrorix select answers
        // observeAlrorixDistrictSuggestion, and the legacy screen answers
        // observeDistrictSuggestion.
        if (isAlrorixSearchFiltersExp) {
            // The checkbox selection starts with the ids of the districts already chosen. The city
            // id goes along as extra data. Answers come back keyed by DISTRICT_SELECT.
            val selectParams = SelectParams(
                SearchFilterRequestCodes.DISTRICT_SELECT,
                SelectParams.SelectType.Checkbox(selectedDistricts.map { it.id }),
                SearchInputSpec(
                    placeholder = TextRes.fromRes(AlrorixSuggestStrings.searchPlaceholder),
                    clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank,
                ),
                analyticsParams = AlrorixComponentAnalyticsParams(
                    customHhtmContext = HhtmContext.VACANCY_SEARCH_FILTER_SUGGEST_DISTRICT,
                ),
                extraData = DistrictExtraData(cityId),
            )
            val screen: SelectScreen = AlrorixDistrictSelectFacade().api.createSelectScreen(selectParams)
            // The bottom sheet settings are derived from the select screen itself, not built here
            // as the other pickers do.
            BottomSheetFacade().api.show(screen.toBottomSheetParams())
        } else {
            // The legacy picker gets the full District objects and the code
            // DISTRICT_PARAMS_REQUEST_CODE (1). observeDistrictSuggestion does not filter on this
            // code.
            navigationDispatcher.navigateTo(
                DistrictSuggestFacade().api.createScreen(
                    DistrictSuggestParams(
                        DISTRICT_PARAMS_REQUEST_CODE,
                        cityId,
                        selectedDistricts = selectedDistricts
                    )
                )
            )
        }
    }

    /**
     * Keeps only answers carrying EMPLOYER_SELECT, the code setEmployerName sends, and reduces
     * each one to its id and name.
     */
    override fun observeEmployerSelect(): Observable<EmployerSelectResult> =
        EmployerSuggestFacade().api.observeResults()
            .filter { it.requestCode == EmployerRequestCodes.EMPLOYER_SELECT }
            .map { EmployerSelectResult(it.id, it.name) }

    /**
     * Results from the Alrorix select carry no geo position, so it is null here, while the legacy
     * stream keeps item.parentId.
     */
    override fun observeAlrorixDistrictSuggestion(): Observable<List<District>> =
        AlrorixDistrictSelectFacade().api
            .observeMultipleResult(SearchFilterRequestCodes.DISTRICT_SELECT)
            .map { districts -> districts.map { District(it.id, it.value, null) } }

    /**
     * Delegates to the work-near facade with both boolean options set to false.
     */
    override fun formatRegion(geoBound: LocationRegion): String {
        return WorkNearFacade().api.formatRegionName(geoBound, false, false)
    }

    /**
     * Emits every result of the legacy district facade without checking a request code. Each
     * item's id, name and parentId become a District.
     */
    override fun observeDistrictSuggestion(): Observable<List<District>> =
        DistrictSuggestFacade().api
            .observeResults()
            .map { suggestResult ->
                suggestResult.districts
                    .map { item ->
                        District(
                            item.id,
                            item.name,
                            item.parentId
                        )
                    }
            }

    /**
     * The params are keyed by POSITION_PARAMS_ID, so the answer reaches observePositionChange
     * whichever branch below runs.
     */
    override fun setPosition(currentPosition: String) {
        val param = SearchSuggestParams(
            POSITION_PARAMS_ID,
            currentPosition,
            title = SearchFilterStrings.positionTitle,
            hhtmContext = HhtmContext.VACANCY_SEARCH_FILTER_SUGGEST_KEYWORDS,
        )
        // In the experiment, the suggest screen opens in a draggable bottom sheet, with a new
        // SearchSuggestFacade given as its parent DI scope.
        if (isAlrorixSearchFiltersExp) {
            BottomSheetFacade().api.show(
                BottomSheetParams(
                    screen = SearchSuggestFacade().api.createScreen(param),
                    isDraggable = true,
                    parentDiScope = ParentDiScope.FromFeatureFacade(SearchSuggestFacade()),
                ),
            )
        } else {
            // The legacy path opens the same params through a deep link route, so it answers with
            // the same request code.
            navigationDispatcher.navigateTo(MarketplaceDeepLinkRoute.SearchSuggest(param))
        }
    }

    /**
     * Keeps answers with DISCARD_PARAMS_REQUEST_CODE, then only ChangePosition actions, and emits
     * their position text as the new excluded words. Other action types with this code are
     * dropped.
     */
    override fun observeDiscardWordChange(): Observable<String> =
        SearchSuggestFacade().api.observeSearchChanges()
            .filter { it.requestCode == DISCARD_PARAMS_REQUEST_CODE }
            .ofType(SearchChangeAction.ChangePosition::class.java)
            .map { it.position }

    /**
     * Emits every professional role result without a request code check.
     */
    override fun observeProfRolesSuggestion(): Observable<List<ProfessionalRole>> =
        SuggestProfessionalRoleFacade().api.observeResult()
            .map(ProfessionalRolesResult::professionalRoles)

    /**
     * The third positional argument is the excluded words hint. Keying by
     * DISCARD_PARAMS_REQUEST_CODE sends the answer to observeDiscardWordChange rather than
     * observePositionChange, even though both use the same suggest screen.
     */
    override fun setKeyword(currentWord: String) {
        val param = SearchSuggestParams(
            DISCARD_PARAMS_REQUEST_CODE,
            currentWord,
            SearchFilterStrings.discardHint,
            title = SearchFilterStrings.discardTitle,
            hhtmContext = HhtmContext.VACANCY_SEARCH_FILTER_SUGGEST_EXCEPTIONS,
        )
        if (isAlrorixSearchFiltersExp) {
            BottomSheetFacade().api.show(
                BottomSheetParams(
                    screen = SearchSuggestFacade().api.createScreen(param),
                    isDraggable = true,
                    parentDiScope = ParentDiScope.FromFeatureFacade(SearchSuggestFacade()),
                ),
            )
        } else {
            navigationDispatcher.navigateTo(MarketplaceDeepLinkRoute.SearchSuggest(param))
        }
    }

    override fun setEmployerName(currentEmployerName: String) {
        // The pair is destructured in one step. The experiment gets the company hint and its own
        // analytics context, while the legacy path gets the employer hint and a null context.
        val (employerHint, analyticContext) = if (isAlrorixSearchFiltersExp) {
            resourceSource.getString(EmployerStringIds.companyHint) to
                HhtmContext.VACANCY_SEARCH_FILTER_SUGGEST_COMPANY
        } else {
            resourceSource.getString(EmployerStringIds.employerHint) to null
        }
        // Both branches send EMPLOYER_SELECT, which is the code observeEmployerSelect filters on.
        val employerSuggestParams =
            EmployerSuggestParams(
                EmployerRequestCodes.EMPLOYER_SELECT,
                employerHint,
                currentEmployerName,
                0,
                hhtmContext = analyticContext,
            )
        // The flag is read a second time, but it is lazy and computed once, so this branch always
        // matches the hint chosen above.
        if (isAlrorixSearchFiltersExp) {
            BottomSheetFacade().api.show(
                BottomSheetParams(
                    screen = EmployerSuggestFacade().api.createScreen(employerSuggestParams),
                    isDraggable = true,
                    parentDiScope = ParentDiScope.FromFeatureFacade(EmployerSuggestFacade()),
                ),
            )
        } else {
            // The legacy path opens the employer suggest through a navigation action rather than a
            // facade screen.
            navigationDispatcher.navigateTo(
                EmployerActions.EmployerSuggestAction(employerSuggestParams),
            )
        }
    }

    /**
     * Same navigation as applySearch, but the label is built from HISTORY_SUGGEST, so the results
     * are tagged as coming from search history.
     */
    override fun restoreSearch(search: Search) {
        navigationDispatcher.navigateTo(
            VacancySection.VacancyActions.SearchResultsAction(
                SearchParams(
                    search,
                    HhtmLabel.create(HhtmContext.HISTORY_SUGGEST),
                )
            )
        )
    }

    /**
     * The params are built once for both branches. Only the analytics context differs: a
     * metro-specific one in the experiment and the default one otherwise.
     */
    override fun selectMetroStations(cityId: String, selectedStation: List<MetroSearchItem>) {
        val params = ChooseMetroAndLineParams(
            REQUEST_CODE_METRO,
            cityId,
            selectedStation,
            hhtmContext =
            if (isAlrorixSearchFiltersExp) {
                HhtmContext.VACANCY_SEARCH_FILTER_SUGGEST_METRO
            } else {
                BaseHhtmContext.default()
            },
        )
        // Both the bottom sheet screen and the full screen receive the same params with
        // REQUEST_CODE_METRO, so observeMetroSuggestion serves either branch.
        if (isAlrorixSearchFiltersExp) {
            BottomSheetFacade().api.show(
                BottomSheetParams(
                    screen = MetroFeatureFacade().api.createAlrorixScreen(params),
                    isDraggable = true,
                    parentDiScope = ParentDiScope.FromFeatureFacade(MetroFeatureFacade()),
                ),
            )
        } else {
            // Without the experiment, the plain metro screen opens through the root dispatcher.
            navigationDispatcher.navigateTo(MetroFeatureFacade().api.createScreen(params))
        }
    }

    /**
     * Results from the Alrorix select carry only an id and a value, so the remaining Region
     * fields stay empty or null.
     */
    override fun observeAlrorixRegionSuggestion(): Observable<List<Region>> =
        RegionSelectFacade().api
            .observeMultipleResult(SearchFilterRequestCodes.REGION_SELECT)
            .map { regions ->
                regions.map { item -> Region(item.value, item.id) }
            }

    override fun selectRegions(selectedRegions: List<Region>) {
        // The Alrorix select is keyed by REGION_SELECT, so its results come back only through
        // observeAlrorixRegionSuggestion. The legacy screen answers through
        // observeRegionSuggestion instead.
        if (isAlrorixSearchFiltersExp) {
            // Unlike the district select, no extra data is passed. The checkbox selection starts
            // with the ids of the regions already chosen.
            val selectParams = SelectParams(
                SearchFilterRequestCodes.REGION_SELECT,
                SelectParams.SelectType.Checkbox(selectedRegions.map { it.id }),
                SearchInputSpec(
                    placeholder = TextRes.fromRes(AlrorixSuggestStrings.searchPlaceholder),
                    clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank,
                ),
                analyticsParams = AlrorixComponentAnalyticsParams(
                    customHhtmContext = HhtmContext.VACANCY_SEARCH_FILTER_SUGGEST_REGION,
                ),
            )
            val screen: SelectScreen = RegionSelectFacade().api.createScreen(selectParams)
            BottomSheetFacade().api.show(screen.toBottomSheetParams())
        } else {
            // The legacy picker gets full Region objects instead of ids, plus a title from
            // resources. It uses the ALL_REGION suggest type.
            navigationDispatcher.navigateTo(
                SuggestRegionFacade().api.createScreen(
                    SuggestRegionParams(
                        title = resourceSource.getString(SearchFilterStrings.regionTitle),
                        regions = selectedRegions,
                        type = SuggestRegionType.ALL_REGION,
                    )
                )
            )
        }
    }

    /**
     * Only the role ids go to the picker, with null as the first argument. The answer arrives on
     * observeProfRolesSuggestion.
     */
    override fun selectProfessionalRoles(profRoles: List<ProfessionalRole>) {
        navigationDispatcher.navigateTo(
            SuggestProfessionalRoleFacade().api.createScreen(
                ProfessionalRolesParams(null, profRoles.map { it.id })
            )
        )
    }

    /**
     * Keeps only metro answers carrying REQUEST_CODE_METRO, which both branches of
     * selectMetroStations send, and emits the selected stations.
     */
    override fun observeMetroSuggestion(): Observable<List<MetroSearchItem>> =
        MetroFeatureFacade().api
            .observeResult()
            .filter { it.requestCode == REQUEST_CODE_METRO }
            .map { it.selectedStations }

    /**
     * The location permission is read when this method is called, not when the returned Single is
     * subscribed. A Single kept and subscribed later uses the permission state from the time of
     * the call.
     */
    override fun countSearchResults(search: Search, hhtmLabel: HhtmLabel): Single<Int> =
        SearchVacancyFacade()
            .api
            .countFound(search, locationInteractor.hasLocationPermission(), hhtmLabel)

    /**
     * Emits every region result of the legacy suggest facade, without a request code check.
     */
    override fun observeRegionSuggestion(): Observable<List<Region>> =
        SuggestRegionFacade().api
            .observeResult()
            .map { it.regions }

    /**
     * Unlike clearSearch, no new search is sent: only a back command goes to the home router.
     */
    override fun resetSearch() {
        homeSmartRouter.navigateTo(RootNavigation.Back)
    }

    /**
     * The two string codes separate the position picker from the excluded words picker, which
     * share one suggest stream. The two numeric codes are both 1 but are sent to different
     * facades.
     */
    private companion object {
        const val POSITION_PARAMS_ID = "SEARCH_FILTER_POSITION_REQUEST_CODE"
        const val DISCARD_PARAMS_REQUEST_CODE = "SEARCH_FILTER_DISCARD_REQUEST"
        const val DISTRICT_PARAMS_REQUEST_CODE = 1
        const val REQUEST_CODE_METRO = 1
    }

}
