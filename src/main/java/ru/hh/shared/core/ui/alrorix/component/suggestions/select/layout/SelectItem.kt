/*
 * Describes the rows a select list shows: data rows that carry a parcelable model, a checked flag
 * and a cell spec, and section headers that carry only text. Both variants implement Parcelable by
 * hand. Each writeToParcel writes its fields in a fixed order, and the matching CREATOR reads them
 * back in exactly that order, so the two must change together. Booleans are stored as the ints 1
 * or 0, and any nonzero int reads back as true.
 */
package ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * Источник данных для компонента выбора элементов
 */
@Immutable
public sealed interface SelectItem<DataModel : Parcelable> : Parcelable {

    public val id: String

    public val enabled: Boolean

    /**
     * Элемент списка
     *
     * @property id Уникальный идентификатор данного элемента
     * @property enabled Включен ли
     * @property dataModel Модель вью для создания дата части в SELECT cell
     * @property checked Выбран ли данный элемент
     * @property cellSpec Спецификация ячейки в списке
     */
    @Immutable
    public data class Data<DataModel : Parcelable>(
        override val id: String,
        override val enabled: Boolean = true,
        public val dataModel: DataModel,
        public val checked: Boolean = false,
        public val cellSpec: SelectCellSpec,
    ) : SelectItem<DataModel> {
        /** @nodoc */
        override fun describeContents(): Int {
            return 0
        }

        /** @nodoc */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order is id, enabled, dataModel, checked, cellSpec. createFromParcel must
            // keep this order, because adding a field to only one side shifts every later read.
            parcel.writeString(id)
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeParcelable(dataModel, flags)
            parcel.writeInt(if (checked) 1 else 0)
            // cellSpec writes its fields straight into this parcel instead of going through
            // writeParcelable, so no class name comes before them. That is why the reader calls
            // SelectCellSpec.CREATOR directly.
            cellSpec.writeToParcel(parcel, flags)
        }

        /** @nodoc */
        public companion object {

            /**
             * @nodoc
             */
            @JvmField
            public val CREATOR: Parcelable.Creator<Data<out Parcelable>> = object : Parcelable.Creator<Data<out Parcelable>> {
                override fun createFromParcel(parcel: Parcel): Data<out Parcelable> {
                    // Named arguments are evaluated in the order they are written, which keeps the
                    // reads in the write order. checkNotNull throws IllegalStateException when id
                    // or dataModel comes back null.
                    return Data(
                        id = checkNotNull(parcel.readString()),
                        enabled = parcel.readInt() != 0,
                        dataModel = checkNotNull(parcel.readParcelable<Parcelable>(Data::class.java.classLoader)),
                        checked = parcel.readInt() != 0,
                        cellSpec = SelectCellSpec.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Data<out Parcelable>?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A section header row with no model, checked state or cell spec. Its DataModel is fixed to
     * Parcelable.
     */
    @Immutable
    public data class Section(
        override val id: String,
        override val enabled: Boolean = true,
        val text: TextRes.NonCustomizableTextRes,
    ) : SelectItem<Parcelable> {

        /** @nodoc */
        override fun describeContents(): Int {
            return 0
        }

        /** @nodoc */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(if (enabled) 1 else 0)
            // Unlike cellSpec, text goes through writeParcelable, which records its class. This
            // lets createFromParcel restore it with readParcelable.
            parcel.writeParcelable(text, flags)
        }

        /** @nodoc */
        public companion object {

            /**
             * @nodoc
             */
            @JvmField
            public val CREATOR: Parcelable.Creator<Section> = object : Parcelable.Creator<Section> {
                override fun createFromParcel(parcel: Parcel): Section {
                    // Reads id, enabled and text in the order they were written. A null id or text
                    // throws through checkNotNull.
                    return Section(
                        id = checkNotNull(parcel.readString()),
                        enabled = parcel.readInt() != 0,
                        text = checkNotNull(parcel.readParcelable(Section::class.java.classLoader)),
                    )
                }

                override fun newArray(size: Int): Array<Section?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
