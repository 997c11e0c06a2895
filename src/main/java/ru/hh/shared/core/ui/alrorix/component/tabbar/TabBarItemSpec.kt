/*
 * Describes one tab bar item as an immutable value: its id, its label, icons for the selected and
 * unselected states and an optional badge. It can be written to a Parcel and rebuilt from one.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: the id string, then
 * text, selectedIcon, unselectedIcon and badgeSpec.
 */
package ru.hh.shared.core.ui.alrorix.component.tabbar

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.badge.BadgeSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

@Immutable
data class TabBarItemSpec(
    val id: String,
    val text: TextRes,
    val selectedIcon: IconRes,
    val unselectedIcon: IconRes,
    val badgeSpec: BadgeSpec? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeParcelable(text, flags)
        out.writeParcelable(selectedIcon, flags)
        out.writeParcelable(unselectedIcon, flags)
        out.writeParcelable(badgeSpec, flags)
    }

    companion object CREATOR : Parcelable.Creator<TabBarItemSpec> {

        /**
         * The first four reads are asserted non-null with !!, so a null in those slots throws, and
         * only badgeSpec can read back as null.
         */
        override fun createFromParcel(parcel: Parcel) = TabBarItemSpec(
            parcel.readString()!!,
            parcel.readParcelable(TabBarItemSpec::class.java.classLoader)!!,
            parcel.readParcelable(TabBarItemSpec::class.java.classLoader)!!,
            parcel.readParcelable(TabBarItemSpec::class.java.classLoader)!!,
            parcel.readParcelable(TabBarItemSpec::class.java.classLoader),
        )

        override fun newArray(size: Int) = arrayOfNulls<TabBarItemSpec>(size)
    }
}
