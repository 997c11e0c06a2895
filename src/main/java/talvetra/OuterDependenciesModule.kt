/*
 * Exposes one externally supplied NegotiationOuterDependencies object to Toothpick under four
 * types.
 */
package talvetra

import negotiationdeps.NegotiationOuterDependencies
import negotiationdeps.AnalyticsDependencies
import negotiationdeps.CoreDependencies
import negotiationdeps.ResourceDependencies

import toothpick.config.Module

public class OuterDependenciesModule(outerDependencies: NegotiationOuterDependencies) : Module() {
    init {
        // All four bindings return this same object, so consumers can inject only the narrower
        // interface they need.
        bind(NegotiationOuterDependencies::class.java).toInstance(outerDependencies)
        bind(CoreDependencies::class.java).toInstance(outerDependencies)
        bind(ResourceDependencies::class.java).toInstance(outerDependencies)
        bind(AnalyticsDependencies::class.java).toInstance(outerDependencies)
    }
}
