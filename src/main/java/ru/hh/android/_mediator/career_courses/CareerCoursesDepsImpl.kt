package ru.hh.android._mediator.career_courses

import io.reactivex.Observable
import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.career_courses.facade.CareerCoursesHost
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

/**
 * What the career courses ask of the app: a course's page opens in the browser app, the courses
 * screen closes through the root, and the courses are offered while the user is signed in.
 */
@InjectConstructor
class CareerCoursesDepsImpl(
    private val authInteractor: AuthInteractor,
    private val navigationDispatcher: RootNavigationDispatcher,
    private val remoteConfig: ApplicantRemoteConfig,
    private val userInteractor: UserInteractor,
    private val techSupportDispatcher: TechSupportDispatcher,
) : CareerCoursesHost {

    override fun openUrl(url: String) {
        navigationDispatcher.navigate(
            RootNavigation.Destination.BrowserRoute(WebClientInitParams(url, BrowserMode.External))
        )
    }

    override fun closeScreen() {
        navigationDispatcher.navigate(RootNavigation.Back)
    }

    override fun observeFeatureEnabled(): Observable<Boolean> =
        authInteractor.observeAuthState().map { it.isAuthorized }.distinctUntilChanged()
}
