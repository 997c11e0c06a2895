package navigation

import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import toothpick.InjectConstructor

/**
 * Where the sign-in by code leaves to in the app: back, or the app's sign-in for a request.
 */
@InjectConstructor
class AuthRouterSource(private val rootNavigationDispatcher: RootNavigationDispatcher) {

    fun goBack() {
        rootNavigationDispatcher.navigate(RootNavigation.Back)
    }

    fun openAuthFlow(params: AuthRequestParams) {
        rootNavigationDispatcher.navigate(RootNavigation.Destination.AuthProfileDestination(params))
    }
}
