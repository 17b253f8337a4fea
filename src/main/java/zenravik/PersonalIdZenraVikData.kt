package zenravik

/** The NE personal-id flow state under the name the NE screens and view model import. */
typealias PersonalIdZenraVikData = NEPersonalIdZenraVikData
