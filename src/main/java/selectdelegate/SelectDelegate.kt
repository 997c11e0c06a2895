/*
 * Adapts select delegates written against this interface to the select screen's own delegate. Each
 * screen call is forwarded to one of the methods here, and the calls with no counterpart get fixed
 * answers: no selected items, no confirmation and no count text. An implementation supplies the
 * bar, the secondary button, the preselected items, the search and the saving.
 */
package selectdelegate

import commonres.ErrorStringRes
import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate as SelectScreenDelegate

/**
 * The profile's select delegates, in the form they are written: each names its bar, its button,
 * the items for a query and what is done with the selection. The select screen reaches them
 * through its own [SelectScreenDelegate] calls, which this interface answers from those.
 */
interface SelectDelegate : SelectScreenDelegate {

    fun getNavigationBarSpec(): SuggestNavigationBarSpec

    /**
     * By default the button shows the primary action label in the accent style, medium size,
     * whatever the selected count.
     */
    fun getButtonSpec(selectedItemCount: Int): ButtonSpec =
        ButtonSpec(state = ButtonSpec.State(label = TextRes.fromRes(ErrorStringRes.primaryAction)), style = ButtonSpec.Style.Accent, size = ButtonSpec.Size.Medium)

    fun getSecondaryButtonSpec(selectedItemCount: Int): ButtonSpec?

    fun getPreselectedItems(selectedIds: List<String>): Single<List<SelectItemData>>

    /**
     * Each of the two search methods defaults to the other, so an implementation must override at
     * least one of them; with neither overridden the calls recurse without end. A single search is
     * sent on as a list of zero or one item, and a multiple search passes on only its first
     * selected item.
     */
    fun getItemsForSingle(query: String, selectedItem: SelectItemData?): Single<List<ShortSelectItem>> =
        getItemsForMultiple(query, listOfNotNull(selectedItem))

    fun getItemsForMultiple(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>> =
        getItemsForSingle(query, selectedItems.firstOrNull())

    fun saveSelection(requestCode: Int, selectedItems: List<SelectItemData>): Completable

    override fun loadInitial(selectedIds: List<String>): Single<List<SelectItemData>> = getPreselectedItems(selectedIds)

    override fun searchSingle(query: String, selectedItem: SelectItemData?): Single<List<ShortSelectItem>> =
        getItemsForSingle(query, selectedItem)

    override fun searchMultiple(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>> =
        getItemsForMultiple(query, selectedItems)

    override fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>): Completable =
        saveSelection(requestCode, selectedItems)

    override fun selectedItems(): List<SelectItemData> = emptyList()

    override fun isConfirmRequired(): Boolean = false

    override fun defaultNavigationBarSpec(): SuggestNavigationBarSpec = getNavigationBarSpec()

    override fun selectedCountText(selectedCount: Int): TextRes? = null

    override fun applyButton(selectedCount: Int): ButtonSpec = getButtonSpec(selectedCount)
}
