package homescreens

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.favorite.presentation.container.FavoriteContainerFragment
import ru.hh.applicant.feature.home.tabs.profile.ProfileTabContainerFragment
import ru.hh.shared.core.ui.framework.navigation.Screen

/**
 * The roots of the home's tabs besides search.
 */
object TabScreens {

    /**
     * The applicant's favorite vacancies from the server, and the autosearches that the app's favorites mediator gives.
     */
    object Favorites : Screen {
        override fun createFragment(): Fragment = FavoriteContainerFragment()
    }

    /**
     * The profile tab's container, which holds the applicant's resume list; the profile opens from the list.
     */
    object Profile : Screen {
        override fun createFragment(): Fragment = ProfileTabContainerFragment()
    }
}
