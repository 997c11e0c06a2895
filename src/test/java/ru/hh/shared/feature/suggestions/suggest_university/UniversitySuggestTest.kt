package ru.hh.shared.feature.suggestions.suggest_university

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
import ru.hh.shared.feature.suggestions.suggest_university.facade.UniversitySuggestFacade
import ru.hh.shared.feature.suggestions.suggest_university.facade.UniversitySuggestParams
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import university.suggest.UniversitySuggestResult

@RunWith(RobolectricTestRunner::class)
class UniversitySuggestTest {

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
    fun `the university suggest sheet lists the server's universities by name or acronym, then the typed text`() {
        server.store.addUniversity(ServerStore.University("1", "Moscow State University", "MSU"))
        server.store.addUniversity(ServerStore.University("2", "Saint Petersburg University", "SPbU"))
        val facade = UniversitySuggestFacade()
        val screen = facade.api.createScreen(UniversitySuggestParams(REQUEST_CODE, ""))
        val params = Parcel.obtain().run {
            screen.writeToParcel(this, 0)
            setDataPosition(0)
            SuggestParams.CREATOR.createFromParcel(this).also { recycle() }
        }
        val viewModel = Toothpick.openScopes(facade.scope.name, "UniversitySuggestSheet")
            .installModules(module {
                bind<SuggestParams>().toInstance(params)
                bind<SuggestContract>().toClass(params.contractClass().kotlin)
            })
            .getInstance(SuggestViewModel::class.java)
        val results = facade.api.observeResults().test()

        viewModel.onSearchChange("msu")
        val found = (viewModel.currentUiState.state as SuggestSpec.State.Data).dataItems
            .map { (it as SuggestItem.Data<SuggestData>).infoModel }
        viewModel.onSuggestClick(null, found.first())

        assertEquals(listOf("Moscow State University", "msu"), found.map { it.text })
        results.assertValue(UniversitySuggestResult(REQUEST_CODE, "1", "Moscow State University", "MSU"))
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
        const val REQUEST_CODE = 9
    }
}
