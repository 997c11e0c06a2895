/*
 * Creates the database provider for Toothpick, taking the Context from the scope it is asked in;
 * every annotation flag is false, so Toothpick is not told to keep one provider or tie it to a
 * scope.
 */
package obnovex.draft

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class ObnoVexDraftDatabaseProvider__Factory : Factory<ObnoVexDraftDatabaseProvider> {
    override fun createInstance(scope: Scope): ObnoVexDraftDatabaseProvider {
        val targetScope = getTargetScope(scope)
        return ObnoVexDraftDatabaseProvider(targetScope.getInstance(Context::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
