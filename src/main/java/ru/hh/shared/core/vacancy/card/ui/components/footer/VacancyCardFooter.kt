/*
 * Builds the card's bottom row from the applicant's status. VacancyCardFooter picks the content
 * with a when over ApplicantStatus. Buttons share FooterButton, and status labels share StatusText
 * with one test tag. Each click calls a method of VacancyCardClickListeners with values taken from
 * clickModel, partly from its vacancyCardClickData and partly from vacancyCardCommonData.
 */
package ru.hh.shared.core.vacancy.card.ui.components.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.applicant.ApplicantStatus
import cardstrings.VacancyCardStrings
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListeners
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickModel

/**
 * The foot of a vacancy card, by the applicant's status for the vacancy: the response and contacts
 * buttons while there is none; the status, and the chat button when there is a chat, once the
 * applicant has responded or been invited; the status alone for a refusal or an archived vacancy.
 */
@Composable
fun VacancyCardFooter(
    vacancyId: String,
    status: ApplicantStatus,
    listeners: VacancyCardClickListeners,
    clickModel: VacancyCardClickModel,
    modifier: Modifier = Modifier,
) {
    val data = clickModel.vacancyCardClickData
    // The row has no top padding, so the gap above it comes from the content before it.
    Row(
        modifier = modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(FooterSpacing.spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Rejected and Archived are compared as single values, while the other two cases are type
        // checks whose properties pick the buttons.
        when (status) {
            is ApplicantStatus.NoSpecificStatus -> {
                // The two flags are independent: a card may show both buttons, one of them or
                // none. With none, the row stays empty but still padded.
                if (status.showResponseButton) {
                    FooterButton(VacancyCardStrings.responseButton, MTextSpec.Style.Positive, "vacancy_card__response_button") {
                        // The arguments are positional. The vacancy type comes from the common
                        // data, the adv context, URL, name and request data come from the click
                        // data, and the redirect fields come from the click model itself.
                        listeners.responseClicked(
                            vacancyId,
                            clickModel.vacancyCardCommonData.type,
                            clickModel.responseUrl,
                            data.advContext,
                            data.vacancyUrl,
                            data.vacancyName,
                            clickModel.immediateRedirectVacancyId,
                            clickModel.immediateRedirectUrl,
                            clickModel.isFromRecommendedVacancy,
                            data.requestDataModel,
                        )
                    }
                }
                if (status.showContactsButton) {
                    FooterButton(VacancyCardStrings.contactsButton, MTextSpec.Style.Primary, "vacancy_card__contacts_button") {
                        // The contacts call takes the employer from the common data and the hhtm
                        // labels from the click data.
                        listeners.contactsClicked(
                            vacancyId,
                            clickModel.vacancyCardCommonData.employer,
                            data.advContext,
                            data.hhtmFromLabel,
                            data.sourceLabel,
                        )
                    }
                }
            }
            is ApplicantStatus.ApplicantResponded -> StatusWithChat(VacancyCardStrings.statusResponded, status.showChatButton, listeners, clickModel)
            is ApplicantStatus.Invited -> StatusWithChat(VacancyCardStrings.statusInvited, status.showChatButton, listeners, clickModel)
            // A refusal or an archived vacancy shows only its label, with no button.
            ApplicantStatus.Rejected -> StatusText(VacancyCardStrings.statusRejected, MTextSpec.Style.Negative)
            ApplicantStatus.Archived -> StatusText(VacancyCardStrings.statusArchived, MTextSpec.Style.Secondary)
        }
    }
}

@Composable
private fun StatusWithChat(
    labelId: Int,
    showChatButton: Boolean,
    listeners: VacancyCardClickListeners,
    clickModel: VacancyCardClickModel,
) {
    // Responded and invited share the positive style and differ only in the label.
    StatusText(labelId, MTextSpec.Style.Positive)
    if (showChatButton) {
        FooterButton(VacancyCardStrings.chatButton, MTextSpec.Style.Primary, "vacancy_card__chat_button") {
            // The chat click passes the click model's chats list as it is.
            listeners.chatClicked(clickModel.chats)
        }
    }
}

@Composable
private fun StatusText(labelId: Int, style: MTextSpec.Style) {
    // Every status label carries the same tag, so a test finds the status by one tag whatever its
    // text is.
    AlrorixText(
        spec = MTextSpec(TextRes.fromRes(labelId), AlrorixTextTypography.LabelRegular3, style),
        modifier = Modifier.testTag("vacancy_card__negotiation_status"),
    )
}

/**
 * A plain button: its label over a light fill of the label's colour.
 */
@Composable
private fun FooterButton(labelId: Int, style: MTextSpec.Style, tag: String, onClick: () -> Unit) {
    // Only the Positive style gets its own fill, 15% of the positive text colour. Every other
    // style gets 8% of the primary text colour. clickable comes before padding, so the padded area
    // responds to taps too.
    Box(
        modifier = Modifier
            .testTag(tag)
            .background(
                if (style == MTextSpec.Style.Positive) AlrorixTheme.colors.text.positive.copy(alpha = 0.15f)
                else AlrorixTheme.colors.text.primary.copy(alpha = 0.08f),
                RoundedCornerShape(12.dp),
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        AlrorixText(spec = MTextSpec(TextRes.fromRes(labelId), AlrorixTextTypography.LabelRegular3, style))
    }
}
