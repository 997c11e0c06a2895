/*
 * Seeds a local applicant server with currencies for two locales, points the API host at it, and
 * builds the real dictionary storage and position info repository over a country source set to RU.
 * The currencies reach the storage asynchronously, so the test polls until they appear or five
 * seconds pass before it asks the repository for lists. The assertions pin down the order: a
 * selected code that is not in the country's list comes first, then the default, then the rest by
 * name. Currencies not in use and those of other locales are dropped.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository

import org.robolectric.RuntimeEnvironment
import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.common.db.DictionaryStorage
import ru.hh.shared.core.data_source.region.CountryCode
import ru.hh.shared.core.data_source.region.CountryCodeSourceImpl
import ru.hh.shared.core.data_source.region.PackageSourceImpl
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ApplicantServer
import server.ServerStore

/**
 * The salary's currencies, chosen from the server's currency dictionary for the current country.
 */
@RunWith(RobolectricTestRunner::class)
class PositionInfoRepositoryTest {

    /**
     * Started on construction; JUnit makes a new instance per test, so each test gets its own
     * server, which tearDown closes.
     */
    private val server = ApplicantServer().start()

    @After
    fun tearDown() {
        // The host property is process-wide; left set, it would send later tests' requests to this
        // closed server.
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the country's currencies in use, the default first, the rest by name, a selected one from elsewhere ahead of them`() {
        server.store.addCurrency(ServerStore.Currency("USD", "Доллар", "$", 0.011, default = false, inUse = true, locale = "ru"))
        server.store.addCurrency(ServerStore.Currency("RUR", "Рубли", "₽", 1.0, default = true, inUse = true, locale = "ru"))
        server.store.addCurrency(ServerStore.Currency("EUR", "Евро", "€", 0.01, default = false, inUse = true, locale = "ru"))
        // UAH has the ru locale but is not in use, so it must not appear in any list.
        server.store.addCurrency(ServerStore.Currency("UAH", "Гривна", "₴", 0.4, default = false, inUse = false, locale = "ru"))
        // KZT is a default, but for the kz locale; with the country set to RU it appears only when
        // it is passed as the selected code.
        server.store.addCurrency(ServerStore.Currency("KZT", "Тенге", "₸", 5.0, default = true, inUse = true, locale = "kz"))
        // Set before anything below issues a request.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        val application = RuntimeEnvironment.getApplication()
        val countryCodeSource = CountryCodeSourceImpl(PackageSourceImpl(application), application)
        countryCodeSource.setCountryCode(CountryCode.RU)
        val apiBuilder = NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
        val storage = DictionaryStorage(apiBuilder, countryCodeSource)
        val repository = PositionInfoRepository(countryCodeSource, storage, ResourceSourceImpl(application))
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for up to 5 s. If the currencies never arrive, the loop just ends and
        // the assertions run against whatever the storage holds.
        while (storage.withCurrentStorage().getCurrencies().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // USD is selected but already in the list, so it keeps its place: RUR as the default, then
        // Доллар before Евро by name.
        assertEquals(listOf("RUR", "USD", "EUR"), repository.listCurrencies(CurrencyListType.ALL_IN_USE, "USD").map { it.code })
        // KZT is selected and is not among the RU currencies, so it goes ahead of all of them.
        assertEquals(listOf("KZT", "RUR", "USD", "EUR"), repository.listCurrencies(CurrencyListType.ALL_IN_USE, "KZT").map { it.code })
        // DEFAULT_ONLY with the default itself selected yields RUR once, with no duplicate.
        assertEquals(listOf("RUR"), repository.listCurrencies(CurrencyListType.DEFAULT_ONLY, "RUR").map { it.code })
    }
}
