/*
 * Keeps one push token per PushTokenType in the "PUSH_PREFERENCE" preferences file and publishes
 * snapshots of them. Each write goes through a preference-backed property. getTokens then rebuilds
 * a three-entry map from the stored values and pushes it to a BehaviorSubject, so a new observer
 * first receives the current map and then every later change. A change made to these preferences
 * outside saveToken, removeToken or clear reaches no observer.
 */
package ru.hh.shared.core.push.token.repository.token

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import textformat.format
import ru.hh.shared.core.model.push.PushTokenType
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import ru.hh.shared.core.utils.android.storage.nullableString
import toothpick.InjectConstructor

@InjectConstructor
class PushTokenRepositoryImpl(context: Context) : PrefsStorage(context, "PUSH_PREFERENCE"), PushTokenRepository {

    private var firebaseToken: String? by getPrefs().nullableString(PREF_NAME)
    private var huaweiToken: String? by getPrefs().nullableString(PREF_HUAWEI_NAME)
    private var ruStoreToken: String? by getPrefs().nullableString(PREF_RU_STORE_NAME)

    /**
     * This is declared after the delegated properties, so its seed map comes from values already
     * stored. toSerialized lets onNext be called from different threads.
     */
    private val tokensSubject = BehaviorSubject.createDefault(getTokens()).toSerialized()

    /**
     * The map always holds three entries, one per type, and each value passes through format().
     */
    override fun getTokens(): Map<PushTokenType, String> {
        return mapOf(
            PushTokenType.Google to firebaseToken.format(),
            PushTokenType.Huawei to huaweiToken.format(),
            PushTokenType.RuStore to ruStoreToken.format()
        )
    }

    override fun observeTokens(): Observable<Map<PushTokenType, String>> {
        return tokensSubject
    }

    override fun saveToken(token: String?, tokenType: PushTokenType) {
        when (tokenType) {
            PushTokenType.Google -> firebaseToken = token
            PushTokenType.Huawei -> huaweiToken = token
            PushTokenType.RuStore -> ruStoreToken = token
        }
        // This emits after every save, even when the stored value did not change.
        tokensSubject.onNext(getTokens())
    }

    /**
     * Removal is a save of null, so it also emits a new map.
     */
    override fun removeToken(tokenType: PushTokenType) = saveToken(null, tokenType)

    override fun clear() {
        // The prefs are cleared before emitting, so observers see the map rebuilt from the cleared
        // storage.
        super.clearAll()
        tokensSubject.onNext(getTokens())
    }

    private companion object {
        private const val PREF_NAME = "PREF_REGISTRATION_ID"
        private const val PREF_HUAWEI_NAME = "PREF_HUAWEI_ID"
        private const val PREF_RU_STORE_NAME = "PREF_RU_STORE_ID"
    }
}
