/*
 * Opens a saved search's results fragment inside a plain FragmentActivity and drives its toolbar
 * menu. openResults wires the app scope against an in-process server and binds a proxy for
 * SearchVacancyDependencies. The proxy turns the subscription and rename calls into Completables
 * that log into hostCalls, and sends every other call to others. Each test presses a menu item and
 * idles the main looper so posted work runs, then checks the host log and the menu. tearDown takes
 * the activity down before it resets the scopes and closes the server.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.container

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.apiconfig.vacancySearchUrlModule
import java.lang.reflect.Proxy
import ru.hh.shared.core.ui.design_system.organisms.dialog.edittext.EditTextBottomSheetDialogFragment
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
    /**
     * Each entry is the host method's name followed by its arguments, joined by spaces.
     */
    private val hostCalls = mutableListOf<String>()
    /**
     * A saved search with id 42 and name Drivers; both values show up in the expected host calls
     * and in the rename field.
     */
    private val search = Search(SearchState(position = "driver"), SearchMode.AUTOSEARCH, info = SearchInfo(id = "42", name = "Drivers"))
    /**
     * Built but not yet created; openResults sets its theme first and then runs setup.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun tearDown() {
        activity.pause().stop().destroy()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a saved search's results show its menu, and subscribing to it goes to the host`() {
        val toolbar = openResults().requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        val titles = (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it).title.toString() }
        // The saved search's three menu items, in order; the first subscribes and the second
        // renames.
        assertEquals(listOf("Подписаться", "Переименовать", "Удалить"), titles)

        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        // Idling runs the work that the menu action posts to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The entry appears only if the results subscribe to the returned Completable, because
        // fromAction runs on subscription. The arguments are the id and true.
        assertEquals(listOf("setAutoSearchSubscription 42 true"), hostCalls)
        // After subscribing, the first item's title switches to the opposite action.
        assertEquals("Отписаться", toolbar.menu.getItem(0).title.toString())
    }

    @Test
    fun `renaming a saved search from its menu asks the new name and hands it to the host`() {
        val fragment = openResults()
        val toolbar = fragment.requireView().findViewById<MaterialToolbar>(R.id.toolbar)

        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(1).itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The rename sheet must be the fragment's only child EditTextBottomSheetDialogFragment;
        // single() fails on none or on several.
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<EditTextBottomSheetDialogFragment>().single()
        // The sheet's root holds the field at index 1 and the confirming button at index 2; a
        // change to the sheet's layout moves them.
        val field = (sheet.requireView() as ViewGroup).getChildAt(1) as EditText
        // The field starts filled with the saved search's current name.
        assertEquals("Drivers", field.text.toString())
        field.setText("Night drivers")
        (sheet.requireView() as ViewGroup).getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The host gets the saved search's id and the typed name.
        assertEquals(listOf("renameAutoSearch 42 Night drivers"), hostCalls)
    }

    /** Opens the saved search's results as the search facade makes them. */
    private fun openResults(): Fragment {
        // Set before the API modules are installed; tearDown clears it.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        val app = Toothpick.openScope("AppScope").installModules(
            ResourcesModule(),
            CoreModule(),
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            vacancySearchUrlModule(),
            module {
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<SchedulersProvider>().toInstance(fake<SchedulersProvider>())
                bind<ApplicantRemoteConfig>().toInstance(fake<ApplicantRemoteConfig>("getSalaryRangeConfig" to SalaryRangeConfig(isEnabled = false)))
            }
        )
        // The search's host dependencies are other features: the results ask the search's filters'
        // converter and the current search of them; the saved search's changes are recorded.
        val converter = SearchExtendedInfoConverter(
            fake<RegionNameSource>(), fake<EmploymentSource>(), fake<ScheduleSource>(), fake<ProfessionalRoleSource>(),
            fake<CurrencySource>(), fake<ResourceSource>(), fake<ExperienceSource>(), fake<SearchPeriodSource>(),
            fake<OrderTypeSource>(), fake<MetroSource>(), fake<DistrictSource>(),
            app.getInstance(DictionaryInteractor::class.java), fake<SchedulersProvider>(),
        )
        // Answers the converter and the current search; the proxy below sends it every call that
        // it does not record.
        val others = fake<SearchVacancyDependencies>("searchExtendedInfoConverter" to converter, "getCurrentSearch" to Single.just(search))
        // A dynamic proxy over the interface. The two saved-search changes become Completables
        // that log when subscribed. Any other method is invoked on others, with an empty array
        // when a method has no parameters, because the proxy then gets null args.
        val deps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchVacancyDependencies::class.java)) { _, method, args ->
            when (method.name) {
                "setAutoSearchSubscription", "renameAutoSearch" -> Completable.fromAction { hostCalls += "${method.name} ${args.joinToString(" ")}" }
                else -> method.invoke(others, *(args ?: emptyArray()))
            }
        } as SearchVacancyDependencies
        app.installModules(module { bind<SearchVacancyDependencies>().toInstance(deps) })
        // The proxy is bound before the facade builds the fragment.
        val fragment = SearchVacancyFacade().api().createResultFragment(SearchVacancyInitParams(search, HhtmLabel(HhtmContext.MAIN)))
        // Material's views ask for a Material Components theme, which a plain test Activity lacks.
        activity.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity.setup()
        // commitNow attaches the fragment synchronously, and the following idle runs the work
        // posted to the main looper, so the toolbar and its menu are ready when the fragment is
        // returned.
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }
}
