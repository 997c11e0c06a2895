package mergenav

import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * Opens the merge wizard's steps.
 */
interface MergeResumesWizardNavigator {
    fun navigateTo(screen: Screen2)
}
