package ru.hh.android._mediator.help

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.device.DeviceInfo
import appconfig.AppFeatureConfig
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.utils.android.intent.startActivitySafe
import support.SupportInfo
import toothpick.InjectConstructor
import ui.context.ContextProvider

/**
 * Opens a letter to the tech support in the user's mail app: addressed to the support mailbox of
 * the host the app works with, its subject naming the app, its text listing the device and the app
 * for the support to see what the user runs.
 */
@InjectConstructor
class TechSupportDispatcher(
    @Suppress("unused") private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val appFeatureConfig: AppFeatureConfig,
    private val contextProvider: ContextProvider,
    private val supportInfo: SupportInfo,
    private val deviceInfo: DeviceInfo,
) {

    /**
     * Nothing opens when no app on the device can send the letter.
     *
     * @param newTask the mail app opens in a task of its own, not over the current screen
     */
    fun openTechSupport(newTask: Boolean = false) {
        val context = contextProvider.context
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getSupportAddress()))
            putExtra(Intent.EXTRA_SUBJECT, supportInfo.getSubject())
            putExtra(Intent.EXTRA_TEXT, getDeviceDescription())
            if (newTask || context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        context.startActivitySafe(intent)
    }

    private fun getSupportAddress(): String =
        "$SUPPORT_MAILBOX@${appFeatureConfig.getNetworkConfig().getDataSourceName()}"

    private fun getDeviceDescription(): String = listOf(
        "Device" to deviceInfo.deviceName,
        "OS" to "Android ${deviceInfo.osVersion} (SDK ${deviceInfo.sdkVersion})",
        "App version" to deviceInfo.appVersion,
        "Screen" to "${deviceInfo.displayMetrics.widthPixels}x${deviceInfo.displayMetrics.heightPixels} " +
            deviceInfo.densityQualifier?.qualifier.orEmpty(),
        "Font scale" to deviceInfo.fontScale.toString(),
        "Locale" to deviceInfo.locale,
        "Time zone" to deviceInfo.timeZone,
        "Battery" to deviceInfo.batteryLevel,
        "Installed from" to deviceInfo.installSource.orEmpty(),
    ).joinToString(separator = "\n", prefix = "\n\n") { (name, value) -> "$name: $value" }

    private companion object {
        const val SUPPORT_MAILBOX = "support"
    }
}
