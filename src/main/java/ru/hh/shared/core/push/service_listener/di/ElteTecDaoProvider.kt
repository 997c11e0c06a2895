/*
 * Supplies ElteTecDao by asking the injected ElteTecDatabase for its DAO on each get call, so the
 * DAO is backed by whichever database the scope binds.
 */
package ru.hh.shared.core.push.service_listener.di

import app.eltetec.ElteTecDao
import javax.inject.Provider
import ru.hh.shared.core.push.service_listener.data_source.ElteTecDatabase
import toothpick.InjectConstructor

@InjectConstructor
internal class ElteTecDaoProvider(
    private val elteTecDatabase: ElteTecDatabase
): Provider<ElteTecDao> {
    override fun get(): ElteTecDao {
        return elteTecDatabase.elteTecDao()
    }
}
