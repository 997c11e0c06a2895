package appmodules

import apierror.ApiErrorConverterSet
import ru.hh.android.di.module.network.ApplicantCommonApiErrorConvertersProvider
import toothpick.config.Module

/**
 * One of the app scope's modules that DI installs: the app's converters of API errors.
 */
class ErrorsModule : Module() {
    init {
        bind(ApiErrorConverterSet::class.java).toProvider(ApplicantCommonApiErrorConvertersProvider::class.java)
    }
}
