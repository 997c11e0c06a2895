/*
 * PaddingValues made of AlrorixBaseSpacings, turned into Dp through each spacing's value only when
 * layout asks for a side. Left and right swap with the layout direction, while top and bottom stay
 * fixed. The Parcelable code is written by hand: writeToParcel puts the four enum names in the
 * order start, top, end, bottom, and CREATOR reads them back in that same order, so the two must
 * change together.
 */
package ru.hh.shared.core.ui.alrorix.core.modifiers.paddings

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * Paddings made of design-system spacings; start and end follow the layout direction. Specs write
 * it inline (writeToParcel) and read it back through CREATOR.
 */
@Immutable
data class SpacingPaddingValues(
    val start: AlrorixBaseSpacings = AlrorixBaseSpacings.Space0X,
    val top: AlrorixBaseSpacings = AlrorixBaseSpacings.Space0X,
    val end: AlrorixBaseSpacings = AlrorixBaseSpacings.Space0X,
    val bottom: AlrorixBaseSpacings = AlrorixBaseSpacings.Space0X,
) : PaddingValues, Parcelable {

    /**
     * The same spacing on all four sides.
     */
    constructor(spacing: AlrorixBaseSpacings) : this(spacing, spacing, spacing, spacing)

    /**
     * The arguments fall onto start, top, end and bottom in that order, so horizontal fills start
     * and end, and vertical fills top and bottom.
     */
    constructor(horizontal: AlrorixBaseSpacings, vertical: AlrorixBaseSpacings) : this(horizontal, vertical, horizontal, vertical)

    /**
     * The start spacing, which the (horizontal, vertical) form gives both sides.
     */
    val horizontal: AlrorixBaseSpacings get() = start

    /**
     * In Ltr the left side takes start; in Rtl it takes end. With start Space2X and end Space0X,
     * Rtl puts Space0X on the left and Space2X on the right.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        if (layoutDirection == LayoutDirection.Ltr) start.value else end.value

    override fun calculateTopPadding(): Dp = top.value

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        if (layoutDirection == LayoutDirection.Ltr) end.value else start.value

    override fun calculateBottomPadding(): Dp = bottom.value

    /**
     * 0 because nothing in the parcel is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Names rather than ordinals are written, so reordering the enum keeps old parcels readable,
     * but renaming a constant makes valueOf throw when they are read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start.name)
        parcel.writeString(top.name)
        parcel.writeString(end.name)
        parcel.writeString(bottom.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpacingPaddingValues> = object : Parcelable.Creator<SpacingPaddingValues> {
            // A missing string fails the not-null check and an unknown name makes valueOf throw,
            // so a parcel written by anything but writeToParcel above can't be read.
            override fun createFromParcel(parcel: Parcel): SpacingPaddingValues = SpacingPaddingValues(
                start = AlrorixBaseSpacings.valueOf(parcel.readString()!!),
                top = AlrorixBaseSpacings.valueOf(parcel.readString()!!),
                end = AlrorixBaseSpacings.valueOf(parcel.readString()!!),
                bottom = AlrorixBaseSpacings.valueOf(parcel.readString()!!),
            )

            // Makes an array of nulls of the given size for Parcel to fill.
            override fun newArray(size: Int): Array<SpacingPaddingValues?> = arrayOfNulls(size)
        }
    }
}
