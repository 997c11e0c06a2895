package ru.hh.applicant.feature.suggestions.district.alrorix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Rides in the select params' extra data: the city whose districts the sheet lists.
 */
@Parcelize
data class DistrictExtraData(
    val cityId: String,
) : Parcelable
