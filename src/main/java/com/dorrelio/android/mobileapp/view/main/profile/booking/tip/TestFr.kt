/*
 * An abstract fragment base, generic over its view binding, that calls the CommonFragment
 * constructor with no arguments.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip

import androidx.viewbinding.ViewBinding

import com.dorrelio.android.mobileapp.view.base.CommonFragment

abstract class TestFr<VB : ViewBinding> : CommonFragment<VB>(
)
