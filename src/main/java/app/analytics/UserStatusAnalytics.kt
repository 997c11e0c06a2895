package app.analytics

import analytics.AnalyticsSender
import analytics.sendEvent
import analytics.sendListEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.user.domain.model.UserStatuses
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * Утилитный класс для сбора аналитических событий
 * экрана установки текущего статуса пользователя (USER_STATUS_SELECT HHTMContext).
 */
object UserStatusAnalytics {

    /**
     * Событие открытия экрана.
     *
     * @param fromHhtmContext HHTMContext источник открытия
     * @param statuses список текущих статусов пользователя. Если не указан (null), считается, что не заполнено
     */
    fun sendSelectOpen(
        fromHhtmContext: BaseHhtmContext,
        statuses: UserStatuses?
    ) {
        // для контекста AUTO событие не отправляется
        if (fromHhtmContext == HhtmContext.AUTO) return

        // Null statuses mean nothing is filled yet, so the opening is reported as "add"; any
        // non-null value counts as "change".
        val type = when (statuses) {
            null -> "add"
            else -> "change"
        }

        // Here hhtmContext takes the event name string, while the source is the label of the
        // context the screen was opened from.
        AnalyticsSender.sendEvent(
            hhtmContext = "user_status_select_open",
            hhtmSource = fromHhtmContext.hhLabel,
            params = mapOf("type" to type)
        )
    }

    /**
     * Событие вариант 'другое'.
     *
     * @param status актуальный статус пользователя, введённый в поле
     */
    fun sendSelectOther(status: String) {
        val hhtmContext = HhtmContext.USER_STATUS_SELECT

        // The entered free text is sent as is, with an empty item list.
        AnalyticsSender.sendListEvent(
            eventId = "user_status_select_other",
            emptyList(),
            hhtmContext.hhLabel,
            params = mapOf("text" to status)
        )
    }

    /**
     * Событие выбора варианта в поле - отправка актуального статуса.
     *
     * @param answer текстовое значение выбранного варианта статуса пользователя
     */
    fun sendGartaTra(answer: String) {
        val hhtmContext = HhtmContext.USER_STATUS_SELECT

        // The select screen is both context and source here, unlike the open event, which uses the
        // caller's context as source.
        AnalyticsSender.sendEvent(
            hhtmContext = hhtmContext.hhLabel,
            hhtmSource = hhtmContext.hhLabel,
            params = mapOf("gartaTra" to answer)
        )
    }
}
