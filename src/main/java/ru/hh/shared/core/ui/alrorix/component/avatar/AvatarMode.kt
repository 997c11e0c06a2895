package ru.hh.shared.core.ui.alrorix.component.avatar

import android.os.Parcelable

/**
 * What an avatar shows, by its shape.
 */
sealed interface AvatarMode : Parcelable {

    /**
     * A square avatar.
     */
    sealed interface Square : AvatarMode
}
