/*
 * Draws the FAQ heading as a centred, medium-sized title in the primary style. Its text comes from
 * a string resource. It is padded 16dp on each side and 24dp below, with no top padding.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.faq

import strings.CommonStrings
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec

@Composable
internal fun FAQTitleItem() {
    // Takes no parameters, so its text and layout are fixed. The 16dp side padding matches the
    // horizontal padding of the footnote column.
    AlrorixTitle(
        spec = TitleSpec(
            title = TitleSpec.TitleText(
                text = TextRes.fromRes(CommonStrings.faqTitle),
                style = TitleSpec.TitleText.TitleTextStyle.Primary,
            ),
            size = TitleSpec.Size.Medium,
            alignment = TitleSpec.TitleAlignment.Center,
        ),
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 24.dp,
        ),
    )
}
