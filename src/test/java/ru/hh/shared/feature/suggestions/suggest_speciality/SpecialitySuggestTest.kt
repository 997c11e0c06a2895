/*
 * Tests the speciality suggest against a server store held in process. The facade builds a screen,
 * which the suggestParams helper turns into SuggestParams by writing it to a Parcel and reading it
 * back. Those params drive either a SuggestViewModel in a child scope or the suggest contract
 * directly. Chosen specialities come back through observeResults, which each test subscribes to
 * before acting. The tests cover the initial query, matching and picking, and then the blank,
 * exact-name and free-typed cases.
 */
package ru.hh.shared.feature.suggestions.suggest_speciality

import android.os.Parcel
import app.apiconfig.ServerAppScope
import app.suggest.SuggestContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestItem
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestSpec
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.SuggestViewModel
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import ru.hh.shared.feature.suggestions.suggest_speciality.facade.SpecialitySuggestFacade
import ru.hh.shared.feature.suggestions.suggest_speciality.facade.SpecialitySuggestParams
import server.ServerStore
import speciality.SpecialityResult
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class SpecialitySuggestTest {

    private val appScope = ServerAppScope()
    private val server = appScope.server

    @After
    fun tearDown() = appScope.close()

    @Test
    fun `the speciality suggest sheet lists the server's specialities holding the text, then the typed text, and hands on the chosen one`() {
        // Two stored names hold "math" when case is ignored. "Law" does not, so it must not appear
        // in the sheet.
        server.store.addSpeciality(ServerStore.Speciality("1", "Applied Mathematics"))
        server.store.addSpeciality(ServerStore.Speciality("2", "Mathematical Physics"))
        server.store.addSpeciality(ServerStore.Speciality("3", "Law"))
        val facade = SpecialitySuggestFacade()
        // "Math" is passed as the screen's initial text and is checked below to survive the parcel
        // round trip as initialSearchQuery.
        val params = facade.api().createScreen(SpecialitySuggestParams("Math", REQUEST_CODE)).suggestParams()
        // The view model is resolved in a child of the facade's scope, with these params and the
        // contract class they name bound there.
        val viewModel = Toothpick.openScopes(facade.scope.name, "SpecialitySheet")
            .installModules(module {
                bind<SuggestParams>().toInstance(params)
                bind<SuggestContract>().toClass(params.contractClass().kotlin)
            })
            .getInstance(SuggestViewModel::class.java)
        // The subscription is made before the click so the result is recorded.
        val results = facade.api().observeResults().test()

        viewModel.onSearchChange("math")
        val found = (viewModel.currentUiState.state as SuggestSpec.State.Data).dataItems
            .map { (it as SuggestItem.Data<SuggestData>).infoModel }
        // Index 1 picks the second server match, "Mathematical Physics", to show the result
        // carries the clicked item's id and name rather than the first item's.
        viewModel.onSuggestClick(null, found[1])

        assertEquals("Math", params.initialSearchQuery)
        // Matches keep the order they were stored in, and the typed text comes last.
        assertEquals(listOf("Applied Mathematics", "Mathematical Physics", "math"), found.map { it.text })
        results.assertValue(SpecialityResult(REQUEST_CODE, "2", "Mathematical Physics"))
    }

    @Test
    fun `the speciality suggest asks nothing for a blank text, repeats no speciality's name and hands on a typed name with no id`() {
        server.store.addSpeciality(ServerStore.Speciality("3", "Law"))
        val facade = SpecialitySuggestFacade()
        // No initial text is given here.
        val params = facade.api().createScreen(SpecialitySuggestParams(null, REQUEST_CODE)).suggestParams()
        val contract = facade.scope.getInstance(params.contractClass())
        val results = facade.api().observeResults().test()

        // Each call waits for its result, so the assertions below see the finished requests.
        val blank = contract.suggest(" ", params).blockingGet()
        val exact = contract.suggest("law", params).blockingGet()
        contract.applySuggest(REQUEST_CODE, " Economics ", null, params).blockingAwait()

        assertEquals(emptyList<SuggestData>(), blank)
        // Only one specialities request was made for the two suggest calls, so the blank text
        // reached no server.
        assertEquals(listOf("GET /suggests/specialities"), server.store.requests.filter { it.contains("specialities") })
        // "law" equals the stored "Law" when case is ignored, so no separate typed-text item is
        // added.
        assertEquals(listOf("Law"), exact.map { it.text })
        // A free-typed name is reported trimmed and with an empty id.
        results.assertValue(SpecialityResult(REQUEST_CODE, "", "Economics"))
    }

    /**
     * Turns a screen into SuggestParams by writing it to a Parcel, rewinding to position 0 and
     * reading it back with SuggestParams.CREATOR, then recycles the Parcel.
     */
    private fun com.github.terrakok.modo.Screen.suggestParams(): SuggestParams = Parcel.obtain().run {
        writeToParcel(this, 0)
        setDataPosition(0)
        SuggestParams.CREATOR.createFromParcel(this).also { recycle() }
    }

    private companion object {
        const val REQUEST_CODE = 7
    }
}
