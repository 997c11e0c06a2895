/*
 * Builds push client data for a single master host. The one-item host list, context and logger go
 * into both the push client and the config, only the config also gets the project id, and
 * configProvider is left null.
 */
package push.provider

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import push.client.PushClientData
import ru.rustore.sdk.pushclient.j.l_2

/**
 * Создаёт [PushClientData] с клиентами, привязанными к основному хосту.
 */
class BasicPushClientProvider(
    private val context: Context,
    private val projectId: String,
    private val logger: Logger
) : PushClientProvider {

    override fun create(
        masterHost: AppInfo,
        onNoHostToBind: l_2
    ): PushClientData {
        // One list is shared by both calls, so the client and the config see the same hosts.
        val preferredHosts = listOf(masterHost)
        return PushClientData(
            pushClient = ru.rustore.sdk.pushclient.f.b_2(
                context,
                preferredHosts,
                logger,
                ru.rustore.sdk.pushclient.n.b_2(onNoHostToBind, null)
            ),
            config = ru.rustore.sdk.pushclient.v.b_2(
                projectId,
                context,
                preferredHosts,
                logger,
                ru.rustore.sdk.pushclient.n.c(onNoHostToBind, null)
            ),
            configProvider = null
        )
    }

}
