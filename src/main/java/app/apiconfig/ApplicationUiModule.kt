/*
 * Registers the app's UI module by inheriting BaseApplicationModule unchanged.
 */
package app.apiconfig

import ru.hh.shared.core.ui.framework.application.BaseApplicationModule

class ApplicationUiModule : BaseApplicationModule()
