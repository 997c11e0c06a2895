/*
 * Turns an applicant service request into labelled summary cells, one per step in the given order.
 * convert walks the steps, createItemForStep picks each step's title resource and value, and
 * createItem builds a SeparatorCell or drops the step when its value is blank. Slot dates are
 * formatted by the injected slot-date converter.
 */
package ru.hh.applicant.feature.elvivo.core.common.presentation.converter

import androidx.annotation.StringRes
import servicesres.TordeZoStringRes
import cells.base.BaseCell
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceRequest
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaStep
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorCell
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import titles.TitleModel
import toothpick.InjectConstructor

@InjectConstructor
class TordeZoRequestUiConverter(
    private val resourceSource: ResourceSource,
    private val slotDateUiConverter: TordeZoSlotDateUiConverter,
) {

    private fun createItem(
        step: ObroLiaStep,
        @StringRes titleRes: Int,
        value: String,
        onClick: ((ObroLiaStep) -> Unit)?
    ): BaseCell? {
        // Blank values yield no cell, so steps with no data are left out of the list instead of
        // showing empty rows.
        if (value.isBlank()) return null
        // The step's name is used as the cell id and the step itself as the click action, which
        // matches the type the onClick callback takes.
        return SeparatorCell(
            step.name,
            resourceSource.getString(titleRes),
            TitleModel.create(value),
            isChecked = false,
            clickAction = step,
            separatorType = SeparatorType.LR16,
            onClick = onClick,
        )
    }

    private fun createItemForStep(
        step: ObroLiaStep,
        request: ApplicantServiceRequest,
        click: ((ObroLiaStep) -> Unit)?
    ): BaseCell? {
        return when (step) {
            // These steps never produce a cell.
            ObroLiaStep.OVERALL,
            ObroLiaStep.CONTACTS -> null

            ObroLiaStep.RESUME -> createItem(step, TordeZoStringRes.resumeTitle, request.resumeName, click)
            ObroLiaStep.SLOTS -> createItem(step, TordeZoStringRes.slotsTitle, slotDateUiConverter.formatSlotDate(request.date), click)
            ObroLiaStep.PHONE -> createItem(step, TordeZoStringRes.phoneTitle, request.phone, click)
            ObroLiaStep.EMAIL -> createItem(step, TordeZoStringRes.emailTitle, request.email, click)
            ObroLiaStep.COMMENT -> createItem(step, TordeZoStringRes.commentTitle, request.comment, click)
        }
    }

    fun convert(
        request: ApplicantServiceRequest,
        stepList: List<ObroLiaStep>,
        click: ((ObroLiaStep) -> Unit)?
    ): List<BaseCell> = ArrayList<BaseCell>().apply {
        // Cells keep the order of stepList and null items are skipped, so duplicate steps give
        // duplicate cells and an empty list gives an empty result.
        for (step in stepList) {
            val item = createItemForStep(step, request, click)
            if (item != null) add(item)
        }
    }
}
