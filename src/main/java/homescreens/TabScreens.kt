package homescreens

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.favorite.presentation.container.FavoriteContainerFragment
import ru.hh.applicant.feature.profile.facade.ProfileFacade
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
     * The applicant's profile, from the profile feature's API.
     */
    object Profile : Screen {
        override fun createFragment(): Fragment = ProfileFacade().api().createScreen().createFragment()
    }
}
