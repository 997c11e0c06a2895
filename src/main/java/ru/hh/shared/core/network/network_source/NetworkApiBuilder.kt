/*
 * Builds Retrofit API implementations that all share one OkHttp client. The client is made on
 * first use and wraps each call in two interceptors. The first turns ConnectException and
 * UnknownHostException into NoInternetConnectionException, and the second sets a User-Agent from
 * ApiConstants and hands every response to the captcha interactor. createApi picks the base URL,
 * adds the RxJava2 call adapter and a JSON converter, and returns the proxy.
 */
package ru.hh.shared.core.network.network_source

import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.reflect.KClass
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.serialization.Serialization
import ru.hh.shared.feature.captcha.domain.CaptchaInteractorImpl
import toothpick.InjectConstructor

/**
 * Makes the Retrofit implementation of an API interface. Requests go to the API host of
 * [ApiConstants] (plain HTTP when it is this machine) unless a base URL is given. The server's
 * requests for a captcha go to [captchaInteractor]. A host that can't be reached fails the call with
 * [NoInternetConnectionException].
 */
@InjectConstructor
class NetworkApiBuilder(
    private val apiConstants: ApiConstants,
    private val captchaInteractor: CaptchaInteractorImpl = CaptchaInteractorImpl(),
) {

    /**
     * Interceptors run in the order they are added, so the first one wraps the second and catches
     * connection failures raised anywhere below it.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                try {
                    chain.proceed(chain.request())
                } catch (error: ConnectException) {
                    throw NoInternetConnectionException(error)
                } catch (error: UnknownHostException) {
                    throw NoInternetConnectionException(error)
                }
            }
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("User-Agent", "${apiConstants.appPackage}/${apiConstants.appVersion} (${apiConstants.os} ${apiConstants.androidSdk}; ${apiConstants.deviceModel})")
                        .build()
                ).also(captchaInteractor::onResponse)
            }
            .build()
    }

    /**
     * A caller-given baseUrl must end with "/" or Retrofit's builder rejects it. apiUrl always
     * ends with one.
     */
    fun <T : Any> createApi(apiClass: KClass<T>, baseUrl: String? = null, json: Json = Serialization.json()): T =
        Retrofit.Builder()
            .baseUrl(baseUrl ?: apiUrl())
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(apiClass.java)

    private fun apiUrl(): String {
        val host = apiConstants.getApiHost()
        val scheme = if (host.substringBefore(':') in LOOPBACK_HOSTS) "http" else "https"
        return "$scheme://$host/"
    }

    private companion object {
        val LOOPBACK_HOSTS = setOf("127.0.0.1", "localhost")
    }
}
