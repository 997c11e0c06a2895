/*
 * Either no message, or a text message for the search container.
 */
package app.search.container

sealed class SearchContainerMessage {
    object NoMessage : SearchContainerMessage()

    class TextMessage(val message: String) : SearchContainerMessage()
}
