package ru.hh.shared.core.ui.alrorix_suggestions.select.facade

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem

/**
 * What a select screen asks of the feature that opened it: the items for a query, the items
 * behind the preselected ids, and what to do with the applied selection.
 */
interface SelectDelegate {

    /**
     * The items behind the ids the screen was opened with, to start the selection from.
     */
    fun loadInitial(selectedIds: List<String>): Single<List<SelectItemData>>

    /**
     * Items for [query] in single mode; [selectedItem] is the current choice, null when none.
     */
    fun searchSingle(query: String, selectedItem: SelectItemData?): Single<List<ShortSelectItem>>

    /**
     * Items for [query] in multiple mode, with the current choice.
     */
    fun searchMultiple(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>>

    /**
     * Hands the applied selection to the feature; the screen closes once it completes.
     */
    fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>): Completable

    /**
     * The selection a reset applies.
     */
    fun selectedItems(): List<SelectItemData>

    /**
     * Whether the link action asks before it leaves the screen.
     */
    fun isConfirmRequired(): Boolean

    /**
     * The sheet's navigation bar when the params give none.
     */
    fun defaultNavigationBarSpec(): SuggestNavigationBarSpec

    /**
     * The text of how many items are picked, or null when the sheet shows none.
     */
    fun selectedCountText(selectedCount: Int): TextRes?

    /**
     * The apply button under the items, for [selectedCount] picked ones.
     */
    fun applyButton(selectedCount: Int): ButtonSpec
}
