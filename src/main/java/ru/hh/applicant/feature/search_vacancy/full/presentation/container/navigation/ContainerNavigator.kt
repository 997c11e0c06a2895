package ru.hh.applicant.feature.search_vacancy.full.presentation.container.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ru.hh.shared.core.ui.framework.navigation.NavigationCommand

/**
 * Shows the search results container's screens in [containerId] of its child fragment manager:
 * forward keeps the current screen to go back to, replace doesn't, close goes back. Nothing is
 * done once the activity is finishing.
 */
class ContainerNavigator(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int,
) : (NavigationCommand) -> Unit {

    override fun invoke(command: NavigationCommand) {
        if (activity.isFinishing || fragmentManager.isStateSaved) return
        when (command) {
            is NavigationCommand.Forward -> fragmentManager.beginTransaction()
                .replace(containerId, command.screen.createFragment())
                .addToBackStack(command.screen.javaClass.name)
                .commit()
            is NavigationCommand.Replace -> fragmentManager.beginTransaction()
                .replace(containerId, command.screen.createFragment())
                .commit()
            is NavigationCommand.Close -> fragmentManager.popBackStack()
        }
    }
}
