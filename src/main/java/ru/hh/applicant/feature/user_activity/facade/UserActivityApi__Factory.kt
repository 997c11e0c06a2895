/*
 * Builds UserActivityApi for Toothpick. createInstance resolves the feature and the UI converter
 * from the scope in constructor order and passes them in. Every annotation flag returns false, so
 * the factory itself sets no singleton, releasable or scope rule for the instance it creates.
 */
package ru.hh.applicant.feature.user_activity.facade

import ru.hh.applicant.feature.user_activity.domain.UserActivityFeature
import ru.hh.applicant.feature.user_activity.ui.UserActivityUiConverter
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
public class UserActivityApi__Factory : Factory<UserActivityApi> {
    public override fun createInstance(scope: Scope): UserActivityApi {
        // Returning the caller's scope unchanged means both lookups below run in that scope.
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(ru.hh.applicant.feature.user_activity.domain.UserActivityFeature::class.java) as UserActivityFeature
        val param2 = targetScope.getInstance(ru.hh.applicant.feature.user_activity.ui.UserActivityUiConverter::class.java) as UserActivityUiConverter
        return UserActivityApi(param1, param2)
    }

    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    public override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    public override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    public override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    public override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    public override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
