package ru.hh.android.startup_dialogs

import android.content.Context
import android.os.Build
import ru.hh.android.R
import ru.hh.shared.core.remote_config.AppSettingsSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import ru.hh.shared.feature.dialog.force_update.domain.model.VersionStatusInfo
import ru.hh.shared.feature.dialog.force_update.domain.model.VersionStatusType
import toothpick.InjectConstructor

/**
 * The installed version's status as the remote settings' `status_config` tells it: no longer
 * supported on a system older than the least one they name, actual otherwise. Its message shows
 * again once the settings' period has passed since it last showed.
 */
@InjectConstructor
class VersionStatusSource(
    context: Context,
    private val appSettingsSource: AppSettingsSource,
    private val resourceSource: ResourceSource,
) : PrefsStorage(context, "version_status") {

    fun getVersionStatus(): VersionStatusInfo {
        val config = appSettingsSource.forceUpdateConfig
        return VersionStatusInfo(
            type = if (Build.VERSION.SDK_INT < config.minSupportSDK) VersionStatusType.NO_SUPPORT else VersionStatusType.ACTUAL,
            header = resourceSource.getString(R.string.force_update_no_support_title),
            text = resourceSource.getString(R.string.force_update_no_support_text),
            lastShowedTimestamp = getPrefs().getLong(KEY_LAST_SHOWN, 0),
            needUpdatePeriodDays = config.showNeedUpdateMessagePeriodInDays,
            noSupportPeriodDays = config.showNoSupportMessagePeriodInDays,
        )
    }

    /**
     * The status the app's update link asks about: a newer version waits in the store.
     */
    fun getUpdateStatus(): VersionStatusInfo = VersionStatusInfo(
        type = VersionStatusType.NEED_UPDATE,
        header = resourceSource.getString(R.string.force_update_need_update_title),
        text = resourceSource.getString(R.string.force_update_need_update_text),
    )

    fun onMessageShown() {
        getPrefs().edit().putLong(KEY_LAST_SHOWN, System.currentTimeMillis()).apply()
    }

    private companion object {
        const val KEY_LAST_SHOWN = "last_shown"
    }
}
