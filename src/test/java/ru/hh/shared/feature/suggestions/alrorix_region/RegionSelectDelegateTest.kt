package ru.hh.shared.feature.suggestions.alrorix_region

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectApi
import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectResultPublisher
import ru.hh.shared.feature.suggestions.alrorix_region.model.RegionItem

@RunWith(RobolectricTestRunner::class)
class RegionSelectDelegateTest {

    private val regions = listOf(
        Region("Подмосковье", "4"),
        Region("Новая Москва", "3"),
        Region("Московская область", "2"),
        Region("Москва", "1"),
        Region("Тверь", "5"),
    )

    private val areas = object : AreaInteractor {
        override fun getSelectedRegions(ids: List<String>) = getRegionsByIds(ids)
        override fun getRegionsByIds(ids: List<String>): Single<List<Region>> =
            Single.just(regions.filter { it.id in ids })
        override fun searchRegions(query: String): Single<List<Region>> =
            Single.just(regions.filter { it.name.contains(query, ignoreCase = true) })
    }

    private val publisher = RegionSelectResultPublisher()

    private fun delegate(requestCode: Int) = RegionSelectDelegate(
        areas,
        publisher,
        SelectParams(requestCode, SelectParams.SelectType.Checkbox(), null),
    )

    /**
     * Unwraps each row to its region id; a row of another kind fails the test with a cast error.
     */
    private fun List<ShortSelectItem>.ids() = map { ((it as ShortSelectItem.Item).model as RegionItem).id }

    @Test
    fun `found regions come best match first, and without a query only the picked ones show`() {
        val delegate = delegate(requestCode = 7)

        // The name itself before a name with a word that starts with the query.
        assertEquals(listOf("1", "3"), delegate.searchMultiple("москва", emptyList()).blockingGet().ids())
        // Names that start with the query, in the order found, then a word match, then the rest.
        assertEquals(listOf("2", "1", "3", "4"), delegate.searchMultiple("моск", emptyList()).blockingGet().ids())
        // With an empty query only the picked region 5 comes back, though every name contains the
        // empty string.
        assertEquals(listOf("5"), delegate.searchMultiple("", listOf(RegionItem("5", "Тверь"))).blockingGet().ids())
    }

    @Test
    fun `applied regions reach only the observer of the sheet's request code`() {
        val api = RegionSelectApi(publisher)
        // Both observers share the publisher; only code 7 matches the delegate's params and the
        // apply call.
        val ours = api.observeMultipleResult(7).test()
        val others = api.observeMultipleResult(8).test()

        delegate(requestCode = 7).applySelected(7, listOf(RegionItem("1", "Москва"))).test().assertComplete()

        ours.assertValue(listOf(RegionItem("1", "Москва")))
        others.assertNoValues()
    }
}
