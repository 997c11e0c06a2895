/*
 * Holds the display settings for a section header: the text, an optional counter, an info flag,
 * and the styles for the icon, text and counter. equals and hashCode are written by hand over all
 * six properties, so specs with equal values compare equal, as a data class would. The class is
 * also parcelled by hand, so writeToParcel and CREATOR must keep the same field order.
 */
package ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle

@Immutable
public class SelectSectionSpec(
    public val text: TextRes.NonCustomizableTextRes,
    public val count: Int? = null,
    public val showInfo: Boolean = false,
    public val iconStyle: ComponentIconStyle = ComponentIconStyle.Secondary,
    public val textStyle: MTextSpec.Style = MTextSpec.Style.Secondary,
    public val counterTextStyle: MTextSpec.Style = MTextSpec.Style.Tertiary
) : Parcelable {

    /** @nodoc */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectSectionSpec) return false

        if (text != other.text) return false
        if (count != other.count) return false
        if (showInfo != other.showInfo) return false
        if (iconStyle != other.iconStyle) return false
        if (textStyle != other.textStyle) return false
        if (counterTextStyle != other.counterTextStyle) return false

        return true
    }

    /** @nodoc */
    override fun hashCode(): Int {
        var result = text.hashCode()
        // A null count adds 0 to the hash. A spec with count null and one with count 0 therefore
        // hash alike, but equals still tells them apart.
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + showInfo.hashCode()
        result = 31 * result + iconStyle.hashCode()
        result = 31 * result + textStyle.hashCode()
        result = 31 * result + counterTextStyle.hashCode()
        return result
    }

    /** @nodoc */
    override fun toString(): String {
        return "SelectSectionSpec(" +
            "text=$text, " +
            "count=$count, " +
            "showInfo=$showInfo, " +
            "iconStyle=$iconStyle, " +
            "textStyle=$textStyle, " +
            "counterTextStyle=$counterTextStyle" +
            ")"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(text, flags)
        // count is nullable, so a presence flag is written first. A null count writes a single 0,
        // while count 5 writes 1 and then 5. The reader reads the flag and reads a value only when
        // the flag is nonzero.
        if (count == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeInt(if (showInfo) 1 else 0)
        // iconStyle is written with writeParcelable, which records its class, and is restored with
        // readParcelable.
        parcel.writeParcelable(iconStyle, flags)
        // Both styles are stored by constant name and restored with valueOf. If the name matches
        // no constant, valueOf throws IllegalArgumentException.
        parcel.writeString(textStyle.name)
        parcel.writeString(counterTextStyle.name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SelectSectionSpec> = object : Parcelable.Creator<SelectSectionSpec> {
            override fun createFromParcel(parcel: Parcel): SelectSectionSpec {
                // Named arguments run in source order, so the parcel is consumed in the same
                // sequence writeToParcel produced. A null text or iconStyle throws through
                // checkNotNull.
                return SelectSectionSpec(
                    text = checkNotNull(parcel.readParcelable(SelectSectionSpec::class.java.classLoader)),
                    count = if (parcel.readInt() == 0) null else parcel.readInt(),
                    showInfo = parcel.readInt() != 0,
                    iconStyle = checkNotNull(parcel.readParcelable(SelectSectionSpec::class.java.classLoader)),
                    textStyle = MTextSpec.Style.valueOf(checkNotNull(parcel.readString())),
                    counterTextStyle = MTextSpec.Style.valueOf(checkNotNull(parcel.readString()))
                )
            }

            override fun newArray(size: Int): Array<out SelectSectionSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
