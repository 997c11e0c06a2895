package ru.hh.shared.core.network.model.resume.contact

import kotlinx.serialization.Serializable

/**
 * A resume contact's value: a phone, or plain text (an e-mail, a messenger's name).
 */
sealed class ContactValueNetwork {

    @Serializable
    data class Phone(
        val country: String? = null,
        val city: String? = null,
        val number: String? = null,
        val formatted: String? = null,
    ) : ContactValueNetwork()

    @Serializable
    data class Plain(val text: String) : ContactValueNetwork()
}
