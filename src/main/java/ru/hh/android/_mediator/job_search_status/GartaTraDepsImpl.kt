/*
 * Serves the job search status feature as its router, its user source and its deps at once.
 * Navigation calls pass straight to the root navigation dispatcher, and statuses are read and
 * written through the user interactor, with reads gated on sign-in. A changed status is published
 * as a result under the config's request code, and titles come from the branded app name. It holds
 * only injected services, so the separate instances the three bindings create share nothing but
 * those services.
 */
package ru.hh.android._mediator.job_search_status

import appconfig.AppFeatureConfig
import jobsearch.JobSearchStatusConfig
import outer.RouterSource
import outer.UserSource
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.core.user.domain.model.UserStatuses
import ru.hh.applicant.feature.job_search_status.di.outer.GartaTraDeps
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The job search status feature's way into the app: its screens open through the root, the
 * statuses are the signed-in user's, and a changed status goes out as a result to the screens
 * that show it.
 */
@InjectConstructor
class GartaTraDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val authInteractor: ApplicantAuthInteractor,
    private val userInteractor: UserInteractor,
    private val appFeatureConfig: AppFeatureConfig,
    private val resourceSource: ResourceSource,
    private val deepLinkResolver: ApplicantDeepLinkResolver,
    private val config: JobSearchStatusConfig,
) : RouterSource, UserSource, GartaTraDeps {

    override fun navigate(screen: Any) {
        navigationDispatcher.navigate(screen)
    }

    override fun showDialog(dialog: Any) {
        navigationDispatcher.showDialog(dialog)
    }

    /**
     * Both open and openScreen end in the dispatcher's openScreen.
     */
    override fun open(screen: Any) {
        navigationDispatcher.openScreen(screen)
    }

    override fun navigateTo(screen: Any) {
        navigationDispatcher.navigateTo(screen)
    }

    override fun openScreen(screen: Any) {
        navigationDispatcher.openScreen(screen)
    }

    /**
     * Leaving is a Back navigation through the root dispatcher.
     */
    override fun exit() {
        navigationDispatcher.navigate(RootNavigation.Back)
    }

    override fun removeScreen(screen: Any) {
        navigationDispatcher.removeScreen(screen)
    }

    /**
     * Any command given here is treated as a screen to remove.
     */
    override fun dispatch(command: Any) = removeScreen(command)

    /**
     * The title argument is the branded app name from businessProcessName.
     */
    override fun getTitleArg(): String = businessProcessName()

    override fun onGartaTraChanged(gartaTra: GartaTra) {
        // Published under the request code from JobSearchStatusConfig, so the change reaches
        // whoever listens for results under that code.
        navigationDispatcher.publishResult(config.statusChangedRequestCode, gartaTra)
    }

    /**
     * None while nobody is signed in.
     */
    override fun getUserStatuses(): UserStatuses? =
        if (authInteractor.isAuthorized()) userInteractor.getStatuses() else null

    /**
     * Written without a sign-in check, unlike the read in getUserStatuses.
     */
    override fun updateUserStatuses(userStatuses: UserStatuses) {
        userInteractor.setStatuses(userStatuses)
    }

    /**
     * Resolves the branding's app name resource to a string through ResourceSource.
     */
    override fun businessProcessName(): String =
        resourceSource.getString(appFeatureConfig.appConfig().branding().appNameRes())
}
