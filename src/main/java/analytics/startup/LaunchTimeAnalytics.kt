/*
 * Reports a load result as an app-active analytics event whose params hold the load time, the
 * error's canonical class name and the launch parameters.
 */
package analytics.startup

import launch.LoadResult
import maps.mapOfNotNull
import analytics.AnalyticsContext
import analytics.appActive

internal fun LoadResult.sendLoadEvent(hhtmSource: String) {
    AnalyticsContext.appActive(
        hhtmSource = hhtmSource,
        params = mapOfNotNull(
            "loadTime" to loadTime.value.toString(),
            "errors" to error?.let { it::class.java.canonicalName }
        )
            .plus(launchInfo.launchParams())
    )
}
