/*
 * Checks IndustryRepository.getIndustriesByIds against the industry dictionary that an
 * ApplicantServer serves. The repository reads the dictionary through IndustryInteractor and maps
 * saved ids back to parent industries with their children. The API host property must point at the
 * server before NetworkApiBuilder is used. tearDown clears that property and closes the server.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.dictionaries.domain.interactor.IndustryInteractor
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer
import server.ServerStore

/**
 * The auto-response filters' industries, rebuilt from the saved ids over the server's dictionary.
 */
@RunWith(RobolectricTestRunner::class)
class IndustryRepositoryTest {

    /**
     * Started as the test instance is built; JUnit builds one instance per test, so each test gets
     * its own server.
     */
    private val server = ApplicantServer().start()

    @After
    fun tearDown() {
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a chosen sub-industry narrows its parent to it, a chosen parent keeps all its own`() {
        server.store.addIndustry(
            ServerStore.Industry("7", "IT", listOf(ServerStore.Industry("7.540", "Software"), ServerStore.Industry("7.541", "Integration")))
        )
        server.store.addIndustry(ServerStore.Industry("9", "Retail", listOf(ServerStore.Industry("9.1", "Shops"))))
        server.store.addIndustry(ServerStore.Industry("11", "Media"))
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        val apiBuilder = NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))

        // "7.540" is a child id, so IT comes back with Software only and without Integration; "9"
        // is a parent id, so Retail keeps its Shops child; Media is not asked for and is absent.
        // blockingGet waits for the Single.
        val industries = IndustryRepository(IndustryInteractor(apiBuilder)).getIndustriesByIds(listOf("7.540", "9")).blockingGet()

        assertEquals(
            listOf(
                Industry("7", "IT", listOf(Industry("7.540", "Software"))),
                Industry("9", "Retail", listOf(Industry("9.1", "Shops"))),
            ),
            industries,
        )
    }
}
