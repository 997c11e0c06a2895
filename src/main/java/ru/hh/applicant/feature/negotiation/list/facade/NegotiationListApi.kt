package ru.hh.applicant.feature.negotiation.list.facade

import ru.hh.shared.core.ui.framework.navigation.Screen

/**
 * What the rest of the app asks of the negotiation list.
 */
interface NegotiationListApi {

    /**
     * Forgets the list and its state kept for this user (on log out).
     */
    fun reset()

    /**
     * Asks the open list to load again (e.g. after a resume was created).
     */
    fun refreshList()

    /**
     * Brings the list back to its first page, scrolled to the top (when its tab is opened from elsewhere).
     */
    fun showScreen()

    /**
     * The list as a screen of the app's navigation (the negotiations tab's root).
     */
    fun negotiationListScreen(): Screen
}
