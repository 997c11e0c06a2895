/*
 * Passes a clicked push's open-actions JSON and click type from the intent to a started
 * PingbackIntentService.
 */
package ru.hh.shared.core.push.pingback.sender

import pingback.PingbackSender
import android.content.Context
import android.content.Intent
import ru.hh.shared.core.push.pingback.action.PingbackIntentService
import toothpick.InjectConstructor

@InjectConstructor
class PingbackSenderImpl(
    private val context: Context,
) : PingbackSender {

    override fun send(
        intent: Intent,
    ) {
        // Without open-actions JSON nothing is sent; a missing click type becomes general.
        val onOpenActionJson = intent.getStringExtra("onOpenActions") ?: return
        val clickType = intent.getStringExtra("clickType") ?: "general"

        val intentService = PingbackIntentService.createIntent(context, onOpenActionJson, clickType)
        context.startService(intentService)
    }
}
