package ru.hh.shared.core.remote_config

import chat.ChatConfig
import tsconfig.TsConfigModel
import usconfig.UsConfigModel
import vsconfig.VsConfigModel
import forceupdate.ForceUpdateConfig
import io.reactivex.Completable
import ru.hh.shared.core.remote_config.model.apps_flyer.AppsFlyerUninstallConfig
import ru.hh.shared.core.remote_config.model.user_x.UserXConfigModel

/**
 * Remote configuration exposed as typed models. updateNow refreshes the data behind these
 * properties.
 */
interface AppSettingsSource {

    val isEnabled: Boolean

    fun updateNow(): Completable

    val appsFlyerUninstallConfig: AppsFlyerUninstallConfig

    val appConfig: ChatConfig

    val tsConfig: TsConfigModel

    val usConfig: UsConfigModel

    val ssConfig: ForceUpdateConfig

    val vsConfig: VsConfigModel

    val userXConfig: UserXConfigModel
}
