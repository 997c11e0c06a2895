/*
 * Supplies the region picker's data and look to a generic select screen. Regions fetched through
 * AreaInteractor are mapped to RegionItem models and then to cells that show only a title. Loading
 * and searching return lazy Rx Singles: an empty query resolves only the selected ids, and any
 * other query goes to region search. Applying wraps the chosen items in a RegionSelectResult and
 * hands it to the publisher once the Completable is subscribed.
 */
package ru.hh.shared.feature.suggestions.alrorix_region

import io.reactivex.Completable
import io.reactivex.Single
import region.select.RegionSelectResult
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.search.searchByName
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectResultPublisher
import ru.hh.shared.feature.suggestions.alrorix_region.model.RegionItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import strings.CommonStrings
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
class RegionSelectDelegate(
    private val areaInteractor: AreaInteractor,
    private val publisher: RegionSelectResultPublisher,
    private val selectParams: SelectParams,
) : SelectDelegate {

    /**
     * Static title with a back button and a search field, but no close button.
     */
    override fun defaultNavigationBarSpec(): SuggestNavigationBarSpec {
        return SuggestNavigationBarSpec(
            title = NavigationBarTitleSpec.Static(
                title = TextRes.fromRes(RegionSelectStrings.title),
                size = NavigationBarTitleSize.Standard,
            ),
            isBackButtonVisible = true,
            isCloseButtonVisible = false,
            isSearchVisible = true,
        )
    }

    /**
     * Resolves the ids already picked into RegionItems, keeping the order the interactor returns
     * them in.
     */
    override fun loadInitial(selectedIds: List<String>): Single<List<SelectItemData>> {
        return areaInteractor.getSelectedRegions(selectedIds)
            .map { regions -> toRegionItems(regions) }
    }

    override fun searchSingle(query: String, selectedItem: SelectItemData?): Single<List<ShortSelectItem>> {
        // A null choice becomes an empty list, so single and multiple mode share one search path.
        return searchMultiple(query, selectedItem?.let { listOf(it) } ?: emptyList())
    }

    override fun searchMultiple(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>> {
        // defer builds the request per subscription, so the branch choice and the interactor call
        // happen only when subscribed, and again on each resubscribe.
        return Single.defer {
            // isEmpty is exact: a query of only spaces is not empty and goes to searchRegions.
            if (query.isEmpty()) {
                // Without a query only the already selected regions are shown
                val selectedIds = selectedItems.map { it.id }
                areaInteractor.getRegionsByIds(selectedIds).map {
                    toSelectCells(toRegionItems(it))
                }
            } else {
                // The results pass through searchByName with the query, matched on each region's
                // name, before they become cells, so the shown list follows that result rather
                // than the interactor's raw list.
                areaInteractor.searchRegions(query).map { regions ->
                    val sortedRegions = regions.searchByName(query) { it.name }
                    toSelectCells(toRegionItems(sortedRegions))
                }
            }
        }
    }

    override fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>): Completable {
        // fromCallable emits only on subscription. Every selected item must be a RegionItem, or
        // the cast throws and the Completable ends in error without publishing. The published
        // request code is taken from the injected selectParams.
        return Completable.fromCallable {
            publisher.emit(
                RegionSelectResult(
                    requestCode = selectParams.requestCode,
                    items = selectedItems.map { it as RegionItem },
                )
            )
        }
    }

    /**
     * The same accent, primary, medium apply button is returned whatever the count.
     */
    override fun applyButton(selectedItemCount: Int): ButtonSpec = ButtonSpec(
        state = ButtonSpec.State(
            label = TextRes.fromRes(CommonStrings.button_apply),
        ),
        style = ButtonSpec.Style.Accent,
        mode = ButtonSpec.Mode.Primary,
        size = ButtonSpec.Size.Medium,
    )

    /**
     * Cancel counterpart of applyButton that differs only in its label and Secondary mode; it is
     * not a SelectDelegate override.
     */
    fun getCancelButtonSpec(selectedItemCount: Int): ButtonSpec = ButtonSpec(
        state = ButtonSpec.State(
            label = TextRes.fromRes(CommonStrings.button_cancel),
        ),
        style = ButtonSpec.Style.Accent,
        mode = ButtonSpec.Mode.Secondary,
        size = ButtonSpec.Size.Medium,
    )

    /**
     * A reset leaves no region picked.
     */
    override fun selectedItems(): List<SelectItemData> = emptyList()

    /**
     * No confirmation step is asked for before applying.
     */
    override fun isConfirmRequired(): Boolean = false

    /**
     * Null means no selected-count text is supplied.
     */
    override fun selectedCountText(selectedCount: Int): TextRes? = null

    /**
     * Keeps only the id and name of each Region, in the same order.
     */
    private fun toRegionItems(regions: List<Region>): List<RegionItem> = regions.map {
        RegionItem(
            id = it.id,
            value = it.name,
        )
    }

    /**
     * Each cell's model is the RegionItem itself, which matches the cast in applySelected. The
     * title shows the raw name through fromString, and no subtitle is set.
     */
    private fun toSelectCells(regionItems: List<RegionItem>): List<ShortSelectItem> = regionItems.map { regionItem ->
        ShortSelectItem.Item(
            model = regionItem,
            cellSpec = SelectCellSpec(
                content = CellSpec.Content.TitleSubtitle(
                    title = CellSpec.Content.TextSpec(TextResFactory.fromString(regionItem.value))
                )
            )
        )
    }
}
