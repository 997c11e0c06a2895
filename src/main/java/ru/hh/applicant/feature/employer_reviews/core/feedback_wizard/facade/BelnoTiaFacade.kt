/*
 * Opens the employer, region and position suggests for a review wizard's steps through the
 * ResultRouter, and filters the suggests' shared result streams down to the requests this facade
 * made. Employer and position results are told apart by fixed request codes. Region results are
 * split by cityRequestCode: when it is null they go to regionResults, and when it is set they go
 * to observeCityResult. The filters read that field as each result arrives, not at subscription,
 * so the stream a region result lands in depends on the last open call made before it.
 */
package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.facade

import io.reactivex.Observable
import outer.ResultRouter
import region.RegionSuggestResult
import ru.hh.applicant.core.model.suggest_result.region.RegionSuggestResult as CityResult
import regionsuggest.SuggestRegionParams
import result.SuggestEmployersSearchResult
import ru.hh.applicant.core.model.suggest_params.PositionSuggestionParams
import ru.hh.applicant.feature.employer_reviews.interview.wizard.WizardStep
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestFacade
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestParams
import ru.hh.applicant.feature.suggestions.position.facade.PositionSuggestFacade
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.Screen2
import ru.hh.shared.feature.suggestions.region.domain.model.SuggestRegionType
import ru.hh.shared.feature.suggestions.region.facade.SuggestRegionFacade
import toothpick.InjectConstructor

/**
 * What a review wizard's steps ask of the app: opening the employer, region and position suggests,
 * and the results chosen there.
 */
@InjectConstructor
class BelnoTiaFacade(
    private val router: ResultRouter,
) {

    /**
     * A new EmployerSuggestFacade is made on each call. Only results carrying
     * EMPLOYER_REQUEST_CODE, the code openEmployerSuggest sends, get through.
     */
    fun employerResults(): Observable<SuggestEmployersSearchResult> =
        EmployerSuggestFacade().api.observeResults().filter { it.requestCode == EMPLOYER_REQUEST_CODE }

    /**
     * Passes results only while no city request is pending, and tags each one with the MAIN step.
     */
    fun regionResults(): Observable<RegionSuggestResult> =
        SuggestRegionFacade().api.observeResult()
            .filter { cityRequestCode == null }
            .map { RegionSuggestResult(it.regions, WizardStep.MAIN) }

    /**
     * Only results carrying the position request code get through, reduced to their text.
     */
    fun positionChanges(): Observable<String> =
        PositionSuggestFacade().api.observeResults()
            .filter { it.requestCode == POSITION_REQUEST_CODE }
            .map { it.text }

    /** The request code the last city suggest was opened with; none if the last region suggest opened was not a city one. */
    private var cityRequestCode: Int? = null

    /**
     * Returns the same stream as employerResults.
     */
    fun observeEmployerResult(): Observable<SuggestEmployersSearchResult> = employerResults()

    /**
     * Returns the same stream as positionChanges.
     */
    fun observePositionResult(): Observable<String> = positionChanges()

    /**
     * The cities chosen in the city suggests this facade opened, with the request code of the last one.
     */
    fun observeCityResult(): Observable<CityResult> =
        SuggestRegionFacade().api.observeResult()
            .filter { cityRequestCode != null }
            .map { CityResult(it.regions, cityRequestCode!!) }

    /**
     * openRegionSuggest clears the code, so the code has to be set after that call. In the other
     * order the code would be null, and the chosen city would go to regionResults instead of
     * observeCityResult.
     */
    fun openCitySuggest(requestCode: Int, currentCity: String?) {
        openRegionSuggest(currentCity)
        cityRequestCode = requestCode
    }

    /**
     * Opens the suggest as the two-argument form does, with the MAIN step.
     */
    fun openEmployerSuggest(currentEmployerName: String?) = openEmployerSuggest(WizardStep.MAIN, currentEmployerName)

    /**
     * Wraps the employer suggest screen in a bottom sheet. A null current name becomes an empty
     * string, and the hint is empty.
     */
    fun openEmployerSuggest(step: WizardStep, currentEmployerName: String?) {
        val screen = EmployerSuggestFacade().api.createScreen(
            EmployerSuggestParams(
                requestCode = EMPLOYER_REQUEST_CODE,
                hint = "",
                currentEmployerName = currentEmployerName.orEmpty(),
            )
        )
        router.navigate(BottomSheetFacade().api.createScreen(BottomSheetParams(screen = screen)))
    }

    fun openRegionSuggest(currentCity: String?) {
        // Clearing the code sends later region results to regionResults instead of
        // observeCityResult.
        cityRequestCode = null
        // The current city is passed as the title (empty if null), with no preselected regions and
        // the all-regions type.
        val screen = SuggestRegionFacade().api.createScreen(
            SuggestRegionParams(title = currentCity.orEmpty(), regions = emptyList(), type = SuggestRegionType.ALL_REGION)
        )
        // The region suggest comes as a bottom sheet already.
        router.navigate(screen as Screen2)
    }

    /**
     * Unlike the other openers, this one takes a non-null current position. It wraps the suggest
     * in a bottom sheet and passes default analytics params.
     */
    fun openPositionSuggest(currentPosition: String) {
        val screen = PositionSuggestFacade().api.createSuggestScreen(
            PositionSuggestionParams(requestCode = POSITION_REQUEST_CODE, currentPosition = currentPosition),
            AlrorixComponentAnalyticsParams(),
        )
        router.navigate(BottomSheetFacade().api.createScreen(BottomSheetParams(screen = screen)))
    }

    private companion object {
        /**
         * These request codes mark this facade's employer and position requests in the shared
         * result streams.
         */
        const val EMPLOYER_REQUEST_CODE = 0x0B01
        const val POSITION_REQUEST_CODE = 0x0B02
    }
}
