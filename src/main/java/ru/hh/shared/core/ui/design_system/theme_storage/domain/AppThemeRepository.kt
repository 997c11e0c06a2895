package ru.hh.shared.core.ui.design_system.theme_storage.domain

import io.reactivex.Observable
import ru.hh.shared.core.ui.alrorix.theme.models.AlrorixThemeName

/**
 * The theme the user chose for the app.
 */
interface AppThemeRepository {

    /**
     * The current theme first, then each change.
     */
    fun observeTheme(): Observable<AlrorixThemeName>
}
