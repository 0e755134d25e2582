/*
 * Shows a list of favourite tours, or an empty-state view when there are none. onViewCreated binds
 * both views and then observes the view model's tour list, while onResume asks the view model to
 * reload, so each return to the screen yields a fresh emission for the observer to render. Tapping
 * a tour navigates to its details screen.
 */
package com.dorrelio.android.mobileapp.view.main.faved

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentFavedToursBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.adapter.TourAdapter
import com.dorrelio.android.mobileapp.view.base.adapter.TourViewMode
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavedToursFragment : CommonFragment<FragmentFavedToursBinding>() {

    private lateinit var favToursList: RecyclerView
    private lateinit var emptyRoot: ConstraintLayout
    private val viewModel: FavedToursViewModel by viewModel()

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean) -> FragmentFavedToursBinding =
        FragmentFavedToursBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before observing, since the observer writes to the lateinit views.
        initViews(view)

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; each non-empty
        // emission installs a new adapter rather than updating the old one.
        viewModel.observeFavoriteTours().observe(viewLifecycleOwner) { tours ->
            if (tours.isEmpty()) {
                emptyRoot.visibility = View.VISIBLE
                // Clearing the adapter removes rows left over from an earlier non-empty list.
                favToursList.adapter = null
            } else {
                emptyRoot.visibility = View.GONE
                favToursList.adapter = TourAdapter(tours,
                    viewModel.currencyManager,
                    TourViewMode.FAVORITE_TOURS_MODE, { t, _ ->
                        val directions = FavedToursFragmentDirections
                            .actionFavedToursFragmentToTourDetailsFragment(t, "")
                        findNavController().safeNavigate(directions)
                    })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getFavoriteTours()
    }

    private fun initViews(view: View) {
        emptyRoot = view.findViewById(R.id.empty_root)
        favToursList = view.findViewById(R.id.faved_list)
        favToursList.layoutManager = LinearLayoutManager(activity)
    }
}
