/*
 * Connects the auto-response feature to the rest of the app by implementing AutoResponseDeps: each
 * method either hands a request to a navigation dispatcher, router or bottom-sheet facade, or maps
 * another feature's result stream into the types AutoResponseDeps asks for. Pickers work in pairs:
 * a select call opens a screen or sheet, and a matching observe call carries what the user picked,
 * so a caller reads the choice from that stream rather than from a return value. District picking
 * has two routes, chosen by one cached flag, and the caller has to observe the stream that matches
 * the route taken. Auth state, the resume list and currencies come from injected objects, while
 * facades are constructed anew inside each call.
 */
package ru.hh.android._mediator.auto_response

import android.os.Build
import autoresponse.AutoResponseDeps
import com.github.terrakok.modo.Screen
import app.search.alrorix.AlrorixSearchFiltersKey
import io.reactivex.Observable
import location.optional.Optional
import location.optional.OptionalNone
import location.optional.OptionalSome
import resource.Resource
import app.postback.withPostbackFlag
import requestcodes.RequestCodeIds
import solrobex.ResumeNavigationScreen
import opencreate.OpenCreateResumeEvent
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.negotiation.auto_response.facade.AutoResponseFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.open_create.facade.ResumeOpenCreateFacade
import ru.hh.applicant.feature.resume.profile_builder.model.CompleteResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.EditResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeProfileEditParams
import ru.hh.applicant.feature.suggestions.district.feature.DistrictSuggestFacade
import ru.hh.applicant.feature.suggestions.district.feature.DistrictSuggestParams
import ru.hh.applicant.feature.suggestions.district.alrorix.facade.AlrorixDistrictSelectFacade
import ru.hh.applicant.feature.suggestions.district.alrorix.model.DistrictExtraData
import ru.hh.shared.core.auth.domain.model.AuthState
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.model.district.District
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectScreen
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.toBottomSheetParams
import ru.hh.shared.feature.suggestions.industry.facade.SuggestIndustryFacade
import ru.hh.shared.feature.suggestions.industry.facade.model.SuggestIndustryParams
import toothpick.InjectConstructor
import uicomponents.R as uicomponentsR

/**
 * Holds no mutable state of its own beyond the lazily computed flag, so its methods can be called
 * in any order.
 */
@InjectConstructor
internal class AutoResponseDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val dispatcher: RootNavigationDispatcher,
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val currencyRepository: CurrencyRepository,
    private val rootSmartRouter: RootSmartRouter,
    private val applicantAuthInteractor: ApplicantAuthInteractor,
) : AutoResponseDeps {

    // Alrorix district picker is used only on API 30+ with the experiment enabled
    private val isAlrorixSearchFiltersExp: Boolean by lazy {
        // Computed once on first use and then kept for this instance's lifetime, so a later change
        // of the flag does not switch the district route. Because of &&, the flag is not read at
        // all below API 30.
        Build.VERSION.SDK_INT >= 30 && AlrorixSearchFiltersKey().withPostbackFlag()
    }

    override fun openSyneVo() {
        // Only posts an event with the AutoResponse origin; the opening happens wherever that bus
        // is listened to, and nothing is returned here.
        ResumeOpenCreateFacade().api.openCreateResumeBus
            .postEvent(OpenCreateResumeEvent(origin = SyneVoOrigin.AutoResponse))
    }

    override fun observeIndustrySuggestion(): Observable<List<Industry>> {
        // Each result from the suggestion screen is reduced to its industries list, which is the
        // reply to a selectIndustries call.
        return SuggestIndustryFacade().api.observeResult()
            .map { data -> data.industries }
    }

    override fun isAuthorized(): Boolean {
        // A one-off read; observeAuth gives the same fact as a stream.
        return applicantAuthInteractor.isAuthorized()
    }

    override fun selectIndustries(industryList: List<Industry>, industry: Industry?) {
        // Passes the full list together with the currently chosen industry, which may be null when
        // none is chosen; the pick comes back through observeIndustrySuggestion.
        navigationDispatcher.dispatch(
            RootNavigation.Destination.SuggestIndustries(
                SuggestIndustryParams(
                    industries = industryList,
                    industry = industry
                )
            )
        )
    }

    /**
     * Only a Resource.Success whose value is non-null becomes OptionalSome. Any other settled
     * state, such as a failure, maps to OptionalNone, so subscribers can see the list vanish after
     * an error.
     */
    override fun observeResumeList(): Observable<Optional<List<ResumeListItem>>> {
        // Emits once for every settled state of the resume list; a reload in progress is skipped,
        // so the list loaded before stays. Until a list is loaded, it emits OptionalNone.
        return resumeListPaginationFeature.observeState().filter { !it.isLoading }.map {
            (it as? Resource.Success)?.value?.let(::OptionalSome) ?: OptionalNone
        }
    }

    override fun selectDistricts(cityId: String, selectedDistricts: List<District>) {
        // The branch picked here decides which stream carries the result: the Alrorix sheet
        // reports through observeAlrorixDistrictSuggestion under
        // RequestCodeIds.DISTRICT_REQUEST_CODE, the older screen through observeDistrictSuggestion.
        if (isAlrorixSearchFiltersExp) {
            // Checkbox selection allows several districts, and it starts with the ids of the given
            // selectedDistricts ticked, e.g. two passed districts give two preselected ids.
            val selectParams = SelectParams(
                requestCode = RequestCodeIds.DISTRICT_REQUEST_CODE,
                selectType = SelectParams.SelectType.Checkbox(
                    preselectedIds = selectedDistricts.map { it.id }
                ),
                searchInputSpec = SearchInputSpec(
                    placeholder = TextRes.fromRes(uicomponentsR.string.districts),
                    clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank
                ),
                analyticsParams = AlrorixComponentAnalyticsParams(
                    customHhtmContext = HhtmContext.VACANCY_SEARCH_FILTER_SUGGEST_DISTRICT
                ),
                extraData = DistrictExtraData(cityId = cityId)
            )
            // Built from the same selectParams, so the sheet shares districtRequestCode with
            // observeAlrorixDistrictSuggestion.
            val screen: SelectScreen = AlrorixDistrictSelectFacade().api.createSelectScreen(selectParams)
            // The sheet is shown through the bottom-sheet facade rather than the navigation
            // dispatcher, so it opens over the current screen.
            BottomSheetFacade().api.show(screen.toBottomSheetParams())
        } else {
            // The older screen gets the city and the current District objects in full, not just
            // their ids.
            navigationDispatcher.dispatch(
                RootNavigation.Destination.DistrictSuggest(
                    DistrictSuggestParams(
                        actionCode = 1,
                        cityId = cityId,
                        selectedDistricts = selectedDistricts,
                    )
                )
            )
        }
    }


    override fun goBack() {
        // Dispatches Back through the second injected dispatcher, not navigationDispatcher.
        dispatcher.dispatch(RootNavigation.Destination.Back())
    }

    override fun observeAlrorixDistrictSuggestion(): Observable<List<District>> {
        // Listens on the same request code as the Alrorix branch of selectDistricts. Results from
        // other request codes are not delivered here.
        return AlrorixDistrictSelectFacade().api
            .observeMultipleResult(RequestCodeIds.DISTRICT_REQUEST_CODE)
            .map {
                // The Alrorix item's value becomes the District name, its area the parent. The id
                // is copied as it is.
                it.map {
                    District(
                        id = it.id,
                        name = it.value,
                        parentId = it.areaId,
                    )
                }
            }
    }

    override fun observeAuth(): Observable<Boolean> {
        // Any auth state other than Authorized maps to false. distinctUntilChanged drops repeats,
        // so Authorized, Authorized, then another state emits true and then false, two values in
        // all.
        return applicantAuthInteractor.observeAuthState().map {
            it == AuthState.Authorized
        }.distinctUntilChanged()
    }

    override fun observeDistrictSuggestion(): Observable<List<District>> {
        // Copies id, name and parentId field by field from each suggested item, keeping the order
        // the screen returned.
        return DistrictSuggestFacade().api
            .observeResults()
            .map { suggestResult ->
                suggestResult.districts.map { item ->
                    District(
                        id = item.id,
                        name = item.name,
                        parentId = item.parentId,
                    )
                }
            }
    }

    override fun openHome() {
        // The root is opened first, and only then is the home smart router fetched and told to
        // select the negotiations tab.
        rootSmartRouter.openRoot()
        HomeFacade().api.getSmartRouter().selectTab(HomeNavigationTarget.NegotiationsTab)
    }

    override fun showBottomSheet(screen: Screen) {
        // Shown as a sheet that is not full screen, on top of what is open, as addBottomSheet does.
        BottomSheetFacade().api.show(BottomSheetParams(screen, BottomSheetSpec(isFullScreen = false)))
    }

    override fun editResumeProfile(resumeId: String, isBlocked: Boolean) {
        // A blocked resume goes to plain editing, any other resume to the completion flow; both
        // carry the AutoResponse source and use the same edit screen.
        val params: ResumeProfileEditParams = if (isBlocked) {
            EditResumeProfileParams(
                resumeId = resumeId,
                source = SyneVoOrigin.AutoResponse
            )
        } else {
            CompleteResumeProfileParams(
                resumeId = resumeId,
                source = SyneVoOrigin.AutoResponse
            )
        }
        navigationDispatcher.dispatch(
            destination = ResumeNavigationScreen.ResumeProfileEditScreen(params)
        )
    }

    override fun addBottomSheet(screen: Screen) {
        // Builds the same params as showBottomSheet, so a sheet opened here can also be closed by
        // closeDialog with the same screen.
        BottomSheetFacade().api.show(BottomSheetParams(screen, BottomSheetSpec(isFullScreen = false)))
    }

    override fun getCurrencySymbol(currencyCode: String): String {
        // An unknown code is resolved through the repository's default, so the symbol returned
        // belongs to the resolved currency and may not match the code passed in.
        val currency = currencyRepository.getCurrencyByCodeOrDefault(currencyCode)
        return CurrencyCode.fromCode(currency.code).getSymbolString()
    }

    override fun closeDialog(screen: Screen) {
        // The same params as showBottomSheet's name the same sheet.
        BottomSheetFacade().api.close(BottomSheetParams(screen, BottomSheetSpec(isFullScreen = false)))
    }

    override fun enableAutoResponse() {
        // The rule is turned on from the feature's list, where the resume for it is chosen.
        AutoResponseFacade().api().openAutoResponse()
    }

    override fun openResumeEdit(resumeId: String, forAutoResponse: Boolean) {
        // For example, forAutoResponse false yields the ResumeList source. Unlike
        // editResumeProfile, this always opens plain editing, whatever the resume's state.
        val source = if (forAutoResponse) SyneVoOrigin.AutoResponse else SyneVoOrigin.ResumeList
        navigationDispatcher.dispatch(
            destination = ResumeNavigationScreen.ResumeProfileEditScreen(EditResumeProfileParams(resumeId = resumeId, source = source))
        )
    }

}
