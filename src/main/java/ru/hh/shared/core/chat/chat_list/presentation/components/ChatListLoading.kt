/*
 * Fills the space it is given with one centred spinner, tagged LOADING for UI tests.
 */
package ru.hh.shared.core.chat.chat_list.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The chat list while its first page loads. */
@Composable
fun ChatListLoading() {
    Box(modifier = Modifier.fillMaxSize().testTag(ChatListTags.LOADING), contentAlignment = Alignment.Center) {
        // No progress value is passed, so the spinner turns without end until the composable
        // leaves.
        CircularProgressIndicator()
    }
}
