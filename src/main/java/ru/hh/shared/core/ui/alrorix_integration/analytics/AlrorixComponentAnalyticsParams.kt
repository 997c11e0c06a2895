package ru.hh.shared.core.ui.alrorix_integration.analytics

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * With all defaults: default analytics on, no custom hhtm context, no extra data.
 */
@Immutable
@Parcelize
data class AlrorixComponentAnalyticsParams(
    val useDefaultAnalytics: Boolean = true,
    /**
     * При желании можно передать специфичный контекст аналитики.
     */
    val customHhtmContext: BaseHhtmContext? = null,
    val commonExtraData: Map<String, String> = emptyMap(),
    /**
     * Whether the component reports that its screen was shown.
     */
    val isScreenShownEnabled: Boolean = true,
) : Parcelable
