package co.galrilor.android.plugin.lottery

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start, with Robolectric as the host: `mvn -B test -Dtest=StartLauncher [-Dtaps=go_lhc,...]`.
 * Starts the server stand-in, signs the demo user in, opens the manifest's launcher screen, then taps
 * the given view ids in turn; prints what each screen shows and saves it to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class StartLauncher {
    @Test
    fun start() {
        TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = open(launch)
        show(activity, 0)
        System.getProperty("taps", "").split(",").filter { it.isNotBlank() }.forEachIndexed { i, name ->
            val id = app.resources.getIdentifier(name.trim(), "id", app.packageName)
            activity.findViewById<View>(id)?.performClick() ?: println("== no view '$name' on ${activity.localClassName}")
            TestHost.waitFor(2000) { false }
            shadowOf(activity).nextStartedActivity?.let { activity = open(it) }
            show(activity, i + 1)
        }
    }

    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        TestHost.waitFor(8000) { false }
        return activity
    }

    private fun show(activity: Activity, step: Int) {
        val root = activity.window.decorView
        println("== screen $step: ${activity.localClassName}")
        texts(root, "  ")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$step-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== saved ${file.path}")
    }

    private fun texts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(indent + view.text.toString().replace("\n", " "))
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), indent)
    }
}
