package ru.hh.applicant.feature.auth.screen.data

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET

/**
 * The sign-in link of the user's session on the server.
 */
interface AuthLinkApi {

    @DELETE("/auth_link")
    fun revokeAuthLink(): Completable

    /**
     * The sign-in links of the sign-in types, each URL under its type's name.
     */
    @GET("/auth_links")
    fun getAuthLinks(): Single<Map<String, String>>
}
