package bindings

import com.badoo.binder.Connection
import com.badoo.binder.using
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * Connections of a result stream to a feature: each value goes through the transformer, and a
 * null from it sends nothing.
 */
object FeatureBindings {

    fun <Out, In> connect(
        connection: Pair<ObservableSource<out Out>, Consumer<in In>>,
        transformer: (Out) -> In?,
    ): Connection<Out, In> = connection using transformer
}
