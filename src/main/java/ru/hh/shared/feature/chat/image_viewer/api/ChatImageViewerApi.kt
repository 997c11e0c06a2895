/*
 * Gives the app's navigation a full-screen image viewer screen, built from the image's params.
 */
package ru.hh.shared.feature.chat.image_viewer.api

import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.feature.chat.image_viewer.presentation.ChatImageViewerFragment
import toothpick.InjectConstructor

@InjectConstructor
class ChatImageViewerApi {

    /**
     * The lambda builds the fragment with these params as its arguments.
     */
    fun createScreen(params: ChatImageViewerParams): NavigationScreen =
        NavigationScreen.fromFragment { ChatImageViewerFragment.newInstance(params) }
}
