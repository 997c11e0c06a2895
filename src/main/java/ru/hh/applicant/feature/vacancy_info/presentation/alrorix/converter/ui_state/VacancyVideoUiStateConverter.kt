/*
 * Builds the UI state for the vacancy video cell, or returns null when there is no video or it is
 * hidden, so the cell can be left out.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.vacancy.alrorix.cell.video.VacancyVideoUiState
import toothpick.InjectConstructor
import vacancyres.MenuItemTitles
import vacancyres.PanelStyles
import app.video.VideoVacancy

@InjectConstructor
class VacancyVideoUiStateConverter {

    fun convert(videoVacancy: VideoVacancy?, isVideoHidden: Boolean, videoCoverUrl: String?): VacancyVideoUiState? {
        // Both conditions must hold for a state to be built; a null videoCoverUrl alone does not
        // suppress it and is passed through as is.
        return if (videoVacancy != null && !isVideoHidden) {
            VacancyVideoUiState(
                title = TextRes.fromRes(MenuItemTitles.vacancyVideo),
                videoCoverUrl = videoCoverUrl,
                videoCoverErrorPlaceHolder = PanelStyles.vacancyVideo,
            )
        } else {
            null
        }
    }
}
