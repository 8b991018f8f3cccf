// Stand-in for the http plug-in's ThreadPoolUtils: runs tasks on a shared background pool.
package a.b.c.d.e.http.utils

import java.util.concurrent.Executors

object ThreadPoolUtils {
    private val pool = Executors.newCachedThreadPool()

    fun execute(r: Runnable) = pool.execute(r)
}
