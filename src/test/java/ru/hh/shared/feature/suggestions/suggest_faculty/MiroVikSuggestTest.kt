package ru.hh.shared.feature.suggestions.suggest_faculty

import android.os.Parcel
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import app.suggest.SuggestContract
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestItem
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestSpec
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.SuggestViewModel
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import ru.hh.shared.feature.suggestions.suggest_faculty.facade.MiroVikFacade
import ru.hh.shared.feature.suggestions.suggest_faculty.facade.MiroVikParams
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import faculty.FacultyResult

@RunWith(RobolectricTestRunner::class)
class MiroVikSuggestTest {

    private val server = ApplicantServer().start()

    private object Trampoline : SchedulersProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun backgroundScheduler() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
        override fun ui() = Schedulers.trampoline()
        override fun mainThread() = Schedulers.trampoline()
    }

    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module { bind<SchedulersProvider>().toInstance(Trampoline) },
        )
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the faculty suggest sheet lists the faculties of the university given that hold the text, then the typed text`() {
        server.store.addFaculty(ServerStore.Faculty("11", "1", "Faculty of Physics"))
        server.store.addFaculty(ServerStore.Faculty("12", "1", "Faculty of Chemistry"))
        server.store.addFaculty(ServerStore.Faculty("21", "2", "Physics Department"))
        val facade = MiroVikFacade()
        val screen = facade.api().createScreen(MiroVikParams(REQUEST_CODE, "1", ""))
        val params = Parcel.obtain().run {
            screen.writeToParcel(this, 0)
            setDataPosition(0)
            SuggestParams.CREATOR.createFromParcel(this).also { recycle() }
        }
        val viewModel = Toothpick.openScopes(facade.scope.name, "MiroVikSheet")
            .installModules(module {
                bind<SuggestParams>().toInstance(params)
                bind<SuggestContract>().toClass(params.contractClass().kotlin)
            })
            .getInstance(SuggestViewModel::class.java)
        val results = facade.api().observeResults().test()

        viewModel.onSearchChange("physics")
        val found = (viewModel.currentUiState.state as SuggestSpec.State.Data).dataItems
            .map { (it as SuggestItem.Data<SuggestData>).infoModel }
        viewModel.onSuggestClick(null, found.first())

        assertEquals(listOf("Faculty of Physics", "physics"), found.map { it.text })
        results.assertValue(FacultyResult(REQUEST_CODE, "11", "Faculty of Physics"))
    }

    @Test
    fun `the faculty suggest asks nothing for a blank text, repeats no faculty's name and hands on a typed name with no id`() {
        server.store.addFaculty(ServerStore.Faculty("11", "1", "Faculty of Physics"))
        val facade = MiroVikFacade()
        val screen = facade.api().createScreen(MiroVikParams(REQUEST_CODE, null, ""))
        val params = Parcel.obtain().run {
            screen.writeToParcel(this, 0)
            setDataPosition(0)
            SuggestParams.CREATOR.createFromParcel(this).also { recycle() }
        }
        val contract = facade.scope.getInstance(params.contractClass())
        val results = facade.api().observeResults().test()

        val blank = contract.suggest("  ", params).blockingGet()
        val exact = contract.suggest("faculty of physics", params).blockingGet()
        contract.applySuggest(REQUEST_CODE, " Faculty of Law ", null, params).blockingAwait()

        assertEquals(emptyList<SuggestData>(), blank)
        assertEquals(listOf("GET /suggests/faculties"), server.store.requests.filter { it.contains("faculties") })
        assertEquals(listOf("Faculty of Physics"), exact.map { it.text })
        results.assertValue(FacultyResult(REQUEST_CODE, "", "Faculty of Law"))
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
        const val REQUEST_CODE = 9
    }
}
