package servicesfeature

import servicesmodel.PendingAction

/**
 * A guest asked for what needs the sign-in: [action] waits for it.
 */
data class ShowAuthEffect(val action: PendingAction) : TordeZoEffect()
