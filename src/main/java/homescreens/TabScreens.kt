package homescreens

import androidx.fragment.app.Fragment
import favorite.FavoriteFacade2
import ru.hh.applicant.feature.favorite.facade.FavoriteFacade
import ru.hh.applicant.feature.profile.facade.ProfileFacade
import ru.hh.shared.core.ui.framework.navigation.Screen

/**
 * The roots of the home's tabs besides search.
 */
object TabScreens {

    /**
     * The favorite vacancies, as the app's favorites mediator makes them.
     */
    object Favorites : Screen {
        override fun createFragment(): Fragment =
            FavoriteFacade().scope.getInstance(FavoriteFacade2::class.java).getFavoriteFragment()
    }

    /**
     * The applicant's profile, from the profile feature's API.
     */
    object Profile : Screen {
        override fun createFragment(): Fragment = ProfileFacade().api().createScreen().createFragment()
    }
}
