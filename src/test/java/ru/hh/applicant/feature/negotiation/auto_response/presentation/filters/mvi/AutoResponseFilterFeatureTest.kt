/*
 * Checks AutoResponseFilterFeature and AutoResponseFiltersViewModel against dictionaries that
 * ServerApi serves. The bootstrapper starts from FiltersParams with area "1", the actor loads
 * currencies, experiences and districts through interactors built on serverApi.builder, and the
 * reducer applies wishes. Both features are built on demand, after the test has filled the store.
 * They run on trampoline schedulers, so the state can be read straight after each accept. District
 * suggestions come from a PublishSubject that the test pushes into, and it reaches the filters
 * through deps.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi

import app.apiconfig.ServerApi
import app.apiconfig.ServerAppScope.Trampoline
import autoresponse.AutoResponseDeps
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.feature.root.fake
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseFiltersAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseListAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.AutoResponseRemoteApi
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.AutoResponseRemoteRepository
import ru.hh.applicant.feature.negotiation.auto_response.domain.IndustryRepository
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseActor
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseBootstrapper
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseNewsPublisher
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponsePostProcessor
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseReducer
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.model.FiltersParams
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi.AutoResponseFilterFeature.Wish
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model.AutoResponseFiltersViewModel
import ru.hh.shared.core.ui.alrorix.component.chips.DataChipSpec
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractorImpl
import ru.hh.shared.core.dictionaries.domain.interactor.CurrencyInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractorImpl
import ru.hh.shared.core.dictionaries.domain.interactor.IndustryInteractor
import ru.hh.shared.core.model.district.District
import server.ServerStore

@RunWith(RobolectricTestRunner::class)
class AutoResponseFilterFeatureTest {

    /**
     * Its server is closed in tearDown, and builder aims every interactor below at it.
     */
    private val serverApi = ServerApi()
    private val builder = serverApi.builder
    private val districtSuggestions = PublishSubject.create<List<District>>()
    /**
     * Only the listed methods have answers; isAuthorized false keeps AutoResponseFeature from
     * asking the remote API for rules, as AutoResponseFeatureTest shows.
     */
    private val deps = fake<AutoResponseDeps>(
        "isAuthorized" to false,
        "observeAuth" to Observable.never<Boolean>(),
        "observeDistrictSuggestion" to districtSuggestions,
        "observeAlrorixDistrictSuggestion" to Observable.never<List<District>>(),
        "observeIndustrySuggestion" to Observable.never<List<Any>>(),
    )

    @After
    fun tearDown() = serverApi.close()

    /**
     * Lazy and shared: the filters bootstrapper and the view model in the second test get this
     * same instance, built only once a test first needs it.
     */
    private val autoResponseFeature by lazy {
        AutoResponseFeature(
            AutoResponseBootstrapper(deps, Trampoline),
            AutoResponseActor(AutoResponseRemoteRepository(fake<AutoResponseRemoteApi>()), Trampoline, AutoResponseListAnalytics(), AutoResponseFiltersAnalytics()),
            AutoResponsePostProcessor(),
            AutoResponseReducer(),
            AutoResponseNewsPublisher(),
        )
    }

    private fun feature(): AutoResponseFilterFeature {
        return AutoResponseFilterFeature(
            AutoResponseFiltersBootstrapper(deps, Trampoline, FiltersParams(null, "1", null), autoResponseFeature),
            AutoResponseFilterActor(
                CurrencyInteractor(builder), DictionaryInteractor(builder), IndustryRepository(IndustryInteractor(builder)), Trampoline,
                DistrictInteractorImpl(builder), AreaInteractorImpl(builder),
            ),
            AutoResponseFiltersReducer(AutoResponseFiltersAnalytics()),
        )
    }

    @Test
    fun `filters load the server's choices, take suggested districts, and a removal, a repeated experience and a reset clear them`() {
        val store = serverApi.server.store
        store.addCurrency(ServerStore.Currency("USD", "Dollar", "$", 0.01, default = false, inUse = true, locale = "RU"))
        store.addCurrency(ServerStore.Currency("RUR", "Rouble", "R", 1.0, default = true, inUse = true, locale = "RU"))
        store.addDictionaryEntry("experience", "between1And3", "1-3 years")
        store.addArea(ServerStore.Area("1", "Moscow"))
        store.addArea(ServerStore.Area("d1", "Centre", parentId = "1", isDistrict = true))

        val feature = feature()
        // Loaded during construction: RUR is the default currency, so it becomes the salary
        // currency; both in-use currencies are listed, USD first as it was added first; Moscow has
        // district d1, so hasAnyDistricts is true.
        with(feature.state) {
            assertFalse(isLoading)
            assertEquals("RUR", filters.salary.currency)
            assertEquals("1", filters.district.areaId)
            assertTrue(filters.hasAnyDistricts)
            assertEquals(listOf("USD", "RUR"), currencyExperience.currencies.map { it.code })
            assertEquals(listOf("between1And3"), currencyExperience.experiences.map { it.id })
        }

        // A suggestion pushed on the subject becomes the district choice and counts as an active
        // filter; removing its only district by id leaves none and no active filter.
        districtSuggestions.onNext(listOf(District("d1", "Centre", "1")))
        assertEquals(listOf("d1"), feature.state.filters.district.districts.map { it.id })
        assertTrue(feature.state.hasActiveFilters)
        feature.accept(Wish.RemoveDistrictWish("d1"))
        assertTrue(feature.state.filters.district.districts.isEmpty())
        assertFalse(feature.state.hasActiveFilters)

        feature.accept(Wish.SetExperienceWish("between1And3"))
        assertEquals("between1And3", feature.state.filters.experienceId)
        assertTrue(feature.state.hasActiveFilters)
        // Setting the same experience again toggles it off to an empty id, which no longer counts
        // as active.
        feature.accept(Wish.SetExperienceWish("between1And3"))
        assertEquals("", feature.state.filters.experienceId)
        assertFalse(feature.state.hasActiveFilters)

        feature.accept(Wish.SetSalaryWish("100000"))
        feature.accept(Wish.SetWithSalaryWish)
        assertTrue(feature.state.hasActiveFilters)
        // Reset clears the salary text and the with-salary flag but keeps currency RUR and area
        // "1", which do not count as active filters.
        feature.accept(Wish.ResetWish)
        with(feature.state) {
            assertEquals("", filters.salary.salary)
            assertFalse(filters.onlyWithSalary)
            assertEquals("RUR", filters.salary.currency)
            assertEquals("1", filters.district.areaId)
            assertFalse(hasActiveFilters)
        }
    }

    @Test
    fun `the filters screen shows the loaded choices, and a typed salary turns the reset on`() {
        val store = serverApi.server.store
        store.addCurrency(ServerStore.Currency("RUR", "Rouble", "R", 1.0, default = true, inUse = true, locale = "RU"))
        store.addDictionaryEntry("experience", "between1And3", "1-3 years")
        store.addArea(ServerStore.Area("1", "Moscow"))
        // Given its own filter feature from feature(), sharing autoResponseFeature with the lazy
        // property.
        val viewModel = AutoResponseFiltersViewModel(feature(), autoResponseFeature, deps, FiltersParams(null, "1", null))

        with(viewModel.currentState) {
            // Chips carry dictionary ids, RUR for salary and between1And3 for experience; no
            // district area is added in this test, and district is null.
            assertEquals(listOf("RUR"), salary.chipSpecs.map { (it as DataChipSpec<*>).id })
            assertEquals(listOf("between1And3"), workExperience?.chipSpecs?.map { (it as DataChipSpec<*>).id })
            assertEquals(null, district)
            assertFalse(resetButtonIsEnabled)
        }
        // A typed salary alone turns the reset button on, without the with-salary flag being set.
        viewModel.jobParameters.onSalaryChanged("100000")
        assertEquals("100000", viewModel.currentState.salary.value)
        assertTrue(viewModel.currentState.resetButtonIsEnabled)
    }
}
