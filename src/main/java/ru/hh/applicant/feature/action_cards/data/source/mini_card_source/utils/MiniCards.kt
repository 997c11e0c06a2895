package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils

import app.resume.status.emptyActionCard
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.shared.core.data_source.host.AppHost
import java.time.MonthDay

private const val FROM_ACTION_CARD = "from=action_card"

/**
 * A card of the app's own: it has no server id; its link is the site's [path] marked with the card's
 * [typeParam] (one of `ActionCardTypeParams`), where the card has one.
 */
internal fun miniCard(
    id: ActionCardId,
    title: String,
    path: String,
    typeParam: String = "",
    counter: Int? = null,
): ActionCardNetwork = ActionCardNetwork(
    type = id.label,
    title = title,
    counter = counter,
    url = "https://${AppHost.RU.host}$path?$FROM_ACTION_CARD$typeParam",
)

/**
 * The card while this holds, else no card.
 */
internal inline fun Boolean.thenCard(card: () -> ActionCardNetwork): ActionCardNetwork =
    if (this) card() else emptyActionCard

/**
 * Whether today falls between [from] and [to], both included; a span from December to January goes over the year's end.
 */
internal fun isSeasonNow(from: MonthDay, to: MonthDay, today: MonthDay = MonthDay.now()): Boolean =
    if (from <= to) today in from..to else today >= from || today <= to
