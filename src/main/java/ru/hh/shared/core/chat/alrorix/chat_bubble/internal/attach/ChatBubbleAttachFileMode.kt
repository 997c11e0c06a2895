/*
 * Models the state of a file attachment in a chat bubble: loading with a progress value, loaded,
 * or not loaded. The type is immutable for Compose and Parcelable so the state can be saved and
 * restored. Loading stores only its progress int. Loaded and Unloaded are singletons that write
 * one placeholder int and read it back. Reading either of them therefore returns the same object
 * instance rather than a copy.
 */
package ru.hh.shared.core.chat.alrorix.chat_bubble.internal.attach

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
sealed interface ChatBubbleAttachFileMode : Parcelable {
    @Immutable
    data class Loading(val progress: Int) : ChatBubbleAttachFileMode {
        /**
         * Reads the one int that writeToParcel wrote. There is no range check on progress, so any
         * int value round-trips unchanged.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(progress)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading = Loading(parcel)

            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }
    }

    @Immutable
    data object Loaded : ChatBubbleAttachFileMode {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Loaded> = LoadedCreator()

        class LoadedCreator : Parcelable.Creator<Loaded> {
            override fun createFromParcel(parcel: Parcel): Loaded {
                // The placeholder is read and thrown away, which keeps the parcel position matched
                // to the single int that writeToParcel wrote.
                val ignored = parcel.readInt()
                return Loaded
            }

            override fun newArray(size: Int): Array<Loaded?> = arrayOfNulls(size)
        }
    }

    @Immutable
    data object Unloaded : ChatBubbleAttachFileMode {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Unloaded> = UnloadedCreator()

        class UnloadedCreator : Parcelable.Creator<Unloaded> {
            override fun createFromParcel(parcel: Parcel): Unloaded {
                // Same placeholder read as in Loaded: it consumes exactly one int and returns the
                // singleton.
                val ignored = parcel.readInt()
                return Unloaded
            }

            override fun newArray(size: Int): Array<Unloaded?> = arrayOfNulls(size)
        }
    }
}
