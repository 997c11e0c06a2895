package ru.hh.applicant.feature.action_cards.data.source

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.hh.applicant.feature.action_cards.data.model.ActionCardsNetwork

/**
 * The server's action cards: the cards to show, and the pingback that tells it a card was acted on.
 */
interface ActionCardsApi {

    @GET("action_cards")
    fun getActionCards(): Single<ActionCardsNetwork>

    @POST("action_cards/{id}/pingback")
    fun sendPingback(@Path("id") cardId: String): Completable
}
