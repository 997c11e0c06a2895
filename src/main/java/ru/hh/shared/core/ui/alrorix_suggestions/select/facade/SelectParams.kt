/*
 * Holds the launch parameters of the item-selection dialog and makes them parcelable by hand, so
 * they can be passed between Android components and restored. The nested SelectType picks multiple
 * choice (Checkbox) or single choice (Radio or Label). Every such type is also a
 * SelectMode.Multiple or SelectMode.Single, which callers branch on to read preselected ids and
 * limits. writeToParcel and the Parcel constructor must handle fields in the same order with
 * matching read and write calls, and the same holds inside each SelectType. equals, hashCode and
 * toString are written out over all fields, so instances behave as value objects.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.facade

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating.BottomSheetFloatingContainerSpec
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams

/**
 * Параметры запуска вью диалога для выбора элементов
 *
 * @param requestCode           Код запроса
 * @param selectType            Тип выбора списка
 * @param searchInputSpec        Определяет является ли поле поиском и стиль строки поиска
 * @param customNavigationBarSpec         Определяет тайтл и кнопку, если нужно кастом
 * @param buttonFloatingContainerSpec Определяет данные, для нижней кнопки, аналогично [customNavigationBarSpec]
 * @param showAlertOnUnsavedExit Показывать алерт при несохраненном выборе
 * @param searchDebounceMills    Задержка перед выполнением поиска после ввода текста
 *
 */
@Immutable
class SelectParams(
    val requestCode: Int,
    val selectType: SelectType,
    val searchInputSpec: SearchInputSpec?,
    val customNavigationBarSpec: SuggestNavigationBarSpec? = null,
    val buttonFloatingContainerSpec: BottomSheetFloatingContainerSpec = BottomSheetFloatingContainerSpec(isVisible = false),
    val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams(),
    val showAlertOnUnsavedExit: Boolean = false,
    val searchDebounceMills: Long = 300L,
    val extraData: Parcelable? = null,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and readParcelable finds each
     * nested type's CREATOR through this class loader. The !! marks fields that are non-null in
     * the constructor, so a parcel holding null in one of them throws NullPointerException. Adding
     * a field means changing both methods in step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(SelectParams::class.java.classLoader)!!,
        parcel.readParcelable(SelectParams::class.java.classLoader),
        parcel.readParcelable(SelectParams::class.java.classLoader),
        parcel.readParcelable(SelectParams::class.java.classLoader)!!,
        parcel.readParcelable(SelectParams::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readParcelable(SelectParams::class.java.classLoader)
    )

    /**
     * Nullable fields (searchInputSpec, customNavigationBarSpec, extraData) may be written as
     * null. writeParcelable records the class name before each value, so the reader can rebuild
     * the concrete subtype, such as Radio versus Checkbox.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requestCode)
        parcel.writeParcelable(selectType, flags)
        parcel.writeParcelable(searchInputSpec, flags)
        parcel.writeParcelable(customNavigationBarSpec, flags)
        parcel.writeParcelable(buttonFloatingContainerSpec, flags)
        parcel.writeParcelable(analyticsParams, flags)
        parcel.writeInt(if (showAlertOnUnsavedExit) 1 else 0)
        parcel.writeLong(searchDebounceMills)
        parcel.writeParcelable(extraData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Тип режима выбора элемента
     */
    @Immutable
    sealed interface SelectType : Parcelable {

        /**
         * Множественный выбор
         * Тип отображения - [Checkbox]
         */
        @Immutable
        class Checkbox(
            override val preselectedIds: List<String> = emptyList(),
            override val maxSelectedCount: Int = Int.MAX_VALUE
        ) : SelectType, SelectMode.Multiple {

            /**
             * Reads the preselected ids, then the limit, in the order writeToParcel writes them.
             * The list is always written from a non-null list, so the !! holds for parcels made by
             * this class.
             */
            constructor(parcel: Parcel) : this(
                parcel.createStringArrayList()!!,
                parcel.readInt()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeStringList writes the list length and then each id, which is the layout
                // createStringArrayList expects on read.
                parcel.writeStringList(preselectedIds)
                parcel.writeInt(maxSelectedCount)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Value equality over both fields, where the list comparison is element by element in
             * order, so ids ["a","b"] and ["b","a"] are not equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Checkbox) return false

                if (preselectedIds != other.preselectedIds) return false
                if (maxSelectedCount != other.maxSelectedCount) return false

                return true
            }

            /**
             * Combines the field hashes with multiplier 31, in the same field order that equals
             * checks, so equal objects get equal hashes.
             */
            override fun hashCode(): Int {
                var result = preselectedIds.hashCode()
                result = 31 * result + maxSelectedCount.hashCode()
                return result
            }

            override fun toString(): String {
                return "Checkbox(preselectedIds=$preselectedIds, maxSelectedCount=$maxSelectedCount)"
            }

            /**
             * Android looks up this companion, named CREATOR, when reading back a Checkbox that
             * was written with writeParcelable.
             */
            companion object CREATOR : Parcelable.Creator<Checkbox> {
                override fun createFromParcel(parcel: Parcel): Checkbox {
                    return Checkbox(parcel)
                }

                override fun newArray(size: Int): Array<Checkbox?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * 1 вариант выбора.
         * Тип отображения - [Radio]
         */
        @Immutable
        class Radio(
            override val preselectedId: String? = null,
            override val appliedRule: SelectMode.Single.AppliedRule = SelectMode.Single.AppliedRule.ImmediateApply
        ) : SelectType, SelectMode.Single {

            /**
             * The rule is stored by enum name, so renaming an AppliedRule constant makes parcels
             * written before the rename fail here with IllegalArgumentException from valueOf. A
             * null preselectedId round-trips as null through readString.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                SelectMode.Single.AppliedRule.valueOf(parcel.readString()!!)
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(preselectedId)
                // Writing the name rather than the ordinal ties reading to the constant's name,
                // not to its position in the enum.
                parcel.writeString(appliedRule.name)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Radio and Label hold identical fields, yet they never equal each other, because each
             * checks its own class.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Radio) return false

                if (preselectedId != other.preselectedId) return false
                if (appliedRule != other.appliedRule) return false

                return true
            }

            override fun hashCode(): Int {
                // The nullable hashCode extension gives 0 for a null preselectedId, so Radio()
                // hashes to 31 * 0 plus the hash of ImmediateApply.
                var result = preselectedId.hashCode()
                result = 31 * result + appliedRule.hashCode()
                return result
            }

            override fun toString(): String {
                return "Radio(preselectedId=$preselectedId, appliedRule=$appliedRule)"
            }

            companion object CREATOR : Parcelable.Creator<Radio> {
                override fun createFromParcel(parcel: Parcel) = Radio(parcel)

                override fun newArray(size: Int) = arrayOfNulls<Radio>(size)
            }
        }

        /**
         * 1 вариант выбора.
         * Тип отображения - [Label]
         */
        @Immutable
        class Label(
            override val preselectedId: String? = null,
            override val appliedRule: SelectMode.Single.AppliedRule = SelectMode.Single.AppliedRule.ImmediateApply
        ) : SelectType, SelectMode.Single {

            /**
             * Same layout as Radio: preselectedId through readString, then the rule rebuilt from
             * its name with valueOf.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                SelectMode.Single.AppliedRule.valueOf(parcel.readString()!!)
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(preselectedId)
                parcel.writeString(appliedRule.name)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Label) return false

                if (preselectedId != other.preselectedId) return false
                if (appliedRule != other.appliedRule) return false

                return true
            }

            override fun hashCode(): Int {
                var result = preselectedId.hashCode()
                result = 31 * result + appliedRule.hashCode()
                return result
            }

            override fun toString(): String {
                return "Label(preselectedId=$preselectedId, appliedRule=$appliedRule)"
            }

            companion object CREATOR : Parcelable.Creator<Label> {
                override fun createFromParcel(parcel: Parcel) = Label(parcel)

                override fun newArray(size: Int) = arrayOfNulls<Label>(size)
            }
        }
    }

    /**
     * Описывает режим работы выбора
     */
    @Immutable
    interface SelectMode : Parcelable {

        /**
         * Режим выбора единственного значения.
         */
        @Immutable
        sealed interface Single : SelectMode, SelectType {
            /**
             * Предустановленное значение выбора.
             */
            val preselectedId: String?

            /**
             * Когда применяются настройки.
             */
            val appliedRule: AppliedRule

            /**
             * Когда срабатывает коллбэк, содержащий данные выбора.
             */
            enum class AppliedRule {
                /**
                 * Событие срабатывает сразу после выбора
                 */
                ImmediateApply,

                /**
                 * При нажатии кнопки
                 */
                ButtonApply
            }
        }

        /**
         * Режим выбора нескольких значений.
         */
        @Immutable
        sealed interface Multiple : SelectMode, SelectType {
            /**
             * Предустановленные значения выбора.
             */
            val preselectedIds: List<String>

            /**
             * Максимальное количество элементов, которое можно выбрать
             */
            val maxSelectedCount: Int
        }
    }

    /**
     * Android looks up this companion to rebuild SelectParams from a parcel, and newArray only
     * allocates an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<SelectParams> {
        override fun createFromParcel(parcel: Parcel): SelectParams {
            return SelectParams(parcel)
        }

        override fun newArray(size: Int): Array<SelectParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares all nine fields; selectType, the specs, analyticsParams and extraData are compared
     * through their own equals implementations.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectParams) return false

        if (requestCode != other.requestCode) return false
        if (selectType != other.selectType) return false
        if (searchInputSpec != other.searchInputSpec) return false
        if (customNavigationBarSpec != other.customNavigationBarSpec) return false
        if (buttonFloatingContainerSpec != other.buttonFloatingContainerSpec) return false
        if (analyticsParams != other.analyticsParams) return false
        if (showAlertOnUnsavedExit != other.showAlertOnUnsavedExit) return false
        if (searchDebounceMills != other.searchDebounceMills) return false
        if (extraData != other.extraData) return false

        return true
    }

    /**
     * Mixes all nine fields with multiplier 31 in the order equals uses. A null nullable field
     * contributes 0 before the next multiply by 31, so a null searchInputSpec only shifts the
     * running result.
     */
    override fun hashCode(): Int {
        var result = requestCode.hashCode()
        result = 31 * result + selectType.hashCode()
        result = 31 * result + (searchInputSpec?.hashCode() ?: 0)
        result = 31 * result + (customNavigationBarSpec?.hashCode() ?: 0)
        result = 31 * result + buttonFloatingContainerSpec.hashCode()
        result = 31 * result + analyticsParams.hashCode()
        result = 31 * result + showAlertOnUnsavedExit.hashCode()
        result = 31 * result + searchDebounceMills.hashCode()
        result = 31 * result + (extraData?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, with extraData and the specs shown through their own toString.
     */
    override fun toString(): String {
        return "SelectParams(requestCode=$requestCode, selectType=$selectType, searchInputSpec=$searchInputSpec, customNavigationBarSpec=$customNavigationBarSpec, buttonFloatingContainerSpec=$buttonFloatingContainerSpec, analyticsParams=$analyticsParams, showAlertOnUnsavedExit=$showAlertOnUnsavedExit, searchDebounceMills=$searchDebounceMills, extraData=$extraData)"
    }
}
