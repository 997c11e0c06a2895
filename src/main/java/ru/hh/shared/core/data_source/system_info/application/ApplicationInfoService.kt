package ru.hh.shared.core.data_source.system_info.application

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Build
import ru.hh.shared.core.app_launch_data.AppLaunchDataSource
import ru.hh.shared.core.utils.android.DeviceRestrictions
import toothpick.InjectConstructor

/**
 * What the app knows about itself on this device: its language, the system's, and who installed it.
 */
@InjectConstructor
class ApplicationInfoService(private val context: Context) {

    fun getAppLanguage(): String = context.resources.configuration.locales[0].language

    fun getSystemLanguage(): String = Resources.getSystem().configuration.locales[0].language

    /**
     * Empty when the installer is unknown, as for a build installed by hand.
     */
    fun getInstallSourcePackageName(): String {
        val packageManager = context.packageManager
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            null
        }
        return installer.orEmpty()
    }

    fun getPackageName(): String = context.packageName

    /**
     * Signing in through other apps or the platform is off on a restricted device.
     */
    fun isNativeAuthRestricted(): Boolean = DeviceRestrictions.isRestricted(context)

    /**
     * Whether an app with [packageName] that the launcher can start is installed.
     */
    fun isAppInstalled(packageName: String): Boolean =
        context.packageManager.getLaunchIntentForPackage(packageName) != null

    /**
     * The app's name as the launcher shows it.
     */
    fun getAppLabel(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * The version name the app was released under.
     */
    fun getReleaseInfo(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /**
     * True during the first launch after install: the launch counter of [AppLaunchDataSource] holds
     * this launch alone, or none yet.
     */
    fun isFirstLaunch(): Boolean =
        context.getSharedPreferences(AppLaunchDataSource.PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getInt(AppLaunchDataSource.KEY_LAUNCH_COUNT, 0) <= 1

    /**
     * Remote settings are not fetched while the app runs under an automated test of the device.
     */
    /**
     * A release build is one that can't be debugged.
     */
    fun isReleaseBuild(): Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0

    fun isUpdateDisabled(): Boolean = ActivityManager.isRunningInTestHarness() || ActivityManager.isUserAMonkey()
}
