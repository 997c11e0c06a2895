package ru.hh.shared.core.data_source

/**
 * The host that links built by UriSource.getDepsUriBuilder point at.
 */
interface UriSourceDeps {
    fun getHost(): String
}
