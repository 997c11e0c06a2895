/*
 * Builds a two-part salary header text for Compose: a semibold title followed, on a new line, by a
 * smaller label, each emitted only when its string is non-empty. The string, annotated and bundle
 * views all come from asTextBundle, and both strings round-trip through a Parcel in a fixed order.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.header_description

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextBundle
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.text.withTextAndColorStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

@Immutable
class VacancyHeaderSalaryTextRes(
    private val boldText: String,
    private val subText: String,
) : TextRes.CustomTextRes {
    @Composable
    override fun asString() = asTextBundle(true).annotatedString().text

    @Composable
    override fun asAnnotatedString(enabled: Boolean): AnnotatedString = asTextBundle(enabled).annotatedString()

    @Composable
    override fun asTextBundle(enabled: Boolean): TextBundle {
        val bundle = TextBundle.Builder()

        bundle.appendAnnotatedString {
            if (boldText.isNotEmpty()) {
                withTextAndColorStyle(
                    typography = AlrorixTextTypography.TitleSemibold5,
                    style = MTextSpec.Style.Primary,
                    enabled = enabled,
                ) {
                    append(boldText)
                }
            }

            if (subText.isNotEmpty()) {
                // The line break is added only before a non-empty subText, so an empty boldText
                // makes the result start with it, e.g. "" and "net" give "\nnet".
                append('\n')

                withTextAndColorStyle(
                    typography = AlrorixTextTypography.LabelRegular2,
                    style = MTextSpec.Style.Primary,
                    enabled = enabled,
                ) {
                    append(subText)
                }
            }
        }

        return bundle.build()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The write order must match the read order in createFromParcel: boldText first, then
        // subText.
        out.writeString(boldText)
        out.writeString(subText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VacancyHeaderSalaryTextRes> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<VacancyHeaderSalaryTextRes> {
        /**
         * requireNotNull throws IllegalArgumentException if either string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = VacancyHeaderSalaryTextRes(requireNotNull(parcel.readString()), requireNotNull(parcel.readString()))

        override fun newArray(size: Int) = arrayOfNulls<VacancyHeaderSalaryTextRes>(size)
    }
}
