/*
 * Describes an empty or error state and parcels it by hand, because Image is not Parcelable.
 * writeToParcel and CREATOR must handle the same fields in the same order; a field added to one
 * and not the other shifts every later read.
 */
package ru.hh.shared.core.ui.alrorix.component.placeholder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * An empty or error state: an optional image, a title and up to three buttons, inside paddings. A
 * compact placeholder inside a sheet keeps its buttons at the sheet's bottom.
 *
 * Parcelled by hand, so that specs which write it inline can read it back through [CREATOR].
 */
@Immutable
data class PlaceholderSpec(
    val title: Title,
    val image: Image? = null,
    val primaryButton: Button? = null,
    val secondaryButton: Button? = null,
    val tertiaryButton: Button? = null,
    val paddings: SpacingPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
    val isCompact: Boolean = false,
) : Parcelable {

    /**
     * Parcelled by the plugin and written inside the spec as a nested parcelable.
     */
    @Immutable
    @Parcelize
    data class Title(
        val title: TitleSpec.TitleText,
        val description: TitleSpec.TitleText? = null,
        val size: TitleSpec.Size = TitleSpec.Size.Medium,
        val alignment: TitleSpec.TitleAlignment = TitleSpec.TitleAlignment.Center,
    ) : Parcelable

    /**
     * The picture over the title; a set height or width fixes that side.
     */
    @Immutable
    data class Image(
        @param:DrawableRes val resId: Int,
        val heightCondition: Dp? = null,
        val widthCondition: Dp? = null,
    )

    @Immutable
    @Parcelize
    data class Button(
        val state: ButtonSpec.State,
        val style: ButtonSpec.Style = ButtonSpec.Style.Accent,
        val size: ButtonSpec.Size = ButtonSpec.Size.Medium,
    ) : Parcelable {

        /**
         * The mode is chosen where the button is drawn; the select sheet's error content passes
         * Primary.
         */
        fun toButtonSpec(mode: ButtonSpec.Mode): ButtonSpec = ButtonSpec(state = state, style = style, mode = mode, size = size)
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        // Presence flag: 0 means no image, and nothing more is written for it.
        parcel.writeInt(if (image == null) 0 else 1)
        image?.let {
            parcel.writeInt(it.resId)
            // A missing height or width is written as NaN, since a float has no null. Example:
            // height 120.dp and no width write 120f then NaN, which read back as 120.dp and null.
            // A Dp.Unspecified condition, whose value is NaN, also reads back as null.
            parcel.writeFloat(it.heightCondition?.value ?: Float.NaN)
            parcel.writeFloat(it.widthCondition?.value ?: Float.NaN)
        }
        // writeParcelable also takes a null button, which readParcelable hands back as null.
        parcel.writeParcelable(primaryButton, flags)
        parcel.writeParcelable(secondaryButton, flags)
        parcel.writeParcelable(tertiaryButton, flags)
        // Written without a class header, so it is read straight through
        // SpacingPaddingValues.CREATOR.
        paddings.writeToParcel(parcel, flags)
        parcel.writeInt(if (isCompact) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field the platform looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceholderSpec> = object : Parcelable.Creator<PlaceholderSpec> {
            override fun createFromParcel(parcel: Parcel): PlaceholderSpec {
                // This class's loader, used to find the parcelled Title and Button classes.
                val loader = PlaceholderSpec::class.java.classLoader
                // Reads in the exact order of writeToParcel; the title must be present, and the !!
                // fails otherwise.
                return PlaceholderSpec(
                    title = parcel.readParcelable(loader)!!,
                    image = if (parcel.readInt() == 0) null else Image(
                        resId = parcel.readInt(),
                        heightCondition = parcel.readFloat().takeUnless { it.isNaN() }?.dp,
                        widthCondition = parcel.readFloat().takeUnless { it.isNaN() }?.dp,
                    ),
                    primaryButton = parcel.readParcelable(loader),
                    secondaryButton = parcel.readParcelable(loader),
                    tertiaryButton = parcel.readParcelable(loader),
                    paddings = SpacingPaddingValues.CREATOR.createFromParcel(parcel),
                    isCompact = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<PlaceholderSpec?> = arrayOfNulls(size)
        }
    }
}
