/*
 * Supplies the chat's settings by reading them from the app settings source anew on every get.
 */
package chatcore

import chatconfig.ChatConfig
import javax.inject.Provider
import ru.hh.shared.core.remote_config.AppSettingsSource
import toothpick.InjectConstructor

@InjectConstructor
class ChatConfigProvider(
    private val appSettingsSource: AppSettingsSource,
) : Provider<ChatConfig> {
    override fun get(): ChatConfig = appSettingsSource.chatConfig
}
