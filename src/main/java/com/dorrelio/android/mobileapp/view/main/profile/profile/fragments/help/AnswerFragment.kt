/*
 * Shows one help question and its answer in two text views, both taken from the navigation
 * arguments once the view has been created.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.databinding.FragmentAnswerBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment

class AnswerFragment : CommonFragment<FragmentAnswerBinding>() {

    /**
     * navArgs builds this lazily from the fragment's arguments bundle through
     * AnswerFragmentArgs.fromBundle, so the first read throws if either string is missing or null.
     */
    private val args: AnswerFragmentArgs by navArgs()

    override val bindingInflater: (
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ) -> FragmentAnswerBinding
        get() = FragmentAnswerBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When binding is null, neither text view is filled in.
        binding?.apply {
            questionTv.text = args.question
            answerTv.text = args.answer
        }
    }
}
