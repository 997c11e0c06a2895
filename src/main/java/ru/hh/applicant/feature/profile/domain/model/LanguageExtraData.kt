package ru.hh.applicant.feature.profile.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the language select takes along: the ids of the languages it leaves out (those already in the profile). */
@Parcelize
data class LanguageExtraData(val filterableIds: List<String>) : Parcelable
