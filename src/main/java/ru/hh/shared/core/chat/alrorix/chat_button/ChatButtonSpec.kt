/*
 * Describes a chat button as either a text label or an icon. Each carries an optional content
 * description and an enabled flag, in a form Compose can treat as immutable and Android can pass
 * through a Parcel. Each variant writes its fields in a fixed order in writeToParcel, and its
 * CREATOR reads them back in that same order, so the two must change together. Equality and
 * hashing are written out by hand over every field, giving value semantics without data classes.
 */
package ru.hh.shared.core.chat.alrorix.chat_button

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

@Immutable
sealed interface ChatButtonSpec : Parcelable {

    @Immutable
    class Label(
        val text: TextRes.NonCustomizableTextRes,
        val contentDescription: TextRes.NonCustomizableTextRes?,
        val enabled: Boolean,
    ) : ChatButtonSpec {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields go out as text, then contentDescription, then enabled. createFromParcel reads by
         * position, so adding or reordering a field here without the same change there shifts
         * every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(text, flags)
                writeParcelable(contentDescription, flags)
                // The boolean travels as 1 or 0, and createFromParcel treats any nonzero Int as
                // true.
                writeInt(if (enabled) 1 else 0)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Label) return false

            if (text != other.text) return false
            if (contentDescription != other.contentDescription) return false
            if (enabled != other.enabled) return false

            return true
        }

        /**
         * Folds the fields together with the usual 31 multiplier. A null contentDescription
         * contributes 0, which keeps the hash consistent with equals, since equals treats two
         * nulls as equal.
         */
        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + (contentDescription?.hashCode() ?: 0)
            result = 31 * result + enabled.hashCode()
            return result
        }

        override fun toString(): String {
            return "Label(text=$text, contentDescription=$contentDescription, enabled=$enabled)"
        }

        companion object CREATOR : Parcelable.Creator<Label> {

            /**
             * Reads nested parcelables with this class's loader. text is non-null in the
             * constructor, so a parcel holding null at that position fails at the !! with a
             * NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): Label {
                return Label(
                    parcel.readParcelable(Label::class.java.classLoader)!!,
                    parcel.readParcelable(Label::class.java.classLoader),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Label?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Immutable
    class Icon(
        val iconRes: IconRes,
        val mode: IconMode,
        val contentDescription: TextRes.NonCustomizableTextRes?,
        val enabled: Boolean,
    ) : ChatButtonSpec {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(iconRes, flags)
                // The mode is stored by its enum name rather than its ordinal. Reordering IconMode
                // constants is therefore harmless, but renaming one makes IconMode.valueOf throw
                // IllegalArgumentException for parcels written under the old name.
                writeString(mode.name)
                writeParcelable(contentDescription, flags)
                writeInt(if (enabled) 1 else 0)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Icon) return false

            if (iconRes != other.iconRes) return false
            if (mode != other.mode) return false
            if (contentDescription != other.contentDescription) return false
            if (enabled != other.enabled) return false

            return true
        }

        override fun hashCode(): Int {
            var result = iconRes.hashCode()
            result = 31 * result + mode.hashCode()
            result = 31 * result + (contentDescription?.hashCode() ?: 0)
            result = 31 * result + enabled.hashCode()
            return result
        }

        override fun toString(): String {
            return "Icon(iconRes=$iconRes, mode=$mode, contentDescription=$contentDescription, enabled=$enabled)"
        }

        companion object CREATOR : Parcelable.Creator<Icon> {

            override fun createFromParcel(parcel: Parcel): Icon {
                return Icon(
                    parcel.readParcelable(Icon::class.java.classLoader)!!,
                    IconMode.valueOf(parcel.readString()!!),
                    parcel.readParcelable(Icon::class.java.classLoader),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Icon?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class IconMode {
        Accent,
        Tertiary,
    }
}
