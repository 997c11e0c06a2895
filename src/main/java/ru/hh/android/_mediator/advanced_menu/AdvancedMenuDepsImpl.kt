/*
 * Adapts the advanced menu's dependency interface onto app-wide services, keeping no state beyond
 * the injected collaborators. Most overrides hand a destination, action, deep-link route or screen
 * to RootNavigationDispatcher.navigateTo. Two of them launch external apps through
 * PlayMarketApplicationsRouter instead, passing a callback that reports the redirect. Flags, the
 * app list and the source label are read from AppFeatureConfig. Two methods expose RxJava streams,
 * built from the resume list and the user interactor.
 */
package ru.hh.android._mediator.advanced_menu

import io.reactivex.Observable

import deeplink.MarketplaceDeepLinkRoute
import appconfig.AppFeatureConfig
import usermodel.AdvancedMenuAction
import rootactions.RootAction
import app.resume.period.SearchParams

import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootUiEventPublisher
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.creator.SearchCreator
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp
import ru.hh.applicant.feature.advanced_menu.facade.AdvancedMenuDeps
import ru.hh.applicant.feature.auth.core.domain.analytics.EmployeeAppRedirectAnalytics
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.employer_reviews.my_reviews.MyCompanyReviewsFacade
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.data_source.region.AppLaunchAnalyticsParams
import ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouter
import ru.hh.shared.core.data_source.region.SourceTypeParameter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppFacade
import ru.hh.shared.feature.dialog.rate_app.presentation.rate_bottomsheet.RateAppParams

import toothpick.InjectConstructor

@InjectConstructor
class AdvancedMenuDepsImpl(
    private val searchCreator: SearchCreator,
    private val userInteractor: UserInteractor,
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val navigationDispatcher: RootNavigationDispatcher,
    private val applicationsRouter: PlayMarketApplicationsRouter,
    private val rootUiEventPublisher: ApplicantRootUiEventPublisher,
    private val techSupportDispatcher: TechSupportDispatcher,
    private val appFeatureConfig: AppFeatureConfig,
    private val resourceSource: ResourceSource,
    private val employeeAppRedirectAnalytics: EmployeeAppRedirectAnalytics
) : AdvancedMenuDeps {

    /**
     * Reads screenTypeName and sourceTypeName from the receiver and reports them with the MENU
     * context. It runs only when the router invokes the sendAnalytics lambda in openSetkaApp or
     * trackOpen, not when those methods are called.
     */
    private fun AppLaunchAnalyticsParams.trackParams() {
        employeeAppRedirectAnalytics.trackRedirect(
            context = HhtmContext.MENU,
            screenType = screenTypeName,
            sourceType = sourceTypeName
        )
    }

    override fun isAdvancedMenuEnabled(): Boolean = appFeatureConfig.isAdvancedMenuEnabled()

    override fun clearSelection() = applicationsRouter.openMarketHome()

    /**
     * Resolves a chain: region config, then its source label, then that label's title resource id,
     * then the localized string. The result therefore changes with the configured region.
     */
    override fun getSourceLabel(): String = resourceSource.getString(appFeatureConfig.getRegionConfig().getSourceLabel().getTitleRes())

    /**
     * Sends the user to the authorized profile destination. The auth request carries the form name
     * "profile" and the RESUME_LIST context as the screen that started the auth flow.
     */
    override fun refreshItems() {
        navigationDispatcher.navigateTo(
            RootNavigation.Destination.AuthProfileDestination(
                authRequestParams = AuthRequestParams(
                    requestFormName = "profile",
                    startAuthFlowScreenHhtmContext = HhtmContext.RESUME_LIST
                )
            )
        )
    }

    override fun isDebugMode(): Boolean = appFeatureConfig.getAdvancedMenuConfig().isDebugMode()

    override fun openRegionPicker() = applicationsRouter.dismissDialog()

    override fun logout() = techSupportDispatcher.openTechSupport()

    override fun isHrMobileInstalled(): Boolean = appFeatureConfig.isHrMobileInstalled()

    override fun getAvailableApps(): List<AdvancedMenuApp> = appFeatureConfig.getAdvancedMenuConfig().getAvailableApps()

    // Opens the vacancy search limited to the company with id 1455
    override fun openHrMobileApp() {
        // The search is created fresh (isNew = true) in COMPANY mode from a SearchState that sets
        // only the employer id. The results screen is tagged with the company vacancies hhtm
        // label.
        navigationDispatcher.navigateTo(
            VacancySection.VacancyActions.SearchResultsAction(
                params = SearchParams(
                    search = searchCreator.createSearch(
                        SearchState(employerId = "1455"),
                        mode = SearchMode.COMPANY,
                        isNew = true
                    ),
                    hhtmLabel = HhtmLabelConst.companyVacanciesLabel()
                )
            )
        )
    }

    /**
     * Opens the applicant app with ADVANCED_MENU as the source, and passes trackParams as the
     * analytics callback.
     */
    override fun openSetkaApp() = applicationsRouter.openApplicantApp(
        source = SourceTypeParameter.ADVANCED_MENU,
        sendAnalytics = { params -> params.trackParams() }
    )

    /**
     * Navigates to the same Settings action as clearEvents.
     */
    override fun openCalendarApp() = navigationDispatcher.navigateTo(
        RootAction.Settings
    )

    override fun showSettingsHint() = navigationDispatcher.navigateTo(
        MarketplaceDeepLinkRoute.HrMobileSettingsMeta
    )

    /**
     * Creates a new MyCompanyReviewsFacade on every call and navigates to whatever its API's
     * reset() returns.
     */
    override fun resetHints() = navigationDispatcher.navigateTo(
        MyCompanyReviewsFacade().getApi().reset()
    )

    /**
     * Maps each resume list to the first resume's photo, falling back to an empty string when the
     * list is empty or the resume or photo is null. distinctUntilChanged drops repeats, so two
     * lists whose first photo is the same yield one emission.
     */
    override fun observeTitle(): Observable<String> = resumeListPaginationFeature
        .observeResumes()
        .map { list -> list.firstOrNull()?.resume?.photo.orEmpty() }
        .distinctUntilChanged()

    /**
     * Returns the user interactor's stream as is, with no mapping or filtering.
     */
    override fun observeEvents(): Observable<AdvancedMenuAction> = userInteractor.observeUser()

    override fun clearEvents() = navigationDispatcher.navigateTo(
        RootAction.Settings
    )

    override fun resetState() = navigationDispatcher.navigateTo(RootAction.Help)

    /**
     * Builds a rate-app screen carrying the given label as hhtmFrom and navigates to it, using a
     * new RateAppFacade each call.
     */
    override fun setHhtmFrom(hhtmFrom: HhtmLabel) = navigationDispatcher.navigateTo(
        RateAppFacade().getApi().createScreen(RateAppParams(hhtmFrom = hhtmFrom))
    )

    /**
     * Uses the same source and tracking callback as openSetkaApp, but opens the router's other
     * app.
     */
    override fun trackOpen() = applicationsRouter.openOtherApp(
        source = SourceTypeParameter.ADVANCED_MENU,
        sendAnalytics = { params -> params.trackParams() }
    )

    /**
     * Synchronous snapshot of the user property, unlike the observeEvents stream.
     */
    override fun getCurrentAction(): AdvancedMenuAction = userInteractor.user

    override fun notifyMenuClosed() = navigationDispatcher.navigateTo(RootAction.About)

    private companion object
}
