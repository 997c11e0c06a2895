/*
 * Parcelable extra that holds the position text to search for, with its parceling generated by
 * @Parcelize.
 */
package ru.hh.applicant.feature.suggestions.select.subposition.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubpositionExtraData(val positionToSearch: String) : Parcelable
