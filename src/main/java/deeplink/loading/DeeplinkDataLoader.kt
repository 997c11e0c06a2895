package deeplink.loading

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.ui.deeplink_data_loading_base.api.LoadDataParams

/**
 * loadData may emit any DeeplinkData subtype; saveData accepts the same type.
 */
interface DeeplinkDataLoader {
    fun loadData(params: LoadDataParams): Single<out DeeplinkData>
    fun saveData(data: DeeplinkData): Completable
}
