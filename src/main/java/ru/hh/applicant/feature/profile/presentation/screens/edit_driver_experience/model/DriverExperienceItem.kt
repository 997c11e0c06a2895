/*
 * Parcelable, immutable data for one checkbox row, carrying its id, value and checked flag.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_driver_experience.model

import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData

@Immutable
@Parcelize
data class DriverExperienceItem(
  override val id: String,
  override val value: String,
  val isChecked: Boolean,
) : SelectItemData
