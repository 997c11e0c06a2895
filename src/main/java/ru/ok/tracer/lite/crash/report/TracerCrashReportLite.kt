/*
 * Sends a throwable, an optional issue key, formatted report data and environment key-value pairs
 * to the crash report sender. The work runs on an executor taken from the tracer config.
 */
package ru.ok.tracer.lite.crash.report

import tracer.config.TracerConfig
import tracer.config.TracerExtraParams
import executors.TracerExecutors
import formatter.ReportFormatter
import java.util.concurrent.Executor
import javax.inject.Inject
import sender.CrashReportSender

class TracerCrashReportLite @Inject constructor(
    private val tracer: TracerConfig
) {

    /**
     * Resolved from the config on every access.
     */
    private val executor: Executor get() = TracerExecutors.of(tracer).executor()
    private val reportFormatter = ReportFormatter()
    private val reportSender = CrashReportSender(tracer)
    /**
     * Rebuilt from the config on every access.
     */
    private val environment: TracerExtraParams get() = TracerExtraParams.from(tracer)

    /**
     * Сообщить лог падения в Tracer
     *
     * @param e      ошибка
     * @param issueKey ключ задачи, к которой относится падение; может отсутствовать
     */
    @JvmOverloads
    public fun report(e: Throwable, issueKey : String? = null) {
        // Runs asynchronously, so formatting and environment values are gathered on the executor
        // thread, not when report is called.
        executor.execute {
            reportSender.send(
                e,
                issueKey,
                reportFormatter.format(),
                environment.toKeyValueList()
            )
        }
    }

}
