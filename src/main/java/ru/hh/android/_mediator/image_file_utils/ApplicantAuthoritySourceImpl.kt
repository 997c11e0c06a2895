/*
 * Provides a fixed string key through KeyProvider, using Toothpick constructor injection.
 */
package ru.hh.android._mediator.image_file_utils

import app.identity.KeyProvider
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantAuthoritySourceImpl : KeyProvider {
    override val key: String = "com.example.provider"
}
