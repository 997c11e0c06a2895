/*
 * Toothpick module that binds NoUiDownloadViewModel as a singleton, so its scope shares one
 * instance.
 */
package app.download.di

import ru.hh.shared.feature.download_file.presentation.no_ui_fragment.NoUiDownloadViewModel
import toothpick.config.Module

class NoUiDownloadModule : Module() {
    init {
        bind(NoUiDownloadViewModel::class.java).singleton()
    }
}
