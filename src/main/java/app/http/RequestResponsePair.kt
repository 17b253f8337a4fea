package app.http

import okhttp3.t_2
import okhttp3.w_2

class RequestResponsePair(@JvmField val first: t_2, @JvmField val second: w_2)
