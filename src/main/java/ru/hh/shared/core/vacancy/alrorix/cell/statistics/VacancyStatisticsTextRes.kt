/*
 * Builds a parcelable text resource that shows a bold figure and a smaller caption on one line.
 * asTextBundle does the styling, and the other two text getters derive from it. Parcelling writes
 * the two strings, and the creator reads them back in the same order.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.statistics

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextBundle
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix.component.text.withTextAndColorStyle

@Immutable
class VacancyStatisticsTextRes(
    private val boldText: String,
    private val subText: String,
) : TextRes.CustomTextRes {

    @Composable
    override fun asTextBundle(enabled: Boolean): TextBundle = TextBundle.Builder()
        .apply {
            // Both spans use the Primary style and the same enabled flag, so only the typography
            // differs; e.g. "12" and "responses" render as "12 responses" with the number
            // emphasized.
            appendAnnotatedString {
                withTextAndColorStyle(
                    AlrorixTextTypography.SubtitleSemibold2,
                    MTextSpec.Style.Primary,
                    enabled,
                ) { append(boldText) }
                append(" ")
                withTextAndColorStyle(
                    AlrorixTextTypography.LabelRegular3,
                    MTextSpec.Style.Primary,
                    enabled,
                ) { append(subText) }
            }
        }.build()

    @Composable
    override fun asString(): String = asTextBundle(true).annotatedString().text

    @Composable
    override fun asAnnotatedString(enabled: Boolean): AnnotatedString = asTextBundle(enabled).annotatedString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(boldText)
        writeString(subText)
    }

    class ParcelCreator : Parcelable.Creator<VacancyStatisticsTextRes> {
        override fun createFromParcel(parcel: Parcel): VacancyStatisticsTextRes = with(parcel) {
            // The assertions hold for parcels made by writeToParcel, since both fields are
            // non-null Strings.
            VacancyStatisticsTextRes(readString()!!, readString()!!)
        }

        override fun newArray(size: Int): Array<VacancyStatisticsTextRes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VacancyStatisticsTextRes> = ParcelCreator()
    }
}
