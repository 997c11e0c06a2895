/*
 * Tests, without any server, the converter that turns a negotiations list into call info. Only the
 * first item is read, and its time string is parsed to epoch millis.
 */
package ru.hh.applicant.feature.negotiation.call.data.converter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.feature.negotiation.call.data.NegotiationCallInfo
import ru.hh.applicant.feature.negotiation.core.network.model.NegotiationListNetwork
import ru.hh.applicant.feature.negotiation.core.network.model.NegotiationNetwork
import ru.hh.applicant.feature.negotiation.core.network.model.NegotiationVacancyNetwork

@RunWith(RobolectricTestRunner::class)
class NegotiationCallInfoConverterTest {

    private val converter = NegotiationCallInfoConverter()

    @Test
    fun `the first response gives the call info, its sending time in millis`() {
        val list = NegotiationListNetwork(
            items = listOf(
                NegotiationNetwork(
                    id = "n1",
                    chatId = "c1",
                    vacancy = NegotiationVacancyNetwork(id = "v1"),
                    createdAt = "2024-05-01T10:00:00+0000"
                ),
                NegotiationNetwork(id = "n2", vacancy = NegotiationVacancyNetwork(id = "v2"))
            )
        )

        // Only n1 is used, even though n2 follows it; the +0000 offset means 10:00 is read as
        // 10:00 UTC, which gives these millis.
        assertEquals(NegotiationCallInfo("n1", "c1", "v1", 1714557600000L), converter.convert(list))
    }

    @Test
    fun `no response or one without its vacancy gives none, an unreadable time gives zero`() {
        assertNull(converter.convert(NegotiationListNetwork()))
        // An item with no vacancy gives null, not call info with an empty vacancy id.
        assertNull(converter.convert(NegotiationListNetwork(items = listOf(NegotiationNetwork(id = "n1")))))

        val unreadable = NegotiationNetwork(id = "n1", vacancy = NegotiationVacancyNetwork(id = "v1"), createdAt = "yesterday")
        // A time that can't be parsed does not fail the conversion; createdAt falls back to 0.
        assertEquals(0L, converter.convert(NegotiationListNetwork(items = listOf(unreadable)))?.createdAt)
    }
}
