/*
 * Describes an attachment shown in a chat bubble. It is either a file with its upload id, URL,
 * display name, size text and load mode, or a picture with its upload id, source and pixel
 * dimensions. Both variants are immutable for Compose and Parcelable. Nested values such as the
 * load mode and the picture source are written as Parcelables, so their own sealed variants are
 * restored through their CREATORs when read back.
 */
package ru.hh.shared.core.chat.alrorix.chat_bubble.internal.attach

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
sealed interface ChatBubbleAttachSpec : Parcelable {
    @Immutable
    data class File(
        val uploadId: String,
        val url: String,
        val name: TextRes.NonCustomizableTextRes,
        val fileSize: TextRes.NonCustomizableTextRes,
        val mode: ChatBubbleAttachFileMode
    ) : ChatBubbleAttachSpec {
        /**
         * Reads fields in the same order that writeToParcel writes them: two strings, then three
         * parcelables. A null in any of these slots makes a non-null assertion throw.
         */
        constructor(parcel: Parcel) : this(
            uploadId = parcel.readString()!!,
            url = parcel.readString()!!,
            name = parcel.readParcelable(File::class.java.classLoader)!!,
            fileSize = parcel.readParcelable(File::class.java.classLoader)!!,
            mode = parcel.readParcelable(File::class.java.classLoader)!!
        )

        /**
         * Any change to this order needs the same change in the parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uploadId)
            parcel.writeString(url)
            parcel.writeParcelable(name, flags)
            parcel.writeParcelable(fileSize, flags)
            parcel.writeParcelable(mode, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<File> {
            override fun createFromParcel(parcel: Parcel): File = File(parcel)

            override fun newArray(size: Int): Array<File?> = arrayOfNulls(size)
        }
    }

    @Immutable
    data class Picture(
        val uploadId: String,
        val source: ChatBubbleAttachPictureSource,
        val width: Int,
        val height: Int
    ) : ChatBubbleAttachSpec {
        /**
         * Width and height are plain ints with no check, so zero or negative values round-trip
         * unchanged.
         */
        constructor(parcel: Parcel) : this(
            uploadId = parcel.readString()!!,
            source = parcel.readParcelable(Picture::class.java.classLoader)!!,
            width = parcel.readInt(),
            height = parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uploadId)
            // writeParcelable records the source's class along with its data, so the matching read
            // rebuilds either Local or Network as written.
            parcel.writeParcelable(source, flags)
            parcel.writeInt(width)
            parcel.writeInt(height)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Picture> {
            override fun createFromParcel(parcel: Parcel): Picture = Picture(parcel)

            override fun newArray(size: Int): Array<Picture?> = arrayOfNulls(size)
        }
    }
}
