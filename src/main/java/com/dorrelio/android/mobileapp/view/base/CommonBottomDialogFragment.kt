/*
 * Base bottom sheet dialog fragment that inflates its content through a binding factory supplied
 * by the subclass. The binding is held only from onCreateView until onDestroyView. A non-null
 * style switches the dialog to STYLE_NO_FRAME with that theme at construction. onStart opens the
 * sheet fully expanded. With fullScreen set, a one-time layout listener resizes the sheet to the
 * window height minus a margin, and onDestroyView removes the listener if it never ran.
 */
package com.dorrelio.android.mobileapp.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dorrelio.android.mobileapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class CommonBottomDialogFragment<VB : ViewBinding>(
	style: Int? = null,
	private val fullScreen: Boolean = false,
	private val fullscreenMarginDp: Int = 0
) : BottomSheetDialogFragment() {

	/**
	 * Subclasses supply the generated binding's inflate function; it is called with attachToParent
	 * false so the dialog attaches the root itself.
	 */
	protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

	var binding: VB? = null
		private set

	private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

	init {
		style?.let {
			setStyle(STYLE_NO_FRAME, it)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = bindingInflater.invoke(inflater, container, false)
		return binding?.root
	}

	/**
	 * The bundle is cleared after super, so whatever super saved is discarded as well.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Nothing of this fragment's state is kept
		outState.clear()
	}

	override fun onStart() {
		super.onStart()

		dialog?.let { dialog ->
			val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
			val behavior = BottomSheetBehavior.from(bottomSheet)
			behavior.state = BottomSheetBehavior.STATE_EXPANDED
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		if (fullScreen) {
			// After the first layout, stretch the sheet to the window height minus the margin
			globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {

				override fun onGlobalLayout() {
					// Removed first so the resize runs once; changing layoutParams below requests
					// another layout pass.
					view.viewTreeObserver.removeOnGlobalLayoutListener(this)
					val dialog = dialog as BottomSheetDialog
					val layout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
					val behavior = BottomSheetBehavior.from(
						layout!!
					)
					behavior.state = BottomSheetBehavior.STATE_EXPANDED
					// Example: a decor height of 2000 px and a margin whose dpToPx result is 48
					// give 1952; with no activity the height falls back to 0.
					val height = activity?.window?.decorView?.let {
						it.measuredHeight - fullscreenMarginDp.dpToPx(requireContext())
					}
					val layoutParams = layout.layoutParams
					layoutParams.height = height ?: 0
					layout.layoutParams = layoutParams
				}
			}.also { view.viewTreeObserver.addOnGlobalLayoutListener(it) }
		}
	}

	override fun onDestroyView() {
		if (fullScreen) {
			globalLayoutListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
			globalLayoutListener = null
		}
		super.onDestroyView()
		binding = null
	}

}
