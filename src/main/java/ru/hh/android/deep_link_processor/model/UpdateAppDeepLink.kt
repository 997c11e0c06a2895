package ru.hh.android.deep_link_processor.model

import ru.hh.android.startup_dialogs.VersionStatusSource
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink
import ru.hh.shared.feature.dialog.force_update.facade.ForceUpdateDialogFacade
import toothpick.Toothpick

/** The app's update link: the new version's dialog, as the start shows it when the version needs an update. */
class UpdateAppDeepLink : DeepLink, LabeledDeepLink {

    override fun commands(): List<DeepLinkNavigationCommand> {
        val status = Toothpick.openScope(APP_SCOPE_NAME).getInstance(VersionStatusSource::class.java).getUpdateStatus()
        return listOfNotNull(ForceUpdateDialogFacade().api().provideNavScreenMaybe(status).blockingGet()).map { DeepLinkNavigationCommand(it) }
    }

    override val label = "update_app"

    private companion object {
        const val APP_SCOPE_NAME = "AppScope"
    }
}
