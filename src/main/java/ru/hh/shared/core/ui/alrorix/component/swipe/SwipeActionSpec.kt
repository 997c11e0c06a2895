/*
 * Describes one action revealed by swiping: an enum action type defined by the caller, a colour
 * style, an icon, and optional label and click-description texts, all carried through a Parcel.
 * writeToParcel and readFromParcel must keep the same field order.
 */
package ru.hh.shared.core.ui.alrorix.component.swipe

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

@Immutable
data class SwipeActionSpec<T : Enum<T>> constructor(
    val actionType: T,
    val style: Style,
    val icon: IconRes,
    val label: TextRes.NonCustomizableTextRes? = null,
    val clickDescription: TextRes.NonCustomizableTextRes? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Writes the action type as Serializable, so its enum class travels with the value.
        parcel.writeSerializable(actionType)
        // Writes the style by name and restores it with valueOf. Renaming a Style constant breaks
        // reading earlier parcels, and an unknown name throws.
        parcel.writeString(style.name)
        parcel.writeParcelable(icon, flags)
        // label and clickDescription may be null. writeParcelable stores a null marker, which
        // readParcelable turns back into null.
        parcel.writeParcelable(label, flags)
        parcel.writeParcelable(clickDescription, flags)
    }

    enum class Style {
        Neutral,
        Accent,

        Positive,
        Negative,

        Warning,
        Special
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SwipeActionSpec<*>> = object : Parcelable.Creator<SwipeActionSpec<*>> {
            override fun createFromParcel(
                parcel: Parcel
            ): SwipeActionSpec<*> = readFromParcel<Nothing>(parcel)

            override fun newArray(size: Int) = arrayOfNulls<SwipeActionSpec<*>?>(size)
        }

        // The enum class of the action type is not known here, so it is restored through an unchecked cast
        @Suppress("UNCHECKED_CAST")
        private fun <T : Enum<T>> readFromParcel(
            parcel: Parcel
        ): SwipeActionSpec<T> = SwipeActionSpec(
            actionType = parcel.readSerializable() as T,
            style = Style.valueOf(parcel.readString()!!),
            icon = parcel.readParcelable(SwipeActionSpec::class.java.classLoader)!!,
            label = parcel.readParcelable(SwipeActionSpec::class.java.classLoader),
            clickDescription = parcel.readParcelable(SwipeActionSpec::class.java.classLoader)
        )
    }
}
