package sender

import app.shutdown.FeatureShutdownManager
import feature.shutdown.commands.ShutdownCommandsParser
import org.json.JSONArray
import org.json.JSONObject
import ru.ok.tracer.lite.upload.TracerLiteHttpClientHolder
import tracer.config.TracerConfig

/**
 * Sends a crash report to the tracer's server under the library's token, unless the server shut the crash reports
 * down; the commands of the server's answer set the next shutdowns.
 */
class CrashReportSender(private val tracer: TracerConfig) {

    fun send(e: Throwable, issueKey: String?, threads: String, extraParams: List<String>) {
        val limits: FeatureShutdownManager = tracer.fileStorage
        if (limits.isFeatureShutdown(FEATURE_NAME)) return
        val report = JSONObject()
            .put("libraryPackageName", tracer.manifestInfo.packageName)
            .put("versionName", tracer.manifestInfo.versionName)
            .put("buildUuid", tracer.manifestInfo.buildUuid)
            .put("issueKey", issueKey)
            .put("stackTrace", e.stackTraceToString())
            .put("threads", threads)
            .put("params", JSONArray(extraParams))
        val response = TracerLiteHttpClientHolder.getInstance(tracer).httpClient.post(
            url = "${tracer.configuration.apiUrl}/crash?token=${tracer.resolveToken()}",
            contentType = "application/json",
            body = report.toString().toByteArray(),
        )
        ShutdownCommandsParser.create(tracer).parseCommands(response.contentType, response.content, FEATURE_NAME)
    }

    private companion object {
        const val FEATURE_NAME = "crash"
    }
}
