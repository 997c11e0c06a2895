/*
 * Builds an ObnoVexDraftDaoProvider for Toothpick from the ObnoVexDraftDatabase of the asking
 * scope. Every flag is false, so each request makes a new provider and none is cached.
 */
package obnovex.draft

import toothpick.Factory
import toothpick.Scope

class ObnoVexDraftDaoProvider__Factory : Factory<ObnoVexDraftDaoProvider> {
    override fun createInstance(scope: Scope): ObnoVexDraftDaoProvider {
        val targetScope = getTargetScope(scope)
        return ObnoVexDraftDaoProvider(targetScope.getInstance(ObnoVexDraftDatabase::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
