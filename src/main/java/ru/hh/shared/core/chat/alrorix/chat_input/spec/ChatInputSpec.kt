/*
 * Describes the state of a chat input: an optional preview, initial text, placeholder, and
 * enabled, focused and button-visibility flags. It is Parcelable with a hand-written layout. The
 * layout is a presence flag, then the inline preview fields, then two nested Parcelables, then
 * four booleans stored as ints. createFromParcel must read exactly the sequence writeToParcel
 * writes.
 */
package ru.hh.shared.core.chat.alrorix.chat_input.spec

import textres.TextResFactory

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * Only showRightButton and showLeftButton lack defaults, so every caller must pass both. The other
 * fields fall back to no preview, empty texts, enabled and not focused.
 */
@Immutable
public class ChatInputSpec(
    private val inputPreviewSpec: ChatInputPreviewSpec? = null,
    private val initialContent: TextRes.NonCustomizableTextRes = TextResFactory.fromString(""),
    private val placeholder: TextRes.NonCustomizableTextRes = TextResFactory.fromString(""),
    private val enabled: Boolean = true,
    private val focused: Boolean = false,
    private val showRightButton: Boolean,
    private val showLeftButton: Boolean,
) : Parcelable {

    public companion object CREATOR : Parcelable.Creator<ChatInputSpec> {

        override fun createFromParcel(parcel: Parcel): ChatInputSpec {
            // The first int is the presence flag. Zero means no preview. Any other value means the
            // preview's own fields follow, and they are read straight through its CREATOR with no
            // class name.
            return ChatInputSpec(
                inputPreviewSpec = if (parcel.readInt() == 0) null else ChatInputPreviewSpec.createFromParcel(parcel),
                initialContent = parcel.readParcelable(ChatInputSpec::class.java.classLoader)!!,
                placeholder = parcel.readParcelable(ChatInputSpec::class.java.classLoader)!!,
                enabled = parcel.readInt() != 0,
                focused = parcel.readInt() != 0,
                showRightButton = parcel.readInt() != 0,
                showLeftButton = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ChatInputSpec?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The preview is written inline with a 0/1 marker instead of writeParcelable, so the
        // reader must know to call ChatInputPreviewSpec.createFromParcel.
        if (inputPreviewSpec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inputPreviewSpec.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(initialContent, flags)
        parcel.writeParcelable(placeholder, flags)
        // Booleans are stored as ints, and the reader treats any nonzero as true. For example,
        // enabled=true and focused=false are written as 1 then 0.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (focused) 1 else 0)
        parcel.writeInt(if (showRightButton) 1 else 0)
        parcel.writeInt(if (showLeftButton) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatInputSpec

        if (inputPreviewSpec != other.inputPreviewSpec) return false
        if (initialContent != other.initialContent) return false
        if (placeholder != other.placeholder) return false
        if (enabled != other.enabled) return false
        if (focused != other.focused) return false
        if (showRightButton != other.showRightButton) return false
        if (showLeftButton != other.showLeftButton) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing preview contributes 0 to the hash, so two specs that both lack a preview can
        // still hash alike.
        var result = inputPreviewSpec?.hashCode() ?: 0
        result = 31 * result + initialContent.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + focused.hashCode()
        result = 31 * result + showRightButton.hashCode()
        result = 31 * result + showLeftButton.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatInputSpec(" +
                "inputPreviewSpec=$inputPreviewSpec, " +
                "initialContent=$initialContent, " +
                "placeholder=$placeholder, " +
                "enabled=$enabled, " +
                "focused=$focused, " +
                "showRightButton=$showRightButton, " +
                "showLeftButton=$showLeftButton" +
                ")"
    }
}
