package http

import android.net.TrafficStats
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The tracer's HTTP client: posts a body and gives back the answer's content type and text. The requests are counted
 * under [trafficStatsTag] in the device's traffic stats unless it is -1.
 */
class TracerHttpClient(
    private val client: OkHttpClient,
    private val userAgent: String,
    private val trafficStatsTag: Int,
) {

    class Response(val code: Int, val contentType: String?, val content: String?)

    fun post(url: String, contentType: String, body: ByteArray): Response {
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", userAgent)
            .post(body.toRequestBody(null))
            .header("Content-Type", contentType)
            .build()
        val previousTag = TrafficStats.getThreadStatsTag()
        if (trafficStatsTag != -1) TrafficStats.setThreadStatsTag(trafficStatsTag)
        try {
            client.newCall(request).execute().use { response ->
                return Response(response.code, response.header("Content-Type"), response.body?.string())
            }
        } finally {
            TrafficStats.setThreadStatsTag(previousTag)
        }
    }
}
