/*
 * Joins the session state source and the session store into one reader type.
 */
package pl.velvenix.wfppit.session

interface UserSessionReader : SessionStateSource, SessionStore
