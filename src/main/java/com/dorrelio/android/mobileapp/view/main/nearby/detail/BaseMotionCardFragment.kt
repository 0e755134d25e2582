/*
 * Base for fragments that show their own layout inside an animated card. Subclasses supply a
 * layout id and a binding function, and the base inflates that layout into a ViewStub of a shared
 * MotionLayout screen. onCreateView sets up the stub, and onViewCreated inflates it and starts the
 * card's entry transition. Pressing back plays the transition in reverse, and reaching the start
 * state leaves the screen by navigating up.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.detail

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.navigation.fragment.findNavController
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentBaseMotionCardBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment

abstract class BaseMotionCardFragment<VBC> :
    CommonFragment<FragmentBaseMotionCardBinding>(
        statusBarColor = R.color.colorBlack50alpha
    ) {

    /**
     * Turns the inflated content view into the subclass binding; it is called from the stub's
     * inflate listener.
     */
    protected abstract val contentBind: (View) -> VBC

    /**
     * Stays null until onViewCreated inflates the stub, so subclasses should read it only after
     * super.onViewCreated.
     */
    var contentBinding: VBC? = null
        private set

    final override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentBaseMotionCardBinding
        get() = FragmentBaseMotionCardBinding::inflate

    @LayoutRes
    abstract fun contentRes(): Int

    private var goBackHandler: Handler? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // The stub hosts the subclass content; its binding is created once inflated
        binding?.contentViewStub?.let {
            // The resource and the listener must be set before onViewCreated calls inflate,
            // because the stub reads them at that moment.
            it.layoutResource = contentRes()
            it.setOnInflateListener { _, inflated -> contentBinding = contentBind(inflated) }
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.contentViewStub?.inflate()
        binding?.let { initAnimation(it) }
    }

    private fun initAnimation(binding: FragmentBaseMotionCardBinding) {
        // Plays the card in at once; the listener below only acts when the layout comes back to
        // the start state.
        binding.motionLayout.transitionToEnd()
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) = Unit

            // Leave the screen once the card has animated back to its start state
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (currentId == R.id.start) findNavController().navigateUp()
            }
        })

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back does not leave at once: it reverses the card, and the completion listener
                // then navigates up.
                binding.motionLayout.transitionToStart()
            }
        }
        // The callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
