package smsauth

import io.reactivex.Observable

/**
 * The texts of the SMS messages the platform hands over once [SmsRetrieverStarter] started it, while subscribed.
 */
interface SmsCodeReceiver {
    fun observeSms(): Observable<String>
}
