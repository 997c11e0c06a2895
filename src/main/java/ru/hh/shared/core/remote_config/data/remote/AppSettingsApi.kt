package ru.hh.shared.core.remote_config.data.remote

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import ru.hh.shared.core.remote_config.data.remote.model.AppSettingsNetwork

interface AppSettingsApi {

    /**
     * With the etag of the stored settings the server answers 304 while they are current.
     */
    @GET("app_settings")
    fun getAppSettings(@Header("If-None-Match") etag: String): Single<Response<AppSettingsNetwork>>
}
