/*
 * Shows a provider card, the group size and a three-column grid of tip options for one booking,
 * and sends the chosen amount on to the pay screen. On view creation it asks the view model to
 * load tip info, then observes that info, errors and loading. The choice lives in tipAmount,
 * customTip and isSuggested, which the grid callback and the custom and suggested tip results
 * write. continueTip reads those fields to build PayData. The companion builds a PendingIntent
 * that opens this screen from a push notification.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.TipInitInfo
import com.dorrelio.android.mobileapp.data.tour.local.LocalStorage
import com.dorrelio.android.mobileapp.databinding.FragmentBookTipBinding
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.setImageByUrlRoundedCorners
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.main.profile.booking.tip.adapter.TipAdapter
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BookTipFragment : CommonFragment<FragmentBookTipBinding>() {
    private val localStorage: LocalStorage by inject()
    private val args: BookTipFragmentArgs by navArgs()
    /**
     * The booking reference from the navigation args is passed into the view model, so args must
     * be present when the view model is first created.
     */
    internal val viewModel: BookTipViewModel by viewModel { parametersOf(args.refNumber) }

    /**
     * The grid tap clears both flags, so continueTip takes the adapter's currentValue. tipAmount
     * here only feeds the button text.
     */
    private val tipAdapter = TipAdapter(localStorage.currencyManager) {
        tipAmount = it.toDouble()
        customTip = false
        isSuggested = false
        changeAmountBtnText(tipAmount, true)
    }

    /**
     * Holds the amount from a custom or suggested result, and is read by continueTip only while
     * customTip is true.
     */
    private var tipAmount = 0.0
    private var customTip = false
    /**
     * True only after a group result, and passed to PayData so the pay screen can tell a suggested
     * tip from the others.
     */
    private var isSuggested = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookTipBinding
        get() = FragmentBookTipBinding::inflate

    companion object {
        /**
         * Each call builds a new intent whose extras carry the args bundle and the destination id.
         * AppActivity reads these to navigate.
         */
        fun createPendingIntent(context: Context, refNumber: String): PendingIntent {
            val bundle = BookTipFragmentArgs(refNumber).toBundle()
            // Extras tell AppActivity which destination to open from the push
            val extras = Bundle()
            extras.putBoolean("PUSH_NAVIGATION_KEY", true)
            extras.putParcelable("PUSH_BUNDLE_KEY", bundle)
            extras.putInt("PUSH_DESTINATION_KEY", R.id.bookTipFragment)
            val intent = Intent(context, AppActivity::class.java)
            intent.putExtras(extras)
            // FLAG_ONE_SHOT lets the notification open the screen once, and FLAG_IMMUTABLE stops
            // the sender from changing the extras. A request code of its own: with a shared one an
            // earlier unsent PendingIntent (extras don't count) would come back with its extras.
            return PendingIntent.getActivity(
                context,
                Random().nextInt(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen from the back stack loads the
        // tip info again.
        viewModel.initTipFlow()
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding?.run {
            continueBt.setOnClickListener {
               continueTip()
            }
            customTipTv.setOnClickListener {
                val action = BookTipFragmentDirections.actionBookTipFragmentToCustomTipFragment()
                findNavController().safeNavigate(action)
            }
            tipsSuggestionTv.setOnClickListener {
                // Reads the current LiveData value directly. Before the tip info has loaded, or
                // when suggested is null, the tap does nothing.
                viewModel.observeTipInit().value?.suggested?.let {
                    val action = BookTipFragmentDirections.actionBookTipFragmentToSuggestedTipFragment(it.toTypedArray())
                    findNavController().safeNavigate(action)
                }
            }
        }
    }

    private fun continueTip(){
        // With customTip false, a value typed earlier in tipAmount is ignored in favour of the
        // grid's current selection.
        val value = if (customTip) {
            tipAmount
        } else {
            tipAdapter.currentValue
        }
        val action = BookTipFragmentDirections.actionBookTipFragmentToBookTipPayFragment(PayData(
            value, args.refNumber, isSuggested
        ))
        findNavController().safeNavigate(action)
    }

    private fun initObservers() {
        // A custom amount moves the grid into its custom state and goes straight on to payment.
        // Navigation runs in a new coroutine on the main dispatcher rather than inside the
        // listener call.
        setFragmentResultListener("RESULT_AMOUNT_KEY") { requestKey, bundle ->
            tipAdapter.setCustomTip()
            val result = bundle.getDouble("RESULT_AMOUNT_KEY")
            tipAmount = result
            customTip = true
            isSuggested = false

            CoroutineScope(Dispatchers.Main).launch {
                continueTip()
            }
        }
        // Same path as the custom amount, except that isSuggested is set to true, so the pay
        // screen gets a suggested tip.
        setFragmentResultListener("RESULT_GROUP_KEY") { requestKey, bundle ->
            tipAdapter.setCustomTip()
            val result = bundle.getDouble("RESULT_GROUP_KEY")
            tipAmount = result
            customTip = true
            isSuggested = true

            CoroutineScope(Dispatchers.Main).launch {
                continueTip()
            }
        }

        // The three action views stay hidden until the first tip info arrives. Each new value
        // rebuilds the card and the grid.
        viewModel.observeTipInit().observe(viewLifecycleOwner) {
            binding?.run {
                customTipTv.visible()
                tipsSuggestionTv.visible()
                continueBt.visible()
            }
            initTipFlowViews(it)
        }
        // The retry action calls initTipFlow again, so a failed load can repeat until it succeeds.
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            activity?.let { fr ->
                DialogBuilder.createRetryDialog(it.message, false)
                    .addRetryAction { viewModel.initTipFlow() }
                    .show(fr)
            }
        }
        viewModel.observeLoading().observe(viewLifecycleOwner) { loading ->
            binding?.loadingPb?.let { if(loading) it.visible() else it.gone() }
        }
    }

    private fun initTipFlowViews(tipInitInfo: TipInitInfo) {
        val guide = tipInitInfo.provider.guide
        // A guide's logo takes precedence. The provider cover is used only when there is no guide.
        val preview = if (guide != null) guide.logo else tipInitInfo.provider.cover
        binding?.run {
            providerIv.setImageByUrlRoundedCorners(preview)
            providerNameTv.text = tipInitInfo.provider.name
            providerCard.visible()
            // The plural string is chosen by the person count and also filled with it. For
            // example, persons = 3 selects the quantity form for 3 and inserts "3".
            groupSizeTv.text = String.format(
                getString(R.string.frag_book_tip_select_group_size),
                resources.getQuantityString(
                    R.plurals.app_persons,
                    tipInitInfo.persons,
                    tipInitInfo.persons
                )
            )

            selectRv.layoutManager = GridLayoutManager(selectRv.context, 3)
            val spacing = resources.getDimensionPixelSize(R.dimen.tips_item_spacing)
            selectRv.layoutManager = GridLayoutManager(selectRv.context, 3)
            val itemDecorator = TipAdapter.GridSpacingItemDecoration(spacing, 3)
            // Tip info can arrive more than once, and this guard stops the spacing decoration from
            // being added again each time.
            if (selectRv.itemDecorationCount == 0) {
                selectRv.addItemDecoration(itemDecorator)
            }
            selectRv.adapter = tipAdapter
        }
        // The person count is set before currentValue is read, so the button shows the amount for
        // this group.
        tipAdapter.setPersonsCount(tipInitInfo.persons)
        changeAmountBtnText(tipAdapter.currentValue, true)
    }

    /**
     * When convertNeeded is true, the amount goes through the currency manager with rounding.
     * Otherwise it is shown as is.
     */
    private fun changeAmountBtnText(amount: Double, convertNeeded: Boolean) {
        val prefix = getString(R.string.frag_book_tip_guide)
        val value = if (convertNeeded) {
            localStorage.currencyManager.convertPriceToCurrency(amount, roundToPoint = true)
        } else {
            amount
        }
        val text = "$prefix $value"
        binding?.continueBt?.text = text
        // A zero amount, as in 0.0, disables the button, so the user cannot continue without a
        // positive tip.
        binding?.continueBt?.isEnabled = amount > 0.0
    }

}

const val LOAD_GOOGLE_PAYMENT_DATA_REQUEST = 101

/**
 * These values match the literal keys in initObservers, where each key serves as both the request
 * key and the bundle key.
 */
const val RESULT_AMOUNT_KEY = "RESULT_AMOUNT_KEY"
const val RESULT_GROUP_KEY = "RESULT_GROUP_KEY"
