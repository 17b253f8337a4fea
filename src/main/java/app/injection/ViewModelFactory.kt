/*
 * Returns the instance held by a Lazy for every request and ignores modelClass, so a type mismatch
 * surfaces only where the caller uses the result.
 */
package app.injection

import dagger.Lazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory<VM : ViewModel>(private val viewModel: Lazy<*>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
    ): T {
        val instance = viewModel.get()
        @Suppress("UNCHECKED_CAST")
        return instance as T
    }
}
