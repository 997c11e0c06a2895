/*
 * Gathers the Android string resource ids used by the negotiation list's composables and alert
 * specs, so they refer to NegotiationListRes.Strings rather than to R. Each value is an Int
 * resource id, not text; stringResource or TextRes.fromRes turns it into text where it is used.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui

import ru.hh.android.R

/**
 * The negotiation list's texts.
 */
object NegotiationListRes {

    object Strings {
        /**
         * Texts for the empty tab, the signed-out state and the error placeholder with its retry
         * button.
         */
        val emptyTitle = R.string.negotiation_list_empty_title
        val emptyDescription = R.string.negotiation_list_empty_description
        val openSearchButton = R.string.negotiation_list_open_search
        val anonymousEmptyTitle = R.string.negotiation_list_anonymous_title
        val anonymousEmptyDescription = R.string.negotiation_list_anonymous_description
        val authButton = R.string.negotiation_list_auth
        val error = R.string.negotiation_list_error
        val retry = R.string.negotiation_list_retry
        /**
         * Tab titles, picked per NegotiationStatusPage by titleRes in NegotiationsListContent; a
         * new page value needs a string here and a branch there.
         */
        val tabAll = R.string.negotiation_list_tab_all
        val tabResponse = R.string.negotiation_list_tab_response
        val tabInvitation = R.string.negotiation_list_tab_invitation
        val tabDiscard = R.string.negotiation_list_tab_discard
        /**
         * One tag text per NegotiationsState; stateHidden also labels the hidden toggle in the
         * data list.
         */
        val stateResponse = R.string.negotiation_list_state_response
        val stateInvitation = R.string.negotiation_list_state_invitation
        val stateDiscard = R.string.negotiation_list_state_discard
        val stateHidden = R.string.negotiation_list_state_hidden
        /**
         * Labels for the card's action buttons and for the alerts' buttons; cancel is shared by
         * both alerts.
         */
        val delete = R.string.negotiation_list_delete
        val decline = R.string.negotiation_list_decline
        val chat = R.string.negotiation_list_chat
        val obnoVex = R.string.negotiation_list_interview_review
        val cancel = R.string.negotiation_list_cancel
        /**
         * Alert titles, followed by the texts for a finished delete or decline and for a failed
         * action.
         */
        val deleteAlertTitle = R.string.negotiation_delete_alert_title
        val declineAlertTitle = R.string.negotiation_decline_alert_title
        val deleted = R.string.negotiation_list_deleted
        val declined = R.string.negotiation_list_declined
        val actionError = R.string.negotiation_list_action_error
    }
}
