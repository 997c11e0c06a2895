package ru.hh.shared.core.ui.alrorix.component.avatar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where an avatar's image is loaded from.
 */
sealed interface ImageSource : Parcelable {

    @Parcelize
    data class Remote(val url: String) : ImageSource
}
