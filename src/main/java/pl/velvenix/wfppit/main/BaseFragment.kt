package pl.velvenix.wfppit.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.gms.internal.mlkit_vision_common.f8_2
import dagger.android.DispatchingAndroidInjector
import app.injection2.AndroidInjectorProvider
import javax.inject.Inject
import logging.Logger2
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.CallbackObserver

/**
 * Base fragment containing dependency injection functionality.
 */
abstract class BaseFragment : Fragment(), AndroidInjectorProvider {
    /**
     * This is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Assigned only in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appBarConfiguration: AppBarConfiguration

    val logger: Logger2 = f5.a_2.z(javaClass)

    /**
     * This is final, so subclasses cannot override it and skip the call made after super.onAttach.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        f8_2.k(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentName = javaClass.simpleName
        logger.i(fragmentName, "Fragment {}")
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
        observe(viewLifecycleOwner, CallbackObserver(callback))
    }
}
