package ru.hh.shared.core.conditions

import ru.hh.android.R
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The message a form shows under a field for a condition that breaks it, when the form has no
 * text of its own for that condition; none without a condition.
 */
@InjectConstructor
class FieldErrorDefaultUiConverter(
    private val resourceSource: ResourceSource,
) {
    fun convert(condition: FieldCondition?): String? = when (condition) {
        null -> null
        is RequiredError -> resourceSource.getString(R.string.field_condition_required)
        else -> resourceSource.getString(R.string.field_condition_broken)
    }
}
