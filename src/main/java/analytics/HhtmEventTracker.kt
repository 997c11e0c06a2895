package analytics

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * Callers build one context per event and pass it in.
 */
interface HhtmEventTracker {

    /**
     * Логирует событие для HHTM
     *
     * @param hhtmContext - контекст события
     */
    fun track(hhtmContext: BaseHhtmContext)

}
