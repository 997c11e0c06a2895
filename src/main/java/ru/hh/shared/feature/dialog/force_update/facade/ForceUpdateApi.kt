package ru.hh.shared.feature.dialog.force_update.facade

import io.reactivex.Maybe
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.feature.dialog.force_update.domain.model.VersionStatusInfo

/**
 * The entry of the force update feature.
 */
interface ForceUpdateApi {

    /**
     * The screen telling of the version [info] describes, when it is due now; empty otherwise.
     */
    fun provideNavScreenMaybe(info: VersionStatusInfo): Maybe<NavigationScreen>
}
