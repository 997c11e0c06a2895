package ru.hh.shared.core.ui.alrorix.component.title

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A block title: the title, an optional description under it, their size and alignment.
 *
 * Parcelled by hand, so that specs which write it inline can read it back through [CREATOR].
 */
@Immutable
data class TitleSpec(
    val title: TitleText,
    val description: TitleText? = null,
    val size: Size = Size.Medium,
    val alignment: TitleAlignment = TitleAlignment.Left,
) : Parcelable {

    /**
     * One text of the title, in its colour style, cut with an ellipsis after maxLines.
     */
    @Immutable
    @Parcelize
    data class TitleText(
        val text: TextRes,
        val style: TitleTextStyle = TitleTextStyle.Primary,
        val maxLines: Int = Int.MAX_VALUE,
    ) : Parcelable {

        enum class TitleTextStyle {
            Primary,
            Secondary,
        }
    }

    enum class Size {
        Medium,
    }

    enum class TitleAlignment {
        Left,
        Center,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(description, flags)
        parcel.writeString(size.name)
        parcel.writeString(alignment.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleSpec> = object : Parcelable.Creator<TitleSpec> {
            override fun createFromParcel(parcel: Parcel): TitleSpec = TitleSpec(
                title = parcel.readParcelable(TitleSpec::class.java.classLoader)!!,
                description = parcel.readParcelable(TitleSpec::class.java.classLoader),
                size = Size.valueOf(parcel.readString()!!),
                alignment = TitleAlignment.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<TitleSpec?> = arrayOfNulls(size)
        }
    }
}
