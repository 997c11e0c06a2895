/*
 * Tracks a screen-shown analytics event on every start of the hosting lifecycle while this
 * composable stays in composition.
 */
package ru.hh.shared.core.modo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

@Composable
fun ScreenShownAnalytics(
    extraData: Map<String, String> = emptyMap(),
    analyticProvider: () -> ScreenAnalytics?
) {
    // The provider runs once, and a null result disables tracking.
    val analytics = remember { analyticProvider() }
    analytics?.let { screenAnalytics ->
        val owner = LocalLifecycleOwner.current
        DisposableEffect(key1 = Unit) {
            val observer = ScreenShownObserver(
                analytics = screenAnalytics,
                extraData = extraData
            )
            // Adding the observer to an already started lifecycle replays ON_START, so tracking
            // fires right away.
            owner.lifecycle.addObserver(observer)
            ScreenShownAnalyticsDisposable(
                owner = owner,
                observer = observer
            )
        }
    }
}
