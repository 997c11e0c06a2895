package ru.hh.android.di.module.mediator

import io.reactivex.Single

/**
 * A one-time key that signs the user in on the site's pages the app opens.
 */
interface UserAutoLoginInteractor {

    fun loadAuthToken(): Single<String>
}
