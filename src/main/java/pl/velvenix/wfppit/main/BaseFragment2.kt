package pl.velvenix.wfppit.main

import android.content.Context
import androidx.fragment.app.DialogFragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import app.injection.AndroidInjectorProvider
import javax.inject.Inject

abstract class BaseFragment2 : DialogFragment(), AndroidInjectorProvider {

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

  companion object {
    private const val DEFAULT_VALUE = 0
  }
}
