package ru.hh.applicant.feature.auth.screen.routing

import io.reactivex.Observable
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import toothpick.InjectConstructor

/**
 * The sign-in screens' router: the screens go to the root's navigation, and the results sent to it
 * come back here by their request code.
 */
@InjectConstructor
class ApplicantAuthRouter(private val rootSmartRouter: RootSmartRouter) {

    fun show(screen: NavigationScreen) = navigateTo(screen)

    fun navigateTo(screen: NavigationScreen) {
        rootSmartRouter.navigateTo(screen)
    }

    fun exit() {
        rootSmartRouter.exit()
    }

    fun observeResults(): Observable<Pair<Int, Any>> = rootSmartRouter.observeResults()
}
