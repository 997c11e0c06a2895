/*
 * createIntent packs a JSON action list and a click type into extras. When the service runs,
 * onHandleIntent decodes the list, and send issues a blocking GET for each URL, one after another.
 */
package ru.hh.shared.core.push.pingback.action

import android.app.IntentService
import android.content.Context
import android.content.Intent
import kotlinx.serialization.builtins.ListSerializer
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.hh.shared.core.push.pingback.network.PingbackActionNetwork
import ru.hh.shared.core.serialization.Serialization

/**
 * Carries out, off the main thread, the actions a push asked for when it is opened: each action
 * with a URL is a request to that URL. An action list that can't be read is logged and dropped.
 */
@Suppress("DEPRECATION")
class PingbackIntentService : IntentService(NAME) {

    /**
     * The client is built on first use, on the worker thread, and then shared by every request
     * this service instance makes.
     */
    private val client by lazy { OkHttpClient() }

    @Deprecated("IntentService")
    override fun onHandleIntent(intent: Intent?) {
        val json = intent?.getStringExtra(EXTRA_ACTIONS) ?: return
        // A missing click type becomes empty, and it only appears in the debug log.
        val clickType = intent.getStringExtra(EXTRA_CLICK_TYPE).orEmpty()
        val actions = try {
            Serialization.json().decodeFromString(ListSerializer(PingbackActionNetwork.serializer()), json)
        } catch (e: Exception) {
            Logger.tag(NAME).error(e, "Unreadable push open actions")
            return
        }
        // Actions without a URL are skipped and the rest run in list order: for [a, no url, b],
        // the GETs go to a, then to b.
        actions.mapNotNull { it.url }.forEach { url -> send(url, clickType) }
    }

    private fun send(url: String, clickType: String) {
        try {
            // The status code is not checked, so any answer counts as sent. close frees the
            // response.
            client.newCall(Request.Builder().url(url).get().build()).execute().close()
            Logger.tag(NAME).debug("pingback $clickType $url")
        } catch (e: Exception) {
            Logger.tag(NAME).error(e, "Pingback to $url failed")
        }
    }

    companion object {
        private const val NAME = "PingbackIntentService"
        private const val EXTRA_ACTIONS = "onOpenActions"
        private const val EXTRA_CLICK_TYPE = "clickType"

        fun createIntent(context: Context, onOpenActionsJson: String, clickType: String): Intent =
            Intent(context, PingbackIntentService::class.java)
                .putExtra(EXTRA_ACTIONS, onOpenActionsJson)
                .putExtra(EXTRA_CLICK_TYPE, clickType)
    }
}
