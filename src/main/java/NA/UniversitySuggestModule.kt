/*
 * Registers university suggestion bindings in a Toothpick module: a result publisher and an API
 * built by a provider class.
 */
package NA

import ru.hh.shared.feature.suggestions.suggest_university.data.UniversitySuggestApi
import ru.hh.shared.feature.suggestions.suggest_university.facade.UniversitySuggestResultPublisher
import ru.hh.shared.feature.suggestions.suggest_university.facade.di.UniversitySuggestApiProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

class UniversitySuggestModule : Module() {
    init {
        // Singleton, so every injection within the module's scope gets the same publisher.
        bind<UniversitySuggestResultPublisher>().singleton()
        bind<UniversitySuggestApi>().toProvider(UniversitySuggestApiProvider::class)
    }
}
