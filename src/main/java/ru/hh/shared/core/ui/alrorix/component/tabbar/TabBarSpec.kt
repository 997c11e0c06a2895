/*
 * Holds the tab list and the selected tab's id, and writes them to a Parcel by hand: first a
 * count, then each item inline through TabBarItemSpec's writeToParcel, then the selected id.
 */
package ru.hh.shared.core.ui.alrorix.component.tabbar

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
data class TabBarSpec(
    val tabs: List<TabBarItemSpec>,
    val selectedTabId: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(tabs.size)
        tabs.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(selectedTabId)
    }

    companion object CREATOR : Parcelable.Creator<TabBarSpec> {

        override fun createFromParcel(parcel: Parcel): TabBarSpec {
            // Exactly size items are read before the selected id, so the count written first must
            // match the number of items that follow it.
            val size = parcel.readInt()
            return TabBarSpec(
                List(size) {
                    TabBarItemSpec.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TabBarSpec>(size)
    }
}
