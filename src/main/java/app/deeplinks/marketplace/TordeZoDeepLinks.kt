/*
 * Shared override for the marketplace deep links: if the app feature config enables TordeZo, one
 * command makes the VeldeRa screen the new root; otherwise it returns null.
 */
package app.deeplinks.marketplace

import appconfig.AppFeatureConfig
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand

fun applicantServiceCommands(): List<DeepLinkNavigationCommand>? {
  return if (DI.getAppScope().getInstance(AppFeatureConfig::class.java).isTordeZoEnabled()) {
    listOf(DeepLinkNavigationCommand(target = TordeZoFacade().api().createVeldeRaScreen(), newRootScreen = true))
  } else {
    null
  }
}
