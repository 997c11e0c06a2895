package wizardrouter

import androidx.fragment.app.FragmentManager
import mergenav.MergeResumesWizardNavigator
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * Shows the merge wizard's steps in the wizard screen's step container: the step opened replaces
 * the one shown. A step opened while no wizard screen is attached is shown once one attaches.
 */
class MergeResumesWizardNavigatorImpl : MergeResumesWizardNavigator {

    private var fragmentManager: FragmentManager? = null
    private var containerId: Int = 0
    private var pendingScreen: Screen2? = null

    fun attach(fragmentManager: FragmentManager, containerId: Int) {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
        pendingScreen?.let(::navigateTo)
    }

    fun detach() {
        fragmentManager = null
    }

    override fun navigateTo(screen: Screen2) {
        val manager = fragmentManager
        if (manager == null || manager.isStateSaved) {
            pendingScreen = screen
            return
        }
        pendingScreen = null
        manager.beginTransaction()
            .replace(containerId, screen.createFragment())
            .commit()
    }
}
