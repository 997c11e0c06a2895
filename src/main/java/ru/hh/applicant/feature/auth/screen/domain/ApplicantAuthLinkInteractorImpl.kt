package ru.hh.applicant.feature.auth.screen.domain

import io.reactivex.Completable
import ru.hh.applicant.feature.auth.screen.data.AuthLinkApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * Revokes the session's sign-in link on the server.
 */
@InjectConstructor
class ApplicantAuthLinkInteractorImpl(
    private val apiBuilder: NetworkApiBuilder,
) : ApplicantAuthLinkInteractor {

    private val api: AuthLinkApi by lazy { apiBuilder.createApi(AuthLinkApi::class) }

    override fun revokeAuthLink(): Completable = Completable.defer { api.revokeAuthLink() }
}
