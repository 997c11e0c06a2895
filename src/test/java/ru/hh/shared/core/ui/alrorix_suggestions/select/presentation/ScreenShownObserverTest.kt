package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import analytics.AnalyticsClient
import analytics.AnalyticsContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.analitycs.SelectAnalytics
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.SimpleSelectData

class ScreenShownObserverTest {

    private val received = mutableListOf<Map<String, Any?>>()

    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun `screen shown reaches the client set, and the screen stays the events' source until stop`() {
        AnalyticsContext.clearCurrentScreen()
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>) {
                received += data
            }
        })
        val analytics = SelectAnalytics(AlrorixComponentAnalyticsParams())
        val observer = ScreenShownObserver(analytics, mapOf("count" to 2))

        observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        analytics.onFormSubmit(listOf(SELECTED))
        observer.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        analytics.onFormSubmit(listOf(SELECTED))

        assertEquals(mapOf("event" to "screen_shown", "hhtmSource" to "select", "count" to "2", "hhtmFrom" to ""), received[0])
        assertEquals("select", received[1]["event"])
        assertEquals("select", received[1]["hhtmFrom"])
        assertEquals("7", received[1]["selectedIdList"])
        assertFalse(received[2].containsKey("hhtmFrom"))
    }

    private companion object {
        val SELECTED = SimpleSelectData(id = "7", value = "Seven")
    }
}
