package app.searchverify

/** The NE search-by flow state under the name the NE screens and view model import. */
typealias SearchByZenraVikData = NESearchByZenraVikData
