/*
 * Defines the two navigation bar title sizes as Parcelable singleton objects, so a chosen size can
 * be written to a Parcel.
 */
package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize

@Immutable
sealed interface NavigationBarTitleSize : Parcelable {
    @Parcelize
    data object Standard : NavigationBarTitleSize

    @Parcelize
    data object Large : NavigationBarTitleSize
}
