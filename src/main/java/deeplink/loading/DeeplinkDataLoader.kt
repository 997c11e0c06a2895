package deeplink.loading

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.ui.deeplink_data_loading_base.api.LoadDataParams

/**
 * loadData may emit any ThemeSwitcherFacade2 subtype; saveData accepts the same type.
 */
interface DeeplinkDataLoader {
    fun loadData(params: LoadDataParams): Single<out ThemeSwitcherFacade2>
    fun saveData(data: ThemeSwitcherFacade2): Completable
}
