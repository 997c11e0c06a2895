/*
 * Claims an incoming push bundle when it contains the uninstall-tracking key. Only the key's
 * presence is checked, not its value, and nothing else is done with the message.
 */
package ru.hh.shared.core.push.common.strategy

import android.os.Bundle
import pushstrategy.PushHandlerStrategy
import toothpick.InjectConstructor

@InjectConstructor
class AppsFlyerUninstallPushHandlerStrategy : PushHandlerStrategy {

    override fun canHandle(messageBundle: Bundle): Boolean {
        return messageBundle.containsKey(UNINSTALL_PUSH_KEY)
    }

    private companion object {
        private const val UNINSTALL_PUSH_KEY = "af-uinstall-tracking"
    }
}
