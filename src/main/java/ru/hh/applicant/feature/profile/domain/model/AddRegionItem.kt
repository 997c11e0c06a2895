/*
 * A region choice that writes its own Parcelable code. writeToParcel and the CREATOR companion
 * must keep the same five strings in the same order.
 */
package ru.hh.applicant.feature.profile.domain.model

import android.os.Parcel
import android.os.Parcelable
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData

/**
 * A region offered in the relocation's region select.
 */
data class AddRegionItem(
    override val id: String,
    val name: String,
    val region: Region,
) : SelectItemData {

    /**
     * The value the select sees is the display name.
     */
    override val value: String
        get() = name

    override fun describeContents(): Int = 0

    /**
     * The order is id, name, region name, region id, prepositional name. createFromParcel reads in
     * exactly this order, so changing one side alone shifts every field after the change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(region.name)
        parcel.writeString(region.id)
        parcel.writeString(region.prepositionalName)
    }

    companion object CREATOR : Parcelable.Creator<AddRegionItem> {
        /**
         * A null read becomes an empty string for every field except prepositionalName, which
         * stays null.
         */
        override fun createFromParcel(parcel: Parcel): AddRegionItem = AddRegionItem(
            id = parcel.readString().orEmpty(),
            name = parcel.readString().orEmpty(),
            region = Region(name = parcel.readString().orEmpty(), id = parcel.readString().orEmpty(), prepositionalName = parcel.readString()),
        )

        override fun newArray(size: Int): Array<AddRegionItem?> = arrayOfNulls(size)
    }
}
