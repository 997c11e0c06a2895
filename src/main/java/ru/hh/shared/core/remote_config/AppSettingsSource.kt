/*
 * Declares read access to remote-config values as one flag and several typed feature configs, plus
 * updateNow, an RxJava Completable that refreshes them.
 */
package ru.hh.shared.core.remote_config

import chatconfig.ChatConfig
import forceupdate.ForceUpdateConfig
import io.reactivex.Completable
import ru.hh.shared.core.remote_config.model.apps_flyer.AppsFlyerUninstallConfig
import ru.hh.shared.core.remote_config.model.user_x.UserXConfigModel
import usergeo.UserGeoConfig
import uxfeedback.UxFeedbackConfig
import warningdialog.WarningDialogConfig

interface AppSettingsSource {

    val isNewEmploymentFieldsEnabled: Boolean

    /**
     * Signals only success or failure and emits no settings, so callers read the properties
     * afterwards.
     */
    fun updateNow(): Completable

    val appsFlyerUninstallsTrackingConfig: AppsFlyerUninstallConfig

    val chatConfig: ChatConfig

    val userGeoConfig: UserGeoConfig

    val uxFeedbackConfig: UxFeedbackConfig

    val forceUpdateConfig: ForceUpdateConfig

    val warningDialogConfig: WarningDialogConfig

    val userXConfig: UserXConfigModel
}
