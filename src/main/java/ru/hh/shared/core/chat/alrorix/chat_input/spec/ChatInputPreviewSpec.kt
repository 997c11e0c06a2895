/*
 * Carries a label, a content text and an icon for an input preview, and makes them Parcelable and
 * comparable by value. writeToParcel writes the three values as nested Parcelables, and
 * createFromParcel reads them back in the same order. ChatInputSpec embeds this type directly in
 * its own parcel. It calls writeToParcel and createFromParcel itself instead of going through
 * writeParcelable.
 */
package ru.hh.shared.core.chat.alrorix.chat_input.spec

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

@Immutable
public class ChatInputPreviewSpec(
    private val label: TextRes.NonCustomizableTextRes,
    private val content: TextRes.NonCustomizableTextRes,
    private val icon: IconRes,
) : Parcelable {

    public companion object CREATOR : Parcelable.Creator<ChatInputPreviewSpec> {

        override fun createFromParcel(parcel: Parcel): ChatInputPreviewSpec {
            // Reads must follow the write order label, content, icon, because a Parcel is read
            // sequentially. The !! throws if a slot holds null.
            return ChatInputPreviewSpec(
                label = parcel.readParcelable(ChatInputPreviewSpec::class.java.classLoader)!!,
                content = parcel.readParcelable(ChatInputPreviewSpec::class.java.classLoader)!!,
                icon = parcel.readParcelable<IconRes>(ChatInputPreviewSpec::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<ChatInputPreviewSpec?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Keep this order in step with createFromParcel, since swapping two writes would hand each
        // value to the wrong field on the read side.
        parcel.writeParcelable(label, flags)
        parcel.writeParcelable(content, flags)
        parcel.writeParcelable(icon, flags)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatInputPreviewSpec

        if (label != other.label) return false
        if (content != other.content) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold in field order. Reordering these steps changes hash values
        // but keeps them consistent with equals.
        var result = label.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatInputPreviewSpec(label=$label, content=$content, icon=$icon)"
    }
}
