package ru.hh.shared.feature.suggestions.metro.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The city whose metro the sheet lists.
 */
@Parcelize
data class MetroExtraData(
    val cityId: String,
) : Parcelable
