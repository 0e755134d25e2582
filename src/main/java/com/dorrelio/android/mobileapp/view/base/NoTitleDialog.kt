package com.dorrelio.android.mobileapp.view.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.dorrelio.android.mobileapp.databinding.DialogNoTitleBinding

/**
 * This class creates a specific dialog that has two buttons and a description.
 */
class NoTitleDialog(private val description: String) {

    private var leftBtnAction: (() -> Unit)? = null
    private var rightBtnAction: (() -> Unit)? = null

    private var leftButtonText: String? = null
    private var rightButtonText: String? = null

    private lateinit var dialog: Dialog

    /**
     * This function allows to add an action to the left button.
     */
    fun addLeftButtonAction(action: () -> Unit): NoTitleDialog {
        this.leftBtnAction = action
        return this
    }

    /**
     * This function allows to add an action to the right button.
     */
    fun addRightButtonAction(action: () -> Unit): NoTitleDialog {
        this.rightBtnAction = action
        return this
    }

    /**
     * This function allows to change the left button text.
     */
    fun changeLeftButtonText(leftButtonText: String): NoTitleDialog {
        this.leftButtonText = leftButtonText
        return this
    }

    /**
     * This function allows to change the right button text.
     */
    fun changeRightButtonText(rightButtonText: String): NoTitleDialog {
        this.rightButtonText = rightButtonText
        return this
    }

    /**
     * This function creates the dialog and adds the description.
     */
    fun show(context: Context) {
        // Listeners are attached here but read the dialog field, which is assigned at the end of
        // show() before any click can arrive.
        val binding = DialogNoTitleBinding.inflate(LayoutInflater.from(context))
        binding.descriptionTv.text = description
        binding.leftBtnLayout.setOnClickListener {
            // The dialog is dismissed before the action runs, so the action may open another
            // dialog or navigate away.
            dialog.dismiss()
            leftBtnAction?.invoke()
        }
        binding.rightBtnLayout.setOnClickListener {
            dialog.dismiss()
            rightBtnAction?.invoke()
        }
        // A null text keeps the label from the layout.
        if (leftButtonText != null)
            binding.leftBtnTv.text = leftButtonText
        if (rightButtonText != null)
            binding.rightBtnTv.text = rightButtonText

        val dialog = Dialog(context)
        // requestFeature must come before setContentView, or the window throws.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Only the layout's own background shows, not the default window frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        // Back and outside touches are ignored, so the two buttons are the only way to close this
        // dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        this.dialog = dialog
    }
}
