/*
 * Parcelable, immutable select-item payload for a job position, carrying the id and value that the
 * converter fills from the position text.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize

import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData

@Immutable
@Parcelize
data class AnyJobPosition(
    override val id: String,
    override val value: String,
) : SelectItemData
