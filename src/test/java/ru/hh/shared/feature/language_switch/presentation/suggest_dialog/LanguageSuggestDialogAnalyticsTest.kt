/*
 * Checks that tracking the switch click on the language suggest dialog sends exactly one
 * button_click event, with the dialog as hhtmSource and language_switch as buttonName, and that
 * the language_change_analytics preferences file is empty once the event has gone out.
 */
package ru.hh.shared.feature.language_switch.presentation.suggest_dialog

import app.apiconfig.ServerAppScope
import analytics.AnalyticsClient
import analytics.AnalyticsContext
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import ru.hh.shared.feature.language_switch.data.LanguageChangeAnalyticsRepository

@RunWith(RobolectricTestRunner::class)
class LanguageSuggestDialogAnalyticsTest {

    @Test
    fun `the switch click goes out by name from the dialog, and is no longer kept once sent`() {
        val sent = mutableListOf<Map<String, Any?>>()
        // Records each data map handed to the client, in call order, so the assertion sees exactly
        // what was sent.
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>) {
                sent += data
            }
        })
        val context = RuntimeEnvironment.getApplication()

        LanguageSuggestDialogAnalytics(LanguageChangeAnalyticsRepository(context, ServerAppScope.Trampoline)).trackButtonClick()

        assertEquals(listOf(listOf("button_click", "language_suggest_dialog", "language_switch")), sent.map { listOf(it["event"], it["hhtmSource"], it["buttonName"]) })
        // An entry left in this file would mean the click was still kept after it was sent.
        assertTrue(context.getSharedPreferences("language_change_analytics", Context.MODE_PRIVATE).all.isEmpty())
    }
}
