package ru.hh.shared.core.model.vacancy

import kotlinx.serialization.Serializable

/**
 * A vacancy's counters: responses in total and invitations, and whether the employer hides its
 * contacts.
 */
@Serializable
data class Counters(
    val total: Int = 0,
    val invitation: Int = 0,
    val isHiddenContacts: Boolean = false,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L

        val EMPTY = Counters()
    }
}
