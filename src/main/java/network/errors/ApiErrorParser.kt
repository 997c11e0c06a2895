package network.errors

import ru.hh.shared.core.network.network_source.exception.ApiErrorList

/**
 * Класс, предназначенный для парсинга данных о произошедшей ошибке.
 */
interface ApiErrorParser {

    /**
     * В jsonString - тело ответа сервера в виде строки
     */
    fun parse(jsonString: String?): ApiErrorList?
}
