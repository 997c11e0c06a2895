/*
 * Drives the shared select screen for districts. loadInitial turns the already selected ids into
 * DistrictItem entries, and searchMultiple and searchSingle filter the districts of the city named
 * in DistrictExtraData. applySelected sends the picked items through
 * AlrorixDistrictSelectResultPublisher, where AlrorixDistrictSelectApi.observeMultipleResult picks
 * them up by request code. The first search fills an in-memory district list, and later searches
 * reuse it for as long as it holds anything.
 */
package ru.hh.applicant.feature.suggestions.district.alrorix.facade

import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import textres.TextResFactory
import commonres.ErrorStringRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import districtres.DistrictStrings
import district.select.AlrorixDistrictSelectResult
import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.applicant.feature.suggestions.district.alrorix.model.DistrictExtraData
import ru.hh.applicant.feature.suggestions.district.alrorix.model.DistrictItem
import ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractor
import ru.hh.shared.core.model.district.District
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import toothpick.InjectConstructor

@InjectConstructor
class AlrorixDistrictSelectDelegate(
    private val selectParams: SelectParams,
    private val resultPublisher: AlrorixDistrictSelectResultPublisher,
    private val districtInteractor: DistrictInteractor
) : SelectDelegate {

    /**
     * Filled by the first successful getCurrentDistricts load and never cleared, so it lives as
     * long as this delegate; it does not record which city it was loaded for.
     */
    private val cachedDistricts = mutableListOf<DistrictItem>()

    /**
     * Each returned DistrictItem keeps the district's parentId as areaId, the same mapping
     * toDistrictItems applies to search results.
     */
    override fun loadInitial(selectedIds: List<String>): Single<List<SelectItemData>> {
        return districtInteractor.getDistrictsByIds(selectedIds)
            .map {
                it.map { district ->
                    DistrictItem(
                        id = district.id,
                        value = district.name,
                        areaId = district.parentId,
                    )
                }
            }
    }

    override fun defaultNavigationBarSpec(): SuggestNavigationBarSpec {
        return SuggestNavigationBarSpec(
            NavigationBarTitleSpec.Static(
                NavigationBarTitleSize.Standard,
                TextRes.fromRes(DistrictStrings.title)
            ),
            true,
            false,
            addVerticalMarginsIfNoCounter = true
        )
    }

    override fun applyButton(selectedItemCount: Int): ButtonSpec {
        return ButtonSpec(
            state = ButtonSpec.State(
                label = TextRes.fromRes(ErrorStringRes.primaryAction)
            ),
            style = ButtonSpec.Style.Accent,
            mode = ButtonSpec.Mode.Primary,
            size = ButtonSpec.Size.Medium,
        )
    }

    fun getSecondaryButtonSpec(selectedItemCount: Int): ButtonSpec {
        return ButtonSpec(
            state = ButtonSpec.State(
                label = TextRes.fromRes(ErrorStringRes.secondaryAction)
            ),
            style = ButtonSpec.Style.Accent,
            mode = ButtonSpec.Mode.Secondary,
            size = ButtonSpec.Size.Medium,
        )
    }

    override fun searchMultiple(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>> {
        // extraData must be a DistrictExtraData, otherwise this cast throws ClassCastException as
        // soon as searchMultiple is called.
        val parameters = selectParams.extraData as DistrictExtraData
        return getCurrentDistricts(cityId = parameters.cityId)
            .map {
                // Matching is a case-insensitive substring test on the trimmed query: "  cen "
                // matches a district named "Central", and a blank query keeps every district.
                it.filter { district ->
                    district.value.contains(query.trim(), ignoreCase = true)
                }.toCells()
            }
    }

    override fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>): Completable {
        // fromCallable defers the emit until the Completable is subscribed, and each subscription
        // emits once.
        return Completable.fromCallable {
            // The result carries selectParams.requestCode, which observeMultipleResult filters on.
            // Every selected item must be a DistrictItem, as loadInitial and toCells produce, or
            // the cast throws.
            resultPublisher.emit(
                AlrorixDistrictSelectResult(
                    requestCode = selectParams.requestCode,
                    items = selectedItems.map { it as DistrictItem }
                )
            )
        }
    }

    /**
     * A single choice is searched like a multiple one holding that choice.
     */
    override fun searchSingle(query: String, selectedItem: SelectItemData?): Single<List<ShortSelectItem>> =
        searchMultiple(query, listOfNotNull(selectedItem))

    /**
     * A reset leaves no district picked.
     */
    override fun selectedItems(): List<SelectItemData> = emptyList()

    override fun isConfirmRequired(): Boolean = false

    override fun selectedCountText(selectedCount: Int): TextRes? = null

    // Loads the city's districts once and serves them from the cache afterwards.
    private fun getCurrentDistricts(cityId: String): Single<List<DistrictItem>> {
        // An empty cache triggers a load, so a city whose district list comes back empty is
        // fetched again on every search.
        return if (cachedDistricts.isEmpty()) {
            districtInteractor.getDistricts(cityId)
                .map { it.toDistrictItems() }
                .map { cachedDistricts.addAll(it); it }
        } else {
            // Later calls return the cached list whatever cityId they pass.
            Single.just(cachedDistricts)
        }
    }

    /**
     * Each district becomes one cell with its name as the title, and the DistrictItem itself stays
     * as the cell model so applySelected can cast it back.
     */
    private fun List<DistrictItem>.toCells(): List<ShortSelectItem> {
        return this.map { item ->
            ShortSelectItem.Item(
                model = item,
                cellSpec = SelectCellSpec(
                    content = CellSpec.Content.TitleSubtitle(
                        title = CellSpec.Content.TextSpec(
                            text = TextResFactory.fromString(item.value)
                        )
                    )
                )
            )
        }
    }

    private fun List<District>.toDistrictItems() = map {
        DistrictItem(
            id = it.id,
            value = it.name,
            areaId = it.parentId
        )
    }
}
