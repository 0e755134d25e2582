/*
 * Resolves the dynamic link that launched this activity through Firebase Dynamic Links, reads a
 * nested URI from the link's "afl" query parameter and picks a target screen by substring match on
 * it: password reset, account activation, posting a review, or AppActivity by default. Success and
 * failure both start one activity and then finish this one.
 */
package com.dorrelio.android.mobileapp.view.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.main.profile.auth.activate.ActivateAccountFragment
import com.dorrelio.android.mobileapp.view.main.profile.auth.password.SetNewPassFragment
import com.dorrelio.android.mobileapp.view.tour.review.post.PostReviewFragment
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import org.json.JSONObject
import kotlin.text.Charsets

class DeepLinkDispatcherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleDeepLink()
    }

    private fun handleDeepLink() {

        val LOG = DeepLinkDispatcherActivity::class.java.toString()

        debugLog(LOG, "handleDeepLink")


        // The listeners are bound to this activity, so they are dropped if it stops first; a null
        // PendingDynamicLinkData passes a null link on, which ends at the default screen.
        getFirebaseInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLink: PendingDynamicLinkData? ->
                deepLinkToDestination(pendingDynamicLink?.link)
                debugLog(LOG, "getDynamicLink:onSuccess ${pendingDynamicLink?.link}")
            }
            .addOnFailureListener(this) { e ->
                startActivity(Intent(this, AppActivity::class.java))
                finish()
                debugLog(LOG, "getDynamicLink:onFailure $e")
            }
    }

    private fun deepLinkToDestination(deepLink: Uri?) {
        var shortLink: Uri? = null

        try {
            // Only the first "afl" value is used; a null link, a missing parameter (get(0) on an
            // empty list throws) or an unparsable value leaves shortLink null.
            val queryLink = deepLink?.getQueryParameters("afl")
            shortLink = Uri.parse(queryLink?.get(0))
        } catch (e: Exception) {
            // Missing or malformed link: the default screen is opened instead
        }
        val intent = shortLink?.let {
           prepareIntent(it)
        } ?: getDefaultIntent()

        startActivity(intent)
        finish()
    }

    private fun prepareIntent(shortUri: Uri): Intent =
        when {
            // Branches are tested in order on the whole URI string, so a URI containing both
            // "reset" and "auth" opens the reset screen; e.g. ".../reset/abc123" passes "abc123",
            // and a URI with no path passes "".
            shortUri.toString().contains("reset") -> {
                SetNewPassFragment.createIntent(
                    this, shortUri.lastPathSegment ?: ""
                )
            }
            shortUri.toString().contains("auth") -> {
                ActivateAccountFragment.createIntent(
                    this, shortUri.lastPathSegment ?: ""
                )
            }
            shortUri.toString().contains("review") -> {
                try {
                    // The last path segment is URL-safe Base64 of UTF-8 JSON; e.g. a segment
                    // encoding {"bid":42,"name":"Tour"} gives bookId 42L and bookName "Tour". Bad
                    // Base64, invalid JSON, a missing key or a non-Int "bid" such as 4.5 throws
                    // and falls back to the default intent.
                    val decodedReviewInfo = String(
                        Base64.decode(shortUri.lastPathSegment ?: "", Base64.URL_SAFE),
                        Charsets.UTF_8
                    )

                    val reviewInfo = JSONObject(decodedReviewInfo)
                    val bookId = (reviewInfo["bid"] as Int).toLong()
                    val bookName = (reviewInfo["name"] as String)

                    PostReviewFragment.createIntent(this, bookId, bookName)
                } catch (e: Exception) {
                    getDefaultIntent()
                }
            }
            else -> {
                getDefaultIntent()
            }
        }

    private fun getDefaultIntent() = Intent(this, AppActivity::class.java)

    private fun getFirebaseInstance() = FirebaseDynamicLinks.getInstance()
}
