package ru.hh.shared.core.ui.alrorix.component.suggestions.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * The navigation bar a select or suggest sheet shows in place of its default one. It travels
 * inside SelectParams, so it is Parcelable.
 */
@Immutable
@Parcelize
class SuggestNavigationBarSpec : Parcelable
