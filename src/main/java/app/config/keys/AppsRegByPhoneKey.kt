package app.config.keys

import experiments.facade.ExperimentKeyProvider

/**
 * Sign-up by phone in the app itself: the sign-in offers the phone and the e-mail apart.
 */
class AppsRegByPhoneKey : ExperimentKeyProvider {

    override val key: String = "an_apps_reg_by_phone"
}
