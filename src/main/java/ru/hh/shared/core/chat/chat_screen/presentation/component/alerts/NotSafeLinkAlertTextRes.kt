/*
 * Wraps an unsafe-link warning as a parcelable text resource. asTextBundle builds the content: the
 * warning message formatted with the link, a blank line, then an accent-styled inline link to the
 * safety tips URL. asString and asAnnotatedString both derive from that bundle, so it is the one
 * place to change the content. A parcel holds the link followed by the safety tips URL, and
 * ParcelCreator reads them back in that same order.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.component.alerts

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import chatresources.MessageTextIds
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.link.inline.LinkInlineSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextBundle
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

private class NotSafeLinkAlertTextRes(
    private val link: String,
    private val safetyTipsUrl: String,
) : TextRes.CustomTextRes {
    @Composable
    override fun asString(): String {
        // Always renders with enabled set to true and keeps only the plain text, so the link
        // styling is dropped.
        return asTextBundle(true).annotatedString().text
    }

    @Composable
    override fun asTextBundle(enabled: Boolean): TextBundle {
        return TextBundle.Builder().apply {
            appendText(TextRes.fromRes(MessageTextIds.notSafeLinkAlert, link))
            // Two separate newlines leave one empty line between the warning and the link.
            appendText(TextRes.fromString("\n"))
            appendText(TextRes.fromString("\n"))
            add(
                LinkInlineSpec(
                    text = TextRes.fromRes(MessageTextIds.safetyTipsLink),
                    url = safetyTipsUrl,
                    typography = AlrorixTextTypography.ParagraphRegular2,
                    style = LinkSpec.Style.Accent
                )
            )
        }.build()
    }

    @Composable
    override fun asAnnotatedString(enabled: Boolean): AnnotatedString {
        return asTextBundle(enabled).annotatedString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order createFromParcel reads them; reordering either side swaps
     * link and URL.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(link)
        writeString(safetyTipsUrl)
    }

    class ParcelCreator : Parcelable.Creator<NotSafeLinkAlertTextRes> {
        override fun createFromParcel(parcel: Parcel): NotSafeLinkAlertTextRes = with(parcel) {
            NotSafeLinkAlertTextRes(
                link = readString()!!,
                safetyTipsUrl = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<NotSafeLinkAlertTextRes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through a static field named CREATOR, which JvmField exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NotSafeLinkAlertTextRes> = ParcelCreator()
    }
}
