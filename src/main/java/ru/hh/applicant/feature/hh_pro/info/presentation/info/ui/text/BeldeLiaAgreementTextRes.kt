/*
 * Builds a fixed agreement sentence followed by an inline link as a custom text resource with no
 * fields. asTextBundle assembles the pieces, and asAnnotatedString and asString both render
 * through it, so all three always show the same content. asString forces selectTextIfRnCompatible
 * to true. For parceling, writeToParcel writes one int, and the Creator reads it back, discards it
 * and returns a fresh instance.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.text

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import strings.CommonStrings
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.link.inline.LinkInlineSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextBundle
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

@Immutable
internal class BeldeLiaAgreementTextRes : TextRes.CustomTextRes {
    @Composable
    override fun asTextBundle(selectTextIfRnCompatible: Boolean): TextBundle {
        // Pieces are appended in order: the agreement text, a single space, then the link, so the
        // space is what separates the sentence from the link in the rendered string.
        val builder = TextBundle.Builder()
        builder.appendText(TextRes.fromRes(CommonStrings.beldeLiaAgreement))
        builder.appendText(TextRes.fromString(" "))
        builder.add(
            LinkInlineSpec(
                TextRes.fromRes(CommonStrings.beldeLiaAgreementLink),
                "",
                AlrorixTextTypography.LabelRegular5,
                LinkSpec.Style.Neutral
            )
        )
        return builder.build()
    }

    @Composable
    override fun asAnnotatedString(selectTextIfRnCompatible: Boolean): AnnotatedString {
        // Delegating to asTextBundle keeps the annotated string identical to the bundle's content,
        // so the text pieces only need changing in one place.
        return asTextBundle(selectTextIfRnCompatible).annotatedString()
    }

    @Composable
    override fun asString(): String {
        // Taking .text keeps only the plain characters, so the link styling and annotations from
        // the bundle are dropped.
        return asTextBundle(selectTextIfRnCompatible = true).annotatedString().text
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No state to write; a marker value keeps the parcel non-empty.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<BeldeLiaAgreementTextRes> {
        override fun createFromParcel(parcel: Parcel): BeldeLiaAgreementTextRes {
            // Consumes the int written by writeToParcel so reads stay aligned with writes; if
            // writeToParcel changes what it writes, this read must change with it.
            parcel.readInt()
            return BeldeLiaAgreementTextRes()
        }

        override fun newArray(size: Int): Array<BeldeLiaAgreementTextRes?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android looks up a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BeldeLiaAgreementTextRes> = Creator()
    }
}
