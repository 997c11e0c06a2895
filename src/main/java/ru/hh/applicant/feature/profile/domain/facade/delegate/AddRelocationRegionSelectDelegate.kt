/*
 * Backs a multi-select suggestion screen for picking relocation regions. The screen gets a static
 * title with a back button and one accent button, and no secondary button. Candidate regions come
 * from RegionRepository by query, are narrowed by name when a query is typed, and are wrapped as
 * AddRegionItem rows that keep the whole Region. Previously chosen ids are resolved the same way.
 * On save, the chosen AddRegionItems are turned back into Area objects and handed to the result
 * publisher on the background scheduler.
 */
package ru.hh.applicant.feature.profile.domain.facade.delegate

import selectdelegate.SelectDelegate
import textres.TextResFactory
import commonres.ErrorStringRes
import io.reactivex.Completable
import io.reactivex.Single
import profileres.ProfileStringRes
import ru.hh.applicant.feature.profile.data.RegionRepository
import ru.hh.applicant.feature.profile.domain.AddRelocationRegionResultPublisher
import ru.hh.applicant.feature.profile.domain.model.AddRegionItem
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.search.filterByQuery
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import toothpick.InjectConstructor

/**
 * Constructor injection through Toothpick; the matching factory below supplies the three
 * dependencies in this order.
 */
@InjectConstructor
class AddRelocationRegionSelectDelegate(
    private val regionRepository: RegionRepository,
    private val resultPublisher: AddRelocationRegionResultPublisher,
    private val schedulers: SchedulersProvider,
) : SelectDelegate {

    override fun getNavigationBarSpec(): SuggestNavigationBarSpec {
        return SuggestNavigationBarSpec(
            title = NavigationBarTitleSpec.Static(
                size = NavigationBarTitleSize.Standard,
                title = TextRes.fromRes(ProfileStringRes.addRelocationRegionTitle)
            ),
            isBackButtonVisible = true
        )
    }

    /**
     * selectedItemCount is ignored, so the label and style stay the same whatever is selected.
     */
    override fun getButtonSpec(selectedItemCount: Int): ButtonSpec {
        return ButtonSpec(
            state = ButtonSpec.State(
                label = TextRes.fromRes(ErrorStringRes.selectButtonText),
            ),
            size = ButtonSpec.Size.Medium,
            style = ButtonSpec.Style.Accent
        )
    }

    /**
     * Returning null means the screen gets no secondary button.
     */
    override fun getSecondaryButtonSpec(selectedItemCount: Int): ButtonSpec? = null

    /**
     * Each resolved Region becomes an AddRegionItem with no cell spec, in the order the repository
     * returns them.
     */
    override fun getPreselectedItems(selectedIds: List<String>): Single<List<SelectItemData>> {
        return regionRepository.getRegionsByIds(selectedIds)
            .map { regions ->
                convertToAddRegionItems(regions)
            }
    }

    /**
     * The query goes to the repository and is then applied again locally to region names when it
     * is non-empty; an empty query keeps the repository result unchanged. selectedItems is not
     * used.
     */
    override fun getItemsForMultiple(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>> {
        return regionRepository.findRegions(query)
            .map { regions ->
                // Filter only when a query was typed
                val filteredRegions = if (query.isNotEmpty()) {
                    regions.filterByQuery(query) { region -> region.name }
                } else {
                    regions
                }
                convertToUi(filteredRegions)
            }
    }

    /**
     * fromAction defers the publishing until subscription, so nothing is published unless the
     * returned Completable is subscribed; requestCode is ignored.
     */
    override fun saveSelection(requestCode: Int, selectedItems: List<SelectItemData>): Completable {
        return Completable.fromAction { publishSelectedRegions(selectedItems) }
            .subscribeOn(schedulers.backgroundScheduler())
    }

    private fun publishSelectedRegions(selectedItems: List<SelectItemData>) {
        // Items that are not AddRegionItem are dropped silently; an empty selection still
        // publishes an empty list.
        val addRegionItems = selectedItems.filterIsInstance<AddRegionItem>()
        // Only the region's id and name are carried into Area.
        val areas: List<Area> = addRegionItems.map { Area(it.region.id, it.region.name) }
        resultPublisher.publishAreas(areas)
    }

    /**
     * Each row shows only the region name as title; the TitleSubtitle content is given no
     * subtitle.
     */
    private fun convertToUi(regions: List<Region>): List<ShortSelectItem> {
        return regions.map { region ->
            val item = AddRegionItem(
                id = region.id,
                name = region.name,
                region = region
            )
            ShortSelectItem.Item(
                model = item,
                cellSpec = SelectCellSpec(
                    CellSpec.Content.TitleSubtitle(
                        title = CellSpec.Content.TextSpec(TextResFactory.fromString(region.name))
                    )
                )
            )
        }
    }

    /**
     * Builds the same AddRegionItem as convertToUi but without the UI cell, for preselection.
     */
    private fun convertToAddRegionItems(regions: List<Region>): List<SelectItemData> {
        return regions.map { region ->
            AddRegionItem(
                id = region.id,
                name = region.name,
                region = region
            )
        }
    }
}
