/*
 * Models one row of a chat list: an id, label and company text, a styled text preview, a Long
 * date, an optional badge count, an avatar, an optional read marker and three display flags. The
 * row is Parcelable by hand: writeToParcel lays the fields down in a fixed sequence, and the
 * companion CREATOR rebuilds them by reading in that same sequence, so both sides must be edited
 * together. The preview and the avatar are written inline through their own writeToParcel and read
 * back through their own creators, without the class header that readParcelable would expect.
 * Equality and hashing cover every field.
 */
package ru.hh.shared.core.chat.alrorix.chat_cell

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.chat.alrorix.chat_cell.internal.ChatCellAvatarSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
class ChatCellSpec(
    val id: String,
    val label: TextRes,
    val company: TextRes,
    val textPreview: TextPreview,
    val date: Long,
    val badge: Int?,
    val avatar: ChatCellAvatarSpec,
    val readIcon: ReadIcon?,
    val showVerifiedIcon: Boolean,
    val showMutedIcon: Boolean,
    val showDivider: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeParcelable(label, flags)
            writeParcelable(company, flags)
            // The preview is written inline rather than through writeParcelable, so no class name
            // precedes it. The reader must call TextPreview.createFromParcel directly at this
            // exact position.
            textPreview.writeToParcel(parcel, flags)
            writeLong(date)
            // A nullable Int is encoded as a presence flag followed by the value. For example,
            // badge = 5 writes 1 then 5, while null writes only 0. The reader consumes the second
            // Int only when the flag is nonzero.
            if (badge == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(badge)
            }
            avatar.writeToParcel(parcel, flags)
            // Uses the same flag scheme as badge, but the value is the ReadIcon name. Renaming a
            // constant makes valueOf throw for parcels written before the rename.
            if (readIcon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(readIcon.name)
            }
            writeInt(if (showVerifiedIcon) 1 else 0)
            writeInt(if (showMutedIcon) 1 else 0)
            writeInt(if (showDivider) 1 else 0)
        }
    }

    /**
     * Compares every field, including date, so two rows that differ only in date or in a display
     * flag are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatCellSpec) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (company != other.company) return false
        if (textPreview != other.textPreview) return false
        if (date != other.date) return false
        if (badge != other.badge) return false
        if (avatar != other.avatar) return false
        if (readIcon != other.readIcon) return false
        if (showVerifiedIcon != other.showVerifiedIcon) return false
        if (showMutedIcon != other.showMutedIcon) return false
        if (showDivider != other.showDivider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + company.hashCode()
        result = 31 * result + textPreview.hashCode()
        result = 31 * result + date.hashCode()
        // A null badge hashes to 0, the same as badge = 0, because the hash of the Int 0 is 0. The
        // hashes can collide, but equals still tells the two apart.
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + avatar.hashCode()
        result = 31 * result + (readIcon?.hashCode() ?: 0)
        result = 31 * result + showVerifiedIcon.hashCode()
        result = 31 * result + showMutedIcon.hashCode()
        result = 31 * result + showDivider.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatCellSpec(id=$id, label=$label, company=$company, textPreview=$textPreview, date=$date, badge=$badge, " +
            "avatar=$avatar, readIcon=$readIcon, showVerifiedIcon=$showVerifiedIcon, showMutedIcon=$showMutedIcon, showDivider=$showDivider)"
    }

    /**
     * Pairs a circular avatar mode with an online flag. It is parcelled as mode, then online as 1
     * or 0, and read back in that order.
     */
    @Immutable
    class AvatarState(
        val mode: AvatarMode.Circle,
        val online: Boolean,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(mode, flags)
                writeInt(if (online) 1 else 0)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AvatarState) return false

            if (mode != other.mode) return false
            if (online != other.online) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mode.hashCode()
            result = 31 * result + online.hashCode()
            return result
        }

        override fun toString(): String {
            return "AvatarState(mode=$mode, online=$online)"
        }

        companion object CREATOR : Parcelable.Creator<AvatarState> {

            /**
             * The mode is required, so a null parcelable at this position fails at the !!.
             */
            override fun createFromParcel(parcel: Parcel): AvatarState {
                return AvatarState(
                    parcel.readParcelable(AvatarState::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<AvatarState?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Immutable
    class TextPreview(
        val text: TextRes,
        val style: Style,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(text, flags)
                // The style is stored by name, so reading it back depends on the Style constant
                // names staying unchanged.
                writeString(style.name)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextPreview) return false

            if (text != other.text) return false
            if (style != other.style) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + style.hashCode()
            return result
        }

        override fun toString(): String {
            return "TextPreview(text=$text, style=$style)"
        }

        enum class Style {
            Default,
            Invite,
            Reject,
            Typing,
        }

        companion object CREATOR : Parcelable.Creator<TextPreview> {

            override fun createFromParcel(parcel: Parcel): TextPreview {
                return TextPreview(
                    parcel.readParcelable(TextPreview::class.java.classLoader)!!,
                    Style.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<TextPreview?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class ReadIcon {
        Delivered,
        Read,
    }

    companion object CREATOR : Parcelable.Creator<ChatCellSpec> {

        /**
         * Kotlin evaluates constructor arguments left to right, so each read below runs in the
         * order the fields were written. Reordering the arguments here reorders the reads and
         * corrupts every later field.
         */
        override fun createFromParcel(parcel: Parcel): ChatCellSpec {
            return ChatCellSpec(
                parcel.readString()!!,
                parcel.readParcelable(ChatCellSpec::class.java.classLoader)!!,
                parcel.readParcelable(ChatCellSpec::class.java.classLoader)!!,
                TextPreview.createFromParcel(parcel),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                ChatCellAvatarSpec.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ReadIcon.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ChatCellSpec?> {
            return arrayOfNulls(size)
        }
    }
}
