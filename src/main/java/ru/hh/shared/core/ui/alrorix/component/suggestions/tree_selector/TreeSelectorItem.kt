/*
 * Models the rows of a tree selector as a closed set of parcelable variants: titled sections,
 * group cells, checkable data cells that carry a typed model, and a custom extension point. Each
 * concrete variant writes its fields in a fixed order, and its companion CREATOR reads them back
 * in that same order. When a field is added or moved, the write and read sides must change
 * together.
 */
package ru.hh.shared.core.ui.alrorix.component.suggestions.tree_selector

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
sealed interface TreeSelectorItem<DataModel : Parcelable> : Parcelable {

    @Immutable
    data class Section(
        val id: String,
        val text: TextRes,
        val cardSpec: CardSpec
    ) : TreeSelectorItem<Parcelable> {

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Section> = object : Parcelable.Creator<Section> {
                // Reads id, then text, then cardSpec, matching writeToParcel. text goes through
                // readParcelable because it was written together with its class name. cardSpec is
                // read inline by its own CREATOR because it was written without one. A null id in
                // the parcel throws through !!.
                override fun createFromParcel(parcel: Parcel) = Section(
                    id = parcel.readString()!!,
                    text = parcel.readParcelable(Section::class.java.classLoader)!!,
                    cardSpec = CardSpec.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeParcelable(text, flags)
            cardSpec.writeToParcel(parcel, flags)
        }
    }

    @Immutable
    data class Group(
        val id: String,
        val cellSpec: TreeSelectorGroupCellSpec,
        val cardSpec: CardSpec
    ) : TreeSelectorItem<Parcelable> {

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Group> = object : Parcelable.Creator<Group> {
                // Uses the same order as Group.writeToParcel: id, cellSpec, cardSpec. Both specs
                // are read inline by their own CREATOR.
                override fun createFromParcel(parcel: Parcel) = Group(
                    id = parcel.readString()!!,
                    cellSpec = TreeSelectorGroupCellSpec.CREATOR.createFromParcel(parcel),
                    cardSpec = CardSpec.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            cellSpec.writeToParcel(parcel, flags)
            cardSpec.writeToParcel(parcel, flags)
        }
    }

    @Immutable
    data class Data<DataModel : Parcelable>(
        val cellSpec: TreeSelectorDataCellSpec,
        val cardSpec: CheckableCardSpec<DataModel>
    ) : TreeSelectorItem<DataModel> {

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Data<*>> = object : Parcelable.Creator<Data<*>> {
                // Rebuilds Data with Parcelable as the model type because the concrete DataModel
                // is not available at runtime. The model inside cardSpec is whatever
                // CheckableCardSpec's CREATOR restores.
                override fun createFromParcel(parcel: Parcel) = Data<Parcelable>(
                    cellSpec = TreeSelectorDataCellSpec.CREATOR.createFromParcel(parcel),
                    cardSpec = CheckableCardSpec.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<Data<*>?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            cellSpec.writeToParcel(parcel, flags)
            cardSpec.writeToParcel(parcel, flags)
        }
    }

    /**
     * Custom adds no parcel writing or CREATOR of its own, so each subtype has to supply both.
     */
    @Immutable
    sealed interface Custom : TreeSelectorItem<Parcelable>
}
