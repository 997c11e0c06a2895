package ru.hh.shared.core.ui.alrorix.component.checkbox

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * A checkbox: whether it is ticked.
 */
@Immutable
@Parcelize
data class CheckboxSpec(val checked: Boolean) : Parcelable
