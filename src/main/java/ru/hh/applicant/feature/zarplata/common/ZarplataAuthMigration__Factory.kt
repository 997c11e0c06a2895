/*
 * Lets Toothpick build ZarplataAuthMigration. Every annotation flag is false, so each request gets
 * a new instance.
 */
package ru.hh.applicant.feature.zarplata.common

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class ZarplataAuthMigration__Factory : Factory<ZarplataAuthMigration> {
    /**
     * The Context must be bound in the requesting scope or one of its parents; Toothpick looks it
     * up there.
     */
    override fun createInstance(scope: Scope): ZarplataAuthMigration {
        val targetScope = getTargetScope(scope)
        return ZarplataAuthMigration(
            context = targetScope.getInstance(Context::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
