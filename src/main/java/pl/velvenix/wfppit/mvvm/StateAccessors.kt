package pl.velvenix.wfppit.mvvm

/** The view model's current state under the name some screens and view models read it. */
val <T : LoadingState<T>> BaseViewModelData<T>.state: T
    get() = value

/** Replaces the view model's state, as [BaseViewModelData.value] does. */
fun <T : LoadingState<T>> BaseViewModelData<T>.setState(newValue: T) {
    value = newValue
}
