/*
 * Implements the resume profile editor's dependency contract by handing each request to the
 * screen, suggestion, artifact, location and dictionary components it needs. Most methods either
 * open a destination through the root navigation dispatcher or a bottom sheet, or return a stream
 * filtered to the request code the editor used, so opening and observing are two halves of one
 * round trip. Several observers share single sources, such as the artifact result publisher, and
 * tell results apart only by request code and result subtype. Publication handling picks between a
 * success screen, a dialog and the home-screen publisher from a lazily computed experiment flag
 * and the publish-dialog check.
 */
package ru.hh.android._mediator.resume

import androidx.fragment.app.Fragment
import solrobex.ResumeNavigationScreen
import com.github.terrakok.modo.Screen
import datepicker.DatePickerScreens
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import app.authcode.PhoneVerifSuccess
import position.ForbiddenPosition
import positionsuggest.SuggestItem
import app.postback.withPostbackFlag
import profileedit.ResumeProfileEditDeps
import profileresult.ProfileResult
import publishdialog.isResumePublishDialogEnabled
import region.RegionSuggestResult
import requestcodes.RequestCodeIds
import resource.Resource
import opencreate.ResumeChangeData
import resumelist.ResumeListExperimentA
import resumelist.ResumeListExperimentB
import resumelist.ResumeListExperimentC
import ru.hh.android._mediator.artifacts.ArtifactResult
import ru.hh.android._mediator.artifacts.ArtifactResultPublisher
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootUiEventPublisher
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.feature.root.ShowMessageEvent
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.common.model.dictionaries.reference.languagelevel.LanguageLevelRepository
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.hhtm.NotApprovedHhtmContext
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.resume.ResumeMetro
import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.core.model.resume.portfolio.PortfolioItem
import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.suggest_params.PositionSuggestionParams
import ru.hh.applicant.core.model.suggest_result.PositionResult
import ru.hh.applicant.feature.artifacts.ArtifactsConst
import ru.hh.applicant.feature.artifacts.data.model.Artifact
import ru.hh.applicant.feature.artifacts.data.model.ArtifactState
import ru.hh.applicant.feature.artifacts.data.model.ArtifactType
import ru.hh.applicant.feature.artifacts.presentation.viewer.ArtifactViewerParams
import ru.hh.applicant.feature.artifacts.presentation.viewer.model.ToolbarButtonParams
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.applicant.feature.negotiation.auto_response.facade.AutoResponseFacade
import ru.hh.applicant.feature.negotiation.result.facade.NegotiationResultBottomSheetFacade
import ru.hh.applicant.feature.negotiation.result.facade.model.NegotiationResultBottomSheetParams
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifFacade
import ru.hh.applicant.feature.profile.facade.ProfileFacade
import ru.hh.applicant.feature.resume.core.logic.presentation.section.BaseSectionEditFragment
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.key_skills.facade.ResumeKeySkillsFacade
import ru.hh.applicant.feature.resume.open_create.facade.ResumeOpenCreateFacade
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderStrings
import ru.hh.applicant.feature.resume.profile_builder.RequestCodes
import ru.hh.applicant.feature.resume.profile_builder.ResumeProfileEditFacade
import ru.hh.applicant.feature.resume.profile_builder.edit_section.contacts.phone.model.PhoneVerification
import ru.hh.applicant.feature.resume.publish_success_dialog.ResumePublishSuccessDialogFacade
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams
import ru.hh.applicant.feature.search.core.search_core.search.LocalSearchInteractor
import ru.hh.applicant.feature.search.core.search_core.search.repository.DraftSearchRepository
import ru.hh.applicant.feature.skills_verification.facade.DalleNorFacade
import ru.hh.applicant.feature.suggestions.company.facade.CompanySuggestFacade
import ru.hh.applicant.feature.suggestions.company.facade.CompanySuggestParams
import ru.hh.shared.feature.suggestions.suggest_faculty.facade.MiroVikFacade
import ru.hh.shared.feature.suggestions.suggest_faculty.facade.MiroVikParams
import ru.hh.applicant.feature.suggestions.position.data.convert.toPositionResult
import ru.hh.applicant.feature.suggestions.position.facade.PositionSuggestFacade
import ru.hh.applicant.feature.suggestions.position.facade.PositionSuggestResult
import ru.hh.applicant.feature.suggestions.region.feature.RegionSuggestFacade
import ru.hh.applicant.feature.suggestions.region.feature.RegionSuggestParams
import ru.hh.applicant.feature.suggestions.region.feature.RegionSuggestType
import ru.hh.applicant.feature.suggestions.speciality.facade.SpecialitySuggestionParams
import ru.hh.shared.feature.suggestions.suggest_university.facade.UniversitySuggestFacade
import ru.hh.shared.feature.suggestions.suggest_university.facade.UniversitySuggestParams
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.dictionaries.domain.model.DictionaryItem
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityStation
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.date_picker.DatePickerFormat
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.model.full_text_editor.FullTextEditorParams
import ru.hh.shared.core.model.language.LanguageLevel
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.model.skills_verification.VerificationLevel
import ru.hh.shared.core.model.suggest.citizenship.CitizenshipParams
import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesParams
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.navigation.AppScreen
import ru.hh.shared.core.ui.framework.navigation.CancelScreen
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.utils.kotlin.converter.mapSafely
import ru.hh.shared.feature.dialog.date_picker.api.DatePickerFacade
import ru.hh.shared.feature.dialog.date_picker.api.DatePickerResult
import ru.hh.shared.feature.dialog.date_picker.model.DatePickerParams
import ru.hh.shared.feature.full_text_editor.facade.FullTextEditorFacade
import ru.hh.shared.feature.location.domain.exceptions.NoUserLocationException
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import location.LocationDataResult
import ru.hh.shared.feature.alrorix.edit_salary_dialog.facade.EditSalaryDialogFacade
import ru.hh.shared.feature.suggestions.citizenship.facade.CitizenshipFeatureFacade
import ru.hh.shared.feature.suggestions.metro.facade.MetroFeatureFacade
import ru.hh.shared.feature.suggestions.role.facade.SuggestProfessionalRoleFacade
import salary.dialog.DialogResult
import dallenor.DalleNorParams
import suggest.CompanySuggestResult
import suggestresult.FacultySuggestResult
import university.suggest.UniversitySuggestResult
import toggles.FeatureToggleKey
import toothpick.InjectConstructor

/**
 * Built by the injector from its constructor; it keeps no mutable state of its own beyond the lazy
 * experiment flag, so every call reads the current state of the injected interactors and stores.
 */
@InjectConstructor
class ResumeProfileEditDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val userInteractor: UserInteractor,
    private val authInteractor: AuthInteractor,
    private val artifactResultPublisher: ArtifactResultPublisher,
    private val locationInteractor: LocationInteractor,
    private val areaInteractor: AreaInteractor,
    private val localSearchInteractor: LocalSearchInteractor,
    private val draftSearchRepository: DraftSearchRepository,
    private val resourceSource: ResourceSource,
    private val rootUiEventPublisher: ApplicantRootUiEventPublisher,
    private val fullResumeInfoStore: FullResumeInfoStore,
    private val homeScreenResumePublisher: ResumePublishSuccessPublisher,
) : ResumeProfileEditDeps {

    /**
     * Computed once, on first read, and then cached for the life of this instance, so flag changes
     * made later are not seen here; the || chain stops at the first true flag, so B and C are only
     * checked when A is false.
     */
    private val isResumeListExperiment: Boolean by lazy {
        withPostbackFlag(ResumeListExperimentA(), false) ||
            withPostbackFlag(ResumeListExperimentB(), false) ||
            withPostbackFlag(ResumeListExperimentC(), false)
    }

    /**
     * Request code passed to the artifacts menu in openPhotoMenu and matched again in
     * observeChangePhoto; the two must stay equal or photo changes are never delivered.
     */
    private val resumePhotoRequestCode: Int = RequestCodes.RESUME_PHOTO_REQUEST_CODE

    /**
     * Shared by the portfolio picker and the viewer's unpin button, so observeUnpinPortfolioImage
     * and observeChangePortfolioImage separate those results by subtype, not by code.
     */
    private val portfolioRequestCode: Int = RequestCodes.PORTFOLIO_REQUEST_CODE

    /**
     * Code carried by update results from the artifacts feature, matched only in
     * observeUpdatePortfolioImage.
     */
    private val portfolioUpdateRequestCode: Int = ArtifactsConst.PORTFOLIO_UPDATE_REQUEST_CODE

    /**
     * Merges three result sources into one stream of (requestCode, value) pairs, so callers filter
     * by code and cast the value themselves; observePhoneVerification builds on this stream.
     */
    override fun observeResult(): Observable<Pair<Int, Any>> =
        Observable.mergeArray<Pair<Int, Any>>(
            navigationDispatcher.observeResults(),
            CitizenshipFeatureFacade().getApi().observeResult().map { it.requestCode to it },
            DatePickerFacade().getApi().observeResult().map {
                // A cancelled picker becomes a CancelScreen value instead of a date, so a
                // subscriber on the same code can tell cancel from selection by type.
                when (it) {
                    is DatePickerResult.Cancel -> it.requestCode to CancelScreen()
                    is DatePickerResult.Selected -> it.requestCode to it.date
                }
            }
        )

    /**
     * Results sent here come back through navigationDispatcher.observeResults, the first source
     * merged in observeResult.
     */
    override fun sendResult(requestCode: Int, result: Any?) {
        navigationDispatcher.sendResult(requestCode, result)
    }

    /**
     * Null when no user is current; getUserId below gives a numeric fallback instead.
     */
    override fun getUserIdOrNull(): Int? = userInteractor.getCurrentUser()?.id

    override fun observeSalaryResult(): Observable<DialogResult> = EditSalaryDialogFacade().getApi().observeResult()

    /**
     * Shows the salary screen as a cancellable bottom sheet; the chosen value arrives through
     * observeSalaryResult, not as a return value.
     */
    override fun showEditSalaryDialog(params: EditSalaryParams) {
        val screen = EditSalaryDialogFacade().getApi().getScreen(params)
        BottomSheetFacade().getApi().show(
            BottomSheetParams(
                screen = screen,
                cancellable = true,
            )
        )
    }

    /**
     * Only results whose request code equals the argument pass, so several position fields can
     * share the suggest feature without reading each other's results.
     */
    override fun observePositionChange(requestCode: Int): Observable<PositionResult> = PositionSuggestFacade().getApi().observeResults().filter {
        it.requestCode == requestCode
    }.map { it.toPositionResult() }

    /**
     * Same code-based filtering as position changes; only the edited text is passed on.
     */
    override fun observeFullTextEditorResult(requestCode: Int): Observable<String> = FullTextEditorFacade().getApi().observeResult().filter {
        it.requestCode == requestCode
    }.map { it.text }

    /**
     * Navigates only; the chosen speciality comes back through whatever stream the suggest screen
     * reports to under this request code.
     */
    override fun openSpecialitySuggest(requestCode: Int, currentSpeciality: String, maxLength: Int) {
        navigationDispatcher.navigate(
            RootNavigation.Destination.SpecialitySuggest(
                SpecialitySuggestionParams(
                    currentSpeciality = currentSpeciality,
                    requestCode = requestCode,
                    maxLength = maxLength,
                )
            )
        )
    }

    /**
     * Unfiltered: every result from this feature is passed on, so the caller must check the
     * request code itself.
     */
    override fun observeFacultyResult(): Observable<FacultySuggestResult> = MiroVikFacade().getApi().observeResult()

    /**
     * The current faculty name is passed as initialValue and the university id scopes the screen;
     * the result comes back through observeFacultyResult.
     */
    override fun openMiroVik(requestCode: Int, universityId: String, facultyName: String, maxLength: Int) {
        navigationDispatcher.navigate(
            RootNavigation.Destination.MiroVik(
                MiroVikParams(
                    requestCode = requestCode,
                    universityId = universityId,
                    initialValue = facultyName,
                    maxLength = maxLength,
                )
            )
        )
    }

    /**
     * Unfiltered like the faculty stream; the caller matches the request code given to
     * openUniversitySuggest.
     */
    override fun observeUniversityResult(): Observable<UniversitySuggestResult> = UniversitySuggestFacade().getApi().observeResult()

    override fun openUniversitySuggest(
        requestCode: Int,
        universityName: String,
        enableRemoteSuggest: Boolean,
        maxLength: Int
    ) {
        // enableRemoteSuggest is forwarded as given; this method does not decide when remote
        // suggestions are used.
        navigationDispatcher.navigate(
            RootNavigation.Destination.UniversitySuggest(
                UniversitySuggestParams(
                    requestCode = requestCode,
                    currentName = universityName,
                    enableRemoteSuggest = enableRemoteSuggest,
                    maxLength = maxLength
                )
            )
        )
    }

    /**
     * Keeps only results for COMPANY_NEW_REQUEST_CODE, the code that getCompanySuggestFragment
     * always uses, so results from openCompanySuggest with other codes are dropped here.
     */
    override fun observeSelectCompanyResult(): Observable<CompanySuggestResult> = CompanySuggestFacade().getApi().observeResult().filter {
        it.requestCode == RequestCodeIds.COMPANY_NEW_REQUEST_CODE
    }

    /**
     * Unfiltered variant, for callers that opened the screen through openCompanySuggest with their
     * own code.
     */
    override fun observeCompanyResult(): Observable<CompanySuggestResult> = CompanySuggestFacade().getApi().observeResult()

    /**
     * The title and current organization prefill the screen; the result is read through
     * observeCompanyResult.
     */
    override fun openCompanySuggest(requestCode: Int, title: String, organization: String, maxLength: Int) {
        navigationDispatcher.navigate(
            RootNavigation.Destination.CompanySuggest(
                CompanySuggestParams(
                    requestCode = requestCode,
                    maxLength = maxLength,
                    title = title,
                    currentValue = organization,
                )
            )
        )
    }

    /**
     * checkNotNull throws IllegalStateException if the screen yields no fragment, so callers
     * receive a non-null Fragment or an exception.
     */
    override fun getCompanySuggestFragment(companyName: String, maxLength: Int): Fragment =
        checkNotNull(
            CompanySuggestFacade().getApi().getScreen(
                CompanySuggestParams(
                    requestCode = RequestCodeIds.COMPANY_NEW_REQUEST_CODE,
                    maxLength = maxLength,
                    currentValue = companyName
                )
            ).createFragment()
        )

    /**
     * Copies each suggested role's id, name and acceptIncompleteResumes into a resume role item,
     * keeping the list order.
     */
    override fun observeProfessionalRolesSuggestion(): Observable<List<ResumeProfessionalRoleItem>> =
        SuggestProfessionalRoleFacade().getApi().observeResult().map { result ->
            result.roles.map { ResumeProfessionalRoleItem(it.id, it.name, it.acceptIncompleteResumes) }
        }

    /**
     * Returns the screen without opening it; the caller decides where to show it and reads the
     * roles from observeProfessionalRolesSuggestion.
     */
    override fun getProfessionalRolesScreen(params: ProfessionalRolesParams): AppScreen =
        SuggestProfessionalRoleFacade().getApi().getScreen(params)

    /**
     * Returns a fragment that reports with METRO_SUGGEST_FRAGMENT_REQUEST_CODE, the same code
     * observeMetroResult filters on.
     */
    override fun getMetroFragment(cityId: String, resumeMetro: ResumeMetro?): Fragment {
        // The four values go positionally into copy on an empty station, so their order must match
        // that copy signature; a null resumeMetro leaves no preselected station.
        val city = resumeMetro?.let { MetroCityStation.createEmpty().copy(it.id, it.name, it.latitude, it.longitude) }
        return checkNotNull(
            MetroFeatureFacade().getApi().getScreen(
                requestCode = RequestCodeIds.METRO_SUGGEST_FRAGMENT_REQUEST_CODE,
                cityId = cityId,
                currentStation = city,
            ).createFragment()
        )
    }

    /**
     * Passes on only the station, after dropping results from other metro screens by request code.
     */
    override fun observeMetroResult(): Observable<MetroCityStation> =
        MetroFeatureFacade().getApi().observeResult()
            .filter { it.requestCode == RequestCodeIds.METRO_SUGGEST_FRAGMENT_REQUEST_CODE }
            .map { it.station }

    /**
     * Builds the screen without navigating; the selected date or cancel comes back through
     * observeResult under requestCode.
     */
    override fun getDatePickerScreen(
        requestCode: Int,
        title: String,
        dateFormat: DatePickerFormat,
        currentDate: Date?,
        minDate: Date?,
        maxDate: Date?
    ): AppScreen = DatePickerScreens.DatePicker(
        DatePickerParams(
            dateFormat = dateFormat,
            currentValue = currentDate,
            maxDate = maxDate ?: Date(),
            minDate = minDate,
            title = title,
            requestCode = requestCode,
        )
    )

    /**
     * selectCity picks the search type: true searches cities, false searches regions.
     */
    override fun getRegionSuggestFragment(
        requestCode: Int,
        title: String?,
        regionName: String?,
        hhtmContext: BaseHhtmContext,
        selectCity: Boolean
    ): Fragment {
        // As with the other fragment getters, a null fragment fails with IllegalStateException.
        return checkNotNull(
            RegionSuggestFacade().getApi().getScreen(
                RegionSuggestParams(
                    title = title,
                    requestCode = requestCode,
                    searchType = if (selectCity) RegionSuggestType.CITY else RegionSuggestType.REGION,
                    hhtmContext = hhtmContext,
                    regionName = regionName,
                )
            ).createFragment()
        )
    }

    /**
     * Unfiltered; the caller matches the request code given to getRegionSuggestFragment.
     */
    override fun observeRegionResult(): Observable<RegionSuggestResult> = RegionSuggestFacade().getApi().observeResult()

    /**
     * Citizenship results come back through observeResult, which maps them to (requestCode,
     * result) pairs.
     */
    override fun getCitizenshipFragment(
        params: CitizenshipParams,
        hhtmContext: BaseHhtmContext
    ): Fragment = checkNotNull(CitizenshipFeatureFacade().getApi().getScreen(params, hhtmContext).createFragment())

    /**
     * Asks for location without requiring permissions, unlike getCurrentArea, which passes false
     * for that flag.
     */
    override fun getLocation(): Single<LocationDataResult> =
        locationInteractor.getLocationData(doNotRequirePermissions = true, doNotThrow = false, source = getHhtmLabel())

    /**
     * Resolves the device location to an area: missing coordinates or a blank region name fail
     * with NoUserLocationException, otherwise the region name is searched and the first match is
     * used. For example, coordinates present with region name "" give an error, and a search
     * returning an empty list also gives an error.
     */
    override fun getCurrentArea(): Single<Area> =
        locationInteractor.getLocationData(doNotRequirePermissions = false, doNotThrow = false, source = getHhtmLabel())
            .map { it.location }
            .flatMap { result ->
                if (result.latitude == null || result.longitude == null || result.regionName.isBlank()) {
                    // Emits as an error of the Single rather than throwing, so subscribers get it
                    // in onError.
                    Single.error<Region>(NoUserLocationException())
                } else {
                    // An exception thrown inside map turns into an error of the resulting Single,
                    // so an empty search ends the same way as missing coordinates.
                    areaInteractor.searchRegions(result.regionName)
                        .map { areas -> areas.firstOrNull() ?: throw NoUserLocationException() }
                }
            }.map { it.toArea() }

    /**
     * Keeps only artifact results carrying the photo request code and passes on their photo info.
     */
    override fun observeChangePhoto(): Observable<PhotoInfo> =
        artifactResultPublisher.asObservable()
            .filter { it.requestCode == resumePhotoRequestCode }
            .map { it.photoInfo }

    /**
     * currentArtifactId and canRemovePhoto go to the artifacts menu unchanged; the outcome arrives
     * through observeChangePhoto.
     */
    override fun openPhotoMenu(
        resumeId: String,
        currentArtifactId: String,
        canRemovePhoto: Boolean
    ) {
        // The menu sends its result with resumePhotoRequestCode, which observeChangePhoto filters
        // on.
        navigationDispatcher.navigate(
            ResumeNavigationScreen.ArtifactsMenuScreen(
                artifactType = ArtifactType.RESUME_PHOTO,
                currentArtifactId = currentArtifactId,
                canRemovePhoto = canRemovePhoto,
                changePhotoRequestCode = resumePhotoRequestCode,
                hhtmContext = HhtmContext.RESUME_PROFILE,
            )
        )
    }

    /**
     * Requires both the Updated subtype and the update code, so updates sent under other codes are
     * ignored here.
     */
    override fun observeUpdatePortfolioImage(): Observable<PhotoInfo> =
        artifactResultPublisher.asObservable()
            .filter { it is ArtifactResult.Updated && it.requestCode == portfolioUpdateRequestCode }
            .map { it.photoInfo }

    /**
     * Unpinned and Removed results on the portfolio code count as unpins.
     */
    override fun observeUnpinPortfolioImage(): Observable<PhotoInfo> =
        artifactResultPublisher.asObservable()
            .filter {
                // Both checks must hold: the portfolio code and one of the two subtypes.
                it.requestCode == portfolioRequestCode && (it is ArtifactResult.Unpinned || it is ArtifactResult.Removed)
            }
            .map { it.photoInfo }

    /**
     * Every other portfolio-code result counts as a change.
     */
    override fun observeChangePortfolioImage(): Observable<PhotoInfo> =
        artifactResultPublisher.asObservable()
            .filter {
                // Removed is not excluded here, so a Removed result on the portfolio code is
                // emitted by both this stream and observeUnpinPortfolioImage.
                it.requestCode == portfolioRequestCode && it !is ArtifactResult.Unpinned && it !is ArtifactResult.Updated
            }
            .map { it.photoInfo }

    /**
     * No current artifact is passed, so the menu opens as a picker; results use
     * portfolioRequestCode.
     */
    override fun openPortfolioImagePicker() {
        navigationDispatcher.navigate(
            ResumeNavigationScreen.ArtifactsMenuScreen(
                artifactType = ArtifactType.PORTFOLIO_IMAGE,
                changePhotoRequestCode = portfolioRequestCode,
                hhtmContext = HhtmContext.PORTFOLIO,
            )
        )
    }

    /**
     * Wraps the portfolio item in an artifact marked STATE_OK so the viewer shows it as a ready
     * image.
     */
    override fun openPortfolioImage(portfolioItem: PortfolioItem) {
        val artifact = Artifact(
            id = portfolioItem.id,
            medium = portfolioItem.medium,
            description = portfolioItem.description,
            state = ArtifactState.STATE_OK,
        )
        // The viewer's unpin button reports with portfolioRequestCode, which routes its result
        // into observeUnpinPortfolioImage.
        navigationDispatcher.navigate(
            ResumeNavigationScreen.ArtifactViewerScreen(
                ArtifactViewerParams.View(
                    artifact = artifact,
                    type = ArtifactType.PORTFOLIO_IMAGE,
                    hhtmContext = HhtmContext.PORTFOLIO,
                    hhtmContextNotApproved = NotApprovedHhtmContext.PORTFOLIO_EXISTING,
                    toolbarButton = ToolbarButtonParams.UnpinArtifact(requestCode = portfolioRequestCode),
                )
            )
        )
    }

    /**
     * Looks the repository up from the app scope on every call rather than holding it as a field.
     */
    private fun getDefaultNativeLanguageLevel(): DictionaryItem = DI.getAppScope()
        .getInstance(LanguageLevelRepository::class.java)
        .getNativeLanguageLevel()

    /**
     * Converts the dictionary item to a language level by copying its id and name.
     */
    override fun getNativeLanguageLevel(): LanguageLevel =
        getDefaultNativeLanguageLevel().let { LanguageLevel(it.id, it.name) }

    /**
     * Message shown when the user tries to remove the native language level.
     */
    override fun getNativeLanguageRemoveError(): String =
        resourceSource.getString(ProfileBuilderStrings.ERROR_NATIVE_LANGUAGE_LEVEL_REMOVE)

    /**
     * Writes region and position to the local search, then saves a copy of that search with the
     * given mode as the draft.
     */
    override fun saveDraftSearch(
        regionId: String,
        position: String,
        mode: SearchMode
    ) {
        // The setters must run before getSearch, because the saved draft is read from the
        // interactor after they change it; swapping the order would save the old region and
        // position.
        with(localSearchInteractor) {
            setRegionId(regionId)
            setPosition(position)

            draftSearchRepository.saveSearch(
                localSearchInteractor.getSearch().copy(
                    searchMode = mode,
                )
            )
        }
    }

    /**
     * Delegates saving to the profile edit feature; the returned Completable does nothing until
     * subscribed.
     */
    override fun saveForbiddenPositions(resumeId: String, positions: List<ForbiddenPosition>): Completable =
        ResumeProfileEditFacade().getApi().saveForbiddenPositions(resumeId, positions)

    /**
     * Bottom sheets shown here are always cancellable; fullScreen only sets the sheet spec.
     */
    override fun showBottomSheet(screen: com.github.terrakok.modo.Screen, fullScreen: Boolean) {
        BottomSheetFacade().getApi().show(
            BottomSheetParams(
                screen = screen,
                cancellable = true,
                bottomSheetSpec = BottomSheetSpec(
                    isFullScreen = fullScreen
                )
            )
        )
    }

    /**
     * Falls back to USER_NOT_SAVED_ID, which is 0, when no user is current, so callers always get
     * an Int.
     */
    override fun getUserId(): Int = userInteractor.getCurrentUser()?.id ?: USER_NOT_SAVED_ID

    /**
     * Builds the key skills section fragment from the wizard flag, SyneVo origin and moderation
     * notes as given.
     */
    override fun createKeySkillsFragment(
        fromWizard: Boolean,
        syneVoSource: SyneVoOrigin?,
        moderationNotes: List<ModerationNote>?
    ): BaseSectionEditFragment =
        ResumeKeySkillsFacade().getApi().createKeySkillsFragment(fromWizard, syneVoSource, moderationNotes)

    override fun openAutoResponse() = AutoResponseFacade().getApi().openAutoResponse()

    /**
     * The currency repository turns the amount and currency code into display text.
     */
    override fun formatSalary(salary: Salary): String =
        DI.getAppScope().getInstance(CurrencyRepository::class.java).convertSalaryToString(salary.amount, salary.currencyCode)

    /**
     * Reads the in-memory resume store only; null when the id has no entry or the entry holds no
     * data.
     */
    override fun getCachedResume(
        resumeId: String
    ): FullResumeInfo? = fullResumeInfoStore.state.resumes[resumeId]?.data

    // EFFECTS
    override fun openProfile() {
        // Each call constructs a new ProfileFacade and opens the profile through its api.
        ProfileFacade().getApi().openProfile()
    }

    override fun openProfileDetails() {
        ProfileFacade().getApi().openProfileDetails()
    }

    /**
     * Returns the fragment directly, unlike openPositionSuggest, which navigates.
     */
    override fun getPositionSuggestFragment(params: PositionSuggestionParams): Fragment {
        return PositionSuggestFacade().getApi().createSuggestFragment(params)
    }

    /**
     * Cases are checked in order: simple-edit events always go to the success screen; otherwise,
     * with no experiment and the publish dialog disabled, the success screen again; otherwise
     * onboarding hands the event to the home publisher; and the rest show the dialog. For example,
     * an AfterCompletion event from onboarding with the dialog enabled goes to the home publisher.
     */
    override fun onResumePublished(event: ResumePublicationEvent, isFromOnboarding: Boolean) {
        when {
            event is ResumePublicationEvent.AfterSimpleEdit -> {
                navigateToPublishSuccess(event)
            }

            // This branch runs only for events that are not AfterSimpleEdit.
            !isResumeListExperiment && !isResumePublishDialogEnabled() -> {
                navigateToPublishSuccess(event)
            }

            // Reached only when the experiment flag or the publish dialog is on; the home screen
            // then receives the event instead of any screen here.
            isFromOnboarding -> {
                homeScreenResumePublisher.publish(event)
            }

            else -> {
                // The three-button variant is used exactly when the resume list experiment flag is
                // on.
                showPublishDialog(
                    ResumePublishSuccessDialogFacade().getApi().getScreen(
                        params = ResumePublishSuccessParams(event),
                        isThreeButtonExperiment = isResumeListExperiment
                    )
                )
            }
        }
    }

    /**
     * Same choice as onResumePublished without the onboarding branch: the success screen when both
     * the experiment and the dialog are off, otherwise the dialog, always with an AfterCompletion
     * event.
     */
    override fun onResumeCompleted(resume: FullResumeInfo) {
        if (!isResumeListExperiment && !isResumePublishDialogEnabled()) {
            navigateToPublishSuccess(ResumePublicationEvent.AfterCompletion(resume))
        } else {
            showPublishDialog(
                ResumePublishSuccessDialogFacade().getApi().getScreen(
                    params = ResumePublishSuccessParams(ResumePublicationEvent.AfterCompletion(resume)),
                    isThreeButtonExperiment = isResumeListExperiment
                )
            )
        }
    }

    /**
     * The dialog is not cancellable, and its dependency scope comes from the publish success
     * dialog facade.
     */
    private fun showPublishDialog(screen: Screen) {
        BottomSheetFacade().getApi().show(
            BottomSheetParams(
                screen = screen,
                cancellable = false,
                parent = ParentDiScope.FromFeatureFacade(api = ResumePublishSuccessDialogFacade()),
            )
        )
    }

    /**
     * Full-screen success destination used when the dialog is not chosen.
     */
    private fun navigateToPublishSuccess(event: ResumePublicationEvent) {
        navigationDispatcher.navigate(
            RootNavigation.Destination.ResumePublishSuccess(ResumePublishSuccessParams(event))
        )
    }

    /**
     * Hands the change data to the resume creator from the open-create feature.
     */
    override fun openResumeCreation(data: ResumeChangeData) {
        ResumeOpenCreateFacade().getApi().getResumeCreator().open(data = data)
    }

    /**
     * Published as a root UI event, so the root screen shows the message, not the editor.
     */
    override fun showMessage(message: String) {
        rootUiEventPublisher.publish(ShowMessageEvent(message))
    }

    /**
     * Returns the suggestions as a Single; nothing is fetched until it is subscribed.
     */
    override fun getPositionSuggestions(text: String): Single<List<SuggestItem>> {
        return PositionSuggestFacade().getApi().getPositionSuggestions(text)
    }

    /**
     * Navigates first and then returns the destination's own result stream, so the caller
     * subscribes after the screen is already open.
     */
    override fun openPositionSuggest(
        title: String, position: String, maxLength: Int
    ): Observable<PositionSuggestResult> = RootNavigation.Destination.PositionSuggest(
        params = PositionSuggestionParams(
            hint = title,
            currentPosition = position,
            maxLength = maxLength
        )
    ).also(navigationDispatcher::navigate).observeResult()

    /**
     * Looks up the position suggestion for the title and turns its professional roles into resume
     * role items.
     */
    override fun getProfRolesForPosition(
        positionTitle: String,
    ): Single<List<ResumeProfessionalRoleItem>> {
        return PositionSuggestFacade().getApi().getPositionSuggest(positionTitle)
            .map { positionSuggest ->
                positionSuggest.professionalRoles.mapSafely {
                    // Same field copy as observeProfessionalRolesSuggestion.
                    ResumeProfessionalRoleItem(it.id, it.name, it.acceptIncompleteResumes)
                }
            }
    }

    override fun getFullTextEditorScreen(params: FullTextEditorParams): AppScreen =
        FullTextEditorFacade().getApi().getScreen(params)

    /**
     * When the feature toggle is on, the result appears as a cancellable bottom sheet in the
     * negotiation facade's scope; otherwise as a navigated screen.
     */
    override fun showNegotiationResult() {
        if (withPostbackFlag(FeatureToggleKey(), false)) {
            BottomSheetFacade().getApi().show(
                BottomSheetParams(
                    screen = NegotiationResultBottomSheetFacade().getApi().getBottomSheetScreen(
                        NegotiationResultBottomSheetParams("")
                    ),
                    cancellable = true,
                    parent = ParentDiScope.FromFeatureFacade(api = NegotiationResultBottomSheetFacade()),
                )
            )
        } else {
            navigationDispatcher.navigate(
                NegotiationResultBottomSheetFacade().getApi().getScreen(
                    NegotiationResultBottomSheetParams("")
                )
            )
        }
    }

    /**
     * Forwards the profile feature's result stream unchanged.
     */
    override fun observeProfileResult(): Observable<ProfileResult> {
        return ProfileFacade().getApi().observeResult()
    }

    /**
     * Always returns null.
     */
    override fun getInitialValue(): String? {
        return null
    }

    /**
     * Takes phone verification successes from the merged result stream and turns them into
     * PhoneVerification values carrying the phone and the String payload; a payload of another
     * type maps to the empty value, which the last filter drops, so only complete verifications
     * are emitted. The resumeId argument is not read.
     */
    override fun observePhoneVerification(resumeId: String): Observable<PhoneVerification> {
        return observeResult().filter { pair ->
            pair.first == RequestCodeIds.PHONE_VERIFICATION_REQUEST_CODE && pair.second is PhoneVerifSuccess
        }
            .map { (_, result) ->
                if (result is PhoneVerifSuccess && result.payload is String) {
                    // The cast repeats the payload check from the condition above, so it cannot
                    // fail here.
                    PhoneVerification(result.phone, result.payload as String)
                } else {
                    // Acts as a marker that the final filter removes.
                    PhoneVerification.createEmpty()
                }
            }.filter { it != PhoneVerification.createEmpty() }
    }

    /**
     * Null when no user is current.
     */
    override fun getUserName(): String? {
        return userInteractor.getCurrentUser()?.name
    }

    /**
     * Maps each auth state to whether it is authorized.
     */
    override fun observeUserAuthState(): Observable<Boolean> {
        return authInteractor.observeAuthState().map { it.isAuthorized() }
    }

    /**
     * The outcome comes back through observeResult under the phone verification request code,
     * which observePhoneVerification reads.
     */
    override fun openPhoneVerification(params: PhoneVerifParams) {
        PhoneVerifFacade().getApi().openPhoneVerification(params)
    }

    /**
     * Opens the GartaTra screen through its facade.
     */
    override fun openGartaTra() {
        GartaTraFacade().getApi().openGartaTra()
    }

    /**
     * backTo returns an action that is invoked at once; the result lambda passes fromKeySkills to
     * the screen being returned to.
     */
    override fun backToResume(fromKeySkills: Boolean) {
        HomeFacade().api.getSmartRouter().backTo(result = { fromKeySkills }).invoke()
    }

    /**
     * Used as the source label for both location requests above.
     */
    override fun getHhtmLabel(): HhtmLabel = HhtmLabelConst.getResumeProfileEditLabel()

    /**
     * Returns the current DalleNor resource synchronously, whereas observeDalleNorData gives a
     * stream.
     */
    override fun getDalleNorData(params: DalleNorParams): Resource<DalleNorData> {
        return DalleNorFacade().getApi().getVerificationData(params)
    }

    override fun observeDalleNorData(params: DalleNorParams): Observable<Resource<DalleNorData>> {
        return DalleNorFacade().getApi().observeVerificationData(params)
    }

    /**
     * Saves the id and level pairs through the DalleNor facade; runs only when the Completable is
     * subscribed.
     */
    override fun saveDalleNorLevels(items: List<Pair<String, VerificationLevel>>): Completable {
        return DalleNorFacade().getApi().saveVerificationLevels(items)
    }

    /**
     * Opens the DalleNor screen through its facade.
     */
    override fun openDalleNor() {
        DalleNorFacade().getApi().openDalleNor()
    }

    private companion object {
        /**
         * Returned by getUserId when no current user exists.
         */
        const val USER_NOT_SAVED_ID: Int = 0
    }
}
