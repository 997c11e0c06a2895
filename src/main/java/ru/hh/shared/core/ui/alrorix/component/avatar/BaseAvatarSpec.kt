package ru.hh.shared.core.ui.alrorix.component.avatar

import android.os.Parcelable

/**
 * What an avatar component needs to draw one avatar.
 */
interface BaseAvatarSpec : Parcelable {
    val mode: AvatarMode
    val size: AvatarStyle.Size

    fun isBordered(): Boolean = false

    fun isSkeleton(): Boolean = false

    fun isVisible(): Boolean = true

    /**
     * Whether the avatar carries the online mark.
     */
    fun isOnline(): Boolean = false
}
