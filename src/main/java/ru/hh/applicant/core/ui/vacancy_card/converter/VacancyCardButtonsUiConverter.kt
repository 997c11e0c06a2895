package ru.hh.applicant.core.ui.vacancy_card.converter

import app.applicant.ApplicantStatus
import contacts.hasVisibleContacts
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import toothpick.InjectConstructor

/**
 * What the foot of a vacancy card shows, from the applicant's status for the vacancy.
 */
@InjectConstructor
class VacancyCardButtonsUiConverter {

    /**
     * An archived vacancy, a refusal, an invitation and a response each show their status (the
     * last two with the chat, for a signed-in applicant who has one); otherwise the response
     * button and, when the vacancy gives contacts, the contacts button, each where the screen
     * allows it.
     */
    fun convert(
        vacancy: SmallVacancy,
        hasAuthData: Boolean,
        isResponseAvailable: Boolean,
        isContactsAvailable: Boolean,
    ): ApplicantStatus {
        val showChatButton = hasAuthData && vacancy.chats.isNotEmpty()
        return when {
            vacancy.isArchived -> ApplicantStatus.Archived
            vacancy.gotRejection -> ApplicantStatus.Rejected
            vacancy.gotInvitation -> ApplicantStatus.Invited(showChatButton)
            vacancy.gotResponse -> ApplicantStatus.ApplicantResponded(showChatButton)
            else -> ApplicantStatus.NoSpecificStatus(
                showResponseButton = isResponseAvailable,
                showContactsButton = isContactsAvailable && vacancy.hasVisibleContacts(),
            )
        }
    }
}
