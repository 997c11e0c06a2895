/*
 * A Timber tree that forwards ERROR-level logs to AppMetrica as errors, but only when the
 * throwable is an AdsErrorInfo that is not an IgnorableException. After each such report it sets
 * the error_url, error_message and error_request_id environment values to null. Logs at other
 * levels, and logs with any other throwable or none, are ignored.
 */
package ru.hh.shared.core.analytics.appmetrica

import android.util.Log
import com.yandex.metrica.YandexMetrica
import errors.AdsErrorInfo
import errors.IgnorableException
import timber.log.Timber
import toothpick.InjectConstructor

@InjectConstructor
class AppMetricaCrashTree : Timber.Tree() {
   /**
    * INFO and above pass this check, but log reports only ERROR.
    */
   override fun isLoggable(tag: String?, priority: Int): Boolean {
      return priority >= Log.INFO
   }


   // В AppMetrica отправляются только ошибки AdsErrorInfo, кроме IgnorableException
   override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
      if (priority == Log.ERROR) {
         when (t) {
            is AdsErrorInfo ->
               if (t !is IgnorableException) {
                  // A null Timber tag is replaced with "AppMetricaError" as the error group name.
                  YandexMetrica.reportError(tag ?: "AppMetricaError", message, t)
                  // These values are reset only after a reported error; filtered-out log calls
                  // leave them unchanged.
                  YandexMetrica.putErrorEnvironmentValue("error_url", null)
                  YandexMetrica.putErrorEnvironmentValue("error_message", null)
                  YandexMetrica.putErrorEnvironmentValue("error_request_id", null)
               }
            else -> Unit
         }
      }
   }
}
