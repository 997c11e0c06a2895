package homescreens

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.main_screen.api.MainScreenFacade
import ru.hh.shared.core.ui.framework.navigation.Screen

/**
 * The screens of the home's search tab.
 */
object SearchScreens {

    /**
     * The search tab's root: the main screen, where the vacancy search starts.
     */
    object Search : Screen {
        override fun createFragment(): Fragment = MainScreenFacade().api.getNavigation().createFragment()
    }
}
