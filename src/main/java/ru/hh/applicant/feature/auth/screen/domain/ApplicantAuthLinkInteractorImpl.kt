/*
 * Calls the server's sign-in link endpoints through an AuthLinkApi that is built once, on first
 * use, from the injected builder.
 */
package ru.hh.applicant.feature.auth.screen.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.applicant.feature.auth.screen.data.AuthLinkApi
import ru.hh.shared.core.auth.domain.model.AuthLinks
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * Revokes the session's sign-in link on the server and reads the server's sign-in links.
 */
@InjectConstructor
class ApplicantAuthLinkInteractorImpl(
    private val apiBuilder: NetworkApiBuilder,
) : ApplicantAuthLinkInteractor {

    private val api: AuthLinkApi by lazy { apiBuilder.createApi(AuthLinkApi::class) }

    /**
     * Because of defer, each subscription sends its own request, and the api is only built when
     * the first subscription arrives.
     */
    override fun revokeAuthLink(): Completable = Completable.defer { api.revokeAuthLink() }

    /**
     * The server's response is wrapped through the AuthLinks constructor.
     */
    override fun getAuthLinks(): Single<AuthLinks> = Single.defer { api.getAuthLinks() }.map(::AuthLinks)
}
