package ru.hh.shared.core.utils.android

import android.content.Context
import android.content.res.Configuration

/**
 * Params of how the app is shown on this device: the night theme and the font scale.
 */
fun Context.analyticsParams(): Map<String, String> {
    val configuration = resources.configuration
    val isNight = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    return mapOf(
        "dark_theme" to isNight.toString(),
        "font_scale" to configuration.fontScale.toString(),
    )
}
