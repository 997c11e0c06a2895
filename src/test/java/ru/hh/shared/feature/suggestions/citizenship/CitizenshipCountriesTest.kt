/*
 * Starts the full ApplicantApplication against a local ApplicantServer seeded with areas, then
 * reads countries, citizenship ids and stored areas through the app's DI scope. The host property
 * is set while the server field is initialised, so it is in place before a test first uses the app
 * scope. Teardown resets Toothpick, reinstalls Experiments with a fake whose isExperimentEnabled
 * answers false, clears the property and closes the server.
 */
package ru.hh.shared.feature.suggestions.citizenship

import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.fake
import ru.hh.android.new_di.DI
import ru.hh.shared.core.data_source.region.CountryCode
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.dictionaries.domain.interactor.CountryInteractor
import ru.hh.shared.core.dictionaries.repository.database.AreaDatabaseRepository
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.feature.suggestions.citizenship.facade.CitizenshipFeatureApi
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * The countries as the started app gives them: the areas tree loaded once from the server into the dictionaries'
 * database, then read from there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class CitizenshipCountriesTest {

    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }

    @After
    fun tearDown() {
        Toothpick.reset()
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the countries offered for citizenship are the areas tree's top level, found by ids in their order and by name`() {
        server.store.addArea(ServerStore.Area("113", "Russia"))
        server.store.addArea(ServerStore.Area("1", "Moscow", parentId = "113"))
        server.store.addArea(ServerStore.Area("16", "Belarus"))
        server.store.addArea(ServerStore.Area("40", "Kazakhstan"))
        val scope = DI.getAppScope()
        val countries = scope.getInstance(CountryInteractor::class.java)

        // Ids 40, 1, 113 give Kazakhstan then Russia: Moscow is a child area, not a country, so it
        // drops out, and the order follows the ids.
        val byIds = countries.getCountriesByIds(listOf("40", "1", "113")).blockingGet()
        val citizenship = scope.getInstance(CitizenshipFeatureApi::class.java)
        // A leading space and lower case still find Belarus, id 16.
        val found = countries.searchCountries(" bel").blockingGet()
        // Citizenship ids may fill in after the calls above; the loop checks every 10 ms for up to
        // 5 seconds, and the assertions below run either way.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (citizenship.getCitizenshipIds().isEmpty() && System.nanoTime() < deadline) Thread.sleep(10)

        assertEquals(listOf("Kazakhstan", "Russia"), byIds.map { it.name })
        assertEquals(listOf("16"), found.map { it.id })
        assertEquals(listOf("113", "16", "40"), citizenship.getCitizenshipIds())
        // Three reads, one GET /areas: after the first load the tree is read from the database.
        assertEquals(1, server.store.requests.count { it == "GET /areas" })
    }

    @Test
    fun `the stored areas are found by ids in their order and by name in any case, Russia's left out of other places inside Russia`() {
        listOf(
            ServerStore.Area("113", "Россия"), ServerStore.Area("1", "Москва", parentId = "113"),
            ServerStore.Area("2019", "Московская область", parentId = "113"), ServerStore.Area("3", "Мытищи", parentId = "2019"),
            ServerStore.Area("5", "Украина"), ServerStore.Area("115", "Киев", parentId = "5"), ServerStore.Area("16", "Беларусь"),
        ).forEach(server.store::addArea)
        val scope = DI.getAppScope()
        scope.getInstance(CountryCodeRepository::class.java).setCountryCode(CountryCode.RU)
        // Loads the tree from the server into the database that the repository reads.
        scope.getInstance(CountryInteractor::class.java).getCountries().blockingGet()
        val areas = scope.getInstance(AreaDatabaseRepository::class.java)

        // Moscow, 1, lies inside Russia and is left out; 16, 115 and 5 keep the order of the ids
        // given.
        assertEquals(listOf("16", "115", "5"), areas.getRegionByListId(listOf("16", "1", "115", "5")).blockingGet().map { it.id })
        assertEquals(listOf("5", "16"), areas.getOtherCountriesAsRegion().blockingGet().map { it.id })
        // Capital Е matches the lower-case е in Киев and Беларусь, and none of the other names has
        // one.
        assertEquals(listOf("115", "16"), areas.findCitiesAndOtherCountries("Е").blockingGet().map { it.id })
        assertEquals(listOf("115"), areas.findCities("и", excludeUkraineId = false).blockingGet().map { it.id })
        // Kyiv, 115, is the only city match for и once Russia's places are left out, and with the
        // flag true even it is dropped.
        assertEquals(emptyList<String>(), areas.findCities("и", excludeUkraineId = true).blockingGet().map { it.id })
        // Climbs from Мытищи, 3, through Московская область, 2019, to the top-level Россия, 113.
        assertEquals("113", areas.findCountryByChildId("3").blockingGet().id)
        assertEquals("2019", areas.getRegionIdByName("московская ОБЛАСТЬ").blockingGet())
    }
}
