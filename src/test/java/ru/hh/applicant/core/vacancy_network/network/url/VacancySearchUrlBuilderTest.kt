/*
 * Builds vacancy search URLs from a Search and reads the query parameters back from the parsed
 * Uri. The builder gets a text converter, a settings source that reports user geo as disabled, and
 * the currency repository. One test covers when the chosen currency, the default currency or no
 * currency is sent, depending on the salary and the search mode. The other covers text trimming,
 * the premium flag and how unknownParams merge with the search's own parameters.
 */
package ru.hh.applicant.core.vacancy_network.network.url

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepositoryImpl
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.vacancy_network.VacancyTextQueryConverter
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.remote_config.AppSettingsSource
import usergeo.UserGeoConfig
import ru.hh.shared.core.remote_config.model.user_geo.UserGeoStatus

@RunWith(RobolectricTestRunner::class)
class VacancySearchUrlBuilderTest {

    /**
     * The fake answers getUserGeoConfig with the DISABLED config.
     */
    private val builder = VacancySearchUrlBuilder(
        VacancyTextQueryConverter(),
        fake<AppSettingsSource>("getUserGeoConfig" to UserGeoConfig(UserGeoStatus.DISABLED)),
        CurrencyRepositoryImpl(),
    )

    /**
     * The base URL, order, geo permission and label are fixed; only the state and the mode,
     * ADVANCED by default, vary.
     */
    private fun url(state: SearchState, mode: SearchMode = SearchMode.ADVANCED): Uri = Uri.parse(
        builder.buildUrl(
            Uri.parse("https://api.example/vacancies").buildUpon(),
            Search(state, mode),
            ignoreOrder = false,
            hasGeoPermission = false,
            hhtmLabel = HhtmLabel(BaseHhtmContext.default()),
        )
    )

    @Test
    fun `the chosen currency goes with a salary or where the mode allows it alone, else the default without a salary and none with one`() {
        // With a salary, the chosen currency is sent.
        assertEquals("USD", url(SearchState(salary = "1000", currencyCode = "USD")).getQueryParameter("currency"))
        // In ADVANCED mode, the chosen currency is sent even without a salary.
        assertEquals("EUR", url(SearchState(currencyCode = "EUR")).getQueryParameter("currency"))
        // In AUTOSEARCH mode without a salary, RUR is sent instead of the chosen EUR.
        assertEquals("RUR", url(SearchState(currencyCode = "EUR"), SearchMode.AUTOSEARCH).getQueryParameter("currency"))
        // A salary without a currency code gives no currency parameter at all.
        assertNull(url(SearchState(salary = "1000")).getQueryParameter("currency"))
    }

    @Test
    fun `unknown parameters are added unless the search sets them, and a sort point among them drops premium`() {
        // The position is trimmed into text, and premium defaults to "true".
        val plain = url(SearchState(position = " java "))
        assertEquals("java", plain.getQueryParameter("text"))
        assertEquals("true", plain.getQueryParameter("premium"))

        // unknownParams supplies foo, a text that the search already sets, and a sort point.
        val merged = url(SearchState(position = "java", unknownParams = "foo=bar&text=kotlin&sort_point_lat=55.7"))
        assertEquals("bar", merged.getQueryParameter("foo"))
        // The search's own text wins, and only one text value is present.
        assertEquals(listOf("java"), merged.getQueryParameters("text"))
        // The sort_point_lat among the unknown parameters switches premium to "false".
        assertEquals("false", merged.getQueryParameter("premium"))
    }
}
