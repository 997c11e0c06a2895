package ru.hh.shared.core.platform_services.gms.auth

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.reactivex.Completable
import smsauth.SmsRetrieverStarter
import toothpick.InjectConstructor

/**
 * Starts Play services' SMS retriever: it then waits up to five minutes for one SMS with the app's hash.
 */
@InjectConstructor
class GoogleSmsRetrieverStarter(private val context: Context) : SmsRetrieverStarter {
    override fun start(): Completable = Completable.create { emitter ->
        SmsRetriever.getClient(context).startSmsRetriever()
            .addOnSuccessListener { emitter.onComplete() }
            .addOnFailureListener { emitter.onError(it) }
    }
}
