package ru.hh.shared.core.model.browser

/**
 * The HTTP method a url is opened with: POST sends form fields along with it.
 */
enum class OpenUrlMethod {
    GET,
    POST,
}
