package ru.hh.applicant.feature.suggestions.employers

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
import result.SuggestEmployersSearchResult
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestFacade
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestParams
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestItem
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestSpec
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.SuggestViewModel
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class EmployerSuggestTest {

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
        Toothpick.closeScope(APP_SCOPE)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the employer suggest sheet lists the employers of the server's vacancies and hands the chosen one on`() {
        server.store.addVacancy(ServerStore.Vacancy("1", "Cook", "1", "Moscow", "e1", "Cafe Roma", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("2", "Waiter", "1", "Moscow", "e1", "Cafe Roma", "2026-12-02T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("3", "Driver", "1", "Moscow", "e2", "Taxi", "2026-12-02T10:00:00+0300"))
        val facade = EmployerSuggestFacade()
        val screen = facade.api.createScreen(EmployerSuggestParams(REQUEST_CODE, "Company", ""))
        val params = Parcel.obtain().run {
            screen.writeToParcel(this, 0)
            setDataPosition(0)
            SuggestParams.CREATOR.createFromParcel(this).also { recycle() }
        }
        val viewModel = Toothpick.openScopes(facade.scope.name, "EmployerSuggestSheet")
            .installModules(module {
                bind<SuggestParams>().toInstance(params)
                bind<SuggestContract>().toClass(params.contractClass().kotlin)
            })
            .getInstance(SuggestViewModel::class.java)
        val results = facade.api.observeResults().test()

        viewModel.onSearchChange("cafe")
        val found = (viewModel.currentUiState.state as SuggestSpec.State.Data).dataItems
            .map { (it as SuggestItem.Data<SuggestData>).infoModel }
        viewModel.onSuggestClick(null, found.single())

        assertEquals(listOf("Cafe Roma"), found.map { it.text })
        results.assertValue(SuggestEmployersSearchResult(REQUEST_CODE, "e1", "Cafe Roma"))
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
        const val REQUEST_CODE = 9
    }
}
