/*
 * Decides at each subscription whether the version status needs a screen. When the info should be
 * shown and yields a message, ForceUpdateScreenFactory maps that message to a NavigationScreen.
 * Otherwise, or when there is no message, the Maybe completes empty.
 */
package ru.hh.shared.feature.dialog.force_update.facade

import io.reactivex.Maybe
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.feature.dialog.force_update.domain.model.VersionStatusInfo
import toothpick.InjectConstructor

@InjectConstructor
class ForceUpdateApiImpl : ForceUpdateApi {

    override fun provideNavScreenMaybe(info: VersionStatusInfo): Maybe<NavigationScreen> =
        Maybe.defer {
            val message = info.takeIf { it.shouldShow() }?.toMessage()
            if (message == null) Maybe.empty() else Maybe.just(message)
        }
            .map<NavigationScreen>(ForceUpdateScreenFactory)
}
