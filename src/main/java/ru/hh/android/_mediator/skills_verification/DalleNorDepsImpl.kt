/*
 * Implements DalleNorDeps, the contract through which the DalleNor feature reaches app-level
 * navigation, auth state, remote and feature config, user data and the career API. Screens are
 * opened three ways: browser and root destinations go through rootNavigationDispatcher, home-tab
 * screens go through a home router fetched from HomeFacade on each call, and sheets go through
 * BottomSheetFacade. The quiz is a round trip: openQuiz opens a web view under the SKILLS_QUIZ
 * request code with returnResult set, and observeSkillsCount picks that result up from
 * rootSmartRouter. Facades are created on demand, and no mutable state is held beyond the injected
 * dependencies.
 */
package ru.hh.android._mediator.skills_verification

import app.career.CareerProfessionLinks
import requestcodes.RequestCodeIds
import com.github.terrakok.modo.Screen
import appconfig.AppFeatureConfig
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorPreviewParams
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.career.facade.CareerFacade
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.applicant.feature.skills_verification.facade.DalleNorDeps
import ru.hh.applicant.feature.skills_verification.facade.DalleNorFacade
import ru.hh.applicant.feature.skills_verification.presentation.methods.DalleNorMethodsListScreen
import ru.hh.applicant.feature.skills_verification.presentation.preview.DalleNorPreviewScreen
import ru.hh.applicant.feature.skills_verification.presentation.validity.hint_bottomsheet.DalleNorValidityHintScreen
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.DeepLinkSource
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.CancelScreen
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import ru.hh.shared.feature.webclient.model.WebViewCookie
import toothpick.InjectConstructor

/**
 * Toothpick builds this class through its constructor, and DalleNorModule binds it as the
 * DalleNorDeps implementation.
 */
@InjectConstructor
internal class DalleNorDepsImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val rootSmartRouter: RootSmartRouter,
    private val schedulersProvider: SchedulersProvider,
    private val authInteractor: ApplicantAuthInteractor,
    private val applicantRemoteConfig: ApplicantRemoteConfig,
    private val userInteractor: UserInteractor,
    private val appFeatureConfig: AppFeatureConfig,
    private val applicantDeepLinkResolver: ApplicantDeepLinkResolver,
) : DalleNorDeps {

    companion object {
        /**
         * Passed as fromWebFragment when openQuiz opens the quiz web view.
         */
        private const val SKILLS_VERIFICATION_QUIZ_FRAGMENT_TAG = "SkillsQuizWebFragment"
    }

    override fun hasPendingVerification(): Boolean {
        // Reads the pending flag from a new CareerFacade instance on every call.
        return CareerFacade().api().isDalleNorPending()
    }

    override fun closeScreen() {
        rootSmartRouter.exit()
    }

    override fun isVerificationAvailable(): Boolean {
        return appFeatureConfig.dalleNor().isEnabled()
    }


    /**
     * Mapping to the authorized flag before distinctUntilChanged means subscribers see only real
     * login or logout transitions, not every auth-state emission. Upstream work is subscribed on
     * io, and values arrive on the main thread.
     */
    override fun observeAuthState(): Observable<Boolean> {
        return authInteractor.observeAuthState()
            .map { authState -> authState.isAuthorized }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
            .distinctUntilChanged()
    }

    override fun requestReload() {
        createHomeRouter().reload()
    }

    /**
     * Reads authorization synchronously at call time, whereas observeAuthState reports later
     * changes.
     */
    override fun isSkillsEnabled() = authInteractor.isAuthorized()

    override fun finishFlow() {
        // Ends the flow by dispatching the validity hint screen rather than exiting through
        // rootSmartRouter as closeScreen does.
        rootNavigationDispatcher.dispatch(DalleNorValidityHintScreen())
    }

    override fun openMethodsList(params: DalleNorMethodsListParams) {
        rootNavigationDispatcher.dispatch(DalleNorFacade().api().createMethodsListScreen(params))
    }

    override fun openPreviewScreen(params: DalleNorPreviewParams) {
        // Methods list with null params, used only as the intermediate entry under the preview.
        val methodsListScreen = DalleNorMethodsListScreen(DalleNorMethodsListParams(null))
        // The order is search tab, then methods list, then preview, so the preview is the last
        // navigation target.
        val screens = listOf(HomeNavigationTarget.SearchTab, methodsListScreen, DalleNorPreviewScreen(params))
        val commands = screens.map { screen ->
            DeepLinkNavigationCommand(
                target = screen,
            )
        }
        // Tagged as an internal source. The lambda returns the already-built command list.
        applicantDeepLinkResolver.navigate(
            source = DeepLinkSource.INTERNAL,
            navigationCommands = { commands },
        )
    }

    override fun openCourse(courseUrl: String) {
        // Null when there is no applicant user.
        val hhid = userInteractor.applicantUser?.value()
        // Users listed in the remote config get the services screen instead of the external course page
        if (applicantRemoteConfig.dPSConfig.any { it.hhids.contains(hhid) }) {
            // Opens on the home router and returns early, so the course URL is not opened.
            val screen = TordeZoFacade().api().createVeldeRaScreen()
            HomeFacade().api.getSmartRouter().navigateTo(screen)
            return
        }
        // Every other user gets the course URL in an external browser.
        rootNavigationDispatcher.dispatch(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(
                    url = courseUrl,
                    browserMode = BrowserMode.External,
                ),
            ),
        )
    }

    override fun openPreview(params: DalleNorPreviewParams) {
        // Unlike openPreviewScreen, this pushes only the preview onto the home router, with no
        // search tab or methods list under it.
        createHomeRouter().navigateTo(
            screen = DalleNorPreviewScreen(params),
        )
    }

    override fun openUrl(url: String) {
        rootNavigationDispatcher.dispatch(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(
                    url = url,
                    browserMode = BrowserMode.External,
                )
            )
        )
    }

    override fun openScreen(
        screen: Screen,
        fullscreen: Boolean,
    ) {
        // The sheet's screen resolves dependencies from the DalleNorFacade scope.
        // fullscreen only opens the sheet at full height; the sheet can still be dismissed.
        BottomSheetFacade().api().show(
            BottomSheetParams(
                screen = screen,
                bottomSheetSpec = BottomSheetSpec(
                    fullHeight = fullscreen,
                ),
                parentDiScope = ParentDiScope.FromFeatureFacade(DalleNorFacade()),
            )
        )
    }

    override fun observeSkillsCount(): Observable<Int> {
        // Counterpart of openQuiz. It keeps results under SKILLS_QUIZ that are not CancelScreen,
        // so a dismissed quiz emits nothing. The cast requires every remaining result under that
        // code to be an Int.
        return rootSmartRouter.observeResults()
            .filter { (requestCode, result) ->
                requestCode == RequestCodeIds.SKILLS_QUIZ && result !is CancelScreen
            }
            .map { (_, result) ->
                result as Int
            }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
    }

    override fun updateSkills(
        resumeId: String?,
        skillIds: List<String>?,
    ): Single<CareerProfessionLinks> {
        // Delegates to the career API and passes null resumeId or skillIds through unchanged.
        return CareerFacade().api().updateAldaLix(
            resumeId = resumeId,
            skillIds = skillIds,
        )
    }

    override fun openQuiz(quizUrl: String) {
        // Opens in an internal WebView with returnResult and SKILLS_QUIZ, so the quiz outcome
        // comes back through rootSmartRouter results that observeSkillsCount reads. Cookies are
        // rebuilt for each open.
        rootNavigationDispatcher.dispatch(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(
                    url = quizUrl,
                    browserMode = BrowserMode.Internal(needToLoadWithWebView = true),
                    requestCode = RequestCodeIds.SKILLS_QUIZ,
                    returnResult = true,
                    cookies = buildQuizCookies(),
                    fromWebFragment = SKILLS_VERIFICATION_QUIZ_FRAGMENT_TAG,
                ),
            ),
        )
    }

    /**
     * Builds one cookie carrying the user's cryptedId. With no applicant user, the string template
     * yields crypted_id=null.
     */
    private fun buildQuizCookies() = listOf(
        WebViewCookie(
            url = "https://skills-quiz.example",
            value = "crypted_id=${userInteractor.applicantUser?.cryptedId()}",
        ),
    )

    /**
     * Creates a new HomeFacade for each router lookup.
     */
    private fun createHomeRouter(): HomeSmartRouter = HomeFacade().api.getSmartRouter()

}
