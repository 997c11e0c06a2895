package uimodel

import ru.hh.applicant.feature.vacancy_info.presentation.info.view.response.ResponseButtonKind
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle

/**
 * A button of the response bar: its [text], what it does ([buttonKind]), whether "more" stands beside it, and its style.
 */
data class ResponseButton(
    val text: String,
    val buttonKind: ResponseButtonKind,
    val hasMoreOptions: Boolean,
    val style: ButtonStyle,
)
