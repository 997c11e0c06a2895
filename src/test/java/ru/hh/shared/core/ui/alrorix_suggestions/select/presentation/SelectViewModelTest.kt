/*
 * Runs the select sheet end to end. A real SelectFeature, built from its actor, reducer, news
 * publisher, bootstrapper and post processor, feeds SelectViewModel, and SelectUiStateConverter
 * produces the view model's UI state. A fake SelectDelegate serves three fixed cities for loading
 * and searching, and it records what applySelected receives. Both the feature's actor and the view
 * model are given ServerAppScope.Trampoline, and the test reads state right after attach and right
 * after the click without waiting.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import app.apiconfig.ServerAppScope
import android.os.Parcel
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectItem
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.analitycs.SelectAnalytics
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectInternalPublisher
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.model.SelectUiEvent

class SelectViewModelTest {

    /**
     * Parcelable members are stubbed because the test never parcels a city; being a data class
     * gives value equality, so the applied list can be compared with cities[0].
     */
    private data class City(override val id: String, override val value: String) : SelectItemData {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }

    private val cities = listOf(City("1", "Moscow"), City("2", "Minsk"), City("3", "Omsk"))

    private val delegate = object : SelectDelegate {
        val applied = mutableListOf<List<SelectItemData>>()

        // Returns only the cities whose ids are preselected, so preselectedIds = ["1"] starts the
        // sheet with Moscow alone.
        override fun loadInitial(selectedIds: List<String>) = Single.just<List<SelectItemData>>(cities.filter { it.id in selectedIds })
        override fun searchSingle(query: String, selectedItem: SelectItemData?) = searchMultiple(query, emptyList())
        // Both searches ignore the query and the current selection and return all three cities
        // with a default title-subtitle cell, so the list always shows Moscow, Minsk and Omsk in
        // that order.
        override fun searchMultiple(query: String, selectedItems: List<SelectItemData>) = Single.just<List<ShortSelectItem>>(
            cities.map { ShortSelectItem.Item(it, SelectCellSpec(CellSpec.Content.TitleSubtitle())) }
        )
        // fromAction defers the append until subscription, so applied only grows if the feature
        // actually subscribes to the returned Completable.
        override fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>) = Completable.fromAction { applied += selectedItems }
        override fun selectedItems(): List<SelectItemData> = emptyList()
        override fun isConfirmRequired() = false
        override fun defaultNavigationBarSpec() = SuggestNavigationBarSpec()
        override fun selectedCountText(selectedCount: Int): TextRes? = null
        override fun applyButton(selectedCount: Int) = ButtonSpec(ButtonSpec.State(TextRes.NonCustomizableTextRes.SimpleTextRes("Apply")))
    }

    @Test
    fun `the sheet shows the picked city, disables the rest at the limit, and leaves once apply is done`() {
        // Request code 7, checkbox mode with city "1" preselected and a limit of one, so the limit
        // is already reached when the sheet opens.
        val params = SelectParams(7, SelectParams.SelectType.Checkbox(preselectedIds = listOf("1"), maxSelectedCount = 1), null)
        val feature = SelectFeature(
            SelectFeature.ActorImpl(ServerAppScope.Trampoline, params, delegate, SelectInternalPublisher(), SelectAnalytics(AlrorixComponentAnalyticsParams())),
            SelectFeature.ReducerImpl(params),
            SelectFeature.NewsPublisherImpl(),
            SelectFeature.BootstrapperImpl(),
            SelectFeature.PostProcessorImpl(params),
        )
        val viewModel = SelectViewModel(ServerAppScope.Trampoline, feature, SelectUiStateConverter(delegate, params))
        val events = viewModel.singleEventsObservable.test()
        viewModel.attach()

        val items = (viewModel.currentUiStateOrDefault.spec as SelectSpec.Data).selectItems.map { it as SelectItem.Data<*> }
        // Worked case: Moscow is checked and enabled; Minsk and Omsk are unchecked and disabled,
        // because one selected item already equals maxSelectedCount = 1.
        assertEquals(listOf(true to true, false to false, false to false), items.map { it.checked to it.enabled })

        viewModel.onApplyButtonClick()

        assertEquals(listOf(listOf(cities[0])), delegate.applied)
        // Only the last single event is checked, since other events may come before the exit;
        // applying is expected to end with Exit(Back).
        assertEquals(SelectUiEvent.Exit(SelectFeature.ExitAction.Back), events.values().last())
    }
}
