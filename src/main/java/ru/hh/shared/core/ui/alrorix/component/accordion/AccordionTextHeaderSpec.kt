/*
 * Describes an accordion's text header and serializes it to a Parcel. The text is written as a
 * nested parcelable, and typography and style as enum names. The creator reads the three values
 * back in write order, resolving the text with this class's class loader.
 */
package ru.hh.shared.core.ui.alrorix.component.accordion

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

@Immutable
data class AccordionTextHeaderSpec(
    val text: TextRes,
    val typography: AlrorixTextTypography = AlrorixTextTypography.SubtitleSemibold1,
    val style: MTextSpec.Style = MTextSpec.Style.Primary,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(text, flags)
        parcel.writeString(typography.name)
        parcel.writeString(style.name)
    }

    class AccordionTextHeaderSpecCreator : Parcelable.Creator<AccordionTextHeaderSpec> {
        /**
         * A null string or a name with no matching constant makes !! or valueOf throw, so renaming
         * an enum constant breaks stored parcels.
         */
        override fun createFromParcel(parcel: Parcel): AccordionTextHeaderSpec = AccordionTextHeaderSpec(
            text = parcel.readParcelable(AccordionTextHeaderSpec::class.java.classLoader)!!,
            typography = AlrorixTextTypography.valueOf(parcel.readString()!!),
            style = MTextSpec.Style.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int): Array<AccordionTextHeaderSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccordionTextHeaderSpec> = AccordionTextHeaderSpecCreator()
    }
}
