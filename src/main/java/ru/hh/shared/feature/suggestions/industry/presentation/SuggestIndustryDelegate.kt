/*
 * Backs the generic select sheet with the industries dictionary. The interactor's tree is fetched
 * once, flattened and cached, and loadInitial, searchMultiple and applySelected all read that one
 * list. Each industry reaches the sheet as a SimpleSelectData of id and name. On apply, the picked
 * ids are matched back to full Industry objects and emitted once on the publisher that the
 * facade's module binds as a singleton.
 */
package ru.hh.shared.feature.suggestions.industry.presentation

import industryres.IndustryStrings
import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.dictionaries.domain.interactor.IndustryInteractor
import ru.hh.shared.core.dictionaries.domain.model.Industry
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
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.SimpleSelectData
import ru.hh.shared.feature.suggestions.industry.facade.SuggestIndustryResultPublisher
import ru.hh.shared.feature.suggestions.industry.facade.model.SuggestIndustryResult
import strings.CommonStrings
import textres.TextResFactory
import toothpick.InjectConstructor

/**
 * The industry suggest's sheet: the industries of the dictionary, top-level ones and their
 * sub-industries, searched by name; the applied ones go to the suggest's publisher as the
 * dictionary's industries.
 */
@InjectConstructor
class SuggestIndustryDelegate(
    private val industryInteractor: IndustryInteractor,
    private val publisher: SuggestIndustryResultPublisher,
) : SelectDelegate {

    /**
     * Lazy together with cache() means the interactor is asked on the first subscription only, and
     * later subscribers share the same list or error. Only one level is flattened: top-level A
     * with subs A1 and A2, and B with none, become [A, A1, A2, B].
     */
    private val industries: Single<List<Industry>> by lazy {
        industryInteractor.getAllIndustries()
            .map { topLevel -> topLevel.flatMap { listOf(it) + it.subIndustries } }
            .cache()
    }

    /**
     * Keeps the dictionary industries whose id is in selectedIds. The order is dictionary order,
     * not selectedIds order, and ids not in the dictionary are dropped.
     */
    override fun loadInitial(selectedIds: List<String>): Single<List<SelectItemData>> =
        industries.map { all -> all.filter { it.id in selectedIds }.map(::toItem) }

    /**
     * Reuses the multiple search; searchMultiple does not read selectedItems, so the selected item
     * has no effect on the hits.
     */
    override fun searchSingle(query: String, selectedItem: SelectItemData?): Single<List<ShortSelectItem>> =
        searchMultiple(query, listOfNotNull(selectedItem))

    /**
     * Case-insensitive substring match on the trimmed query. A blank query trims to "", which
     * every name contains, so the whole flattened list comes back. For example, " it " matches
     * "IT" and "Digital". Each hit becomes a cell titled with the industry name.
     */
    override fun searchMultiple(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>> =
        industries.map { all ->
            all.filter { it.name.contains(query.trim(), ignoreCase = true) }
                .map { industry ->
                    ShortSelectItem.Item(
                        model = toItem(industry),
                        cellSpec = SelectCellSpec(
                            content = CellSpec.Content.TitleSubtitle(
                                title = CellSpec.Content.TextSpec(TextResFactory.fromString(industry.name))
                            )
                        )
                    )
                }
        }

    /**
     * Waits for the cached list before emitting, so the result holds full Industry objects rather
     * than the sheet's id and name pairs. The requestCode argument is not used.
     */
    override fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>): Completable =
        industries.flatMapCompletable { all ->
            Completable.fromAction {
                // Ids are collected first so the filter below compares by id, not by
                // SelectItemData equality; the emitted list follows dictionary order.
                val selectedIds = selectedItems.map { it.id }
                publisher.emit(SuggestIndustryResult(all.filter { it.id in selectedIds }))
            }
        }

    override fun selectedItems(): List<SelectItemData> = emptyList()

    override fun isConfirmRequired(): Boolean = false

    override fun defaultNavigationBarSpec(): SuggestNavigationBarSpec = SuggestNavigationBarSpec(
        title = NavigationBarTitleSpec.Static(
            title = TextRes.fromRes(IndustryStrings.title),
            size = NavigationBarTitleSize.Standard,
        ),
        isBackButtonVisible = true,
        isSearchVisible = true,
    )

    override fun selectedCountText(selectedCount: Int): TextRes? = null

    override fun applyButton(selectedCount: Int): ButtonSpec = ButtonSpec(
        state = ButtonSpec.State(label = TextRes.fromRes(CommonStrings.button_apply)),
        style = ButtonSpec.Style.Accent,
        mode = ButtonSpec.Mode.Primary,
        size = ButtonSpec.Size.Medium,
    )

    /**
     * Only the id and name survive this mapping; applySelected relies on the id to recover the
     * full Industry.
     */
    private fun toItem(industry: Industry): SelectItemData = SimpleSelectData(id = industry.id, value = industry.name)
}
