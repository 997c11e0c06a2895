package ru.hh.shared.core.analytics.internal

import analytics.AnalyticsModule
import analyticsfilter.AnalyticsContext
import analyticsfilter.AnalyticsFilterSettings
import app.apiconfig.ServerAppScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.analytics.internal.interactor.InternalAnalyticsTracker
import toothpick.Toothpick

/**
 * The internal analytics tracker as the app's analytics module binds it: events reach the server with their
 * parameters (a list as one parameter a value), and an element_shown event only when the filter settings allow it.
 */
@RunWith(RobolectricTestRunner::class)
class InternalAnalyticsTrackerTest {

    private val app = ServerAppScope(AnalyticsModule())

    @After
    fun tearDown() {
        AnalyticsContext.settings = AnalyticsFilterSettings()
        app.close()
    }

    @Test
    fun `events reach the server, an element_shown one only when the settings allow its element`() {
        val tracker = Toothpick.openScope(ServerAppScope.APP_SCOPE).getInstance(InternalAnalyticsTracker::class.java)
        AnalyticsContext.settings = AnalyticsFilterSettings(allowedElements = setOf("banner"))

        tracker.sendEvent("button_click", mapOf("hhtmSource" to "main", "ids" to listOf("1", "2"))).blockingAwait()
        tracker.sendEvent("element_shown", mapOf("elementName" to "card")).blockingAwait()
        tracker.sendEvent("element_shown", mapOf("elementName" to "banner")).blockingAwait()

        assertEquals(
            listOf(
                mapOf("event" to listOf("button_click"), "hhtmSource" to listOf("main"), "ids" to listOf("1", "2")),
                mapOf("event" to listOf("element_shown"), "elementName" to listOf("banner")),
            ),
            app.server.store.analyticsEvents(),
        )
    }
}
