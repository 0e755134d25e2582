/*
 * Lists twenty fixed help questions from string resources in a vertical RecyclerView, and opens
 * AnswerFragment with the matching answer when a question is tapped. One LinkedHashMap keyed by
 * question text does two jobs: it keeps the resource order for display, and it finds the answer
 * when QuestionAdapter reports which question was tapped. Everything is built in onViewCreated, so
 * the map, adapter and layout manager are made again each time the view is recreated.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentHelpCenterBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.safeNavigate

class HelpCenterFragment : CommonFragment<FragmentHelpCenterBinding>() {

    override val bindingInflater: (
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ) -> FragmentHelpCenterBinding
        get() = FragmentHelpCenterBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // linkedMapOf keeps insertion order, so the keys come out in order 1 to 20. Because
            // the keys are the question texts, two resources with identical question text collapse
            // into one entry. For example, if question 3 matched question 7, the list would show
            // 19 rows, and row 3 would open answer 7.
            val questions = linkedMapOf(
                getString(R.string.question_text_1) to getString(R.string.answer_text_1),
                getString(R.string.question_text_2) to getString(R.string.answer_text_2),
                getString(R.string.question_text_3) to getString(R.string.answer_text_3),
                getString(R.string.question_text_4) to getString(R.string.answer_text_4),
                getString(R.string.question_text_5) to getString(R.string.answer_text_5),
                getString(R.string.question_text_6) to getString(R.string.answer_text_6),
                getString(R.string.question_text_7) to getString(R.string.answer_text_7),
                getString(R.string.question_text_8) to getString(R.string.answer_text_8),
                getString(R.string.question_text_9) to getString(R.string.answer_text_9),
                getString(R.string.question_text_10) to getString(R.string.answer_text_10),
                getString(R.string.question_text_11) to getString(R.string.answer_text_11),
                getString(R.string.question_text_12) to getString(R.string.answer_text_12),
                getString(R.string.question_text_13) to getString(R.string.answer_text_13),
                getString(R.string.question_text_14) to getString(R.string.answer_text_14),
                getString(R.string.question_text_15) to getString(R.string.answer_text_15),
                getString(R.string.question_text_16) to getString(R.string.answer_text_16),
                getString(R.string.question_text_17) to getString(R.string.answer_text_17),
                getString(R.string.question_text_18) to getString(R.string.answer_text_18),
                getString(R.string.question_text_19) to getString(R.string.answer_text_19),
                getString(R.string.question_text_20) to getString(R.string.answer_text_20),
            )

            // The adapter receives only the question texts, and its click callback passes back the
            // tapped text, which is then used as the map key.
            questionsRv.adapter = QuestionAdapter(questions.keys.toList()) {
                // Since the adapter is fed this map's own keys, the lookup finds an answer for
                // every shown row; if it ever returned null, the tap would be ignored.
                questions[it]?.let { answer ->
                    findNavController().safeNavigate(
                        HelpCenterFragmentDirections.actionHelpCenterFragmentToAnswerFragment(
                            it,
                            answer
                        )
                    )
                }
            }
            // LinearLayoutManager with only a context lays the rows out vertically, top to bottom.
            questionsRv.layoutManager = LinearLayoutManager(requireContext())
        }
    }
}
