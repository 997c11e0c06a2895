package ru.hh.shared.core.ui.alrorix.component.icon

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * Defaults give a Normal tint and no description, which leaves the icon without a spoken label for
 * accessibility.
 *
 * Parcelled by hand, so that specs which write it inline can read it back through [CREATOR].
 */
@Immutable
data class IconSpec(
    val iconRes: IconRes,
    val tint: ComponentIconStyle = ComponentIconStyle.Normal,
    val contentDescription: TextRes.NonCustomizableTextRes? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconRes.id)
        parcel.writeParcelable(tint, flags)
        parcel.writeParcelable(contentDescription, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconSpec> = object : Parcelable.Creator<IconSpec> {
            override fun createFromParcel(parcel: Parcel): IconSpec = IconSpec(
                iconRes = IconRes(parcel.readInt()),
                tint = parcel.readParcelable(IconSpec::class.java.classLoader)!!,
                contentDescription = parcel.readParcelable(IconSpec::class.java.classLoader),
            )

            override fun newArray(size: Int): Array<IconSpec?> = arrayOfNulls(size)
        }
    }
}
