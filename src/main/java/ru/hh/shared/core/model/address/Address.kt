package ru.hh.shared.core.model.address

/**
 * An address as the server writes it.
 */
data class Address(val raw: String?)
