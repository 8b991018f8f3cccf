// Stand-in for the http plug-in's HttpUtils: runs an action on the main thread.
package a.b.c.d.e.http.utils

import android.os.Handler
import android.os.Looper

object HttpUtils {
    fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post { action() }
    }
}
