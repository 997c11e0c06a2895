/*
 * Checks that the career API turns profession links stored on a local ApplicantServer into a links
 * cell. The init block points the API host at the server and installs a scope where CareerDeps is
 * a proxy that answers isCareerEnabled with true and throws for any other call, next to resource,
 * data source and URI bindings. tearDown resets the scope and closes the server. The single test
 * stores links for one profession and reads the first cell the API emits for a matching name and
 * for an unknown one.
 */
package ru.hh.applicant.feature.career

import app.apiconfig.ServerAppScope
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.career.facade.CareerDeps
import ru.hh.applicant.feature.career.facade.CareerFacade
import ru.hh.applicant.feature.career.presentation.career_profession_links.cell.CareerLinksCell
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class CareerLinksTest {

    /**
     * JUnit creates a new instance, and so a new server, for each test method.
     */
    private val server = ApplicantServer().start()

    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Only the career switch is asked of the host on these paths.
        val deps = Proxy.newProxyInstance(CareerDeps::class.java.classLoader, arrayOf(CareerDeps::class.java)) { _, method, _ ->
            when (method.name) {
                "isCareerEnabled" -> true
                "hashCode" -> 0
                "toString" -> "CareerDeps"
                else -> error("unexpected call ${method.name}")
            }
        } as CareerDeps
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                bind<CareerDeps>().toInstance(deps)
                // Lets the blockingFirst calls below get their values on the test thread.
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                // Real string resources over the Robolectric application, which the link titles
                // asserted below come from.
                bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
                bind<DataSourceDeps>().toInstance(object : DataSourceDeps {
                    override fun getDataSourceName() = "site.example"
                })
                bind<UriSourceDeps>().toInstance(object : UriSourceDeps {
                    override fun getBaseUrl() = "site.example"
                })
            },
        )
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        server.close()
    }

    @Test
    fun `a favourite vacancy's profession shows the links the career platform has for it, and none for an unknown one`() {
        // Stored with a capitalised name while the query below is lower case, so the lookup is
        // expected to ignore case.
        server.store.addProfessionLinks(
            ServerStore.ProfessionLinks(
                professionName = "Android developer",
                calcUrl = "https://calc.example/android",
                coursesUrl = "https://courses.example/android",
            )
        )
        val api = CareerFacade().api()

        // Takes the first emission; the cast fails the test if the cell is absent or of another
        // type.
        val cell = api.observeCareerCells("android developer", HhtmContext.CAREER_MAIN).blockingFirst().orNull() as CareerLinksCell
        // Titles paired with URLs, with the salary calculator before the courses.
        assertEquals(
            listOf("Калькулятор зарплаты" to "https://calc.example/android", "Курсы" to "https://courses.example/android"),
            cell.links,
        )
        // A profession the server has no links for yields an empty result, not a cell.
        assertNull(api.observeCareerCells("cook", HhtmContext.CAREER_MAIN).blockingFirst().orNull())
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
