package theme

import toothpick.Factory
import toothpick.Scope

class ThemeSwitcherFacade2__Factory : Factory<ThemeSwitcherFacade2> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ThemeSwitcherFacade2 = ThemeSwitcherFacade2()
}
