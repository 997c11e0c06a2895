/*
 * Builds a title made of the hidden-reviews string, a space and an accent-styled link to the given
 * url, and lets that title travel through a Parcel. Both asString and asAnnotatedString are
 * derived from asTextBundle, so the bundle is the one place where the text is assembled. The
 * parcel carries only the url, and CREATOR reads it back to rebuild the object.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.cells

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import resources.ReviewsWidgetStrings
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.link.inline.LinkInlineSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextBundle
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

internal class HiddenReviewsTitleTextRes(private val url: String) : TextRes.CustomTextRes {

    @Composable
    override fun asString(): String = asAnnotatedString(rtlSupported = true).text

    @Composable
    override fun asAnnotatedString(rtlSupported: Boolean): AnnotatedString =
        asTextBundle(rtlSupported).annotatedString()

    @Composable
    override fun asTextBundle(rtlSupported: Boolean): TextBundle {
        val builder = TextBundle.Builder()
        builder.appendText(TextRes.fromRes(ReviewsWidgetStrings.hiddenReviewsTitle))
        // This space keeps the title and the link text from running together, because the two
        // resource strings are appended directly one after the other.
        builder.appendText(TextRes.fromString(" "))
        builder.add(
            LinkInlineSpec(
                text = TextRes.fromRes(ReviewsWidgetStrings.hiddenReviewsTitleLink),
                url = url,
                typography = AlrorixTextTypography.LabelRegular1,
                style = LinkSpec.Style.Accent,
            )
        )
        return builder.build()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only url is written, so createFromParcel must read exactly one string and nothing more.
        out.writeString(url)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HiddenReviewsTitleTextRes> = object : Parcelable.Creator<HiddenReviewsTitleTextRes> {

            override fun createFromParcel(parcel: Parcel): HiddenReviewsTitleTextRes {
                // The !! throws if the parcel holds null there. writeToParcel writes the
                // non-nullable url property in that slot.
                val url = parcel.readString()!!
                return HiddenReviewsTitleTextRes(url = url)
            }

            override fun newArray(size: Int): Array<HiddenReviewsTitleTextRes?> = arrayOfNulls(size)
        }
    }
}
