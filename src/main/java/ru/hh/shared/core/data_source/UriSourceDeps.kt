package ru.hh.shared.core.data_source

/**
 * What UriSource needs from the app.
 */
interface UriSourceDeps {

    /**
     * The host that app links are built on, without a scheme.
     */
    fun getBaseUrl(): String
}
