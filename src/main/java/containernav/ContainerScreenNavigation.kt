package containernav

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.hh.applicant.feature.elvivo.order.presentation.navigation.ApplicantServiceOrderScreenProvider
import ru.hh.shared.core.ui.framework.navigation.NavigationCommand

/**
 * The screens a container fragment shows in its view [containerId]: the first one that
 * [moduleProvider] resolves, then those its router's commands open, replace or close.
 */
class ContainerScreenNavigation(
    private val parentFragment: Fragment,
    @IdRes private val containerId: Int,
    private val moduleProvider: ApplicantServiceOrderScreenProvider,
) {
    private val fragments: FragmentManager get() = parentFragment.childFragmentManager

    /**
     * Puts the first screen in place unless the container already shows one (restored with its
     * state).
     */
    fun showFirstScreen() {
        if (fragments.findFragmentById(containerId) == null) {
            fragments.beginTransaction().replace(containerId, moduleProvider.resolveScreen().createFragment()).commit()
        }
    }

    fun apply(command: NavigationCommand) {
        val tag = "${command.screen.javaClass.name}@${command.screen.hashCode()}"
        when (command) {
            is NavigationCommand.Forward -> fragments.beginTransaction()
                .replace(containerId, command.screen.createFragment(), tag)
                .addToBackStack(tag)
                .commit()
            is NavigationCommand.Replace -> fragments.beginTransaction()
                .replace(containerId, command.screen.createFragment(), tag)
                .commit()
            is NavigationCommand.Close -> fragments.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Goes back to the screen under the current one; false when the container shows its first
     * screen.
     */
    fun back(): Boolean =
        (fragments.backStackEntryCount > 0).also { canGoBack -> if (canGoBack) fragments.popBackStack() }
}
