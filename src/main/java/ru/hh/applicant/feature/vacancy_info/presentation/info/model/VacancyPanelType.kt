package ru.hh.applicant.feature.vacancy_info.presentation.info.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The vacancy screen's statistics panels: how many are viewing the vacancy now and how many responded to it.
 */
@Parcelize
enum class VacancyPanelType : Parcelable {
    VIEWS,
    RESPONSES,
}
