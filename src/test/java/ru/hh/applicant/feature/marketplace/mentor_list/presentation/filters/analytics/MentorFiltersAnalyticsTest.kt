/*
 * Checks MentorFiltersAnalytics in two ways: buildAnalyticsParams turns the list's link params
 * into a flat string map, and trackFilterApply logs an event through the global AnalyticsContext.
 * The client set here records the data map of every logged event into events, so the test can pick
 * out the apply events afterwards.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.analytics

import analytics.AnalyticsClient
import analytics.AnalyticsContext
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.shared.core.analytics.internal.AnalyticsLogger

class MentorFiltersAnalyticsTest {

    private val events = mutableListOf<Map<String, Any?>>()

    @Test
    fun `the filters screen reports the list's link params and each applied filter`() {
        // Set before the analytics object is created and used, so every event it logs reaches this
        // recording client.
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>) {
                events += data
            }
        })
        val analytics = MentorFiltersAnalytics(
            MentorListParams(purposeId = "p1", categoryIds = listOf("3", "7"), utm = mapOf("utm_source" to "mail")),
        )

        // Category ids are joined with commas into specializationId and utm entries are copied in
        // unchanged; the empty params below yield an empty map, so a null purpose and empty
        // categories write no keys at all.
        assertEquals(
            mapOf("utm_source" to "mail", "purposeId" to "p1", "specializationId" to "3,7"),
            analytics.buildAnalyticsParams(),
        )
        assertEquals(emptyMap<String, String>(), MentorFiltersAnalytics(MentorListParams()).buildAnalyticsParams())

        analytics.trackFilterApply(purposeId = null, profCategoryIds = emptyList())
        analytics.trackFilterApply(purposeId = "p2", profCategoryIds = listOf("3", "7"))

        val applied = events.filter { it["event"] == "marketplace_filter_apply" }
        // On apply, a null purpose and an empty category list both come out as the string "null",
        // unlike buildAnalyticsParams, which leaves such keys out.
        assertEquals(listOf("null" to "null", "p2" to "3,7"), applied.map { it["purposeId"] to it["specializationId"] })
    }
}
