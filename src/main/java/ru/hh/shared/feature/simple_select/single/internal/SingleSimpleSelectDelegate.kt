/*
 * Serves the single simple select from a fixed list: the SingleSimpleSelectParams carried in
 * extraData supply the items, the title and the apply button text. Search ignores the query and
 * returns every item as a title-only cell, and the initial load picks items by id. Applying sends
 * a SelectedEvent with the request code to the publisher bound in the facade's scope.
 */
package ru.hh.shared.feature.simple_select.single.internal

import events.SelectedEvent
import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectInternalPublisher
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.SingleSimpleSelectParams
import strings.CommonStrings
import toothpick.InjectConstructor

/**
 * The single simple select: the items of the SingleSimpleSelectParams in the extra data, all of
 * them whatever the query; the applied one goes to the facade's publisher.
 */
@InjectConstructor
internal class SingleSimpleSelectDelegate(
    params: SelectParams,
    private val publisher: SelectInternalPublisher,
) : SelectDelegate {

    /**
     * The cast runs once, at construction; extraData that is not a SingleSimpleSelectParams makes
     * construction throw.
     */
    private val params = params.extraData as SingleSimpleSelectParams

    /**
     * Keeps the order of params.items, not of selectedIds: with items a, b, c and ids [c, a, x],
     * the result is a, c; unknown ids are dropped and a repeated id adds nothing.
     */
    override fun loadInitial(selectedIds: List<String>): Single<List<SelectItemData>> =
        Single.just(params.items.filter { it.id in selectedIds })

    /**
     * query and selectedItem are never read, so every call returns the full list in params order,
     * with each cell titled by the item's value as plain text.
     */
    override fun searchSingle(query: String, selectedItem: SelectItemData?): Single<List<ShortSelectItem>> =
        Single.just(
            params.items.map {
                ShortSelectItem.Item(
                    model = it,
                    cellSpec = SelectCellSpec(
                        CellSpec.Content.TitleSubtitle(title = CellSpec.Content.TextSpec(TextRes.fromString(it.value)))
                    ),
                )
            }
        )

    /**
     * Only the first selected item is passed on, and searchSingle does not use it.
     */
    override fun searchMultiple(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>> =
        searchSingle(query, selectedItems.firstOrNull())

    /**
     * The event is built and emitted at each subscription, not when the Completable is made; an
     * empty list is emitted as it is.
     */
    override fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>): Completable =
        Completable.fromAction { publisher.emit(SelectedEvent(selectedItems, requestCode)) }

    // A reset applies an empty choice.
    override fun selectedItems(): List<SelectItemData> = emptyList()

    override fun isConfirmRequired(): Boolean = false

    override fun defaultNavigationBarSpec(): SuggestNavigationBarSpec = SuggestNavigationBarSpec(
        title = NavigationBarTitleSpec.Static(size = NavigationBarTitleSize.Standard, title = params.navbarText),
        isCloseButtonVisible = params.showCloseButton,
        isBackButtonVisible = params.showBackButton,
    )

    override fun selectedCountText(selectedCount: Int): TextRes? = null

    // Asked for only under the button rule, whose text it shows.
    override fun applyButton(selectedCount: Int): ButtonSpec {
        val rule = params.appliedRule
        // Any other rule falls back to the common apply text, so the button is never left without
        // a label.
        val label = if (rule is SingleSimpleSelectParams.SingleSelectAppliedRule.ButtonApply) {
            rule.buttonTextRes
        } else {
            TextRes.fromRes(CommonStrings.button_apply)
        }
        return ButtonSpec(
            style = ButtonSpec.Style.Accent,
            state = ButtonSpec.State(label),
            mode = ButtonSpec.Mode.Primary,
            size = ButtonSpec.Size.Medium,
        )
    }
}
