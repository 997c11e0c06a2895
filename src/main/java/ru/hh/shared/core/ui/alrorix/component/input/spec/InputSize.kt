package ru.hh.shared.core.ui.alrorix.component.input.spec

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * The height of an input: Large (56dp) holds its label above the text, Medium (48dp) is the compact one.
 */
@Immutable
sealed interface InputSize : Parcelable {

    @Parcelize
    class Large : InputSize {
        override fun equals(other: Any?): Boolean = other is Large
        override fun hashCode(): Int = Large::class.hashCode()
        override fun toString(): String = "Large"
    }

    @Parcelize
    data object Medium : InputSize
}
