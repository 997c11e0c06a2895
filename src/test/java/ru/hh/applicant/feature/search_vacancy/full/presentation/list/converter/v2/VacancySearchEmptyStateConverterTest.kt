/*
 * Checks two converters against real string resources on Robolectric. The empty-state converter
 * picks one special message whenever the search state carries an employer or resume id; otherwise
 * it builds a message that names the position. The extended-info converter joins the filled fields
 * with ", ". Its sources are fakes, apart from the resources and the dictionary interactor, which
 * it takes from the app's Toothpick scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2

import app.apiconfig.ServerAppScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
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
import strings.SearchStrings
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class VacancySearchEmptyStateConverterTest {

    /**
     * Fields initialise top to bottom, so this scope object exists before the dictionary lookup
     * below runs; tearDown closes it after each test.
     */
    private val appScope = ServerAppScope()
    private val resources = ResourceSourceImpl(RuntimeEnvironment.getApplication())
    /**
     * The field order of this constructor must match SearchExtendedInfoConverter's parameters,
     * because the fakes are only told apart by their type arguments.
     */
    private val infoConverter = SearchExtendedInfoConverter(
        fake<RegionNameSource>(), fake<EmploymentSource>(), fake<ScheduleSource>(), fake<ProfessionalRoleSource>(),
        fake<CurrencySource>(), resources, fake<ExperienceSource>(), fake<SearchPeriodSource>(),
        fake<OrderTypeSource>(), fake<MetroSource>(), fake<DistrictSource>(),
        Toothpick.openScope(ServerAppScope.APP_SCOPE).getInstance(DictionaryInteractor::class.java), ServerAppScope.Trampoline,
    )
    private val converter = VacancySearchEmptyStateConverter(resources, infoConverter)

    @After
    fun tearDown() = appScope.close()

    @Test
    fun `an employer's or a resume's search gets the special message, before its position`() {
        val special = resources.getString(SearchStrings.emptySearchSpecialMessage)

        // The employer id wins even though a position is set, so the message does not mention
        // "driver".
        assertEquals(special, converter.convert(SearchState(position = "driver", employerId = "1")).message)
        // A resume id alone is enough for the special message.
        assertEquals(special, converter.convert(SearchState(resumeId = "7")).message)
        val plain = converter.convert(SearchState(position = "driver")).message
        // assertTrue's first argument is the failure text, here the actual message. The plain
        // message must differ from the special one and include the position.
        assertTrue(plain, plain != special && "driver" in plain)
    }

    @Test
    fun `the parameters line lists the filled fields, and the position only when asked`() {
        val search = Search.withState(SearchState(position = "driver", salary = "100", currencyCode = "RUR", employmentIds = listOf("full")))

        // With the flag true the position comes first, followed by salary with currency and then
        // employment: "driver, 100 RUR, full". blockingGet waits for the converter's asynchronous
        // result.
        assertEquals("driver, 100 RUR, full", infoConverter.convert(search, true).blockingGet())
        // getSearchParams leaves the position out but keeps the same order and separator.
        assertEquals("100 RUR, full", infoConverter.getSearchParams(search).blockingGet())
    }
}
