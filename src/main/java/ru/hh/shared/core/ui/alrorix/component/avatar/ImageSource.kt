package ru.hh.shared.core.ui.alrorix.component.avatar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * Where an avatar's image is loaded from.
 */
sealed interface ImageSource : Parcelable {

    @Parcelize
    data class Remote(val url: String) : ImageSource

    /** A drawable of the app. */
    @Parcelize
    data class Local(val image: IconRes) : ImageSource
}
