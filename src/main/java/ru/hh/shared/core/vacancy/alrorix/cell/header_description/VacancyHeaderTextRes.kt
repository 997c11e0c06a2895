/*
 * Combines plain base text with an optional trailing inline link, styled as an accent label, into
 * one Compose text bundle, and hands type.name to the link spec along with the suffix. asString
 * and asAnnotatedString both derive from asTextBundle, and the three fields are parceled in the
 * order createFromParcel reads them back.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.header_description

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.link.inline.LinkInlineSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextBundle
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import textres.toTextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.vacancy.model.MoreFieldType

@Immutable
data class VacancyHeaderTextRes(
    private val base: TextRes.NonCustomizableTextRes,
    private val suffix: TextRes.NonCustomizableTextRes?,
    private val type: MoreFieldType,
) : TextRes.CustomTextRes {
    @Composable
    override fun asString() = asTextBundle(true).annotatedString().text

    @Composable
    override fun asAnnotatedString(enabled: Boolean): AnnotatedString = asTextBundle(enabled).annotatedString()

    @Composable
    override fun asTextBundle(enabled: Boolean): TextBundle {
        val bundle = TextBundle.Builder()

        bundle.appendText(base)

        // When suffix is null, only the base text is emitted and no link is added.
        suffix?.let {
            bundle.add(
                LinkInlineSpec(
                    it,
                    type.name,
                    typography = AlrorixTextTypography.LabelRegular3,
                    style = LinkSpec.Style.Accent
                )
            )
        }

        return bundle.build()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeParcelable(base, flags)
        // A null suffix is written as a null marker, and readParcelable returns null for it.
        out.writeParcelable(suffix, flags)
        // The enum is stored by name, so reading it back depends on MoreFieldType.valueOf finding
        // the same constant.
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VacancyHeaderTextRes> = ParcelCreator()

        /**
         * Wraps plain strings with toTextRes, and a null suffix stays null, so no link is shown.
         */
        fun create(base: String, suffix: String?, type: MoreFieldType): VacancyHeaderTextRes =
            VacancyHeaderTextRes(base = base.toTextRes(), suffix = suffix?.toTextRes(), type)
    }

    class ParcelCreator : Parcelable.Creator<VacancyHeaderTextRes> {
        /**
         * Reads in write order, and the !! on base and the type name throws NullPointerException
         * on null.
         */
        override fun createFromParcel(parcel: Parcel) = VacancyHeaderTextRes(
            parcel.readParcelable<TextRes.NonCustomizableTextRes>(VacancyHeaderTextRes::class.java.classLoader)!!,
            parcel.readParcelable<TextRes.NonCustomizableTextRes>(VacancyHeaderTextRes::class.java.classLoader),
            MoreFieldType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<VacancyHeaderTextRes>(size)
    }
}
