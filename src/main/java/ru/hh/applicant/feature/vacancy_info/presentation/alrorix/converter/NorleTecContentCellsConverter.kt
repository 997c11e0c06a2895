/*
 * Builds a vacancy's full cell list by concatenating the cells from three converters: top, body,
 * then bottom.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import cells.CellModel
import toothpick.InjectConstructor
import norletec.NorleTecApplicantUiState

@InjectConstructor
class NorleTecContentCellsConverter(
    private val topCellsConverter: NorleTecContentTopCellsConverter,
    private val bodyCellsConverter: NorleTecContentBodyCellsConverter,
    private val bottomCellsConverter: NorleTecContentBottomCellsConverter
) {

    fun buildCells(
        norleTecUiState: NorleTecApplicantUiState,
        isChatBeforeResponseEnabled: Boolean,
        onVacancyCardShown: (vacancyId: String, locationId: String?, employerId: String?) -> Unit
    ): List<CellModel> = buildList {
        // Order decides screen position: top cells first, then body, then bottom. Only the body
        // gets the chat flag, and only the bottom gets the card-shown callback.
        addAll(topCellsConverter.buildCells(norleTecUiState))
        addAll(bodyCellsConverter.createCells(norleTecUiState, isChatBeforeResponseEnabled))
        addAll(bottomCellsConverter.createCells(norleTecUiState, onVacancyCardShown))
    }
}
