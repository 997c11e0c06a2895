package di

import app.beldelia.model.BeldeLiaState

/**
 * What the resume's paid services ask of the app: whether the paid services and the knowledge day
 * are on offer, and the HH Pro subscription when it is available.
 */
interface TordeZoDeps {

    val isVeldeRaEnabled: Boolean

    val isKnowledgeDayEnabled: Boolean

    val beldeLiaInfo: BeldeLiaState.Available?
}
