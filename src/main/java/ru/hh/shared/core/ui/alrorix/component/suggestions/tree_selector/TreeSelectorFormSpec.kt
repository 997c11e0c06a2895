/*
 * Models the three states the tree selector list can show, each parcelable through its own nested
 * creator exposed as CREATOR: a list of items, loading, or a placeholder. Data writes an item
 * count, then every item with its class header, then the spacing, and its creator reads them back
 * in that order into a fresh list. Loading writes a single int that its creator reads and discards
 * before returning the singleton. Placeholder delegates its bytes to PlaceholderSpec and rebuilds
 * it through PlaceholderSpec.CREATOR.
 */
package ru.hh.shared.core.ui.alrorix.component.suggestions.tree_selector

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * Формы списка элементов.
 *
 * @param DataModel Модель данных элементов.
 * @property Data Данные для отображения списка элементов.
 * @property Loading Состояние загрузки.
 * @property Placeholder Плейсхолдер. Данную форму стоит использовать для отображения плейсхолдера.
 *
 * @See [Placeholder]
 */
@Immutable
sealed interface TreeSelectorFormSpec<out DataModel : Parcelable> : Parcelable {

    /**
     * Данные для отображения списка элементов.
     * @param items Элементы списка [TreeSelectorItem].
     * @param verticalItemSpacing Вертикальное расстояние между элементами списка. По умолчанию [AlrorixBaseSpacings.Space3X].
     */
    class Data<DataModel : Parcelable>(
        items: List<TreeSelectorItem<out DataModel>>,
        val verticalItemSpacing: AlrorixBaseSpacings = AlrorixBaseSpacings.Space3X,
    ) : TreeSelectorFormSpec<DataModel> {

        /**
         * The constructor accepts out-projected items and exposes them through an unchecked cast
         * to the exact type parameter; a cast does not copy, so this is the same list instance
         * that was passed in.
         */
        val items: List<TreeSelectorItem<DataModel>> = items as List<TreeSelectorItem<DataModel>>

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // The size comes first so the creator knows how many readParcelable calls to make
                // before it reads the spacing.
                writeInt(items.size)
                for (item in items) {
                    writeParcelable(item, flags)
                }
                writeParcelable(verticalItemSpacing, flags)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Equality and hashCode compare only items and spacing, and accept any Data whatever its
         * type argument, since generics are erased at runtime.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data<*>) return false
            if (items != other.items) return false
            return verticalItemSpacing == other.verticalItemSpacing
        }

        override fun hashCode(): Int = items.hashCode() * 31 + verticalItemSpacing.hashCode()

        override fun toString(): String = "Data(items=$items, verticalItemSpacing=$verticalItemSpacing)"

        class TreeSelectorFormSpecDataCreator : Parcelable.Creator<Data<*>> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Data<*> = with(parcel) {
                val count = readInt()
                // Each item's concrete class is resolved through the class loader of Data, then
                // the list is cast to the element type the constructor expects.
                val items = ArrayList<TreeSelectorItem<Parcelable>?>(count)
                for (index in 0 until count) {
                    items.add(readParcelable(Data::class.java.classLoader))
                }
                Data(
                    items = items as List<TreeSelectorItem<Parcelable>>,
                    verticalItemSpacing = readParcelable(Data::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Data<*>?> = arrayOfNulls(size)
        }

        @Suppress("UNCHECKED_CAST")
        companion object {
            @JvmField
            val CREATOR = TreeSelectorFormSpecDataCreator() as Parcelable.Creator<Data<*>>
        }
    }

    data object Loading : TreeSelectorFormSpec<Nothing> {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The written 1 carries no data; it pairs with the single readInt in the creator, so
            // both sides must change together.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class TreeSelectorFormSpecLoadingCreator : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading = with(parcel) {
                readInt()

                Loading
            }

            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = TreeSelectorFormSpecLoadingCreator()
    }

    /**
     * Плейсхолдер. Данную форму стоит использовать для отображения плейсхолдера.
     * @property placeholderSpec структура для плейсхолдера [PlaceholderSpec]
     *
     * @See [PlaceholderSpec]
     */
    data class Placeholder(private val placeholderSpec: PlaceholderSpec) : TreeSelectorFormSpec<Nothing> {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The spec's fields are written without a class header, which is why the creator calls
            // PlaceholderSpec.CREATOR directly instead of readParcelable.
            placeholderSpec.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        class TreeSelectorFormSpecPlaceholderCreator : Parcelable.Creator<Placeholder> {
            override fun createFromParcel(parcel: Parcel): Placeholder = with(parcel) {
                Placeholder(
                    placeholderSpec = PlaceholderSpec.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<Placeholder?> = arrayOfNulls(size)
        }

        @Suppress("UNCHECKED_CAST")
        companion object {
            @JvmField
            val CREATOR = TreeSelectorFormSpecPlaceholderCreator() as Parcelable.Creator<Placeholder>
        }
    }
}
