/*
 * Creates the experiments interactor for Toothpick, taking the context, the app's experiments
 * switch, the API and the analytics settings from the given scope. Reuse comes from the module's
 * singleton binding.
 */
package experiments

import android.content.Context
import experimentanalytics.ExperimentAnalyticsSettings
import experiments.data.ExperimentsApi
import toothpick.Factory
import toothpick.Scope

class ExperimentsInteractorImpl__Factory : Factory<ExperimentsInteractorImpl> {
    /**
     * Every flag is false because there is no scope, singleton or releasable annotation, so the
     * factory caches nothing itself.
     */
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ExperimentsInteractorImpl {
        val targetScope = getTargetScope(scope)
        return ExperimentsInteractorImpl(
            context = targetScope.getInstance(Context::class.java),
            deps = targetScope.getInstance(ExperimentsDeps::class.java),
            api = targetScope.getInstance(ExperimentsApi::class.java),
            analytics = targetScope.getInstance(ExperimentAnalyticsSettings::class.java),
        )
    }

    /**
     * Without a scope annotation, the caller's scope resolves every dependency.
     */
    override fun getTargetScope(scope: Scope) = scope
}
