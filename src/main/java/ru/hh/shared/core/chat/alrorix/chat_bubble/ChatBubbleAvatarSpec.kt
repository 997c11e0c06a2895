/*
 * Describes the avatar shown in a chat bubble: size is fixed at Size40, it is always bordered and
 * never a skeleton, so the square mode is its only state. Equality, hash, text form and the parcel
 * form all depend on that mode alone. writeToParcel stores just the mode, and ParcelCreator
 * rebuilds the spec by reading it back in the same order.
 */
package ru.hh.shared.core.chat.alrorix.chat_bubble

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.avatar.BaseAvatarSpec

@Immutable
class ChatBubbleAvatarSpec(override val mode: AvatarMode.Square) : BaseAvatarSpec {
    override val size: AvatarStyle.Size = AvatarStyle.Size.Size40

    override fun isBordered(): Boolean = true

    override fun isSkeleton(): Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mode, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatBubbleAvatarSpec) return false

        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int = mode.hashCode()

    override fun toString(): String = "ChatBubbleAvatarSpec(mode=$mode)"

    class ParcelCreator : Parcelable.Creator<ChatBubbleAvatarSpec> {
        /**
         * Reads the one value written by writeToParcel, using this class's loader; the cast throws
         * if that value is not a square mode.
         */
        override fun createFromParcel(parcel: Parcel): ChatBubbleAvatarSpec =
            ChatBubbleAvatarSpec(
                parcel.readParcelable<AvatarMode.Square>(ChatBubbleAvatarSpec::class.java.classLoader) as AvatarMode.Square
            )

        override fun newArray(size: Int): Array<ChatBubbleAvatarSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatBubbleAvatarSpec> = ParcelCreator()
    }
}
