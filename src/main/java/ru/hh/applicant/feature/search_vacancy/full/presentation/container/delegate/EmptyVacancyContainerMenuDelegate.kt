package ru.hh.applicant.feature.search_vacancy.full.presentation.container.delegate

import app.search.container.VacancyResultContainerMenuSettings
import com.google.android.material.appbar.MaterialToolbar
import toothpick.InjectConstructor
import ui.toolbar.ToolbarConfigurator

/**
 * The old toolbar of a search that is not saved: it carries no menu, whatever the settings.
 */
@InjectConstructor
class EmptyVacancyContainerMenuDelegate : ToolbarConfigurator {

    override fun setupToolbar(toolbar: MaterialToolbar) {
        toolbar.menu.clear()
    }

    override fun setupMenu(toolbar: MaterialToolbar, menuSettings: VacancyResultContainerMenuSettings?) {
        toolbar.menu.clear()
    }
}
