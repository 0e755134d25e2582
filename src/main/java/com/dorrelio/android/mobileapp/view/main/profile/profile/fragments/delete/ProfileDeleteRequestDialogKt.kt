/*
 * Holds the key under which the delete-request dialog reports a confirmed deletion.
 */
@file:JvmName("ProfileDeleteRequestDialogKt")

package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.delete

const val RESULT_DELETE_KEY = "RESULT_DELETE_KEY"
