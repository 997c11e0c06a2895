/*
 * Reports what the system knows now about the device, its display, battery, locale and time zone,
 * and the installed app. Every property is a getter, so each read asks Build, the context's
 * resources, the last battery broadcast or ApplicationInfoService again, and nothing is cached.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.util.DisplayMetrics
import java.util.TimeZone
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.data_source.system_info.hardware.DensityQualifier
import toothpick.InjectConstructor

/**
 * The device and the app on it as the system reports them now; each value is read on access.
 */
@InjectConstructor
class DeviceInfoImpl(
    private val context: Context,
    private val applicationInfoService: ApplicationInfoService,
) : DeviceInfo {

    override val manufacturer: String
        get() = Build.MANUFACTURER

    override val model: String
        get() = Build.MODEL

    override val densityQualifier: DensityQualifier?
        get() = DensityQualifier.fromDensityDpi(displayMetrics.densityDpi)

    override val fontScale: Float
        get() = context.resources.configuration.fontScale

    override val osVersion: String
        get() = Build.VERSION.RELEASE

    override val appVersion: String
        get() = applicationInfoService.getReleaseInfo()

    override val deviceName: String
        get() = "$manufacturer $model"

    override val batteryLevel: String
        get() {
            // A null receiver registers nothing and only returns the last sticky battery
            // broadcast, or null when there is none.
            val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            // Missing extras fall back to -1 and give an empty string. Otherwise the percent is
            // whole: level 37 of scale 50 gives "74%", and 1 of 3 is cut down to "33%".
            return if (level < 0 || scale <= 0) "" else "${level * 100 / scale}%"
        }

    override val displayMetrics: DisplayMetrics
        get() = context.resources.displayMetrics

    override val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    override val locale: String
        get() = context.resources.configuration.locales[0].toString()

    override val timeZone: String
        get() = TimeZone.getDefault().id

    /**
     * An empty package name from the service becomes null.
     */
    override val installSource: String?
        get() = applicationInfoService.getInstallSourcePackageName().ifEmpty { null }

    override val userAgent: String
        get() = System.getProperty("http.agent").orEmpty()
}
