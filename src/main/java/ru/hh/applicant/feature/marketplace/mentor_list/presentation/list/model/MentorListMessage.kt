/*
 * Models messages the mentor list emits; its single subtype carries a snackbar appearance.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model

import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAppearance

sealed class MentorListMessage {
    data class SnackMessage(val appearance: SnackbarAppearance) : MentorListMessage()
}
