/*
 * Checks the area look-ups that the region and district select facades resolve from their scopes.
 * They run against a local ApplicantServer seeded with a small tree of areas. Before any facade is
 * created, setUp points the API host system property at that server and binds a NetworkApiBuilder
 * into AppScope. tearDown undoes the binding, the property and the server in reverse. The region
 * test also counts the server's logged requests, to show that several look-ups fetch the areas
 * list only once.
 */
package ru.hh.shared.core.dictionaries

import java.net.SocketTimeoutException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.feature.suggestions.district.alrorix.facade.AlrorixDistrictSelectFacade
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractor
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.district.District
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectFacade
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The region and district select sheets' look-ups, as their scopes give them, against the server's
 * areas dictionary.
 */
@RunWith(RobolectricTestRunner::class)
class AreasDictionaryTest {

    /**
     * Started when the test instance is built, and JUnit builds one instance per test method, so
     * each test gets its own server.
     */
    private val server = ApplicantServer().start()

    @Before
    fun setUp() {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // The builder goes into the scope named AppScope before any test body creates a facade.
        Toothpick.openScope("AppScope").installModules(module {
            bind<NetworkApiBuilder>().toInstance(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric")))
        })
        // Russia (113) is the root, with Moscow, Moscow Oblast and Saint Petersburg under it. The
        // three districts, marked isDistrict, hang under Moscow (d1, d2) and Saint Petersburg
        // (d3).
        server.store.addArea(ServerStore.Area("113", "Russia"))
        server.store.addArea(ServerStore.Area("1", "Moscow", parentId = "113"))
        server.store.addArea(ServerStore.Area("2019", "Moscow Oblast", parentId = "113"))
        server.store.addArea(ServerStore.Area("2", "Saint Petersburg", parentId = "113"))
        server.store.addArea(ServerStore.Area("d1", "Arbat", parentId = "1", isDistrict = true))
        server.store.addArea(ServerStore.Area("d2", "Tverskoy", parentId = "1", isDistrict = true))
        server.store.addArea(ServerStore.Area("d3", "Nevsky", parentId = "2", isDistrict = true))
    }

    @After
    fun tearDown() {
        // Dropping every scope means the next test's setUp binds into a fresh tree.
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the region sheet finds regions of every level by name, and the selected ones in their order`() {
        val areas = RegionSelectFacade().scope.getInstance(AreaInteractor::class.java)

        // The lowercase query matches both names that start with Moscow, so the search ignores
        // case.
        assertEquals(listOf(Region("Moscow", "1"), Region("Moscow Oblast", "2019")), areas.searchRegions("mos").blockingGet())
        // Results follow the requested id order (2 before 113), and the unknown id 404 is skipped
        // rather than failing the call.
        assertEquals(listOf(Region("Saint Petersburg", "2"), Region("Russia", "113")), areas.getSelectedRegions(listOf("2", "404", "113")).blockingGet())
        // An empty id list gives an empty list.
        assertEquals(emptyList<Region>(), areas.getRegionsByIds(emptyList()).blockingGet())
        // Three look-ups above make one GET /areas, so the interactor keeps the areas it loaded.
        assertEquals(1, server.store.requests.count { it == "GET /areas" })
    }

    @Test
    fun `a region look-up after a failed areas load loads them again`() {
        // A second server holding one area. The host property is switched to it before the facade
        // is built, so the interactor talks to this server, not the one from setUp.
        val late = ApplicantServer()
        late.store.addArea(ServerStore.Area("1", "Moscow"))
        System.setProperty(ApiConstants.API_HOST_PROPERTY, late.host)
        val areas = RegionSelectFacade().scope.getInstance(AreaInteractor::class.java)
        try {
            // Bound but not started yet: the first load waits for an answer that never comes.
            areas.searchRegions("mos").test().await().assertError(SocketTimeoutException::class.java)
            // Starting it only now lets the same interactor's next look-up succeed, which shows
            // the failed load was not kept.
            late.start()

            assertEquals(listOf(Region("Moscow", "1")), areas.searchRegions("mos").blockingGet())
        } finally {
            // Closed in finally, so a failing assertion still releases the late server.
            late.close()
        }
    }

    @Test
    fun `the district sheet lists a city's districts and finds the selected ones`() {
        val districts = AlrorixDistrictSelectFacade().scope.getInstance(DistrictInteractor::class.java)

        // Only the districts whose parent is Moscow (id 1), in the order the store holds them.
        assertEquals(listOf(District("d1", "Arbat", "1"), District("d2", "Tverskoy", "1")), districts.getDistricts("1").blockingGet())
        // Ids are resolved in the order asked, even across different cities.
        assertEquals(listOf(District("d3", "Nevsky", "2"), District("d1", "Arbat", "1")), districts.getDistrictsByIds(listOf("d3", "d1")).blockingGet())
    }
}
