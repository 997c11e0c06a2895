package ru.hh.applicant.feature.suggestions.subroles.presentation

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * What the subroles suggest's sheet hands back with the picked subroles: the payload it was opened
 * with.
 */
@Parcelize
data class SubrolesSuggestExtraData(
    val payload: Serializable,
) : Parcelable
