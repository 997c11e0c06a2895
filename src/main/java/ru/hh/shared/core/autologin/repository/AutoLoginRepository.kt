package ru.hh.shared.core.autologin.repository

import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Query
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * One-time keys that open the site signed in as a user; the server gives them to the user the
 * session is signed in as.
 */
@InjectConstructor
class AutoLoginRepository(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: AutoLoginKeyApi by lazy { apiBuilder.createApi(AutoLoginKeyApi::class) }

    fun getAutoLoginKey(userId: String): Single<String> =
        Single.defer { api.createKey(userId) }.map { it.getValue(KEY) }

    interface AutoLoginKeyApi {

        @POST("autologin")
        fun createKey(@Query("user_id") userId: String): Single<Map<String, String>>
    }

    private companion object {
        const val KEY = "key"
    }
}
