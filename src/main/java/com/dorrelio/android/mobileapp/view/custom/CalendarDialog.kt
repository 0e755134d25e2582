/*
 * Serves as an abstract base for bottom-sheet dialogs that use the month dialog layout with the
 * AppBottomSheetTheme12 style.
 */
package com.dorrelio.android.mobileapp.view.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentMonthDialogBinding
import com.dorrelio.android.mobileapp.view.base.CommonBottomDialogFragment

abstract class CalendarDialog() : CommonBottomDialogFragment<FragmentMonthDialogBinding>(R.style.AppBottomSheetTheme12) {

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super has filled it discards all saved state, so nothing the
        // base classes wrote survives recreation.
        outState.clear()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMonthDialogBinding
        get() = { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
            FragmentMonthDialogBinding.inflate(inflater, parent, attachToParent)
        }
}
