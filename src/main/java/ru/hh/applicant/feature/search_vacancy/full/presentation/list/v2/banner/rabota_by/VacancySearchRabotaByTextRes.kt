/*
 * Builds the banner footer as one text with two inline links: part one, a space, the first link, a
 * space, part two, a space, then the second link. asString and asAnnotatedString both go through
 * asTextBundle, so the order of the pieces is set in one place. The class is Parcelable by hand,
 * and its write order and read order must match.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.rabota_by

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
internal class VacancySearchRabotaByTextRes(
    private val belarusDescriptionPt1: String,
    private val belarusDescriptionPt2: String,
    private val licenceInfoPt1: VacancySearchLicenseInfo,
    private val licenceInfoPt2: VacancySearchLicenseInfo
) : TextRes.CustomTextRes {
    @Composable
    override fun asString(): String = asTextBundle(true).annotatedString().text

    @Composable
    override fun asAnnotatedString(useLinks: Boolean): AnnotatedString = asTextBundle(useLinks).annotatedString()

    @Composable
    override fun asTextBundle(useLinks: Boolean): TextBundle = TextBundle.Builder().apply {
        appendText(TextRes.fromString(belarusDescriptionPt1))
        // Spaces are added as separate pieces, so neither description part needs its own leading
        // or trailing space. For example, "A", link "L", "B", link "M" reads "A L B M", with
        // nothing after the last link.
        appendText(TextRes.fromString(" "))
        add(
            LinkInlineSpec(
                text = TextRes.fromString(licenceInfoPt1.text),
                url = licenceInfoPt1.url,
                typography = AlrorixTextTypography.LabelRegular4,
                style = LinkSpec.Style.Accent
            )
        )
        appendText(TextRes.fromString(" "))
        appendText(TextRes.fromString(belarusDescriptionPt2))
        appendText(TextRes.fromString(" "))
        add(
            LinkInlineSpec(
                text = TextRes.fromString(licenceInfoPt2.text),
                url = licenceInfoPt2.url,
                typography = AlrorixTextTypography.LabelRegular4,
                style = LinkSpec.Style.Accent
            )
        )
    }.build()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(belarusDescriptionPt1)
        parcel.writeString(belarusDescriptionPt2)
        // Each link info writes its url and its text into the same parcel right after the two
        // strings. The full order is part1, part2, url1, text1, url2, text2.
        licenceInfoPt1.writeToParcel(parcel, flags)
        licenceInfoPt2.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<VacancySearchRabotaByTextRes> {
        /**
         * Reads in the write order. Each nested CREATOR call takes the url and the text for one
         * link in turn.
         */
        override fun createFromParcel(parcel: Parcel) = VacancySearchRabotaByTextRes(
            belarusDescriptionPt1 = parcel.readString()!!,
            belarusDescriptionPt2 = parcel.readString()!!,
            licenceInfoPt1 = VacancySearchLicenseInfo.CREATOR.createFromParcel(parcel),
            licenceInfoPt2 = VacancySearchLicenseInfo.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<VacancySearchRabotaByTextRes?>(size)
    }
}
