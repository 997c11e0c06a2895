/*
 * Checks that the metro suggest's screen analytics factory builds a screen event only when the
 * chooser params carry an hhtm context, and that the event's source label is the label of that
 * context.
 */
package ru.hh.shared.feature.suggestions.metro.analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.feature.suggestions.metro.facade.model.ChooseMetroAndLineParams

class MetroAnalyticsScreenFactoryProviderTest {

    /**
     * Every other argument is fixed, so the hhtm context is the only thing that differs between
     * the two factory calls below.
     */
    private fun params(hhtmContext: BaseHhtmContext?) = ChooseMetroAndLineParams(7, "1", emptyList(), hhtmContext)

    @Test
    fun `the metro suggest sends its screen analytics only under the context it was opened with`() {
        val context = object : BaseHhtmContext {
            override val hhLabel = "metro_suggest"
        }

        assertEquals("metro_suggest", MetroAnalyticsScreenFactoryProvider(params(context)).get().create()?.hhtmSource?.hhLabel)
        assertNull(MetroAnalyticsScreenFactoryProvider(params(null)).get().create())
    }
}
