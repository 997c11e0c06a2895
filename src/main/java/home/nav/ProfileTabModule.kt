/*
 * Toothpick module giving the profile tab container presenter one shared instance per scope.
 */
package home.nav

import ru.hh.applicant.feature.home.tabs.profile.ProfileTabContainerPresenter
import toothpick.config.Module

class ProfileTabModule : Module() {
  init {
    bind(ProfileTabContainerPresenter::class.java).singleton()
  }
}
