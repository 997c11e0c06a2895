/*
 * Region entry with an id and a display value, made Parcelable by hand so it can cross screen or
 * process boundaries.
 */
package ru.hh.shared.feature.suggestions.alrorix_region.model

import android.os.Parcel
import android.os.Parcelable
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData

data class RegionItem(
    override val id: String,
    override val value: String
) : SelectItemData {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id then value; createFromParcel reads them in that same order, so the two must stay
     * in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(value)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegionItem> {
            // The non-null assertions throw if either string was written as null.
            override fun createFromParcel(source: Parcel) = RegionItem(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<RegionItem?> = arrayOfNulls(size)
        }
    }
}
