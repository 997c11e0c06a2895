package ru.hh.applicant.feature.search_vacancy.full.presentation.container

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import appmodules.CoreModule
import com.google.android.material.appbar.MaterialToolbar
import commonmodules.ResourcesModule
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchInfo
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import source.CurrencySource
import source.DistrictSource
import source.EmploymentSource
import source.ExperienceSource
import source.MetroSource
import source.OrderTypeSource
import source.ProfessionalRoleSource
import source.RegionNameSource
import source.ScheduleSource
import source.SearchPeriodSource
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyDependencies
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.remote_config.model.salary_range.SalaryRangeConfig
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A saved search's results, opened through the search facade, carry the saved search's menu.
 */
@RunWith(RobolectricTestRunner::class)
class AutosearchResultsMenuTest {

    private val server = ApplicantServer().start()
    private val subscriptions = mutableListOf<String>()

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a saved search's results show its menu, and subscribing to it goes to the host`() {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        val search = Search(SearchState(position = "driver"), SearchMode.AUTOSEARCH, info = SearchInfo(id = "42", name = "Drivers"))
        val app = Toothpick.openScope("AppScope").installModules(
            ResourcesModule(),
            CoreModule(),
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<SchedulersProvider>().toInstance(fake<SchedulersProvider>())
                bind<ApplicantRemoteConfig>().toInstance(fake<ApplicantRemoteConfig>("getSalaryRangeConfig" to SalaryRangeConfig(isEnabled = false)))
            }
        )
        // The search's host dependencies are other features: the results ask the search's filters'
        // converter and the saved search's subscription of them here.
        val converter = SearchExtendedInfoConverter(
            fake<RegionNameSource>(), fake<EmploymentSource>(), fake<ScheduleSource>(), fake<ProfessionalRoleSource>(),
            fake<CurrencySource>(), fake<ResourceSource>(), fake<ExperienceSource>(), fake<SearchPeriodSource>(),
            fake<OrderTypeSource>(), fake<MetroSource>(), fake<DistrictSource>(),
            app.getInstance(DictionaryInteractor::class.java), fake<SchedulersProvider>(),
        )
        app.installModules(module {
            bind<SearchVacancyDependencies>().toInstance(
                fake<SearchVacancyDependencies>(
                    "searchExtendedInfoConverter" to converter,
                    "getCurrentSearch" to Single.just(search),
                    "setAutoSearchSubscription" to Completable.fromAction { subscriptions += "42" },
                )
            )
        })
        val fragment = SearchVacancyFacade().api().createResultFragment(SearchVacancyInitParams(search, HhtmLabel(HhtmContext.MAIN)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
        // Material's views ask for a Material Components theme, which the manifest's activity theme is not.
        activity.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity.setup()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val toolbar = fragment.requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        val titles = (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it).title.toString() }
        assertEquals(listOf("Подписаться", "Переименовать", "Удалить"), titles)

        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("42"), subscriptions)
        assertEquals("Отписаться", toolbar.menu.getItem(0).title.toString())
        activity.pause().stop().destroy()
    }
}
