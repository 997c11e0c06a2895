package ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown

import java.io.Serializable
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * What a screen reports when it is shown: the hhtm context it was opened from.
 */
data class ScreenShownPluginParams(val hhtmContext: BaseHhtmContext) : Serializable
