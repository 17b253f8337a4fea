package pl.velvenix.wfppit.main

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * Provides the view model store of the lazily resolved back stack entry.
 */
class BackStackEntryStoreProducer(private val exist: Lazy<NavBackStackEntry>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // exist.value resolves the entry once; later calls reuse it.
        return exist.value.viewModelStore
    }
}
