/*
 * Pairs a button's display parameters with its ApplicantServiceAction.
 */
package tordezo

import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel

class ActionButtonItem(
    val model: ButtonModel.Params,
    val action: ApplicantServiceAction,
)
