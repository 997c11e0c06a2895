package ru.hh.applicant.feature.auth.reg_by_code.routing

import routes.AuthRoute
import ru.hh.android.feature.root.RootSmartRouter
import toothpick.InjectConstructor

/**
 * The sign-in by code's router: its screens go to the root's navigation.
 */
@InjectConstructor
class AuthRegByCodeRouter(private val rootSmartRouter: RootSmartRouter) {

    fun close() {
        rootSmartRouter.exit()
    }

    /** Opens [route] in the place of the screen shown. */
    fun navigate(route: AuthRoute) {
        rootSmartRouter.exit()
        rootSmartRouter.navigateTo(route)
    }

    /** Opens [route] over the screen shown. */
    fun navigateForward(route: AuthRoute) {
        rootSmartRouter.navigateTo(route)
    }
}
