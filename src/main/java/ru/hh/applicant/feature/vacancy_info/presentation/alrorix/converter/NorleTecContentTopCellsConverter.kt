/*
 * Builds the top cells of a vacancy screen from a NorleTecApplicantUiState. The header and
 * employer card cells are always added. Statistics and video cells are added only when their UI
 * state is non-null. Click and shown callbacks come from the injected VacancyTopClickListener, and
 * the employer card cell is built by the injected employer card converter.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import cells.CellModel
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyTopClickListener
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyEmployerCardCellConverter
import ru.hh.shared.core.vacancy.alrorix.cell.header_description.VacancyHeaderDescriptionModel
import ru.hh.shared.core.vacancy.alrorix.cell.statistics.VacancyStatisticsModel
import ru.hh.shared.core.vacancy.alrorix.cell.video.VacancyVideoModel
import ru.hh.shared.core.vacancy.alrorix.cell.video.VacancyVideoUiState
import toothpick.InjectConstructor
import norletec.NorleTecApplicantUiState

@InjectConstructor
class NorleTecContentTopCellsConverter(
    private val employerCardUiStateConverter: VacancyEmployerCardCellConverter,
    private val topClickListener: VacancyTopClickListener
) {

    /**
     * Returns null when there is no video state, which lets buildCells skip the video cell with a
     * single ?.let.
     */
    private fun createVideoModel(
        vacancyVideoUiState: VacancyVideoUiState?,
        onClick: () -> Unit,
        onShown: () -> Unit
    ): CellModel? {
        return if (vacancyVideoUiState != null) {
            VacancyVideoModel(
                vacancyVideoUiState = vacancyVideoUiState,
                onClick = onClick,
                onShown = onShown
            )
        } else {
            null
        }
    }

    /**
     * The result holds two to four cells in a fixed order: header, statistics, employer card,
     * video. With no statistics and no video state, for example, it holds just the header and the
     * employer card.
     */
    fun buildCells(norleTecUiState: NorleTecApplicantUiState): List<CellModel> = buildList {
        add(
            VacancyHeaderDescriptionModel(
                norleTecUiState.vacancyHeaderDescriptionUiState,
                onShareClickListener = topClickListener.onShareClick
            )
        )

        // The statistics cell goes between the header and the employer card, and only when its
        // state is non-null.
        norleTecUiState.vacancyStatisticsUiState?.let {
            add(VacancyStatisticsModel(it))
        }

        add(
            employerCardUiStateConverter.convert(
                norleTecUiState.employerInfo,
                norleTecUiState.employerRatingUiState,
                norleTecUiState.wantToWorkState
            )
        )
        // The video cell always comes last when present.
        createVideoModel(
            vacancyVideoUiState = norleTecUiState.vacancyVideoUiState,
            onClick = topClickListener.onVideoClick,
            onShown = topClickListener.onVideoShown
        )?.let { add(it) }
    }
}
