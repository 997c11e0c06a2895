package ru.hh.applicant.feature.auth.screen.data

import io.reactivex.Completable
import retrofit2.http.DELETE

/**
 * The sign-in link of the user's session on the server.
 */
interface AuthLinkApi {

    @DELETE("/auth_link")
    fun revokeAuthLink(): Completable
}
