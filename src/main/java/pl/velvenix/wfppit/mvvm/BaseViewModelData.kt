package pl.velvenix.wfppit.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

abstract class BaseViewModelData<T : LoadingState<T>>(initialValue: T) : BaseViewModel() {

    val liveData = MutableLiveData<T>(initialValue)
    private val observers = ArrayList<() -> Unit>()
    @set:JvmName("assignValue")
    var value: T
        get() = liveData.value as T
        set(value) {
            // Logs the elapsed time and the identities of the old and new state.
            val start = System.currentTimeMillis()
            val oldIdentity = System.identityHashCode(liveData.value)
            liveData.value = value
            logger.debug("{} {} {}", System.currentTimeMillis() - start, oldIdentity, System.identityHashCode(value))
        }
    private val logger = LoggerFactory.getLogger(javaClass)

    /** The forms the screens, listeners and view models call: read the state, or set a new one. */
    fun getData(): T = value

    fun setValue(newValue: T) {
        value = newValue
    }

    fun updateValue(newValue: T) {
        value = newValue
    }

    /** Sets the state to [change] applied to the current one. */
    fun modifyState(change: (T) -> T) {
        value = change(value)
    }

    /**
     * Each observer is removed in onCleared. The LiveData is held weakly, so the removal closure
     * does not keep it reachable.
     */
    fun <T> LiveData<T>.observe(observer: (T) -> Unit) {
        val wes = WeakReference(this)
        val liveDataObserver = Observer<T> { observer(it) }
        observers += {
            val strongLiveData = wes.get()
            strongLiveData?.removeObserver(liveDataObserver)
        }
        observeForever(liveDataObserver)
    }

    /**
     * This undoes every observeForever made through observe. Without it those observers would
     * outlive this view model.
     */
    override fun onCleared() {
        observers.forEach { it() }
    }
}
