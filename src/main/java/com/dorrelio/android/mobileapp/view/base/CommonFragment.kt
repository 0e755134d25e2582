/*
 * Base fragment that inflates its view through a binding factory supplied by the subclass, holding
 * the binding from onCreateView until onDestroyView. Each resume asks a hosting AppActivity to set
 * the status bar to the colour given at construction, and permission results are forwarded to
 * EasyPermissions. The companion builds Intents and PendingIntents that open AppActivity with a
 * push-navigation flag, a content bundle and a destination id packed as extras.
 */
package com.dorrelio.android.mobileapp.view.base

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.view.AppActivity
import pub.devrel.easypermissions.EasyPermissions
import java.util.Random

abstract class CommonFragment<VB : ViewBinding>(@ColorRes private val statusBarColor: Int = R.color.colorAccent) :
		Fragment() {

	companion object {
		fun <T : Fragment> createIntent(context: Context, contentBundle: Bundle, destinationId: Int): Intent {
			val navArgs = Bundle().apply {
				putBoolean("PUSH_NAVIGATION_KEY", true)
				putParcelable("PUSH_BUNDLE_KEY", contentBundle)
				putInt("PUSH_DESTINATION_KEY", destinationId)
			}
			return Intent(context, AppActivity::class.java).apply {
				putExtras(navArgs)
			}
		}

		fun <T : Fragment> createPendingIntent(context: Context, contentBundle: Bundle, destinationId: Int): PendingIntent {
			val navArgs = Bundle().apply {
				putBoolean("PUSH_NAVIGATION_KEY", true)
				putParcelable("PUSH_BUNDLE_KEY", contentBundle)
				putInt("PUSH_DESTINATION_KEY", destinationId)
			}
			val intent = Intent(context, AppActivity::class.java).apply {
				putExtras(navArgs)
			}
			// A random request code keeps each PendingIntent distinct rather than matching an
			// earlier one; FLAG_ONE_SHOT lets it fire once and FLAG_IMMUTABLE stops senders
			// altering the Intent.
			return PendingIntent.getActivity(context, Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
		}
	}

	protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

	var binding: VB? = null
		private set

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = bindingInflater.invoke(inflater, container, false)
		return binding?.root
	}

	override fun onResume() {
		super.onResume()
		(activity as? AppActivity)?.apply {
			changeStatusBarColor(statusBarColor)
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
	}

	/**
	 * Requires an AppActivity host; the cast throws otherwise.
	 */
	protected fun hideKeyboard() {
		(activity as AppActivity).hideKeyboard()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

}
