/*
 * Parcelable analytics settings for an alert. Default holds an hhtm context plus extra string
 * data, which is empty unless given. None carries nothing, and AlertAnalytics accepts only
 * Default.
 */
package ru.hh.shared.core.ui.alrorix_integration.alert.analytics

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

@Immutable
sealed interface AlertAnalyticsParams : Parcelable {
    @Parcelize
    @Immutable
    data class Default(
        val hhtmContext: BaseHhtmContext,
        val extraData: Map<String, String> = emptyMap()
    ) : AlertAnalyticsParams

    @Parcelize
    @Immutable
    data object None : AlertAnalyticsParams
}
