package searchnavigation

import ru.hh.android.feature.root.RootNavigation
import ru.hh.applicant.core.model.vacancy.contacts.CysaNexArguments

/**
 * The places of the search section that its screens navigate to through the root navigation.
 */
object SearchNavigationScreens {
    val Root = RootNavigation.Root

    /** The screens of the search section: its main screen is the search tab's root. */
    object Section {
        val Main = RootNavigation.Root
    }

    /** The contacts of a vacancy's employer. */
    data class CysaNex(val args: CysaNexArguments)

    object NavigationCommands {
        val BackCommand = RootNavigation.Back
    }
}
