/*
 * Gives a composable lambda that renders EditAdditionalLanguageContent with fixed sample data. The
 * sample is two activators, language then proficiency level. The click lambda does nothing, and
 * scroll state is remembered inside the composition.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model.EditAdditionalLanguageItem
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model.EditAdditionalLanguageType
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.activator.SelectActivatorSpec
import textres.TextResFactory

// Content with the language and language level activators and no click handling
internal val editAdditionalLanguageContentPreview: @Composable () -> Unit = {
    EditAdditionalLanguageContent(
        buildList {
            // The language activator comes first, with an empty third text argument and "Язык" as
            // its last text.
            add(
                EditAdditionalLanguageItem(
                    SelectActivatorSpec(false, 0, TextResFactory.create(""), InputSize.Large(), TextResFactory.create("Язык")),
                    EditAdditionalLanguageType.EDIT_LANGUAGE
                )
            )
            // The level activator follows, tagged EDIT_LANGUAGE_LEVEL, so the list keeps the order
            // language and then level.
            add(
                EditAdditionalLanguageItem(
                    SelectActivatorSpec(false, 0, TextResFactory.create(""), InputSize.Large(), TextResFactory.create("Уровень владения")),
                    EditAdditionalLanguageType.EDIT_LANGUAGE_LEVEL
                )
            )
        },
        {},
        rememberScrollState()
    )
}
