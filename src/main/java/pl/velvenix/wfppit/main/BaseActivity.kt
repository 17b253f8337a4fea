/*
 * Base activity that hands out a Dagger-injected DispatchingAndroidInjector, fixes screen
 * orientation from a resource, and lets subclasses observe LiveData with a plain lambda.
 */
package pl.velvenix.wfppit.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import dagger.android.DispatchingAndroidInjector
import app.injection.AndroidInjectorProvider
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.FunctionObserver

abstract class BaseActivity : AppCompatActivity(), AndroidInjectorProvider {

  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The integer is passed to requestedOrientation unchanged, so the resource must hold one of
    // the ActivityInfo orientation constants.
    requestedOrientation = resources.getInteger(R.integer.screenOrientation)
  }

  /**
   * Wraps the lambda in FunctionObserver with this activity as LifecycleOwner, so updates stop
   * once the activity is destroyed.
   */
  fun LiveData<Any>.observe(observer: (Any?)-> Unit) {
    this.observe(this@BaseActivity, FunctionObserver(observer))
  }
}
