/*
 * Wraps a ready-made price string in the theme's category text style, recoloured with the price
 * colour, as a custom text resource. The string is the only state and is parceled as a single
 * string. All three render methods go through asTextBundle, so the styling is defined once.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.text

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.withStyle
import ui.theme2.AlrorixBaseColors
import ru.hh.shared.core.ui.alrorix.component.text.TextBundle
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

@Immutable
internal class BeldeLiaPriceTextRes(
    private val text: String
) : TextRes.CustomTextRes {
    @Composable
    override fun asTextBundle(selectTextIfRnCompatible: Boolean): TextBundle {
        val builder = TextBundle.Builder()
        builder.appendAnnotatedString {
            // Theme text style with the price colour applied on top.
            val style = AlrorixTheme.typography().category().textStyle().toSpanStyle().copy(
                color = AlrorixBaseColors.priceText()
            )
            // Only text appended inside this block gets the style; anything appended outside it in
            // the builder would render unstyled.
            withStyle(style) {
                append(text)
            }
        }
        return builder.build()
    }

    @Composable
    override fun asAnnotatedString(selectTextIfRnCompatible: Boolean): AnnotatedString {
        return asTextBundle(selectTextIfRnCompatible).annotatedString()
    }

    @Composable
    override fun asString(): String {
        // Returns the price characters alone, without the colour or typography span.
        return asTextBundle(selectTextIfRnCompatible = true).annotatedString().text
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
    }

    class Creator : Parcelable.Creator<BeldeLiaPriceTextRes> {
        override fun createFromParcel(parcel: Parcel): BeldeLiaPriceTextRes {
            // The constructor takes a non-null String and writeToParcel wrote that value, so !!
            // asserts it comes back non-null; a corrupted parcel would throw here.
            return BeldeLiaPriceTextRes(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BeldeLiaPriceTextRes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeldeLiaPriceTextRes> = Creator()
    }
}
