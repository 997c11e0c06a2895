/*
 * Parcelable screen arguments with an optional auto-response id, a required default area id and an
 * optional enabled flag.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FiltersParams(
    val autoResponseId: String?,
    val defaultAreaId: String,
    val autoResponseEnabled: Boolean?
) : Parcelable
