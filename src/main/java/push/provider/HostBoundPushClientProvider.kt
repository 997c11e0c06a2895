/*
 * Creates one object from the project id, context, single master host, logger and no-host
 * callback. It then derives both the push client and the config from that object and also returns
 * it as the configProvider.
 */
package push.provider

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import push.client.PushClientData
import ru.rustore.sdk.pushclient.h.d
import ru.rustore.sdk.pushclient.h.e
import ru.rustore.sdk.pushclient.h.f
import ru.rustore.sdk.pushclient.j.l_2

/**
 * Создаёт [PushClientData] с клиентами, привязанными к основному хосту.
 */
class HostBoundPushClientProvider(
    private val context: Context,
    private val projectId: String,
    private val logger: Logger
) : PushClientProvider {

    override fun create(
        masterHost: AppInfo,
        onNoHostToBind: l_2
    ): PushClientData = f(
        projectId,
        context,
        listOf(masterHost),
        logger,
        onNoHostToBind
    ).run {
        // Here this is that object, so the push client comes from calls that take it rather than
        // from the constructor fields directly.
        PushClientData(
            pushClient = d(
                this,
                ru.rustore.sdk.pushclient.f.b_2(
                    f.w(this),
                    f.y(this),
                    f.x(this),
                    n
                )
            ),
            config = e(this),
            configProvider = this
        )
    }

}
