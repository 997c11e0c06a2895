package ru.hh.shared.core.network.network_source.exception

import retrofit2.HttpException
import retrofit2.Response

/**
 * The API has nothing at the requested path (404): the item asked for is gone or never was.
 */
class NotFoundPathResourceException(response: Response<*>) : HttpException(response)
