/*
 * Feeds the generic select sheet with one city's metro. The city id comes from
 * SelectParams.extraData, and the interactor's lines are flattened into MetroItems and cached for
 * loading, search and apply. Selection ids are the type-prefixed MetroItem ids that
 * MetroFeatureApi also uses for the preset. Applying casts the chosen items back to MetroItem and
 * emits them as MetroSearchItems on the publisher.
 */
package ru.hh.shared.feature.suggestions.metro.presentation

import io.reactivex.Completable
import io.reactivex.Single
import metroresult.MetroResult
import metrores.MetroStrings
import ru.hh.shared.core.dictionaries.domain.interactor.MetroInteractor
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchType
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
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.feature.suggestions.metro.domain.MetroStationPublisher
import strings.CommonStrings
import textres.TextResFactory
import toothpick.InjectConstructor

/**
 * The metro sheet: the lines of the city in the params' extra data, each followed by its stations,
 * searched by name; the picked lines and stations go to the metro publisher under the params'
 * request code.
 */
@InjectConstructor
class MetroSelectDelegate(
    private val selectParams: SelectParams,
    private val metroInteractor: MetroInteractor,
    private val publisher: MetroStationPublisher,
) : SelectDelegate {

    /**
     * Lazy together with cache() loads each city's lines once per delegate and shares the result.
     * For example, line L1 with stations 10 and 11 gives LINE:L1, STATION:10, STATION:11, each
     * carrying its own hexColor.
     */
    private val items: Single<List<MetroItem>> by lazy {
        // Precondition: extraData must be a MetroExtraData, as MetroFeatureApi.createAlrorixScreen
        // sets it.
        val cityId = (selectParams.extraData as MetroExtraData).cityId
        metroInteractor.getMetroLines(cityId)
            .map { lines ->
                lines.flatMap { line ->
                    listOf(MetroItem(line.id, line.name, line.hexColor, MetroSearchType.LINE)) +
                        line.stations.map { MetroItem(it.id, it.name, it.hexColor, MetroSearchType.STATION) }
                }
            }
            .cache()
    }

    /**
     * Matches on the prefixed id, so only ids in the "TYPE:itemId" form restore a selection. The
     * result keeps the loaded order.
     */
    override fun loadInitial(selectedIds: List<String>): Single<List<SelectItemData>> =
        items.map { all -> all.filter { it.id in selectedIds } }

    override fun searchSingle(query: String, selectedItem: SelectItemData?): Single<List<ShortSelectItem>> =
        searchMultiple(query, listOfNotNull(selectedItem))

    /**
     * Matches the trimmed query case-insensitively against the display name; a blank query lists
     * every line and station. The MetroItem itself is the cell model, which lets applySelected
     * cast it back.
     */
    override fun searchMultiple(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>> =
        items.map { all ->
            all.filter { it.value.contains(query.trim(), ignoreCase = true) }
                .map { item ->
                    ShortSelectItem.Item(
                        model = item,
                        cellSpec = SelectCellSpec(
                            content = CellSpec.Content.TitleSubtitle(
                                title = CellSpec.Content.TextSpec(TextResFactory.fromString(item.value))
                            )
                        )
                    )
                }
        }

    /**
     * The requestCode argument is ignored; the result carries the request code from SelectParams,
     * which came from ChooseMetroAndLineParams.
     */
    override fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>): Completable =
        Completable.fromAction {
            // Precondition: each selected item must be a MetroItem, as the models from loadInitial
            // and searchMultiple are. The picks keep the order the sheet passes them in.
            publisher.emit(
                MetroResult(
                    requestCode = selectParams.requestCode,
                    selectedStations = selectedItems.map { (it as MetroItem).toSearchItem() },
                )
            )
        }

    override fun selectedItems(): List<SelectItemData> = emptyList()

    override fun isConfirmRequired(): Boolean = false

    override fun defaultNavigationBarSpec(): SuggestNavigationBarSpec = SuggestNavigationBarSpec(
        title = NavigationBarTitleSpec.Static(
            title = TextRes.fromRes(MetroStrings.title),
            size = NavigationBarTitleSize.Standard,
        ),
        isBackButtonVisible = true,
        isSearchVisible = true,
    )

    override fun selectedCountText(selectedCount: Int): TextRes? = null

    /**
     * The label is the same for any selectedCount.
     */
    override fun applyButton(selectedCount: Int): ButtonSpec = ButtonSpec(
        state = ButtonSpec.State(label = TextRes.fromRes(CommonStrings.button_apply)),
        style = ButtonSpec.Style.Accent,
        mode = ButtonSpec.Mode.Primary,
        size = ButtonSpec.Size.Medium,
    )
}
