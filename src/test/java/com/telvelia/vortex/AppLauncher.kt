/*
 * Drives a Robolectric launch. start builds and resumes an activity, settle turns the main looper,
 * and launch follows up to five handovers read from nextStartedActivity, destroying each activity
 * that finished itself. The last activity is made visible. printTexts then walks its views and any
 * Compose semantics trees, and save draws the window and any showing dialog into a PNG. LaunchMain
 * runs the class with JUnitCore and exits with 0 or 1.
 */
package com.telvelia.vortex

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as the launcher does: WelcomeActivity from the launcher intent, then every
 * activity it hands over to, until one stays; prints what that screen shows and saves a
 * screenshot under target/screens. Not matched by surefire's default includes: run it with
 * `mvn test-compile exec:exec@launch` (LaunchMain).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The person answers the notification prompt with "allow".
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcherIntent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, "com.telvelia.vortex.WelcomeActivity")
        @Suppress("UNCHECKED_CAST")
        val welcome = Class.forName("com.telvelia.vortex.WelcomeActivity") as Class<out Activity>
        // An activity is shown (attached to a window) only once it stays: the splash screen holds
        // every frame back while the start runs.
        var controller: ActivityController<out Activity> = start(Robolectric.buildActivity(welcome, launcherIntent))
        // At most five handovers are followed. The loop stops early when no activity was started
        // or the started intent names no component class.
        for (step in 0 until 5) {
            settle()
            // nextStartedActivity removes the intent it returns, so each started activity is
            // followed only once.
            val next = shadowOf(controller.get()).nextStartedActivity ?: break
            val className = next.component?.className ?: break
            println("handover: ${controller.get().javaClass.name} -> $className")
            @Suppress("UNCHECKED_CAST")
            val nextClass = Class.forName(className) as Class<out Activity>
            // Only an activity that has finished itself is torn down; any other is left resumed.
            if (controller.get().isFinishing) controller.pause().stop().destroy()
            controller = start(Robolectric.buildActivity(nextClass, next))
        }
        // visible() attaches the window, which gives the decor view a size before it is printed
        // and drawn.
        val activity = controller.visible().get()
        settle()

        println("=== screen of ${activity.javaClass.name} ===")
        val root = activity.window.decorView
        printTexts(root)
        // takeIf drops a dialog that is still the latest one but is no longer showing.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        dialog?.window?.decorView?.let {
            println("--- dialog ---")
            printTexts(it)
        }
        save(root, dialog?.window?.decorView, "launch.png")
    }

    /**
     * postCreate(null) runs between start and resume, as for a fresh activity with no saved state.
     */
    private fun <T : Activity> start(controller: ActivityController<T>) =
        controller.create().start().postCreate(null).resume()

    private fun settle() {
        // Twenty rounds of idle with 10 ms real sleeps give work from background threads time to
        // reach the main looper. idle() runs only what is already due; it does not move the
        // looper's clock.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun printTexts(view: View) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { println("  \"$it\"") }
        (view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { printTexts(it) }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  \"$it\"") }
        // Editable text is printed in brackets, which tells input fields apart from labels.
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("  [$it]") }
        node.children.forEach { printTexts(it) }
    }

    private fun save(root: View, dialog: View?, name: String) {
        // A root that was never laid out has width and height 0. In that case 480x800 is used, so
        // createBitmap always gets positive sizes.
        val width = if (root.width > 0) root.width else 480
        val height = if (root.height > 0) root.height else 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.let {
            canvas.save()
            // Centres the dialog on the root. For an 800-high root and a 300-high dialog, the
            // vertical offset is (800 - 300) / 2 = 250.
            canvas.translate(((width - it.width) / 2).toFloat(), ((height - it.height) / 2).toFloat())
            it.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory, and mkdirs creates target/screens when it
        // does not exist.
        val file = File("target/screens", name).apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}

object LaunchMain {
    @JvmStatic
    fun main(args: Array<String>) {
        // The exit code is 0 only when every test succeeded, so a calling script can check it.
        val result = JUnitCore.runClasses(AppLauncher::class.java)
        result.failures.forEach { println(it.trace) }
        println("launcher: ${if (result.wasSuccessful()) "OK" else "FAILED"}")
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
