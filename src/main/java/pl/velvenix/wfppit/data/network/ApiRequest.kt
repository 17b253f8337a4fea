package pl.velvenix.wfppit.data.network

/**
 * Marks a request body sent to the server.
 */
interface ApiRequest
