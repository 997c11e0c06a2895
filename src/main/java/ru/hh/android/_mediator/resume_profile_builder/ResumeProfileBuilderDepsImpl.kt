/*
 * Connects the resume profile builder to other features by opening their screens and listening for
 * their results. The speciality, university, faculty, salary and position methods open that
 * feature's screen in a legacy bottom sheet. Most observe methods listen to the feature's shared
 * result stream and keep only items whose request code matches the one given. So a caller should
 * pass the same request code when opening a screen and when observing its result. Facades are
 * constructed anew on each call. Location and applicant data come from injected interactors, and a
 * published resume triggers back navigation and an app-wide event.
 */
package ru.hh.android._mediator.resume_profile_builder

import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import io.reactivex.Single
import app.subposition.SubpositionSelectResultItem
import ru.hh.android._mediator.resume.ResumePublishSuccessPublisher
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.suggest_params.PositionSuggestionParams
import ru.hh.applicant.core.model.suggest_result.PositionResult
import ru.hh.applicant.feature.suggestions.position.data.convert.PositionResultConverter
import ru.hh.applicant.feature.suggestions.position.facade.PositionSuggestFacade
import ru.hh.applicant.feature.suggestions.select.subposition.facade.SubpositionSelectFacade
import ru.hh.applicant.feature.suggestions.select.subposition.model.SubpositionExtraData
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import ru.hh.shared.feature.alrorix.edit_salary_dialog.facade.EditSalaryDialogFacade
import ru.hh.shared.feature.suggestions.suggest_faculty.facade.MiroVikFacade
import ru.hh.shared.feature.suggestions.suggest_faculty.facade.MiroVikParams
import ru.hh.shared.feature.suggestions.suggest_speciality.facade.SpecialitySuggestFacade
import ru.hh.shared.feature.suggestions.suggest_speciality.facade.SpecialitySuggestParams
import ru.hh.shared.feature.suggestions.suggest_university.facade.UniversitySuggestFacade
import ru.hh.shared.feature.suggestions.suggest_university.facade.UniversitySuggestParams
import salary.dialog.DialogResult
import toothpick.InjectConstructor
import university.suggest.UniversitySuggestResult
import resultkeys.DimensionsValues
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.deps.ResumeProfileBuilderDeps
import suggest.contract.LocationSuggestRouter
import speciality.SpecialityResult
import faculty.FacultyResult
import location.Location

/**
 * Toothpick builds this class through its constructor, and the module binds both implemented
 * interfaces to this class.
 */
@InjectConstructor
class ResumeProfileBuilderDepsImpl(
    private val locationInteractor: LocationInteractor,
    private val areaInteractor: AreaInteractor,
    private val userInteractor: UserInteractor
) : LocationSuggestRouter, ResumeProfileBuilderDeps {

    /**
     * The default label is the only source passed with location requests.
     */
    private fun hhtmLabel(): HhtmLabel = HhtmLabelConst.defaultLabel()

    /**
     * Results from every salary dialog share one stream, so the request-code filter keeps other
     * dialogs' results out; for example, code 7 ignores a result tagged 3.
     */
    override fun observeEditSalaryDialogResult(requestCode: Int): Observable<DialogResult> = EditSalaryDialogFacade()
        .api()
        .observeResults()
        .filter { it.requestCode == requestCode }

    /**
     * A null specialityName is passed through unchanged. The sheet skips its half-expanded state,
     * and its DI parent is taken from a fresh speciality facade, as in the other sheet methods.
     */
    override fun selectSpeciality(specialityName: String?, requestCode: Int) {
        BottomSheetFacade()
            .api()
            .showLegacy(
                BottomSheetParams(
                    screen = SpecialitySuggestFacade()
                        .api()
                        .createScreen(SpecialitySuggestParams(specialityName, requestCode)),
                    skipHalfExpanded = true,
                    parentDiScope = ParentDiScope.FromFeatureFacade(SpecialitySuggestFacade())
                )
            )
    }

    /**
     * Falls back to 0 when there is no applicant user or the count is null.
     */
    override fun getSuggestionCount(): Int = userInteractor.getApplicantUser()?.getAutosearchNewVacanciesCount() ?: 0

    override fun dismissDialog() {
    }

    /**
     * Only results tagged with this request code reach the caller.
     */
    override fun observeSpecialityResult(requestCode: Int): Observable<SpecialityResult> = SpecialitySuggestFacade()
        .api()
        .observeResults()
        .filter { it.requestCode == requestCode }

    /**
     * The faculty stream is read from the same facade type that selectFaculty uses to open its
     * screen, so the request codes line up.
     */
    override fun observeFacultyResult(requestCode: Int): Observable<FacultyResult> = MiroVikFacade()
        .api()
        .observeResults()
        .filter { it.requestCode == requestCode }

    /**
     * The params are handed to the salary dialog screen as given, and the dialog's result arrives
     * through observeEditSalaryDialogResult.
     */
    override fun showEditSalary(params: EditSalaryParams) {
        BottomSheetFacade()
            .api()
            .showLegacy(
                BottomSheetParams(
                    screen = EditSalaryDialogFacade()
                        .api()
                        .createScreen(params),
                    skipHalfExpanded = true,
                    parentDiScope = ParentDiScope.FromFeatureFacade(EditSalaryDialogFacade())
                )
            )
    }

    /**
     * Requests the location, asking for the permissions and passing its errors on, tagged with the
     * current hhtm label.
     */
    override fun getLocation(): Single<Location> = locationInteractor.requestLocation(
        doNotRequirePermissions = false,
        doNotThrow = false,
        source = hhtmLabel()
    )

    /**
     * The request code is filtered before conversion, so the converter runs only on matching
     * results.
     */
    override fun observePositionChange(requestCode: Int): Observable<PositionResult> = PositionSuggestFacade()
        .api()
        .observeResults()
        .filter { it.requestCode == requestCode }
        .map { PositionResultConverter.convert(it) }

    /**
     * The stream completes at once without emitting, so subscribers never receive a suggested
     * position here.
     */
    override fun observeSuggestedPosition(requestCode: Int): Observable<PositionResult> {
        return Observable.empty()
    }

    override fun selectUniversity(requestCode: Int, universityName: String) {
        BottomSheetFacade()
            .api()
            .showLegacy(
                BottomSheetParams(
                    screen = UniversitySuggestFacade()
                        .api()
                        .createScreen(UniversitySuggestParams(requestCode, universityName)),
                    skipHalfExpanded = true,
                    parentDiScope = ParentDiScope.FromFeatureFacade(UniversitySuggestFacade())
                )
            )
    }

    /**
     * Both observeUniversityResult and universityResults end up on this filtered stream.
     */
    override fun observeUniversityResult(requestCode: Int): Observable<UniversitySuggestResult> = UniversitySuggestFacade()
        .api()
        .observeResults()
        .filter {
            it.requestCode == requestCode
        }

    /**
     * The facade filters by request code itself. Only the first selected item is kept, and an
     * empty items list would make first() throw and end the stream with an error.
     */
    override fun observeSinglePositionSelectChange(requestCode: Int): Observable<SubpositionSelectResultItem> = SubpositionSelectFacade()
        .api()
        .observeSingleResult(requestCode)
        .map { it.items.first() }

    override fun showPositionSuggest(params: PositionSuggestionParams) {
        // The suggest screen is tagged with the professional-role analytics context, so its events
        // are attributed to this flow rather than a default context.
        val screen: Screen = PositionSuggestFacade()
            .api()
            .createSuggestScreen(
                params,
                AlrorixComponentAnalyticsParams(
                    customHhtmContext = HhtmContext.RESUME_PROFESSIONAL_ROLE_SUGGEST
                )
            )
        // The screen is built first, then shown, with its DI parent taken from a new position
        // facade.
        BottomSheetFacade().api()
            .showLegacy(
                BottomSheetParams(
                    screen = screen,
                    skipHalfExpanded = true,
                    parentDiScope = ParentDiScope.FromFeatureFacade(PositionSuggestFacade())
                )
            )
    }

    /**
     * Unlike the other methods, this one returns the screen without showing it, and always uses
     * the fixed subposition request code. Results are then read through
     * observeSinglePositionSelectChange with that same code. The radio type allows a single
     * choice, and no search input spec is given.
     */
    override fun createPositionSearchScreen(positionToSearch: String): BottomSheetScreenV1 {
        return SubpositionSelectFacade()
            .api()
            .createSelectScreen(
                SelectParams(
                    requestCode = DimensionsValues.SUBPOSITION_SELECT_REQUEST_CODE,
                    selectType = SelectParams.SelectType.Radio(),
                    searchInputSpec = null,
                    extraData = SubpositionExtraData(
                        positionToSearch = positionToSearch
                    )
                )
            )
    }

    /**
     * A null universityId is forwarded as is, together with the request code and faculty name.
     */
    override fun selectFaculty(requestCode: Int, universityId: String?, facultyName: String) {
        BottomSheetFacade()
            .api()
            .showLegacy(
                BottomSheetParams(
                    screen = MiroVikFacade()
                        .api()
                        .createScreen(MiroVikParams(requestCode, universityId, facultyName)),
                    skipHalfExpanded = true,
                    parentDiScope = ParentDiScope.FromFeatureFacade(MiroVikFacade())
                )
            )
    }

    /**
     * These three aliases delegate to the observe methods, so both interface names share the same
     * request-code filtering.
     */
    override fun universityResults(requestCode: Int): Observable<UniversitySuggestResult> = observeUniversityResult(requestCode)

    override fun facultyResults(requestCode: Int): Observable<FacultyResult> = observeFacultyResult(requestCode)

    override fun specialityResults(requestCode: Int): Observable<SpecialityResult> = observeSpecialityResult(requestCode)

    /**
     * The builder closes, and the home shows the dialog of the resume published. The two are looked
     * up in the app scope on every call.
     */
    override fun onResumePublished(event: ResumePublicationEvent) {
        DI.getAppScope().getInstance(RootNavigationDispatcher::class.java).navigate(RootNavigation.Back)
        DI.getAppScope().getInstance(ResumePublishSuccessPublisher::class.java).publish(event)
    }
}
