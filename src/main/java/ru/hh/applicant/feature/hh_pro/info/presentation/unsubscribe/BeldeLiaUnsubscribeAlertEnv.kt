/*
 * Holds what the unsubscribe alert works with: besides the alert state and coroutine scope that
 * AlertEnvV1 requires, it keeps a DI scope and a parent stack navigation container as private
 * fields.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.unsubscribe

import com.github.terrakok.modo.stack.StackNavContainer
import kotlinx.coroutines.CoroutineScope
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import toothpick.Scope

data class BeldeLiaUnsubscribeAlertEnv(
    override val alertState: AlertStateV1,
    override val coroutineScope: CoroutineScope,
    private val diScope: Scope,
    private val parentStackNavContainer: StackNavContainer,
) : AlertEnvV1
