/*
 * Second step of posting a book review: the user enters a name, a title and the review text and
 * picks a language, and the fragment then posts the review. The review data comes from the
 * fragment arguments set by newInstance. Its fields are filled in place, and the result goes to
 * PostReviewViewModel.postReview. The view model's success, error and loading streams drive a
 * confirmation dialog, a retry dialog and the submit button. setListener must be called before a
 * post succeeds, because the success path calls the callback.
 */
package com.dorrelio.android.mobileapp.view.tour.review.post.steps

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.local.localization.AppLanguage
import com.dorrelio.android.mobileapp.databinding.FragmentReviewSecondStepBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.setOnTextChangeListener
import com.dorrelio.android.mobileapp.view.tour.review.post.BookReviewData
import com.dorrelio.android.mobileapp.view.tour.review.post.PostReviewViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReviewSecondStepFragment : CommonFragment<FragmentReviewSecondStepBinding>() {

    companion object {
        private var REVIEW_DATA = "REVIEW_DATA"

        /**
         * The data is stored under REVIEW_DATA and read back in onViewCreated. Without these
         * arguments, data stays null and submitting posts nothing.
         */
        fun newInstance(bookReviewData: BookReviewData): ReviewSecondStepFragment {
            val fragment = ReviewSecondStepFragment()
            val args = Bundle()
            args.putParcelable(REVIEW_DATA, bookReviewData)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: PostReviewViewModel by viewModel()
    private var data: BookReviewData? = null
    private lateinit var languageItems: Array<String>
    private val languages = AppLanguage.values()

    /**
     * Calling onSuccess before setListener has run throws, because this property is lateinit.
     */
    private lateinit var callback: ReviewSecondStepListener

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReviewSecondStepBinding
        get() = FragmentReviewSecondStepBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The index tapped in the language dialog is used directly on languages, so both arrays
        // must list the languages in the same order.
        languageItems = AppLanguage.getLangArray(requireContext())
        data = arguments?.getParcelable(REVIEW_DATA)
        initViews()
        initObservers()
    }

    private fun initObservers() {
        viewModel.observePostReviewSuccess().observe(viewLifecycleOwner, Observer {
            val dialog = DialogBuilder.createGeneralDialog(
                getString(R.string.act_book_review_dialog_title),
                getString(R.string.act_book_review_dialog_description),
                getString(R.string.app_ok),
                false
            ) {
                // The listener is told about success only from the dialog's callback, not when the
                // success event arrives.
                callback.onSuccess()
            }

            dialog.show(requireContext())
        })

        viewModel.observeErrorMessage().observe(viewLifecycleOwner, Observer { error ->
            val dialog = DialogBuilder.createRetryDialog(
                error.message,
                false
            )
            dialog.show(requireContext())
        })

        // The button is disabled while a post is in flight, so a second tap cannot send the same
        // review twice.
        viewModel.observeLoading().observe(viewLifecycleOwner, Observer { isLoading ->
            binding?.submitBt?.isEnabled = !isLoading
        })
    }

    private fun initViews() {
        binding?.run {
            languageCl.setOnClickListener {
                val builder = AlertDialog.Builder(requireContext())
                builder.setItems(languageItems) { dialog, which ->
                    val selectedLang = languages[which]
                    setLanguage(selectedLang)
                }
                builder.show()
            }
            nameEt.setOnTextChangeListener {
                validateEtNotEmpty()
            }

            titleEt.setOnTextChangeListener {
                validateEtNotEmpty()
            }

            reviewEt.setOnTextChangeListener {
                validateEtNotEmpty()
            }

            submitBt.setOnClickListener {
                // The text fields are copied into the same data object that setLanguage has
                // already updated, so the chosen language travels with the review.
                data?.run {
                    name = nameEt.text.toString()
                    title = titleEt.text.toString()
                    review = reviewEt.text.toString()
                }

                data?.let {
                    viewModel.postReview(it)
                }
            }
            // This sets a default language from the view model, so data.language is filled even if
            // the user never opens the picker.
            setLanguage(viewModel.appLanguage)
        }
    }

    private fun setLanguage(appLanguage: AppLanguage) {
        // If data is null, only the label changes.
        data?.language = appLanguage.code
        val text = "${getString(R.string.act_book_review_hint_lang)} ${getString(appLanguage.langResId)}"
        binding?.languageTv?.text = text
    }

    internal fun validateEtNotEmpty() {
        binding?.apply {
            // The check is length-based, so a field holding only a space, such as " ", counts as
            // filled.
            submitBt.isEnabled = nameEt.text.isNotEmpty() && titleEt.text.isNotEmpty()
                    && reviewEt.text.isNotEmpty()
        }
    }

    fun setListener(callback: ReviewSecondStepListener){
        this.callback = callback
    }

    interface ReviewSecondStepListener {
        fun onSuccess()
    }
}
