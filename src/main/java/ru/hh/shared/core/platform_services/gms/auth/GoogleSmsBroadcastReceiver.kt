/*
 * Turns the SMS retriever's broadcasts into an Rx stream: subscribing to observeSms registers this
 * object as a receiver, ending the stream unregisters it, and onReceive feeds each accepted
 * message text into the one subject that all subscribers share.
 */
package ru.hh.shared.core.platform_services.gms.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import smsauth.SmsCodeReceiver
import toothpick.InjectConstructor

/**
 * Listens, while subscribed, for the SMS retriever's broadcast and hands on the text of a retrieved SMS.
 * A timed-out retriever sends nothing on.
 */
@InjectConstructor
class GoogleSmsBroadcastReceiver(private val context: Context) : BroadcastReceiver(), SmsCodeReceiver {

    private val messages = PublishSubject.create<String>()

    override fun observeSms(): Observable<String> = messages
        .doOnSubscribe {
            // The send permission limits senders to those holding it. The receiver is exported
            // because the broadcast comes from outside the app.
            ContextCompat.registerReceiver(
                context,
                this,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED,
            )
        }
        .doFinally { context.unregisterReceiver(this) }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            // A success without message text emits nothing.
            extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let(messages::onNext)
        }
    }
}
