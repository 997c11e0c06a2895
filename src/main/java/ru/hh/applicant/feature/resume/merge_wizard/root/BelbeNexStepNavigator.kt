/*
 * Hosts the wizard step fragments inside the given fragment's child fragment manager and
 * container. On construction it adds the delete-resume step fragment under that screen's key, so
 * the wizard starts there before any navigation command runs. Later transitions slide only when a
 * fragment is replaced by another.
 */
package ru.hh.applicant.feature.resume.merge_wizard.root

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import ru.hh.shared.core.ui.framework.navigation.NavigationCommand
import ru.hh.shared.core.ui.framework.fragment.ChangeAnimation
import ru.hh.shared.core.ui.framework.fragment.addFragment
import ru.hh.shared.core.ui.framework.fragment.setAnimation
import ru.hh.shared.core.ui.framework.navigation.FragmentNavigator

/**
 * requireActivity throws if the fragment is not attached to an activity, so construct this
 * navigator only after attachment.
 */
internal class BelbeNexStepNavigator(fragment: Fragment, containerId: Int) : FragmentNavigator(
    activity = fragment.requireActivity(),
    fragmentManager = fragment.childFragmentManager,
    containerId = containerId
) {

  init {
    // Устанавливаем стартовым экраном шаг удаления резюме
    fragmentManager.addFragment(
        containerId,
        DeleteResumeStepNavScreen.createFragment(),
        DeleteResumeStepNavScreen.key,
        true
    )
  }

  override fun onTransition(
      command: NavigationCommand,
      currentFragment: Fragment?,
      nextFragment: Fragment?,
      fragmentTransaction: FragmentTransaction
  ) {
    // If either side is null, as on the first screen or when removing the last one, no animation
    // is set.
    if (currentFragment != null && nextFragment != null) {
      fragmentTransaction.setAnimation(ChangeAnimation.SLIDE)
    }
  }

}
