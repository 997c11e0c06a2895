/*
 * Wraps a resume's paid service offers into at most one container cell. Each service is mapped to
 * a view model by BrileVoTypeUiConverter, which is given the click and shown listeners from the
 * listeners model, and the results are placed together in a single BrileVoContainerCell.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import resume.ui.PaidServicesInput
import javax.inject.Inject
import ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item.BrileVoContainerCell
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.BrileVoTypeUiConverter
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

internal class BrileVoUiConverter @Inject constructor(
    private val brileVoTypeUiConverter: BrileVoTypeUiConverter,
) {

    fun createCells(item: PaidServicesInput, listenersModel: DraviBexListenersModel): List<AdapterItem> {
        val result = mutableListOf<AdapterItem>()
        // mapNotNull drops every service the type converter returns null for, so services can be
        // shorter than item.services.
        val services = item.services.mapNotNull { paymentTypeInfo ->
            brileVoTypeUiConverter.convert(
                typeInfo = paymentTypeInfo,
                brileVoListener = listenersModel.brileVoCellClickListener,
                draftAvailabilityListener = listenersModel.brileVoCellShownListener
            )
        }
        // When nothing maps, no container is added and the list comes back empty; withMargin is
        // off for blocked input.
        if (services.isNotEmpty()) {
            result.add(
                BrileVoContainerCell(
                    serviceViews = services,
                    topPadding = item.padding,
                    bottomPadding = item.padding,
                    withMargin = !item.blocked
                )
            )
        }
        return result
    }
}
