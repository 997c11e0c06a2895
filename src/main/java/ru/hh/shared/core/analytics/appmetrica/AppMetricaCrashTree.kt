package ru.hh.shared.core.analytics.appmetrica

import android.util.Log
import com.yandex.metrica.YandexMetrica
import errors.AdsErrorInfo
import errors.IgnorableException
import gC.a_2
import toothpick.InjectConstructor

@InjectConstructor
class AppMetricaCrashTree : a_2.b_2() {
   /**
    * INFO and above pass this check, but n reports only ERROR.
    */
   override fun m(tag: String?, priority: Int): Boolean {
      return priority >= Log.INFO
   }


   // В AppMetrica отправляются только ошибки AdsErrorInfo, кроме IgnorableException
   override fun n(priority: Int, tag: String?, message: String, t: Throwable?) {
      if (priority == Log.ERROR) {
         when (t) {
            is AdsErrorInfo ->
               if (t !is IgnorableException) {
                  YandexMetrica.reportError(tag ?: "AppMetricaError", message, t)
                  // The error_* values are reset after each report, so they do not attach to later
                  // errors.
                  YandexMetrica.putErrorEnvironmentValue("error_url", null)
                  YandexMetrica.putErrorEnvironmentValue("error_message", null)
                  YandexMetrica.putErrorEnvironmentValue("error_request_id", null)
               }
            else -> Unit
         }
      }
   }
}
