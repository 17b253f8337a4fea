package injection

/** The view-model factory under the package the screens import it from, beside the app's component. */
typealias ViewModelFactory<T> = app.injection.ViewModelFactory<T>
