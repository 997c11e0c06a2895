/*
 * Parcelable results of an alert bottom sheet: one data class per button click plus dismissal.
 * Each carries the request code, so a receiver can match the result to its request.
 */
package ru.hh.shared.core.ui.bottomsheet.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface AlertResult : Parcelable {
    val requestCode: Int

    @Parcelize
    data class PrimaryButtonClick(override val requestCode: Int) : AlertResult

    @Parcelize
    data class SecondaryButtonClick(override val requestCode: Int) : AlertResult

    @Parcelize
    data class TertiaryButtonClick(override val requestCode: Int) : AlertResult

    @Parcelize
    data class Dismiss(override val requestCode: Int) : AlertResult
}
