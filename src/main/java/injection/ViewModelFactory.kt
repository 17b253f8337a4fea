package injection

/** The view-model factory under the package the screens of the first commit import it from. */
typealias ViewModelFactory<VM> = app.injection.ViewModelFactory<VM>
