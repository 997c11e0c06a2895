/*
 * Carries the setup of a single-choice selection screen across Android parcels: request code,
 * display type, navbar text, button flags, apply rule, items, current selection and optional
 * analytics context. writeToParcel writes the fields by hand in a fixed order, and the CREATOR
 * companion reads them back in exactly that order. Any field that is added or reordered must
 * change both methods together.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

data class SingleSimpleSelectParams(
    val requestCode: Int,
    val selectType: SingleSelectType,
    val navbarText: TextRes.NonCustomizableTextRes,
    val showBackButton: Boolean = false,
    val showCloseButton: Boolean = false,
    val appliedRule: SingleSelectAppliedRule = SingleSelectAppliedRule.ImmediateApply,
    val resetButtonText: TextRes?,
    val items: List<SimpleSelectData>,
    val selectedId: String?,
    val hhtmContext: BaseHhtmContext? = null,
) : Parcelable {

    /**
     * Decides whether a choice applies at once or only after a button with the given text is
     * pressed. It is written with writeParcelable, so the concrete subtype is restored through the
     * class loader.
     */
    sealed interface SingleSelectAppliedRule : Parcelable {
        @Parcelize
        data class ButtonApply(
            val buttonTextRes: TextRes
        ) : SingleSelectAppliedRule

        @Parcelize
        data object ImmediateApply : SingleSelectAppliedRule
    }

    enum class SingleSelectType {
        Radio, Label
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeInt(requestCode)
        // Stored by enum name, so renaming a constant breaks older parcels, because valueOf throws
        // on an unknown name.
        out.writeString(selectType.name)
        out.writeParcelable(navbarText, flags)
        // Booleans become 1 or 0, and reading treats any nonzero value as true.
        out.writeInt(if (showBackButton) 1 else 0)
        out.writeInt(if (showCloseButton) 1 else 0)
        out.writeParcelable(appliedRule, flags)
        out.writeParcelable(resetButtonText, flags)
        // The count comes first so the reader knows how many items follow. For example, three
        // items are written as 3 followed by three item bodies with no type header. For that
        // reason the reader uses SimpleSelectData.CREATOR directly.
        out.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(out, flags)
        }
        out.writeString(selectedId)
        out.writeSerializable(hhtmContext)
    }

    companion object CREATOR : Parcelable.Creator<SingleSimpleSelectParams> {
        override fun createFromParcel(parcel: Parcel): SingleSimpleSelectParams {
            // The non-null assertions throw if navbarText, appliedRule or the type name reads back
            // as null.
            return SingleSimpleSelectParams(
                requestCode = parcel.readInt(),
                selectType = SingleSelectType.valueOf(parcel.readString()!!),
                navbarText = parcel.readParcelable<TextRes.NonCustomizableTextRes>(SingleSimpleSelectParams::class.java.classLoader)!!,
                showBackButton = parcel.readInt() != 0,
                showCloseButton = parcel.readInt() != 0,
                appliedRule = parcel.readParcelable<SingleSelectAppliedRule>(SingleSimpleSelectParams::class.java.classLoader)!!,
                resetButtonText = parcel.readParcelable<TextRes>(SingleSimpleSelectParams::class.java.classLoader),
                items = parcel.readInt().let { count ->
                    ArrayList<SimpleSelectData>(count).apply {
                        repeat(count) {
                            add(SimpleSelectData.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                selectedId = parcel.readString(),
                hhtmContext = parcel.readSerializable() as BaseHhtmContext?,
            )
        }

        override fun newArray(size: Int): Array<SingleSimpleSelectParams?> = arrayOfNulls(size)
    }
}
