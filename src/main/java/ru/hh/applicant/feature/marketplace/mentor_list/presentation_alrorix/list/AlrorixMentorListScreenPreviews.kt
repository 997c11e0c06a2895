package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list

import androidx.compose.runtime.Composable
import items.MentorListItem
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListActions
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListUiState
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState

// Content state with five identical sample mentors
internal val MentorListContentPreview: @Composable () -> Unit = {
    val items = List(5) { index ->
        MentorListItem.Card(
            index.toString(),
            "\u0418\u0432\u0430\u043d\u043e\u0432 \u0418\u0432\u0430\u043d \u0418\u0432\u0430\u043d\u043e\u0432\u0438\u0447",
            "\u0420\u0443\u043a\u043e\u0432\u043e\u0434\u0438\u0442\u0435\u043b\u044c \u043e\u0442\u0434\u0435\u043b\u0430 \u043f\u0440\u043e\u0434\u0430\u0436",
            "\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435 \u043c\u0435\u043d\u0442\u043e\u0440\u0430 \u043d\u0430\u043f\u0438\u0441\u0430\u043d\u043e \u043a\u043e\u0440\u043e\u0442\u043a\u043e, \u0432 \u043f\u0435\u0440\u0432\u044b\u0445 \u0442\u0440\u0451\u0445 \u0441\u0442\u0440\u043e\u043a\u0430\u0445 \u0434\u043e\u043b\u0436\u043d\u043e \u0431\u044b\u0442\u044c \u0432\u0441\u0451 \u0441\u0430\u043c\u043e\u0435 \u0432\u0430\u0436\u043d\u043e\u0435 \u0438 \u0446\u0435\u043d\u043d\u043e\u0435 \u0434\u043b\u044f \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f",
            null,
            "4.5 (10)",
            List(3) { "\u041c\u0430\u0440\u043a\u0435\u0442\u0438\u043d\u0433" },
            "0",
        )
    }
    AlrorixMentorListContent(
        MentorListUiState.Loaded(items, false, false, null, null, 3, 4),
        rememberSnackbarHostState(),
        {},
        MentorListActions.ComposePreviewEmpty,
        {},
    )
}

// Error state
internal val MentorListErrorPreview: @Composable () -> Unit = {
    AlrorixMentorListContent(
        MentorListUiState.Error(Throwable("Error"), PlaceholderState.Default),
        rememberSnackbarHostState(),
        {},
        MentorListActions.ComposePreviewEmpty,
        {},
    )
}

// Loading state
internal val MentorListLoadingPreview: @Composable () -> Unit = {
    AlrorixMentorListContent(
        MentorListUiState.Loading(0),
        rememberSnackbarHostState(),
        {},
        MentorListActions.ComposePreviewEmpty,
        {},
    )
}
