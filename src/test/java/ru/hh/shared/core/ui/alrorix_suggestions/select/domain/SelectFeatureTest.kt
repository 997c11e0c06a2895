/*
 * Unit tests that drive SelectFeature through the actor, reducer, news publisher, bootstrapper and
 * post-processor assembled by feature(). The delegate is CityDelegate over three fixed cities. The
 * tests read state and news right after each accept, so with ServerAppScope.Trampoline every step
 * is expected to finish synchronously. Applied selections show up in delegate.applied, selection
 * events in the publisher's test observer, and exits and alerts as News.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.domain

import app.apiconfig.ServerAppScope
import android.os.Parcel
import com.badoo.mvicore.extension.newsObservable
import events.SelectedEvent
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import resource.Resource
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.analitycs.SelectAnalytics
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature.ExitAction
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature.News
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature.Wish
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectInternalPublisher
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams

class SelectFeatureTest {

    /**
     * A data class, so the assertions compare cities by id and value.
     */
    private data class City(override val id: String, override val value: String) : SelectItemData {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }

    /** Cities whose names contain the query; what was applied is kept. */
    private class CityDelegate(private val cities: List<City>) : SelectDelegate {
        /**
         * Switches search to an IOException error until reset. It can be flipped between wishes.
         */
        var failSearch = false
        /**
         * fromAction is lazy, so a pair is recorded only when the feature subscribes to the
         * Completable.
         */
        val applied = mutableListOf<Pair<Int, List<SelectItemData>>>()

        /**
         * Keeps the cities' own order, not the order of selectedIds.
         */
        override fun loadInitial(selectedIds: List<String>): Single<List<SelectItemData>> =
            Single.just(cities.filter { it.id in selectedIds })

        /**
         * Matches by case-insensitive substring, so an empty query returns every city. For
         * example, "msk" matches only "Omsk".
         */
        private fun search(query: String): Single<List<ShortSelectItem>> =
            if (failSearch) Single.error(IOException("offline")) else Single.just(
                cities.filter { it.value.contains(query, ignoreCase = true) }.map {
                    ShortSelectItem.Item(it, SelectCellSpec(CellSpec.Content.TitleSubtitle()))
                }
            )

        override fun searchSingle(query: String, selectedItem: SelectItemData?) = search(query)
        override fun searchMultiple(query: String, selectedItems: List<SelectItemData>) = search(query)
        override fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>) =
            Completable.fromAction { applied += requestCode to selectedItems }

        override fun selectedItems(): List<SelectItemData> = emptyList()
        override fun isConfirmRequired() = true
        override fun defaultNavigationBarSpec() = SuggestNavigationBarSpec()
        override fun selectedCountText(selectedCount: Int): TextRes? = null
        override fun applyButton(selectedCount: Int) = ButtonSpec(ButtonSpec.State(TextRes.NonCustomizableTextRes.SimpleTextRes("Apply")))
    }

    private val moscow = City("1", "Moscow")
    private val minsk = City("2", "Minsk")
    private val omsk = City("3", "Omsk")
    private val delegate = CityDelegate(listOf(moscow, minsk, omsk))
    /**
     * The event observer subscribes when the test instance is built, before any feature exists, so
     * it sees every SelectedEvent.
     */
    private val publisher = SelectInternalPublisher()
    private val events = publisher.asObservable().test()

    /**
     * Every feature uses requestCode 7 and has no search input spec.
     */
    private fun feature(selectType: SelectParams.SelectType, alertOnUnsavedExit: Boolean = false): SelectFeature {
        val params = SelectParams(
            requestCode = 7,
            selectType = selectType,
            searchInputSpec = null,
            showAlertOnUnsavedExit = alertOnUnsavedExit,
        )
        return SelectFeature(
            SelectFeature.ActorImpl(ServerAppScope.Trampoline, params, delegate, publisher, SelectAnalytics(AlrorixComponentAnalyticsParams())),
            SelectFeature.ReducerImpl(params),
            SelectFeature.NewsPublisherImpl(),
            SelectFeature.BootstrapperImpl(),
            SelectFeature.PostProcessorImpl(params),
        )
    }

    /**
     * Casts the list to Success and each entry to Item. It throws if the items are loading, failed
     * or of another kind.
     */
    private fun SelectFeature.itemIds() = (state.items as Resource.Success).value.map { (it as ShortSelectItem.Item).model.id }

    @Test
    fun `a multiple select starts from its preselected items and flags the limit while it is reached`() {
        // Two preselected with a maximum of 2, so the limit is already reached at the start.
        val feature = feature(SelectParams.SelectType.Checkbox(preselectedIds = listOf("1", "2"), maxSelectedCount = 2))

        // All three cities are listed, which the delegate's filter returns for an empty query.
        assertEquals(listOf("1", "2", "3"), feature.itemIds())
        assertEquals(listOf(moscow, minsk), feature.state.selectedItems.data)
        assertTrue(feature.state.maxSelectionReached)

        // Deselecting Minsk leaves 1 of 2, so the limit flag clears.
        feature.accept(Wish.SwitchItemSelection(minsk))
        assertEquals(listOf(moscow), feature.state.selectedItems.data)
        assertEquals(false, feature.state.maxSelectionReached)

        // "msk" matches only Omsk (id 3). Moscow stays selected although it is no longer listed.
        feature.accept(Wish.Load("msk"))
        assertEquals(listOf("3"), feature.itemIds())
        assertEquals("the selection stays across searches", listOf(moscow), feature.state.selectedItems.data)
    }

    @Test
    fun `a tap in a single select applies at once and closes with the choice`() {
        val feature = feature(SelectParams.SelectType.Radio(preselectedId = "1"))
        val news = feature.newsObservable().test()

        // A single tap applies [omsk] with code 7, publishes SelectedEvent, and the last news is
        // Exit(Back).
        feature.accept(Wish.SwitchItemSelection(omsk))

        assertEquals(listOf(7 to listOf<SelectItemData>(omsk)), delegate.applied)
        events.assertValues(SelectedEvent(listOf(omsk), 7))
        assertEquals(News.Exit(ExitAction.Back), news.values().last())
    }

    @Test
    fun `leaving with a changed selection asks first, and an unchanged one leaves at once`() {
        // Only Moscow is preselected, and the unsaved-exit alert is on.
        val feature = feature(SelectParams.SelectType.Checkbox(preselectedIds = listOf("1")), alertOnUnsavedExit = true)
        val news = feature.newsObservable().test()

        // The selection still equals the preselection, so the exit passes straight through.
        feature.accept(Wish.Exit(ExitAction.Close))
        assertEquals(News.Exit(ExitAction.Close), news.values().last())

        // Adding Omsk changes the selection, so the same exit now turns into ShowAlert carrying
        // the Close action.
        feature.accept(Wish.SwitchItemSelection(omsk))
        feature.accept(Wish.Exit(ExitAction.Close))
        assertEquals(News.ShowAlert(ExitAction.Close), news.values().last())

        // Confirming exits with the stored action and never calls applySelected.
        feature.accept(Wish.ConfirmExit)
        assertEquals(News.Exit(ExitAction.Close), news.values().last())
        assertTrue("nothing was applied", delegate.applied.isEmpty())
    }

    @Test
    fun `a failed search shows the error and a reload repeats the query`() {
        val feature = feature(SelectParams.SelectType.Checkbox())
        // Set after the feature is built, so only searches from this point on fail.
        delegate.failSearch = true

        feature.accept(Wish.Load("om"))
        assertTrue(feature.state.items is Resource.Failure)

        delegate.failSearch = false
        // The reload repeats "om", which matches only "Omsk" ("Moscow" has no "om"), so the list
        // becomes ["3"].
        feature.accept(Wish.Reload)
        assertEquals(listOf("3"), feature.itemIds())
    }
}
