/*
 * Checks FeatureFacade and ModuleMerger on plain JVM Toothpick scopes. A facade opens its named
 * scope under the app scope, which must already hold the deps. It builds its modules from those
 * deps and exposes the api bound in them. tearDown resets Toothpick between tests.
 */
package ru.hh.shared.core.di

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class FeatureFacadeTest {

    class Deps(val greeting: String)

    class Api(val text: String)

    class GreetingFacade : FeatureFacade<Deps, Api>(
        Deps::class.java,
        Api::class.java,
        "GreetingScope",
        { deps -> arrayOf(module { bind<Api>().toInstance(Api(deps.greeting + ", feature")) }) },
    )

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun `the feature scope opens under the app scope with modules built from the app's deps`() {
        Toothpick.openScope("AppScope").installModules(module { bind<Deps>().toInstance(Deps("hello")) })

        val facade = GreetingFacade()

        // The deps' "hello" plus ", feature" gives "hello, feature", which shows the modules were
        // built from the app's deps.
        assertEquals("hello, feature", facade.api.text)
        // A second facade gets the same api instance from the same named scope.
        assertSame(facade.api, GreetingFacade().api)
        assertEquals("AppScope", facade.scope.parentScope.name)
        assertEquals("GreetingScope", ParentDiScope.FromFeatureFacade(facade).scopeName)
    }

    @Test
    fun `merged modules keep every binding and the later one of a key`() {
        val first: Module = module {
            bind<String>().toInstance("first")
            bind<Int>().toInstance(1)
        }
        val second: Module = module { bind<String>().toInstance("second") }

        val scope = Toothpick.openScope("AppScope").apply { installModules(ModuleMerger.merge(first, second)) }

        // String is bound by both modules, and the later module's binding wins; Int, bound only in
        // the first, survives the merge.
        assertEquals("second", scope.getInstance(String::class.java))
        assertEquals(1, scope.getInstance(Int::class.javaObjectType))
    }
}
