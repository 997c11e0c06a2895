package ru.hh.applicant.core.remote_config.model.negotiations_list.converter

import negotiationslist.NegotiationsListConfig
import ru.hh.applicant.core.remote_config.model.negotiations_list.network.NegotiationsListConfigNetwork

/**
 * A setting the server leaves out is off.
 */
class NegotiationsListConfigConverter {
    fun convert(item: NegotiationsListConfigNetwork) = NegotiationsListConfig(isEnabled = item.isEnabled ?: false)
}
