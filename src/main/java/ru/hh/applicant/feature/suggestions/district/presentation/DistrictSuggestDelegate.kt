/*
 * Adapts the district select's delegate to the district suggest. Every SelectDelegate call passes
 * through Kotlin delegation to AlrorixDistrictSelectDelegate, except applySelected. That method
 * turns the picked items into districts and emits them on the district suggest's publisher.
 */
package ru.hh.applicant.feature.suggestions.district.presentation

import districtsuggest.DistrictSuggestResult
import io.reactivex.Completable
import ru.hh.applicant.feature.suggestions.district.alrorix.facade.AlrorixDistrictSelectDelegate
import ru.hh.applicant.feature.suggestions.district.alrorix.model.DistrictItem
import ru.hh.applicant.feature.suggestions.district.feature.DistrictSuggestResultPublisher
import ru.hh.shared.core.model.district.District
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import toothpick.InjectConstructor

/**
 * The district suggest's sheet lists and searches the city's districts as the district select
 * does; the applied districts go to the district suggest's publisher.
 */
@InjectConstructor
class DistrictSuggestDelegate(
    private val selectParams: SelectParams,
    private val publisher: DistrictSuggestResultPublisher,
    districtSelectDelegate: AlrorixDistrictSelectDelegate,
) : SelectDelegate by districtSelectDelegate {

    /**
     * The result is tagged with the injected SelectParams' request code, not with the requestCode
     * argument. DistrictSuggestScreen fills that request code with the params' action code.
     */
    override fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>): Completable =
        Completable.fromAction {
            // Every picked item must be a DistrictItem. The cast throws otherwise, and fromAction
            // turns that into the Completable's error. An empty pick emits a result with no
            // districts.
            publisher.emit(
                DistrictSuggestResult(
                    actionCode = selectParams.requestCode,
                    districts = selectedItems.map { it as DistrictItem }.map { District(it.id, it.value, it.areaId) },
                )
            )
        }
}
