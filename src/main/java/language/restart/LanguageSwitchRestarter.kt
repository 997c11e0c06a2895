/*
 * Restarts the app after a language change. It shows a toast, then relaunches the launch activity
 * in a fresh task and exits the process. If that throws, it logs the error and falls back to
 * AppRestarter.
 */
package language.restart

import android.content.Context
import android.content.Intent
import android.widget.Toast
import logging.LoggerFactory
import ru.hh.shared.core.utils.android.AppRestarter
import ru.hh.shared.core.utils.android.getLaunchIntent
import ru.hh.shared.core.utils.android.intent.startActivitySafe
import strings.LanguageStrings

private fun restartApp(context: Context) {
    val intent = context.getLaunchIntent()?.component
    // The restart-task flags clear any existing task, so the launch activity becomes its root.
    val mainIntent = Intent.makeRestartActivityTask(intent)
    mainIntent.setPackage(context.packageName)
    context.startActivitySafe(mainIntent)
    // Ending the process drops all state loaded under the old language, and code after this call
    // does not run.
    Runtime.getRuntime().exit(0)
}

/**
 * Осуществляет перезапуск приложения после смены языка.
 *
 * Перезапуск приложения осуществляется путем формирования
 * специального интента, после чего происходит выход из текущей сессии.
 */
fun restartForLanguageChange(context: Context) {
    Toast.makeText(context, LanguageStrings.restarting, Toast.LENGTH_LONG).show()
    try {
        restartApp(context)
    } catch (e: Exception) {
        LoggerFactory.tag("LanguageSwitching")
            .error(e, "Возникла ошибка при попытке перезапустить приложение для смены языка. Закрываем приложение...")
        restartAppDefault()
    }
}

private fun restartAppDefault() {
    AppRestarter.restart()
}
