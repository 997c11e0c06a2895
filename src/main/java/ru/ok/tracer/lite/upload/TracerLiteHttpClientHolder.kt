/*
 * Holds the HTTP client used for uploads, which is created once from the context, package name and
 * traffic stats tag.
 */
package ru.ok.tracer.lite.upload

import android.content.Context
import tracer.config.TracerConfig
import http.HttpClientFactory
import http.TracerHttpClient

class TracerLiteHttpClientHolder(
        private val context: Context,
        private val libraryPackageName: String,
        private val trafficStatsTag: Int = -1) {

    companion object {

        /**
         * Returns the holder stored on the config.
         */
        fun getInstance(tracer: TracerConfig): TracerLiteHttpClientHolder = tracer.httpClientHolder

    }

    /**
     * Built on first access.
     */
    val httpClient: TracerHttpClient by lazy {
        HttpClientFactory.create(context, libraryPackageName, trafficStatsTag)
    }
    
}
