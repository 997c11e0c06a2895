/*
 * Checks the district suggest from its select delegate to the results its facade publishes. A
 * local ApplicantServer is started and set as the API host, and the Toothpick app scope gets the
 * API modules and a resource source. DistrictSuggestDelegate is then resolved as the
 * SelectDelegate in a child scope of the facade's scope, with the select params bound there. The
 * test searches with an empty query, applies one district, and checks the result published under
 * the action code. tearDown resets the scopes, clears the host and closes the server.
 */
package ru.hh.applicant.feature.suggestions.district

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.feature.suggestions.district.alrorix.model.DistrictExtraData
import ru.hh.applicant.feature.suggestions.district.feature.DistrictSuggestFacade
import ru.hh.applicant.feature.suggestions.district.presentation.DistrictSuggestDelegate
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.district.District
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class DistrictSuggestTest {

    /**
     * Started when the instance is created, which JUnit does once per test method; tearDown closes
     * it.
     */
    private val server = ApplicantServer().start()

    /**
     * Runs before the test method, so the host and app scope exist before the facade is first
     * created.
     */
    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module { bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication())) },
        )
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the district suggest lists the city's districts and hands the applied ones on under its action code`() {
        // City "1" gets districts "11" and "12", while town "2" gets district "21". Only the city
        // named in the extra data should be listed.
        server.store.addArea(ServerStore.Area("1", "City"))
        server.store.addArea(ServerStore.Area("11", "Centre", parentId = "1", isDistrict = true))
        server.store.addArea(ServerStore.Area("12", "Harbour", parentId = "1", isDistrict = true))
        server.store.addArea(ServerStore.Area("2", "Town"))
        server.store.addArea(ServerStore.Area("21", "Old town", parentId = "2", isDistrict = true))
        val api = DistrictSuggestFacade().api
        // The select params the district suggest's screen opens its sheet with.
        val selectParams = SelectParams(
            requestCode = ACTION_CODE,
            selectType = SelectParams.SelectType.Checkbox(),
            searchInputSpec = null,
            extraData = DistrictExtraData("1"),
        )
        // The child scope is named for this test, so the bound params and delegate live only
        // there, on top of the facade's scope.
        val delegate = Toothpick.openScopes(DistrictSuggestFacade().scope.name, "DistrictSuggestTest")
            .installModules(module {
                bind<SelectParams>().toInstance(selectParams)
                bind<SelectDelegate>().toClass<DistrictSuggestDelegate>()
            })
            .getInstance(SelectDelegate::class.java)
        // Subscribed before applying, so the published result is captured.
        val results = api.observeResults().test()

        // Empty query and nothing preselected. Each entry is cast to Item, and the test fails if
        // another kind of entry is returned.
        val items = delegate.searchMultiple("", emptyList()).blockingGet().map { (it as ShortSelectItem.Item).model }
        // Only the last item, Harbour, is applied, under ACTION_CODE.
        delegate.applySelected(ACTION_CODE, items.takeLast(1)).blockingAwait()

        // Old town belongs to the other area and must not appear.
        assertEquals(listOf("Centre", "Harbour"), items.map { it.value })
        // Exactly one result: the action code, plus the district with its id, name and parent city
        // id "1".
        results.assertValue { it.actionCode == ACTION_CODE && it.districts == listOf(District("12", "Harbour", "1")) }
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
        const val ACTION_CODE = 1
    }
}
