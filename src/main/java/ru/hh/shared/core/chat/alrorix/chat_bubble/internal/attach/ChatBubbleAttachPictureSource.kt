/*
 * Describes where a chat attachment picture comes from: a local Uri, or a network URL with
 * optional request headers. Both variants are Parcelable. Local relies on the Uri's own parceling.
 * Network writes its URL, then the header count, then each key and value in turn, and its parcel
 * constructor reads them back in exactly that order.
 */
package ru.hh.shared.core.chat.alrorix.chat_bubble.internal.attach

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
sealed interface ChatBubbleAttachPictureSource : Parcelable {
    @Immutable
    data class Local(val uri: Uri) : ChatBubbleAttachPictureSource {
        /**
         * The non-null assertion throws if no Uri was stored in this slot.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(Local::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Local> {
            override fun createFromParcel(parcel: Parcel): Local = Local(parcel)

            override fun newArray(size: Int): Array<Local?> = arrayOfNulls(size)
        }
    }

    @Immutable
    data class Network(
        val url: String,
        val headers: Map<String, String> = emptyMap()
    ) : ChatBubbleAttachPictureSource {
        // Header entries are read back as written, without null checks
        @Suppress("UNCHECKED_CAST")
        constructor(parcel: Parcel) : this(
            url = parcel.readString()!!,
            headers = mutableMapOf<String?, String?>().apply {
                // The count written first bounds the loop. For example, a count of 2 reads four
                // strings as two key-value pairs, and a count of 0 leaves the map empty.
                val size = parcel.readInt()
                repeat(size) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
        )

        /**
         * The write order (url, size, then alternating key and value) must match the parcel
         * constructor above, or the strings would be read into the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeInt(headers.size)
            headers.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Network> {
            override fun createFromParcel(parcel: Parcel): Network = Network(parcel)

            override fun newArray(size: Int): Array<Network?> = arrayOfNulls(size)
        }
    }
}
