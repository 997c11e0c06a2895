package experiments

import android.content.Context
import experimentanalytics.ExperimentAnalyticsSettings
import experiments.data.ExperimentsApi
import experiments.facade.ExperimentKeyProvider
import experiments.facade.ExperimentsInteractor
import io.reactivex.Completable
import toothpick.InjectConstructor

/**
 * Keeps the keys of the experiments that the server turned on, in memory and on disk, so that a
 * check made before the first refresh of a run sees the last known list.
 */
@InjectConstructor
class ExperimentsInteractorImpl(
    context: Context,
    private val deps: ExperimentsDeps,
    private val api: ExperimentsApi,
    private val analytics: ExperimentAnalyticsSettings,
) : ExperimentsInteractor {

    private val preferences by lazy { context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) }

    @Volatile
    private var enabledKeys: Set<String>? = null

    /**
     * Without force, a list already kept is used and the server is not asked.
     */
    override fun refreshExperiments(force: Boolean): Completable = Completable.defer {
        if (!force && preferences.contains(KEY_ENABLED)) {
            Completable.complete()
        } else {
            api.getExperiments()
                .doOnSuccess { saveKeys(it.experiments.toSet()) }
                .ignoreElement()
        }
    }

    /**
     * Every experiment reads as off while experiments are off for the whole app. A check with
     * postback is logged to the experiment analytics when they are on.
     */
    override fun isExperimentEnabled(experiment: ExperimentKeyProvider, withPostback: Boolean): Boolean {
        if (!deps.isExperimentEnabled()) return false
        val enabled = experiment.key in getKeys()
        if (withPostback && analytics.isEnabled()) {
            analytics.logEvent(POSTBACK_EVENT, mapOf("key" to experiment.key, "enabled" to enabled))
        }
        return enabled
    }

    override fun clearCache() {
        enabledKeys = null
        preferences.edit().remove(KEY_ENABLED).apply()
    }

    private fun getKeys(): Set<String> =
        enabledKeys ?: preferences.getStringSet(KEY_ENABLED, null).orEmpty().toSet().also { enabledKeys = it }

    private fun saveKeys(keys: Set<String>) {
        enabledKeys = keys
        preferences.edit().putStringSet(KEY_ENABLED, keys).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "experiments"
        const val KEY_ENABLED = "enabled_keys"
        const val POSTBACK_EVENT = "experiment_check"
    }
}
