package screens

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.filters.AlrorixMentorFiltersFragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The mentor list's filters, which the list opens over itself: the same filters screen in both
 * forms of the experiment.
 */
sealed class NextScreen : Screen2 {

    override fun createFragment(): Fragment = AlrorixMentorFiltersFragment.newInstance()

    class Default : NextScreen()

    sealed class Toggled : NextScreen() {
        class Main : Toggled()
    }
}
