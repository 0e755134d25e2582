package com.dorrelio.android.mobileapp

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the activity that the manifest names as the launcher, as the host would, after creating the manifest's
 * content providers (the Facebook and Firebase initialisers) as the system does when the process starts; Robolectric
 * leaves them out.
 */
fun launchApp(): ActivityController<out Activity> {
    val context = RuntimeEnvironment.getApplication()
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
    val intent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(activityClass, intent).setup()
}

/** Runs the main looper (and lets background work post to it) until [done] or the time is up. */
fun settle(timeoutMs: Long = 10_000, done: () -> Boolean = { false }): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
    return done()
}

/** The texts of the shown TextViews under [view], in layout order. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The shown view under [root] whose text is [text]. */
fun viewWithText(root: View, text: String): View? = when {
    !root.isShown -> null
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
    else -> null
}

/** Taps the shown view with [text] (or its nearest clickable parent) under [root], e.g. a dialog's view, then lets the app settle. */
fun tapIn(root: View, text: String, settleMs: Long = 1_000) {
    var view: View? = checkNotNull(viewWithText(root, text)) { "no \"$text\" in ${shownTexts(root)}" }
    while (view != null && !view.isClickable) view = view.parent as? View
    checkNotNull(view) { "nothing clickable holds \"$text\"" }.performClick()
    settle(settleMs)
}

/** Taps the shown view with [text] (or its nearest clickable parent) in [activity], then lets the app settle. */
fun tapText(activity: Activity, text: String, settleMs: Long = 1_000) = tapIn(activity.window.decorView, text, settleMs)
