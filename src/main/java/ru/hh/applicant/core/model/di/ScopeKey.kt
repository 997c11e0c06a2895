package ru.hh.applicant.core.model.di

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The key that tells one open copy of a feature's scope from another.
 */
@Parcelize
data class ScopeKey(val key: String) : Parcelable
