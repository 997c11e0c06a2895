/*
 * Builds https URLs for three hosts: the API host from ApiConstants, the base url from
 * UriSourceDeps and the country host from CountryHostSource. Each call creates a new builder
 * through createHttpsBuilder, so callers may change it freely. The country builder also backs
 * buildUrl and toAbsoluteUrl. For example, vacancy/1 and /vacancy/1 both become the country host
 * plus /vacancy/1.
 */
package ru.hh.shared.core.data_source.region

import android.net.Uri
import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.utils.android.appendParams
import toothpick.InjectConstructor

@InjectConstructor
class UriSource(
    private val countryHostSource: CountryHostSource,
    private val apiConstants: ApiConstants,
    private val uriSourceDeps: UriSourceDeps
) {

    fun getApiUriBuilder(): Uri.Builder = createHttpsBuilder(apiConstants.getApiHost())

    fun getApiUrl(): String = getApiUriBuilder().toString()

    fun getDepsUriBuilder(): Uri.Builder = createHttpsBuilder(uriSourceDeps.getBaseUrl())

    fun getCountryUriBuilder(): Uri.Builder = createHttpsBuilder(countryHostSource.getHost())

    fun buildUrl(path: String? = null, params: Map<String, String> = mapOf()): String =
        getCountryUriBuilder()
            .apply {
                // A null path leaves only the host; params are then added through appendParams.
                path?.let { path(it) }
            }
            .appendParams(params)
            .toString()

    fun createHttpsBuilder(host: String): Uri.Builder = Uri.Builder()
        .scheme("https")
        .authority(host)

    fun toHttpsUrl(hostPath: String): String =
        Uri.parse("//$hostPath").buildUpon().scheme("https").toString()

    /**
     * A url with a scheme stays as it is; a path is put on the country's host.
     */
    fun toAbsoluteUrl(url: String): String =
        if (Uri.parse(url).isAbsolute) url else getCountryUriBuilder().encodedPath("/" + url.trimStart('/')).toString()
}
