/*
 * Contract for preparing a Material toolbar, where menu setup may receive no menu settings.
 */
package ui.toolbar

import app.search.container.VacancyResultContainerMenuSettings
import com.google.android.material.appbar.MaterialToolbar

interface ToolbarConfigurator {

    fun setupToolbar(toolbar: MaterialToolbar)

    fun setupMenu(toolbar: MaterialToolbar, menuSettings: VacancyResultContainerMenuSettings?)
}
