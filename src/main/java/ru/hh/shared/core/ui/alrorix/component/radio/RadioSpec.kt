package ru.hh.shared.core.ui.alrorix.component.radio

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * A radio button: whether it is the chosen one.
 */
@Immutable
@Parcelize
data class RadioSpec(val checked: Boolean) : Parcelable
