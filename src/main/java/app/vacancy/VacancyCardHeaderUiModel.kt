/*
 * Immutable header data for a vacancy card; nullable texts may be absent.
 */
package app.vacancy

import androidx.compose.runtime.Immutable

@Immutable
data class VacancyCardHeaderUiModel(

    val viewingCountText: String?,
    val title: String,
    val salary: String?,
    val isFavorite: Boolean,
    val isClickMeAdVacancy: Boolean
)
