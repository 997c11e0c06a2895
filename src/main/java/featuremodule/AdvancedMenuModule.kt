package featuremodule

import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature
import ru.hh.applicant.feature.advanced_menu.facade.AdvancedMenuApi
import toothpick.config.Module

/**
 * The advanced menu's scope: one menu feature, which its API and its screens share.
 */
class AdvancedMenuModule : Module() {
    init {
        bind(AdvancedMenuFeature::class.java).singleton()
        bind(AdvancedMenuApi::class.java).singleton()
    }
}
