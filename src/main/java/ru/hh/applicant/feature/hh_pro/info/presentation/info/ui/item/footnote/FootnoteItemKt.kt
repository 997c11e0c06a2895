/*
 * Renders the closing footnote block. It stacks two texts that each carry a link, then a plain
 * note, in a padded column with fixed gaps. Clicking a link turns into an InfoAction.Click that
 * carries the URL given to FootnoteItem and is passed to onUiAction. Which action is sent depends
 * on the text clicked: ProfitsProof or Agreement.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.footnote

import strings.CommonStrings
import Sc.InfoAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.text.BeldeLiaFootnoteTextRes
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * Either URL may be null. The link text is still built and shown, but clicking it sends no action.
 */
@Composable
fun FootnoteItem(
    agreementUrl: String?,
    profitsProofUrl: String?,
    onUiAction: (InfoAction) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Gaps run 32dp above the first text, 6dp between the three texts and 40dp after the last.
        // The column adds no vertical padding of its own.
        AlrorixSpacer(32.dp)
        // The same typography is given to the composed text and to AlrorixText, so the lead-in
        // and link render at one size.
        AlrorixText(
            textRes = BeldeLiaFootnoteTextRes(
                text = TextRes.fromRes(CommonStrings.profitsProofText),
                linkText = TextRes.fromRes(CommonStrings.profitsProofLinkText),
                typography = AlrorixTextTypography.ParagraphRegular2,
            ),
            typography = AlrorixTextTypography.ParagraphRegular2,
            style = MTextSpec.Style.Secondary,
            onClickUrl = { profitsProofUrl?.let { onUiAction(InfoAction.Click.ProfitsProof(it)) } }
        )
        AlrorixSpacer(6.dp)
        // Laid out the same way as the profits-proof text above, but clicks send
        // InfoAction.Click.Agreement with agreementUrl.
        AlrorixText(
            textRes = BeldeLiaFootnoteTextRes(
                text = TextRes.fromRes(CommonStrings.beldeLiaAgreement),
                linkText = TextRes.fromRes(CommonStrings.beldeLiaAgreementLink),
                typography = AlrorixTextTypography.ParagraphRegular2,
            ),
            typography = AlrorixTextTypography.ParagraphRegular2,
            style = MTextSpec.Style.Secondary,
            onClickUrl = { agreementUrl?.let { onUiAction(InfoAction.Click.Agreement(it)) } }
        )
        AlrorixSpacer(6.dp)
        // A plain resource text with no link part and no click handler, unlike the two texts
        // above.
        AlrorixText(
            textRes = TextRes.fromRes(CommonStrings.footnoteText),
            typography = AlrorixTextTypography.ParagraphRegular2,
            style = MTextSpec.Style.Secondary,
        )
        // This trailing 40dp gap counts toward the item's own height.
        AlrorixSpacer(40.dp)
    }
}
