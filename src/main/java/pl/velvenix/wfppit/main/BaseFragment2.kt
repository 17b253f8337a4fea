package pl.velvenix.wfppit.main

import android.content.Context
import androidx.fragment.app.l_2
import com.google.android.gms.internal.mlkit_vision_common.f8_2
import dagger.android.DispatchingAndroidInjector
import app.injection2.AndroidInjectorProvider
import javax.inject.Inject

abstract class BaseFragment2 : l_2(), AndroidInjectorProvider {

  @Inject
  override lateinit var androidInjector: DispatchingAndroidInjector<Any>

  /**
   * f8_2.k(this) is called before super.B(context), so it runs ahead of the superclass's handling
   * of the context.
   */
  override fun B(context: Context) {
    f8_2.k(this)
    super.B(context)
  }

  companion object {
    private const val DEFAULT_VALUE = 0
  }
}
