/*
 * Combines every chat screen contract into one dependency for the screen.
 */
package chat.screen.api

import state.SessionState

interface ChatScreenApi : ChatSessionProvider, ChatNavigator, ChatTopicActions, ChatSocketProvider,
    TelriVo, SessionState, ChatAdminNotifier, ChatStatus
