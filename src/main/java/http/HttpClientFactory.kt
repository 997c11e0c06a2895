package http

import android.content.Context
import okhttp3.OkHttpClient

/**
 * Makes a traced library's HTTP client, which tells the app and the library in its user agent.
 */
object HttpClientFactory {

    fun create(context: Context, libraryPackageName: String, trafficStatsTag: Int): TracerHttpClient =
        TracerHttpClient(OkHttpClient(), "${context.packageName} $libraryPackageName", trafficStatsTag)
}
