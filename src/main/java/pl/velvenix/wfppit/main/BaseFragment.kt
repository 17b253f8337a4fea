package pl.velvenix.wfppit.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.annotation.IdRes
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.ui.AppBarConfiguration
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import app.injection.AndroidInjectorProvider
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.FunctionObserver

/**
 * Base fragment containing dependency injection functionality.
 */
abstract class BaseFragment : Fragment(), AndroidInjectorProvider {
    /**
     * This is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    /**
     * Assigned only in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appBarConfiguration: AppBarConfiguration

    val logger: Logger = LoggerFactory.getLogger(javaClass)

    /**
     * This is final, so subclasses cannot override it and skip the call made after super.onAttach.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    /** Where a screen lets go of its view's binding: called from onDestroyView. */
    open fun F() {}

    /** Where a screen hides what it showed over the window (the keyboard): called from onPause. */
    open fun M() {}

    override fun onDestroyView() {
        super.onDestroyView()
        F()
    }

    override fun onPause() {
        super.onPause()
        M()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentName = javaClass.simpleName
        logger.info("Fragment {}", fragmentName)
        // The listed destinations are treated as top-level, so they show no Up button; the
        // fallback returns false, leaving navigate-up unhandled.
        appBarConfiguration =
                AppBarConfiguration(setOf(
                    R.id.distributeScreen,
                    R.id.distributionCardsScreen,
                    R.id.homeScreen,
                    R.id.srfCardsScreen,
                    R.id.confirmationScreen,
                    R.id.verificationScreen,
                    R.id.redemptionCardsScreen,
                    R.id.redemptionScreen,
                    R.id.redemptionConfirmationScreen,
                    R.id.cdDistributeScreen,
                    R.id.mlDistributeScreen,
                    R.id.cgVerificationScreen,
                    R.id.cgVerificationConfirmationScreen,
                    R.id.joVerificationScreen,
                    R.id.joBankCardVerificationScreen,
                    R.id.joSimCardVerificationScreen,
                    R.id.joVerificationConfirmationScreen,
                    R.id.neCardsDistributionVerifyMethodScreen,
                    R.id.ngDistributeScreen,
                    R.id.tdDistributeScreen,
                    R.id.mzSimCardsDistributeScreen,
                    R.id.mzSimCardsConfirmationScreen,
                    R.id.mzScopecardsDistributeScreen,
                    R.id.mzScopecardsConfirmationScreen,
                    R.id.syScopecardsConfirmationScreen)) { false }
    }

    /**
     * Observes the live data with the view lifecycle owner, passing every value to [callback].
     */
    fun <T> LiveData<T>.observe(callback: (T) -> Unit) {
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed; calling
        // this with no view throws IllegalStateException.
        observe(viewLifecycleOwner, FunctionObserver(callback))
    }

    /** The same observation in the form the screens call it: observe(liveData) { ... }. */
    @JvmName("observeLiveData")
    fun <T> observe(liveData: LiveData<T>, callback: (T) -> Unit) = liveData.observe(callback)

    /**
     * The view model of type [VM] kept by the navigation graph [navGraphId], so the screens of that
     * graph share it. The graph must be on the back stack.
     */
    inline fun <reified VM : ViewModel> getForNavGraph(factory: ViewModelProvider.Factory, @IdRes navGraphId: Int): VM {
        val backStackEntry = lazy(NavGraphBackStackEntryLookup(this, navGraphId))
        return createViewModelLazy(VM::class, BackStackEntryStoreProducer(backStackEntry), factoryProducer = { factory }).value
            .let { attachToScreen(it) }
    }

    inline fun <reified VM : ViewModel> getForNavGraph(@IdRes navGraphId: Int, factory: ViewModelProvider.Factory): VM =
        getForNavGraph(factory, navGraphId)

    /**
     * The back stack entry of the navigation graph [navGraphId], the owner of the view models it
     * shares.
     */
    fun getForNavGraph(@IdRes navGraphId: Int): NavBackStackEntry =
        NavGraphBackStackEntryLookup(this, navGraphId).invoke()
}
