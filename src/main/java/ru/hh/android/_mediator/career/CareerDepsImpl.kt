/*
 * Supplies the career feature with everything it reaches outside itself: navigation through the
 * root dispatcher, course and article data from their facades, resume list state, and the switches
 * that decide which entry points show. Flags and remote config are read at call time, so answers
 * follow the current config and user. The DPS checks pair a feature flag with whether the current
 * user's id appears in a remote-config list. openCareerUrl picks its route from the career flag.
 */
package ru.hh.android._mediator.career

import appconfig.AppFeatureConfig
import career.courses.CareerCoursesCount
import career.courses.CareerCoursesPreview
import cells.CellModel
import com.github.terrakok.modo.Screen
import deeplink.MarketplaceDeepLinkRoute
import dpsconfig.DpsConfigUtils
import io.reactivex.Observable
import io.reactivex.Single
import resource.Resource
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.applicant.feature.articles_list.facade.ArticlesListApi
import ru.hh.applicant.feature.articles_list.facade.ArticlesListFacade
import ru.hh.applicant.feature.articles_list.presentation.model.ArticlesListParams
import ru.hh.applicant.feature.career.facade.CareerDeps
import ru.hh.applicant.feature.career_courses.facade.CareerCoursesApi
import ru.hh.applicant.feature.career_courses.facade.CareerCoursesFacade
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.ui.framework.navigation.Screen2
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor
import usermodel.AuthorizedUser

/**
 * Every facade-backed member builds a new facade and asks it for its api on each call, so this class
 * holds nothing from them.
 */
@InjectConstructor
class CareerDepsImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val userInteractor: UserInteractor,
    private val applicantDeepLinkResolver: ApplicantDeepLinkResolver,
    private val appFeatureConfig: AppFeatureConfig,
    private val remoteConfig: ApplicantRemoteConfig,
    private val countryCodeSource: CountryCodeRepository,
) : CareerDeps {
    override fun getSelectedCourse(): CareerCoursesCount? = CareerCoursesFacade().api.getSelectedCourse()

    override val isCoursesEnabled: Boolean
        get() = CareerCoursesFacade().api.isEnabled()

    /**
     * The facade builds the navigation for the courses list, and this class only dispatches it
     * through the root dispatcher.
     */
    override fun openCourses() {
        rootNavigationDispatcher.navigate(CareerCoursesFacade().api.createListNavigation())
    }

    /**
     * The shown event is sent with the career-main context before navigating. The url then opens
     * in the browser route in external mode.
     */
    override fun openCoursesBrowser(url: String, analytics: Map<String, String>) {
        val courseCarService = CareerCoursesFacade().api as CareerCoursesApi
        courseCarService.trackCourseShown(analytics, HhtmContext.CAREER_MAIN)
        rootNavigationDispatcher.navigate(RootNavigation.Destination.BrowserRoute(WebClientInitParams(url, BrowserMode.External)))
    }

    /**
     * Tags the click with the same career-main context that openCoursesBrowser uses for the shown
     * event.
     */
    override fun trackCourseClicked(analytics: Map<String, String>) {
        val courseCarService = CareerCoursesFacade().api as CareerCoursesApi
        courseCarService.trackCourseClicked(analytics, HhtmContext.CAREER_MAIN)
    }

    override fun isCareerEnabled(): Boolean = appFeatureConfig.isCareerEnabled

    override fun openArticlesList(title: String, topic: String) {
        // ArticlesListParams takes the topic first and the title second, the reverse of this
        // method's parameter order.
        rootNavigationDispatcher.navigate(ArticlesListFacade().api.createScreen(ArticlesListParams(topic, title)))
    }

    /**
     * When career is disabled, a screen built by the TordeZo facade goes through the home facade's
     * smart router, and the early return skips the rest. When career is enabled, the marketplace
     * mentor list route goes through the root dispatcher.
     */
    override fun openCareerUrl(url: String) {
        if (!isCareerEnabled()) {
            val tordeZoScreen = TordeZoFacade().api.createVeldeRaScreen()
            HomeFacade().api.getSmartRouter().navigateTo(tordeZoScreen)
            return
        }
        rootNavigationDispatcher.navigate(MarketplaceDeepLinkRoute.MentorListRoute())
    }

    override fun openScreen(screen: Screen2) {
        rootNavigationDispatcher.navigate(screen)
    }

    override fun replaceScreen(screen: Screen2) {
        rootNavigationDispatcher.replaceScreen(screen)
    }

    /**
     * Unlike openCourses, this returns the list screen itself instead of dispatching it, so the
     * caller decides where to place it.
     */
    override fun createCoursesScreen(): Screen {
        return CareerCoursesFacade().api.createListScreen()
    }

    override fun loadArticlesPreview(topic: String): Observable<Resource<CellModel>> {
        val articlesListApi = ArticlesListFacade().api as ArticlesListApi
        return articlesListApi.loadArticlesPreview(topic)
    }

    override fun loadArticlesCount(topic: String): Single<Int> {
        val articlesListApi = ArticlesListFacade().api as ArticlesListApi
        return articlesListApi.loadArticlesCount(topic)
    }

    override fun observeResumesListState(): Observable<Resource<List<MiniResume>>> {
        // Keeps only the mini resumes out of the loaded resume list items
        return resumeListPaginationFeature.observeState().map { result -> result.map { items -> items.map { it.resume } } }
    }

    /**
     * True only when the DPS flag is on and the user's id is absent from the remote DPS list.
     * Example: flag on and id listed gives false; flag off returns the flag itself, false. A null
     * user passes a null id to containsHhid.
     */
    override fun isDpsBannerVisible(): Boolean {
        val isDpsFeatureEnabled = appFeatureConfig.isDpsFeatureEnabled
        return if (isDpsFeatureEnabled) {
            val dpsConfigItems = remoteConfig.dPSConfig
            val applicantUser = userInteractor.applicantUser
            return !DpsConfigUtils.containsHhid(dpsConfigItems, applicantUser?.value())
        } else {
            isDpsFeatureEnabled
        }
    }

    /**
     * Opens the same external browser route as openCoursesBrowser, but sends no tracking event.
     */
    override fun openBrowser(url: String) {
        rootNavigationDispatcher.navigate(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(
                    url,
                    BrowserMode.External,
                )
            )
        )
    }

    override fun observeCoursesPreview(): Observable<Resource<CareerCoursesPreview>> {
        val apiFacade = CareerCoursesFacade().api as CareerCoursesApi
        return apiFacade.getCoursesPreview()
    }

    /**
     * Emits only after both streams have emitted, then again on each user or country-code change.
     * The country value is ignored and acts only as a trigger; distinctUntilChanged drops repeated
     * codes. The flag and remote config are read at each emission. A user that is not an
     * AuthorizedUser passes a null id.
     */
    override fun observeCareerAvailable(): Observable<Boolean> {
        return Observable.combineLatest(
            userInteractor.observeUser(),
            countryCodeSource.observeCountryCode().distinctUntilChanged(),
        ) {
            applicantUser, _ ->
            appFeatureConfig.isDpsFeatureEnabled &&
                !DpsConfigUtils.containsHhid(remoteConfig.dPSConfig, (applicantUser as? AuthorizedUser)?.value())
        }
    }

    // The experts are the marketplace's mentors, one of the paid services: they follow its switch.
    override fun isExpertsAvailable(): Boolean = appFeatureConfig.isVeldeRaEnabled()
}
