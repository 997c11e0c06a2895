package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.converter

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ru.hh.applicant.core.model.negotiation.NegotiationSource
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.model.NegotiationModel
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.ListItem
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui.NegotiationListRes
import ru.hh.shared.core.model.negotiation.NegotiationsState
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.ui.alrorix.component.tag.TagSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

/**
 * A negotiation as its card shows it: the vacancy, employer and area, the state as a tag, the date it was
 * sent; a discarded one can be deleted, an active one declined, and an invitation's interview reviewed.
 * [isOpenResume] (the applicant's paid service is active) shows the employer's stats.
 */
@InjectConstructor
class NegotiationItemUiConverter {

    operator fun invoke(item: NegotiationModel, isOpenResume: Boolean): ListItem.Negotiation {
        val isDiscarded = item.state == NegotiationsState.DISCARD
        return ListItem.Negotiation(
            id = item.id,
            vacancyName = item.vacancyName,
            vacancyId = item.vacancyId,
            vacancyUrl = item.vacancyUrl,
            employerName = item.employerName,
            employerId = item.employerId,
            employerLogoUrl = null,
            showOnlineIndicator = false,
            areaId = item.areaId,
            areaName = item.areaName,
            chatId = item.chatId,
            formattedDate = item.createdAt?.let(::formatDate),
            zennoTo = null,
            tags = emptyList(),
            statusSpec = statusSpec(item.state),
            sourceSpec = null,
            isAllowedResponseRemindInChat = item.chatId != null && item.state == NegotiationsState.RESPONSE,
            isArchived = false,
            requestDataModel = RequestDataModel.empty(),
            withObnoVexButton = item.state == NegotiationsState.INVITATION,
            showZennoTo = isOpenResume,
            isDeclineAllowed = !isDiscarded,
            withObnoVexDraft = false,
            isInactive = isDiscarded,
            status = item.state,
            sourceType = if (item.state == NegotiationsState.INVITATION) NegotiationSource.INVITATION else NegotiationSource.RESPONSE,
            isEmployerViolatesRules = false,
            isArchive = false,
            declineIsAllowed = !isDiscarded,
        )
    }

    private fun statusSpec(state: NegotiationsState): TagSpec = when (state) {
        NegotiationsState.RESPONSE -> TagSpec(TextRes.fromRes(NegotiationListRes.Strings.stateResponse))
        NegotiationsState.INVITATION -> TagSpec(TextRes.fromRes(NegotiationListRes.Strings.stateInvitation), style = TagSpec.Style.Positive)
        NegotiationsState.DISCARD -> TagSpec(TextRes.fromRes(NegotiationListRes.Strings.stateDiscard), style = TagSpec.Style.Negative)
        NegotiationsState.HIDDEN -> TagSpec(TextRes.fromRes(NegotiationListRes.Strings.stateHidden))
    }

    /** The day of an ISO date-time as "dd.MM.yyyy"; the text as it came when it is not one. */
    private fun formatDate(createdAt: String): String =
        runCatching { LocalDate.parse(createdAt.take(10)).format(DATE_FORMAT) }.getOrDefault(createdAt)

    private companion object {
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
