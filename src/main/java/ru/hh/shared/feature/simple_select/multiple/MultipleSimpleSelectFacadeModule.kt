/*
 * Adds to a Toothpick module a singleton binding for SelectInternalPublisher, so one publisher
 * instance is shared within that scope.
 */
package ru.hh.shared.feature.simple_select.multiple

import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectInternalPublisher
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal object MultipleSimpleSelectFacadeModule : Function1<Module,Unit> {
  override fun invoke(module: Module) {
    module.apply {
          bind<SelectInternalPublisher>().singleton()
        }
  }
}
