package app.mapper

import rb.SourceField
import rb.SourceSection
import sb.FieldState
import sb.SectionState
import uu.FieldItem
import uu.FieldStyle

/**
 * Конвертирует модель [SourceSection] в экранный стейт [SectionState].
 */
internal fun SourceSection.toSectionState(): SectionState =
    SectionState(
        title = title,
        items = items.map { item ->
            FieldItem(item.title, item.subtitle, FieldStyle.Plain, Unit, isEnabled = item.isEnabled)
        },
        footer = footer.takeIf { isFooterVisible }
    )

/**
 * Преобразует модель [SourceField] в стейт поля [FieldState].
 */
internal fun <T> SourceField<T>.toFieldState(): FieldState =
    FieldState(title = title, value = value.orEmpty(), hint = hint.takeIf { isHintVisible })
