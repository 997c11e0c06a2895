package chatlistanalytics

import ru.hh.shared.feature.chat.list.analytics.ChatFilterAnalytics
import ru.hh.shared.feature.chat.list.analytics.ChatListAnalytics

/**
 * The applicant's chat list and chat filter analytics.
 */
class TelriVoImpl : ChatListAnalytics, ChatFilterAnalytics
