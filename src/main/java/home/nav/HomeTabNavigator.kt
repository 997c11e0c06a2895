/*
 * Fragment navigator for a home tab container, built on FragmentNavigator with the given activity,
 * fragment manager and container id. It adds the incoming fragment's own change animation to each
 * transaction and hands exits beyond this container to the parent HomeSmartRouter.
 */
package home.nav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.shared.core.ui.framework.fragment.ChangeAnimationProvider
import ru.hh.shared.core.ui.framework.fragment.applyChangeAnimation
import ru.hh.shared.core.ui.framework.navigation.FragmentNavigator
import ru.hh.shared.core.ui.framework.navigation.NavigationCommand

internal class HomeTabNavigator(
  activity: FragmentActivity,
  fragmentManager: FragmentManager,
  containerId: Int,
  private val parentRouter: HomeSmartRouter,
) : FragmentNavigator(activity, fragmentManager, containerId) {
  // Applies the next fragment's own change animation, if it provides one
  override fun setupFragmentTransaction(command: NavigationCommand, currentFragment: Fragment?, nextFragment: Fragment?, fragmentTransaction: FragmentTransaction) {
    // Fragments that aren't a ChangeAnimationProvider, or that return null from
    // getChangeAnimation, leave the transaction unchanged.
    if (nextFragment is ChangeAnimationProvider)
      nextFragment.getChangeAnimation()?.let { applyChangeAnimation(fragmentTransaction, it) }
  }

  // Leaving this container is delegated to the parent router
  override fun exitToParent() = parentRouter.exit()
}
