/*
 * Registers the chat screen's UI event processor and handlers in a Toothpick module. Every binding
 * is marked singleton, so each injection inside the module's scope shares one instance.
 */
package app.chat.di

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import ru.hh.shared.feature.chat.core.ui.handler.ChatElementShownHandlerImpl
import ru.hh.shared.feature.chat.core.ui.handler.ChatLinkClickHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatLinkClickHandlerImpl
import ru.hh.shared.feature.chat.core.ui.handler.ChatMessageEventHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatNewsHandlerImpl
import ru.hh.shared.feature.chat.core.ui.handler.ChatOpenUrlHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatScrollInfoHolderImpl
import ru.hh.shared.feature.chat.core.ui.handler.ChatScrollStateHolder
import ru.hh.shared.feature.chat.core.ui.handler.ChatViewClickHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatViewClickHandlerImpl
import ru.hh.shared.feature.chat.core.ui.handler.ChatDownloadFileHandler
import toothpick.config.Module
import toothpick.ktp.extension.bind

@StabilityInferred(parameters = 1)
class ChatDependencyModule : Module() {

	init {
		// Bound without toClass, so Toothpick creates the requested type itself.
		bind<ChatCommonUiEventProcessor>().singleton()
		bind<ChatOpenUrlHandler>().singleton()
		// Each of these lines binds an interface to the implementation named in toClass, and code
		// asking for the interface gets that class.
		bind<ChatLinkClickHandler>().toClass(ChatLinkClickHandlerImpl::class).singleton()
		bind<ChatMessageEventHandler>().toClass(ChatElementShownHandlerImpl::class).singleton()
		bind<ChatDownloadFileHandler>().toClass(ChatNewsHandlerImpl::class).singleton()
		bind<ChatViewClickHandler>().toClass(ChatViewClickHandlerImpl::class).singleton()
		bind<ChatScrollStateHolder>().toClass(ChatScrollInfoHolderImpl::class).singleton()
	}
}
