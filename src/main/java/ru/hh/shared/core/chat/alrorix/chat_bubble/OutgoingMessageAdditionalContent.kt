/*
 * Describes extra content that can accompany an outgoing chat message, either an error text or a
 * covering-letter marker. It is an immutable sealed type that Compose can treat as stable and that
 * Android can pass through a Parcel. Each variant writes its own fields and reads them back in the
 * same order.
 */
package ru.hh.shared.core.chat.alrorix.chat_bubble

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
sealed interface OutgoingMessageAdditionalContent : Parcelable {
    @Immutable
    data class Error(
        val text: TextRes.NonCustomizableTextRes
    ) : OutgoingMessageAdditionalContent {
        /**
         * Reads back the single parcelable text that writeToParcel wrote. The non-null assertion
         * throws if the parcel held null in that slot.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(Error::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(text, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error = Error(parcel)

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }

    @Immutable
    data object CoveringLetter : OutgoingMessageAdditionalContent {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder int, so the object still takes up a slot in the parcel.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<CoveringLetter> = CoveringLetterCreator()

        class CoveringLetterCreator : Parcelable.Creator<CoveringLetter> {
            override fun createFromParcel(parcel: Parcel): CoveringLetter {
                // The value is discarded. Reading it only moves the parcel past the placeholder,
                // so later reads stay aligned.
                val ignored = parcel.readInt()
                return CoveringLetter
            }

            override fun newArray(size: Int): Array<CoveringLetter?> = arrayOfNulls(size)
        }
    }
}
