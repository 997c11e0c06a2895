/*
 * Declares how chat link taps are handled: phone and vacancy links carry a vacancy id, and other
 * URLs carry message context.
 */
package ru.hh.shared.feature.chat.core.ui.handler

interface ChatLinkClickHandler {
    fun onPhoneLinkClicked(phoneUrl: String, vacancyId: String)
    fun onVacancyLinkClicked(url: String, vacancyId: String)
    fun onUrlClicked(
        url: String,
        messageId: Long,
        negotiationId: String,
        fromPreview: Boolean,
        shouldCheckLinks: Boolean
    )
}
