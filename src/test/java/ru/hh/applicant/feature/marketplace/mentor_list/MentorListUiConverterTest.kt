/*
 * Checks how MentorListUiConverter turns the aggregator's State into a MentorListUiState while a
 * reflective proxy switches the experiments on and off. The items helper builds a loaded page of
 * three mentors and converts it with the given experiment keys enabled. It then flattens the
 * result: each card becomes its id and any other item becomes its toString, so banner positions
 * can be compared as plain strings. The converter helper installs the interactor into the global
 * Experiments before it builds the converter. tearDown puts back an interactor that answers false,
 * so no key stays enabled for the next test.
 */
package ru.hh.applicant.feature.marketplace.mentor_list

import banner.keys.BlackFriday2024Key
import banner.keys.NewYear2025Key
import experiments.facade.ExperimentKeyProvider
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import items.MentorListItem
import java.lang.reflect.Proxy
import mentorfilters.MentorFilterDraft
import mentorlistres.PreSaleBannerKey
import mentormodel.MentorItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import presale.PreSaleConfig
import ru.hh.android.feature.root.fake
import ru.hh.applicant.feature.marketplace.core.common.presentation.converter.MentorUiConverter
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.MentorListAggregator
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.converter.MentorListUiConverter
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListUiState
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl

/**
 * Where the mentor list's banners go among the mentors, and what its loading counts.
 */
@RunWith(RobolectricTestRunner::class)
class MentorListUiConverterTest {

    /**
     * Empty criteria shared by every pagination and state built here; the tests vary only the
     * list, the pre-sale config and the filter draft.
     */
    private val criteria = MentorListAggregator.SearchCriteria(null, emptyList(), null)
    private val mentors = listOf("1", "2", "3").map { MentorItem(id = it, name = "Mentor $it") }

    @After
    fun tearDown() = Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))

    @Test
    fun `the pre-sale banner takes its place among the mentors, or the last, and New Year wins the top over Black Friday`() {
        val all = arrayOf(PreSaleBannerKey(), NewYear2025Key(), BlackFriday2024Key())
        // With all three keys on and position 1, the pre-sale banner lands after mentor 1, and New
        // Year's banner takes the top without Black Friday's.
        assertEquals(listOf("NewYear", "1", "PreSaleBanner", "2", "3"), items(PreSaleConfig("Sale", 1), *all))
        // Position 7 is past the three mentors, so the pre-sale banner goes after the last card.
        assertEquals(listOf("1", "2", "3", "PreSaleBanner"), items(PreSaleConfig("Sale", 7), PreSaleBannerKey()))
        // An empty pre-sale title drops that banner even with its key on, leaving Black Friday
        // alone at the top.
        assertEquals(listOf("BlackFriday", "1", "2", "3"), items(PreSaleConfig("", 1), PreSaleBannerKey(), BlackFriday2024Key()))
        // With no key enabled only the three cards remain, whatever the pre-sale config holds.
        assertEquals(listOf("1", "2", "3"), items(PreSaleConfig("Sale", 1)))
    }

    @Test
    fun `the loading counts the filters set, and a first page that failed is the error`() {
        val converter = converter()
        // The draft holds one purpose and two categories, and the expected Loading(2) matches the
        // size of the category list, not purpose plus categories, which would be 3.
        val loading = PaginationState.EndPagination<MentorItem, MentorListAggregator.SearchCriteria, Unit>(criteria, isLoading = true)
        assertEquals(
            MentorListUiState.Loading(2),
            converter.toUiState(state(loading, PreSaleConfig(), MentorFilterDraft("career", listOf("it", "hr")))),
        )
        val error = IllegalStateException()
        // An EmptyPagination carrying an error is the failed first page; the Error state must hold
        // this very instance, since an exception's equals is identity.
        val failed = PaginationState.EmptyPagination<MentorItem, MentorListAggregator.SearchCriteria, Unit>(criteria, error)
        assertEquals(error, (converter.toUiState(state(failed, PreSaleConfig())) as MentorListUiState.Error).throwable)
    }

    private fun items(preSale: PreSaleConfig, vararg enabled: ExperimentKeyProvider): List<String> {
        val loaded = PaginationState.LoadableValue<MentorItem, MentorListAggregator.SearchCriteria, Unit>(criteria, mentors, 0, 1, 3)
        val state = converter(*enabled).toUiState(state(loaded, preSale)) as MentorListUiState.Loaded
        // The expected strings NewYear, PreSaleBanner and BlackFriday are the toString values of
        // the non-card items.
        return state.items.map { (it as? MentorListItem.Card)?.id ?: it.toString() }
    }

    private fun state(
        list: PaginationState<MentorItem, MentorListAggregator.SearchCriteria, Unit>,
        preSale: PreSaleConfig,
        draft: MentorFilterDraft = MentorFilterDraft(),
    ) = MentorListAggregator.State(list, MentorListAggregator.FilterState(draft), preSale, criteria)

    private fun converter(vararg enabled: ExperimentKeyProvider): MentorListUiConverter {
        val keys = enabled.map { it.key }
        // The proxy answers isExperimentEnabled by whether the asked key is among the enabled
        // keys; every other method gets null, which would throw if the converter called one
        // returning a primitive.
        val interactor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExperimentsInteractor::class.java)) { _, method, args ->
            if (method.name == "isExperimentEnabled") (args[0] as ExperimentKeyProvider).key in keys else null
        } as ExperimentsInteractor
        // Experiments is process-wide, so this install is what the converter sees, and tearDown
        // replaces it after each test.
        Experiments.install("", interactor)
        return MentorListUiConverter(MentorUiConverter(ResourceSourceImpl(RuntimeEnvironment.getApplication())))
    }
}
