/*
 * Builds the app's ForceUpdateConfig from the server's update-prompt settings; Toothpick can
 * create the converter with no arguments.
 */
package ru.hh.shared.core.remote_config.model.force_update.mapping

import forceupdate.ForceUpdateConfig
import ru.hh.shared.core.remote_config.model.force_update.network.ForceUpdateConfigNetwork
import toothpick.InjectConstructor

/**
 * A setting the server leaves out keeps its default.
 */
@InjectConstructor
class ForceUpdateConfigConverter {
    fun convert(item: ForceUpdateConfigNetwork): ForceUpdateConfig {
        // Read once per call, so all four fallbacks come from this one default.
        val default = ForceUpdateConfig.getDefault()
        // Fields fall back one by one: a payload with only min_support_sdk keeps the three day
        // periods at their defaults.
        return ForceUpdateConfig(
            updateStatusPeriodInDays = item.updateStatusPeriodInDays ?: default.updateStatusPeriodInDays,
            showNeedUpdateMessagePeriodInDays = item.showNeedUpdateMessagePeriodInDays ?: default.showNeedUpdateMessagePeriodInDays,
            showNoSupportMessagePeriodInDays = item.showNoSupportMessagePeriodInDays ?: default.showNoSupportMessagePeriodInDays,
            minSupportSDK = item.minSupportSDK ?: default.minSupportSDK,
        )
    }
}
