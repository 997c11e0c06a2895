/*
 * Builds an ObnoVexDraftRepository for Toothpick over the ObnoVexDraftDao of the asking scope. No
 * flag is set, so each request makes a new repository; the DAO's own binding decides whether the
 * DAO is shared.
 */
package obnovex

import obnovex.draft.ObnoVexDraftDao
import toothpick.Factory
import toothpick.Scope

class ObnoVexDraftRepository__Factory : Factory<ObnoVexDraftRepository> {
    override fun createInstance(scope: Scope): ObnoVexDraftRepository {
        val targetScope = getTargetScope(scope)
        return ObnoVexDraftRepository(targetScope.getInstance(ObnoVexDraftDao::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
