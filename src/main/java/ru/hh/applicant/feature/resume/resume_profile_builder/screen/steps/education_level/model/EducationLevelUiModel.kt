/*
 * Parcelable, immutable pair of a level's id and its display title, used as one selectable option.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level.model

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
public data class EducationLevelUiModel(
  public val id: String,
  public val title: String,
) : Parcelable
