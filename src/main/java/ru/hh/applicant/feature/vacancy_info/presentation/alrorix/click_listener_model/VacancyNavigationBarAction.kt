/*
 * Names the three navigation bar buttons: hide, share and favorite.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import androidx.compose.runtime.Immutable

@Immutable
enum class VacancyNavigationBarAction {
    HIDE_BUTTON_ID, SHARE_BUTTON_ID, FAVORITE_BUTTON_ID
}
