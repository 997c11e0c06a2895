package applicantchat

import applicantdeps.ApplicantChatDeps
import kotlin.reflect.KClass
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The applicant's chat screen dependencies, given by the app.
 */
class ApplicantChatDepsModule(depsClass: KClass<out ApplicantChatDeps>) : Module() {
    init {
        bind<ApplicantChatDeps>().toClass(depsClass).singleton()
    }
}
