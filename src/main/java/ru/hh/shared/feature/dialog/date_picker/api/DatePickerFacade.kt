package ru.hh.shared.feature.dialog.date_picker.api

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the date picker: one API for the results of its dialogs.
 */
class DatePickerFacade : FeatureFacade<FeatureFacadeScope, DatePickerApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = DatePickerApi::class.java,
    scopeName = "DatePickerScope",
    modulesProvider = { arrayOf(module { bind<DatePickerApi>().toInstance(DatePickerApi()) }) },
)
