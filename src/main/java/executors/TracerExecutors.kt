package executors

import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import tracer.config.TracerConfig

/**
 * The background thread a tracer config's work (formatting and sending reports) runs on, one per config, in the
 * order it is handed in.
 */
class TracerExecutors private constructor() {

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "tracer").apply { isDaemon = true }
    }

    fun executor(): Executor = executor

    companion object {
        private val byConfig = WeakHashMap<TracerConfig, TracerExecutors>()

        fun of(tracer: TracerConfig): TracerExecutors = synchronized(byConfig) {
            byConfig.getOrPut(tracer) { TracerExecutors() }
        }
    }
}
