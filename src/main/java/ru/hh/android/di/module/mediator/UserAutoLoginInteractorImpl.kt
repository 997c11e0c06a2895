/*
 * Fetches the sign-in key by checking the sign-in state and then posting to the autologin endpoint
 * through an API built anew on each subscription.
 */
package ru.hh.android.di.module.mediator

import io.reactivex.Single
import retrofit2.http.POST
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * Asks the server for a key of the signed-in user; an anonymous user has none.
 */
@InjectConstructor
class UserAutoLoginInteractorImpl(
    private val authInteractor: ApplicantAuthInteractor,
    private val apiBuilder: NetworkApiBuilder,
) : UserAutoLoginInteractor {

    /**
     * defer runs the sign-in check at each subscription, not at the moment loadAuthToken is
     * called.
     */
    override fun loadAuthToken(): Single<String> = Single.defer {
        if (authInteractor.isAuthorized()) {
            // getValue fails the Single with NoSuchElementException when the reply has no "key"
            // entry.
            apiBuilder.createApi(AutoLoginApi::class).createKey().map { it.getValue("key") }
        } else {
            Single.error(IllegalStateException("The user is not signed in"))
        }
    }

    interface AutoLoginApi {

        @POST("autologin")
        fun createKey(): Single<Map<String, String>>
    }
}
