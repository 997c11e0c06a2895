/*
 * Binds the post notification permission feature's deps interface to the app's mediator class in
 * the module this function extends.
 */
package epsilon

import ru.hh.android._mediator.permission.PostNotificationPermissionDepsImpl
import ru.hh.shared.feature.post_notification_permissions.facade.PostNotificationPermissionDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The notification permission feature's mediator.
 */
fun Module.bindEpsilonDeps() {
    bind<PostNotificationPermissionDeps>().toClass<PostNotificationPermissionDepsImpl>()
}
