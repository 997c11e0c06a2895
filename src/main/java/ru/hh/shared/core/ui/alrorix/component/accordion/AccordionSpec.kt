/*
 * Holds an accordion's immutable display settings and lets them pass through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and AccordionSpecCreator reads them back in
 * that same order, so any field change must be made in both places. Booleans are stored as ints,
 * the corner size as its enum name, and the other settings as nested parcelables. CREATOR exposes
 * the creator under the static name Android looks up when unparcelling.
 */
package ru.hh.shared.core.ui.alrorix.component.accordion

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.ui.alrorix.component.card.CardShadowSpec
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

@Immutable
data class AccordionSpec(
    val expanded: Boolean,
    val enabled: Boolean = true,
    val showBorder: Boolean = true,
    val shadowSpec: CardShadowSpec = CardShadowSpec.No,
    val contentPadding: AlrorixBaseSpacings = AlrorixBaseSpacings.Space4X,
    val cornerSize: AlrorixCornerSize = AlrorixCornerSize.SemanticForm,
    val iconStyle: ComponentIconStyle = ComponentIconStyle.Primary,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0; reading treats any non-zero int as true.
        parcel.writeInt(if (expanded) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (showBorder) 1 else 0)
        parcel.writeParcelable(shadowSpec, flags)
        parcel.writeParcelable(contentPadding, flags)
        // Stored by name, so renaming a constant makes valueOf throw when reading an older parcel.
        parcel.writeString(cornerSize.name)
        parcel.writeParcelable(iconStyle, flags)
    }

    class AccordionSpecCreator : Parcelable.Creator<AccordionSpec> {
        /**
         * Each !! throws NullPointerException if the parcel holds null at that position.
         */
        override fun createFromParcel(parcel: Parcel): AccordionSpec = AccordionSpec(
            expanded = parcel.readInt() != 0,
            enabled = parcel.readInt() != 0,
            showBorder = parcel.readInt() != 0,
            shadowSpec = parcel.readParcelable(AccordionSpec::class.java.classLoader)!!,
            contentPadding = parcel.readParcelable(AccordionSpec::class.java.classLoader)!!,
            cornerSize = AlrorixCornerSize.valueOf(parcel.readString()!!),
            iconStyle = parcel.readParcelable(AccordionSpec::class.java.classLoader)!!,
        )

        override fun newArray(size: Int): Array<AccordionSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccordionSpec> = AccordionSpecCreator()
    }
}
