/*
 * Gives the tree selector a minimal Custom item that holds only a string id and writes it to a
 * Parcel, with a nested creator that reads that one string back into a new instance.
 */
package ru.hh.shared.core.ui.alrorix.component.suggestions.tree_selector

import android.os.Parcel
import android.os.Parcelable

private class PreviewCustomItem(private val id: String = "CustomItem") : TreeSelectorItem.Custom {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewCustomItem> = PreviewCustomItemCreator()
    }

    class PreviewCustomItemCreator : Parcelable.Creator<PreviewCustomItem> {
        override fun createFromParcel(parcel: Parcel): PreviewCustomItem {
            // The creator asserts the value is non-null, so createFromParcel throws if the next
            // string in the parcel is null.
            val id = parcel.readString()

            return PreviewCustomItem(
                id = id!!
            )
        }

        override fun newArray(size: Int): Array<PreviewCustomItem?> = arrayOfNulls(size)
    }
}
