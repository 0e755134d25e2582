/*
 * Hosts a two-step review flow inside a child fragment container, handing one BookReviewData to
 * both step fragments. When the view is created, it copies the navigation arguments into that
 * data, sets the toolbar title and shows step one. The step fragments report back through
 * onNextStep, which moves to step two, and onSuccess, which leaves the screen. A back press on
 * step two returns to step one, and anywhere else leaves the screen. The companion builds Intents
 * and PendingIntents that carry the arguments to AppActivity together with the destination id of
 * this screen.
 */
package com.dorrelio.android.mobileapp.view.tour.review.post

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentPostReviewBinding
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.showFragment
import com.dorrelio.android.mobileapp.view.base.showFragmentWithAnim
import com.dorrelio.android.mobileapp.view.tour.review.post.steps.ReviewFirstStepFragment
import com.dorrelio.android.mobileapp.view.tour.review.post.steps.ReviewSecondStepFragment

class PostReviewFragment : CommonFragment<FragmentPostReviewBinding>(),
    ReviewFirstStepFragment.ReviewFirstStepListener,
    ReviewSecondStepFragment.ReviewSecondStepListener {

    private val args: PostReviewFragmentArgs by navArgs()

    /**
     * The same object is passed to each step's newInstance, so both steps start from the data
     * gathered so far, including the bookId set in initData.
     */
    private val bookReviewData = BookReviewData()

    /**
     * Updated in onAttachFragment each time a child fragment attaches; the back handler reads it
     * to tell which step is on screen.
     */
    private lateinit var currentFragment: Fragment

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPostReviewBinding
        get() = FragmentPostReviewBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed; it
        // is created enabled and therefore takes every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (currentFragment is ReviewSecondStepFragment) {
                        showFirstStep()
                    } else {
                        findNavController().navigateUp()
                    }
                }
            })

        // Runs before showFirstStep so that bookReviewData already holds the bookId when it is
        // handed to the first step.
        initData()
        showFirstStep()
    }

    private fun initData() {

        val bookId = args.bookId
        val bookTitle = args.bookTitle

        bookReviewData.bookId = bookId
        // For example, with a bookTitle of "Rome" the title is the app_review string followed by "
        // Rome".
        val title = getString(R.string.app_review) + " $bookTitle"
        binding?.toolbarTv?.setToolbarTitle(title)
    }

    /**
     * Called for fragments attached to this fragment's childFragmentManager; this registers this
     * fragment as the listener of whichever step attached and records it as the current one.
     */
    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        currentFragment = fragment

        if (fragment is ReviewFirstStepFragment) {
            fragment.setListener(this)
        }

        if (fragment is ReviewSecondStepFragment) {
            fragment.setListener(this)
        }
    }


    /**
     * Also used to go back from step two, and it shows step one without the animation used for
     * step two.
     */
    private fun showFirstStep() {
        binding?.stepsTv?.setText(R.string.act_book_review_step_1)
        childFragmentManager.showFragment(
            R.id.fragContainer,
            ReviewFirstStepFragment.newInstance(bookReviewData)
        )
    }

    private fun showSecondStep() {
        binding?.stepsTv?.setText(R.string.act_book_review_step_2)
        childFragmentManager.showFragmentWithAnim(
            R.id.fragContainer,
            ReviewSecondStepFragment.newInstance(bookReviewData)
        )
    }

    override fun onNextStep() {
        showSecondStep()
    }

    override fun onSuccess() {
        findNavController().navigateUp()
    }

    companion object {
        /**
         * FLAG_ONE_SHOT lets the PendingIntent fire only once. The request code bookId.hashCode()
         * keeps PendingIntents for different books apart, since Long.hashCode folds the high and
         * low 32 bits together, for example 42 gives 42. Two books whose hashes match would share
         * a request code.
         */
        fun createPendingIntent(context: Context, bookId: Long, bookTitle: String): PendingIntent {
            val args = PostReviewFragmentArgs(bookId, bookTitle)
            val bundle = args.toBundle()
            // Extras telling AppActivity to navigate to this destination
            val intentBundle = Bundle()
            intentBundle.putBoolean("PUSH_NAVIGATION_KEY", true)
            intentBundle.putParcelable("PUSH_BUNDLE_KEY", bundle)
            intentBundle.putInt("PUSH_DESTINATION_KEY", R.id.postReviewFragment)
            val intent = Intent(context, AppActivity::class.java)
            intent.putExtras(intentBundle)
            val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            return PendingIntent.getActivity(context, bookId.hashCode(), intent, flags)
        }

        /**
         * Builds the same extras as createPendingIntent but returns the plain Intent without
         * wrapping it.
         */
        fun createIntent(context: Context, bookId: Long, bookTitle: String): Intent {
            val args = PostReviewFragmentArgs(bookId, bookTitle)
            val bundle = args.toBundle()
            // Extras telling AppActivity to navigate to this destination
            val intentBundle = Bundle()
            intentBundle.putBoolean("PUSH_NAVIGATION_KEY", true)
            intentBundle.putParcelable("PUSH_BUNDLE_KEY", bundle)
            intentBundle.putInt("PUSH_DESTINATION_KEY", R.id.postReviewFragment)
            val intent = Intent(context, AppActivity::class.java)
            intent.putExtras(intentBundle)
            return intent
        }
    }

}
