package pl.velvenix.wfppit.session

/** A session is logged in while it holds an authenticated principal (set by setFlowState). */
fun UserSessionReader.isLoggedIn(): Boolean = sessionState.value != null
