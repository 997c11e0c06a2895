/*
 * Runs the metro select flow against a local ApplicantServer. The facade builds a select screen
 * for city 1 with one preselected line, and the test builds MetroSelectDelegate in a child of the
 * facade's scope with that screen's SelectParams. It then loads the picks, searches, applies and
 * checks the result observer. The app scope gets the API modules and the host property points at
 * the server before anything is built; teardown undoes both.
 */
package ru.hh.shared.feature.suggestions.metro

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchItem
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchType
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.feature.suggestions.metro.facade.MetroFeatureFacade
import ru.hh.shared.feature.suggestions.metro.facade.model.ChooseMetroAndLineParams
import ru.hh.shared.feature.suggestions.metro.presentation.MetroSelectDelegate
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class MetroSuggestTest {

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
    fun `the metro sheet lists the city's lines and stations, keeps the picked ones and hands the applied ones on under its request code`() {
        // Both lines have a station named Park, yet the search returns one Park in the Ring's
        // color 8D5B2D, so only the first line is offered for city 1.
        server.store.addMetroLine(ServerStore.MetroLine("1", "7", "Ring", "8D5B2D", listOf("7" to "Park", "70" to "Square")))
        server.store.addMetroLine(ServerStore.MetroLine("2", "9", "Other city line", "FF0000", listOf("90" to "Park")))
        val api = MetroFeatureFacade().api
        // Line 7 and station 7 share an id: the line is the one picked.
        val line = MetroSearchItem("7", "Ring", "8D5B2D", MetroSearchType.LINE)
        val screen = api.createAlrorixScreen(ChooseMetroAndLineParams(REQUEST_CODE, "1", listOf(line)))
        val delegate = Toothpick.openScopes(MetroFeatureFacade().scope.name, "MetroSuggestTest")
            .installModules(module {
                bind<SelectParams>().toInstance(screen.selectParams)
                bind<SelectDelegate>().toClass<MetroSelectDelegate>()
            })
            .getInstance(SelectDelegate::class.java)
        // Subscribed before apply, so the single result is recorded.
        val results = api.observeResult().test()

        // The preselected ids come from the Checkbox type that the facade built from the line
        // passed in; they load as Ring only, not as the station sharing id 7.
        val picked = delegate.loadInitial((screen.selectParams.selectType as SelectParams.SelectType.Checkbox).preselectedIds)
            .blockingGet()
        val found = delegate.searchMultiple("park", picked).blockingGet().map { (it as ShortSelectItem.Item).model }
        // The applied station carries the Ring line's color, and the observer gets the line first,
        // then the station, in applied order.
        delegate.applySelected(REQUEST_CODE, picked + found).blockingAwait()

        assertEquals(listOf("Ring"), picked.map { it.value })
        assertEquals(listOf("Park"), found.map { it.value })
        results.assertValue { result ->
            result.requestCode == REQUEST_CODE &&
                result.selectedStations == listOf(line, MetroSearchItem("7", "Park", "8D5B2D", MetroSearchType.STATION))
        }
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
        const val REQUEST_CODE = 1
    }
}
