/*
 * Builds the main screen's analytics parameters under the HhtmContext.MAIN context. It merges
 * parameters derived from the Android context with platform-service availability, app and system
 * language, install source and keyboard name.
 */
package ru.hh.applicant.feature.main_screen.ui

import android.content.Context
import map_utils.stringMapOf
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.data_source.data.device.DeviceInfoService
import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.utils.android.analyticsParams
import toothpick.InjectConstructor

@InjectConstructor
class MainScreenAnalytics(
    private val platformServices: PlatformServices,
    private val applicationInfoService: ApplicationInfoService,
    private val deviceInfoService: DeviceInfoService,
    private val context: Context,
) : ScreenAnalytics(HhtmContext.MAIN) {

    /**
     * Both maps are recomputed on every call; with Map plus, any key from buildAnalyticsParams
     * replaces the same key from the context parameters.
     */
    override fun getAnalyticsParams(): Map<String, String> = context.analyticsParams() + buildAnalyticsParams()

    private fun buildAnalyticsParams(): Map<String, String> {
        // The three availability flags are Boolean toString results, so they read "true" or
        // "false"; the remaining values come straight from the info services.
        return stringMapOf(
            "gms_available" to platformServices.isAvailable(PlatformServices.Type.GOOGLE).toString(),
            "hms_available" to platformServices.isAvailable(PlatformServices.Type.HUAWEI).toString(),
            "rustore_available" to platformServices.isRuStoreAvailable().toString(),
            "app_lang" to applicationInfoService.getAppLanguage(),
            "system_lang" to applicationInfoService.getSystemLanguage(),
            "install_source_package_name" to applicationInfoService.getInstallSourcePackageName(),
            "keyboardName" to deviceInfoService.getDeviceInfo().getKeyboardName()
        )
    }
}
