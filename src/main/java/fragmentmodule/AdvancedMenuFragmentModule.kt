package fragmentmodule

import ru.hh.applicant.feature.advanced_menu.presentation.AdvancedMenuViewModel
import toothpick.config.Module

/**
 * The advanced menu fragment's scope: one view model for the fragment.
 */
class AdvancedMenuFragmentModule : Module() {
    init {
        bind(AdvancedMenuViewModel::class.java).singleton()
    }
}
