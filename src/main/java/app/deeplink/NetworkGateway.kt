/*
 * Abstracts network calls that return untyped results, along with an auth token stream and a base
 * URL.
 */
package app.deeplink

import io.reactivex.Single

interface NetworkGateway {
    fun sendRequest(url: String, requestId: Int?): Any?
    fun fetchContent(url: String): Any?

    fun loadAuthToken(): Single<String>
    val baseUrl: String
}
