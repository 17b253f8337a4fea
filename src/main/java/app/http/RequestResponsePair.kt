/*
 * Keeps an OkHttp request beside its response, and @JvmField exposes both to Java as plain fields.
 */
package app.http

import okhttp3.Request
import okhttp3.Response

class RequestResponsePair(@JvmField val first: Request, @JvmField val second: Response)
