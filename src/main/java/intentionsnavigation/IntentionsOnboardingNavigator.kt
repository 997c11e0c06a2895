package intentionsnavigation

import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import toothpick.Toothpick

/**
 * Leaves the onboarding for the main screen: the screens above the root go, and the search tab
 * opens.
 */
object IntentionsOnboardingNavigator {

    fun openMainScreen() {
        val dispatcher = Toothpick.openScope(APP_SCOPE).getInstance(RootNavigationDispatcher::class.java)
        dispatcher.navigate(RootNavigation.Root)
        dispatcher.navigate(HomeNavigationTarget.SearchTab)
    }

    private const val APP_SCOPE = "AppScope"
}
