package viewdi

import ru.hh.shared.feature.dialog.force_update.presentation.ForceUpdateDialogParams
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The new version screen's scope: the message it shows.
 */
class ForceUpdateModule(params: ForceUpdateDialogParams) : Module() {
    init {
        bind<ForceUpdateDialogParams>().toInstance(params)
    }
}
