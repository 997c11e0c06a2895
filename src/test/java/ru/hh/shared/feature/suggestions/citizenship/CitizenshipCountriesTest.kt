package ru.hh.shared.feature.suggestions.citizenship

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.dictionaries.domain.interactor.CountryInteractor
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.feature.suggestions.citizenship.facade.CitizenshipFeatureApi
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class CitizenshipCountriesTest {

    private val server = ApplicantServer().start()

    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope(APP_SCOPE).installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class))
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the countries offered for citizenship are the areas tree's top level, found by ids in their order and by name`() {
        server.store.addArea(ServerStore.Area("113", "Russia"))
        server.store.addArea(ServerStore.Area("1", "Moscow", parentId = "113"))
        server.store.addArea(ServerStore.Area("16", "Belarus"))
        server.store.addArea(ServerStore.Area("40", "Kazakhstan"))
        val scope = Toothpick.openScope(APP_SCOPE)
        val countries = scope.getInstance(CountryInteractor::class.java)
        val citizenship = scope.getInstance(CitizenshipFeatureApi::class.java)

        val byIds = countries.getCountriesByIds(listOf("40", "1", "113")).blockingGet()
        val found = countries.searchCountries(" bel").blockingGet()
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (citizenship.getCitizenshipIds().isEmpty() && System.nanoTime() < deadline) Thread.sleep(10)

        assertEquals(listOf("Kazakhstan", "Russia"), byIds.map { it.name })
        assertEquals(listOf("16"), found.map { it.id })
        assertEquals(listOf("113", "16", "40"), citizenship.getCitizenshipIds())
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
