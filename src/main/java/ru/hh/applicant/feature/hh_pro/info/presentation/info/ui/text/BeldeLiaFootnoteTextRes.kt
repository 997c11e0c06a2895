/*
 * Joins caller-supplied text, a space and an inline link into one text bundle, with the link's
 * typography chosen by the caller. The three constructor values are the only state. asTextBundle
 * builds the content, and the annotated-string and plain-string methods render through it.
 * writeToParcel stores the values in a fixed order: text, link text, then typography name.
 * createFromParcel reads them back in that same order, so the two methods must be changed
 * together.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.text

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.link.inline.LinkInlineSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextBundle
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

@Immutable
internal class BeldeLiaFootnoteTextRes(
    private val text: TextRes,
    private val linkText: TextRes.NonCustomizableTextRes,
    private val typography: AlrorixTextTypography
) : TextRes.CustomTextRes {
    @Composable
    override fun asTextBundle(
        selectTextIfRnCompatible: Boolean
    ): TextBundle {
        val builder = TextBundle.Builder()
        builder.appendText(text)
        builder.appendText(TextRes.fromString(" "))
        // The link reuses the caller's typography, so one instance can be sized to match the
        // surrounding text, while its style stays fixed at Neutral.
        builder.add(
            LinkInlineSpec(
                linkText,
                "",
                typography,
                LinkSpec.Style.Neutral
            )
        )
        return builder.build()
    }

    @Composable
    override fun asAnnotatedString(selectTextIfRnCompatible: Boolean): AnnotatedString {
        return asTextBundle(selectTextIfRnCompatible).annotatedString()
    }

    @Composable
    override fun asString(): String {
        return asTextBundle(selectTextIfRnCompatible = true).annotatedString().text
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(text, flags)
        out.writeParcelable(linkText, flags)
        // Typography is an enum stored by its constant name; on read, valueOf throws
        // IllegalArgumentException if that name no longer exists, for example after a constant is
        // renamed.
        out.writeString(typography.name)
    }

    class Creator : Parcelable.Creator<BeldeLiaFootnoteTextRes> {
        override fun createFromParcel(parcel: Parcel): BeldeLiaFootnoteTextRes =
            BeldeLiaFootnoteTextRes(
                text = parcel.readParcelable(BeldeLiaFootnoteTextRes::class.java.classLoader)!!,
                linkText = parcel.readParcelable(BeldeLiaFootnoteTextRes::class.java.classLoader)!!,
                typography = AlrorixTextTypography.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<BeldeLiaFootnoteTextRes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeldeLiaFootnoteTextRes> = Creator()
    }
}
