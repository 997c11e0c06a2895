package ru.hh.shared.core.network.interceptor

/**
 * The API client's token that the app's requests are sent with.
 */
interface ClientTokenProvider {

    fun getClientToken(): String
}
