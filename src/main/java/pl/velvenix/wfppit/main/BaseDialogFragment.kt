package pl.velvenix.wfppit.main

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.injection.AndroidInjectorProvider
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base dialog fragment with dependency injection; it reaches the view models its navigation graph
 * shares like BaseFragment does.
 */
abstract class BaseDialogFragment : DialogFragment(), AndroidInjectorProvider {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    /**
     * AndroidSupportInjection.inject(this) is called before super.onAttach(context), so it runs ahead of the superclass's handling
     * of the context.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The dialogs call this first in onCreateDialog, before they use their @Inject fields. onAttach has
     * injected them already (it always runs before onCreateDialog), so nothing is injected a second time.
     */
    fun prepareDialog() = Unit

    inline fun <reified VM : ViewModel> getForNavGraph(factory: ViewModelProvider.Factory, @IdRes navGraphId: Int): VM {
        val backStackEntry = lazy(DialogNavGraphBackStackEntryLookup(this, navGraphId))
        return createViewModelLazy(VM::class, BackStackEntryStoreProducer(backStackEntry), factoryProducer = { factory }).value
            .let { attachToScreen(it) }
    }

    inline fun <reified VM : ViewModel> getForNavGraph(@IdRes navGraphId: Int, factory: ViewModelProvider.Factory): VM =
        getForNavGraph(factory, navGraphId)

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
