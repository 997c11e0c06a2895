package ru.hh.shared.core.ui.design_system.theme_storage.domain

import android.content.Context
import android.content.res.Configuration
import io.reactivex.Observable
import ru.hh.shared.core.ui.design_system.theme_storage.model.AppTheme
import toothpick.InjectConstructor

/**
 * The app's theme: the app follows the device's night mode, so the theme is dark while the device
 * is in night mode and light otherwise.
 */
@InjectConstructor
class AppThemeRepository(
    private val context: Context,
) {

    fun getAppTheme(): AppTheme {
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (nightMode == Configuration.UI_MODE_NIGHT_YES) AppTheme.DARK else AppTheme.LIGHT
    }

    fun isDarkTheme(): Boolean = getAppTheme() == AppTheme.DARK

    /**
     * The theme at subscription.
     */
    fun observeTheme(): Observable<AppTheme> = Observable.fromCallable { getAppTheme() }
}
