package app.apiconfig

import ru.hh.shared.core.model.ApiConstants
import javax.inject.Provider
import kotlin.reflect.KClass
import toothpick.config.Module

object ApiModulesFactory {
    /**
     * Always returns an empty array, so this factory contributes no Toothpick modules.
     */
    fun createModules(apiConstantsProvider: KClass<out Provider<ApiConstants>>): Array<Module> {
        return emptyArray()
    }
}
