/*
 * Shows the profile screen: a collapsible header, a settings list and avatar upload. The header
 * shows either a login layout or a profile layout, chosen by the auth state. LiveData from the
 * view model drives the screen. Auth state swaps the header, while profile data, unread count,
 * loading and errors each update their own views. Clicks either navigate or call back into the
 * view model. onViewCreated must build the views before the observers and the broadcast receiver
 * use them. The receiver is registered in onStart and removed in onStop, and the MotionLayout
 * listener forwards header motion to whichever layout is current.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.analytics.AnalyticsManager
import com.dorrelio.android.mobileapp.databinding.FragmentProfileBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.getNavigationResult
import com.dorrelio.android.mobileapp.view.base.openGooglePlay
import com.dorrelio.android.mobileapp.view.base.replaceViewBy
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.main.profile.profile.view.LoginLayout
import com.dorrelio.android.mobileapp.view.main.profile.profile.view.ProfileLayout
import com.dorrelio.android.mobileapp.view.main.profile.profile.view.TransitionChangeableView
import com.dorrelio.android.mobileapp.view.main.profile.profile.view.TransitionDirection
import com.google.android.material.bottomsheet.BottomSheetDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class ProfileFragment : CommonFragment<FragmentProfileBinding>() {
    private val viewModel: ProfileViewModel by viewModel()
    private val settingsAdapter = SettingsAdapter()

    /**
     * Starts as the placeholder view from the binding. After each setUpAuthState call it holds
     * loginLayout or profileLayout, whichever is now on screen, and all MotionLayout callbacks go
     * to it.
     */
    private lateinit var currentTopView: TransitionChangeableView
    private lateinit var loginLayout: LoginLayout
    private lateinit var profileLayout: ProfileLayout
    private lateinit var messageReceiver: BroadcastReceiver
    /**
     * Result posted back by the delete-request dialog. It is set back to null after handling, so a
     * handled result does not fire again when the view is recreated.
     */
    private var readyToDelete: MutableLiveData<Boolean>? = null

    /**
     * Built lazily on the first showUploadImageDialog call and then kept, a null result included.
     * So if the fragment had no activity at that moment, the dialog stays null.
     */
    private val imageDialog: BottomSheetDialog? by lazy {
        activity?.let {
            // Inflated without a parent because the BottomSheetDialog provides the container
            // through setContentView.
            val sheetView = layoutInflater.inflate(R.layout.dialog_selection_image, null)

            BottomSheetDialog(it).apply {
                setContentView(sheetView)

                // Each button starts its image flow and then closes the sheet; the picked image
                // comes back through onActivityResult.
                sheetView.findViewById<Button>(R.id.takePictureBtn).setOnClickListener {
                    dispatchTakePictureIntent()
                    dismiss()
                }
                sheetView.findViewById<Button>(R.id.choosePictureBtn).setOnClickListener {
                    pickFromGallery()
                    dismiss()
                }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding
        get() = FragmentProfileBinding::inflate

    /**
     * initViews must run first, because the observers and the receiver use the lateinit layouts it
     * assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
        initReceiver()
    }

    private fun initViews() {
        binding?.apply {
            // Holds the layout placeholder, so the first setUpAuthState call swaps it for a real
            // header.
            currentTopView = topTransitionChangeableView

            loginLayout = LoginLayout(requireContext()).apply {
                initListeners(
                    registerClickListener = {
                        findNavController().safeNavigate(
                            ProfileFragmentDirections.actionGlobalRegistrationSelectFragment()
                        )
                    },
                    loginClickListener = {
                        findNavController().safeNavigate(
                            ProfileFragmentDirections.actionGlobalLoginFragment()
                        )
                    },
                )
            }

            profileLayout = ProfileLayout(requireContext()).apply {
                initListeners(
                    changeAvatarClickListener = ::showUploadImageDialog,
                    editProfileClickListener = {
                        findNavController().safeNavigate(
                            ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment()
                        )
                    },
                    goToMessagesClickListener = {
                        findNavController().safeNavigate(
                            ProfileFragmentDirections.actionProfileFragmentToInboxFragment()
                        )
                    },
                    signOutClickListener = {
                        setUpAuthState(false)
                        viewModel.signOut()
                    }
                )
            }

            // Progress runs from 0 at the start state to 1 at the end state and is passed straight
            // to the current header. When a transition completes, landing on R.id.start reports
            // END_TO_START; any other id, such as R.id.end, reports START_TO_END.
            motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                    currentTopView.onTransitionProgress(progress)
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    val direction = when (currentId) {
                        R.id.start -> TransitionDirection.END_TO_START
                        else -> TransitionDirection.START_TO_END
                    }
                    currentTopView.onTransitionCompleted(direction)
                }

                override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
            })

            // The settings rows in display order. Each lambda runs when its row is tapped, and
            // payments and delete profile are the two rows built with the extra true flag.
            val settingsBtnList = arrayListOf(
                SettingButton(R.string.app_settings) {
                    findNavController().safeNavigate(
                        ProfileFragmentDirections.actionProfileFragmentToSettingsFragment()
                    )
                },
                SettingButton(R.string.app_payments, true) {
                    findNavController().safeNavigate(
                        ProfileFragmentDirections.actionProfileFragmentToPaymentsFragment()
                    )
                },
                SettingButton(R.string.frag_profile_help_center) {
                    findNavController().safeNavigate(
                        ProfileFragmentDirections.actionProfileFragmentToHelpCenterFragment()
                    )
                },
                SettingButton(R.string.app_contact_us) {
                    findNavController().safeNavigate(
                        ProfileFragmentDirections.actionProfileFragmentToContactUsFragment()
                    )
                },
                SettingButton(R.string.app_rate_us) {
                    requireActivity().openGooglePlay()
                },
                SettingButton(R.string.app_terms_and_legal) {
                    findNavController().safeNavigate(
                        ProfileFragmentDirections.actionGlobalWebViewFragment(
                            getString(R.string.link_terms),
                            getString(R.string.app_terms_and_legal)
                        )
                    )
                },
                SettingButton(R.string.app_privacy_and_security) {
                    findNavController().safeNavigate(
                        ProfileFragmentDirections.actionGlobalWebViewFragment(
                            getString(R.string.link_security_privacy),
                            getString(R.string.app_privacy_and_security)
                        )
                    )
                },
                SettingButton(R.string.app_delete_profile, true) {
                    findNavController().safeNavigate(
                        ProfileFragmentDirections.actionProfileFragmentToProfileDeleteRequestDialog()
                    )
                }
            )

            // The adapter is attached before data is set, so setData fills a list that is already
            // bound.
            settingsRV.adapter = settingsAdapter
            settingsAdapter.setData(settingsBtnList)

            // Joins the localized label with a fixed version literal, for example "Version 2.6.9".
            val versionText = "${getString(R.string.frag_profile_version)} 2.6.9"
            versionTv.text = versionText
        }
    }

    /**
     * Reads the current auth value when a broadcast arrives. If it is still null or false, or the
     * intent is null, the message badge is left untouched.
     */
    private fun initReceiver(){
        messageReceiver = object : BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {
                if(viewModel.observeAuthState().value == true && intent != null) profileLayout.setNewMessages(true)
            }
        }
    }

    private fun initObservers() {
        // The key must match the one the delete-request dialog uses when it sets its navigation
        // result.
        readyToDelete = getNavigationResult<Boolean>("RESULT_DELETE_KEY")
        readyToDelete?.observe(viewLifecycleOwner) {
            // A non-null result logs the deletion, asks the view model to delete, then posts null;
            // the observer sees that null and skips it.
            it?.let {
                context?.let { context -> AnalyticsManager.deleteAccount(context) }
                viewModel.deleteProfile()
                readyToDelete?.postValue(null)
            }
        }

        // Every auth change re-runs the header swap and updates the settings adapter.
        viewModel.observeAuthState().observe(viewLifecycleOwner) {
            setUpAuthState(it)
        }

        viewModel.observeUserProfileData().observe(viewLifecycleOwner) {
            profileLayout.initProfileInfo(it)
        }

        viewModel.observeUnreadMessageCount().observe(viewLifecycleOwner) {
            // A count of 0 hides the new-messages mark, and any positive count shows it.
            profileLayout.setNewMessages(it > 0)
        }

        // Runs after the view model confirms sign-out. It cancels all shown notifications, empties
        // the profile header and shows the login header again. The sign-out click has already
        // switched the header straight away.
        viewModel.observeSuccessSignOut().observe(viewLifecycleOwner) {
            (requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancelAll()
            profileLayout.clearProfileInfo()
            setUpAuthState(false)
        }

        // A confirmed deletion opens the confirmation dialog.
        viewModel.observeProfileDelete().observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                ProfileFragmentDirections.actionProfileFragmentToProfileDeleteConfirmDialog()
            )
        }

        // The retry dialog cannot be dismissed by the user, and it shows the message of the
        // emitted error.
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            DialogBuilder.createRetryDialog(
                message = it.message,
                isCancellable = false
            ).show(requireContext())
        }

        // The progress bar follows the loading flag; calls made after the view is destroyed do
        // nothing because the binding is null.
        viewModel.observeLoading().observe(viewLifecycleOwner) { isLoading ->
            binding?.loadingPb?.also {
                if (isLoading) it.visible() else it.gone()
            }
        }
    }

    /**
     * Re-checks the session on every resume, so returning from login or registration updates the
     * header through observeAuthState.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkAuthorization()
    }

    /**
     * Paired with onStop, so broadcasts are only handled while the fragment is started. The action
     * string must match the one the sender uses.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(messageReceiver, IntentFilter("message_action"))
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(messageReceiver)
        }
    }

    /**
     * First snaps the MotionLayout back to its start state. It then swaps in the header for the
     * given state and tells the adapter whether a user is logged in.
     */
    private fun setUpAuthState(authorized: Boolean) {
        binding?.let { viewBinding ->
            viewBinding.motionLayout.transitionToStart()
            var newTopView: TransitionChangeableView = if (authorized) {
                profileLayout
            } else {
                loginLayout
            }

            when (authorized) {
                true -> settingsAdapter.userLogged = true
                false -> settingsAdapter.userLogged = false
            }
            // The new header takes the old one's place before currentTopView is reassigned, so the
            // next swap replaces the view that is actually on screen.
            currentTopView.replaceViewBy(newTopView as View)
            currentTopView = newTopView

            // Posted so it runs after the new header has been laid out, because its heights are
            // only known then. The end constraint set gets the collapsed height and the start set
            // gets the expanded height, so the start state shows the full header. Moving to start
            // again applies the new sizes.
            newTopView.post {
                currentTopView.onTransitionCompleted(TransitionDirection.END_TO_START)

                val startHeight = currentTopView.collapsedHeight()
                val endHeight = currentTopView.expandedHeight()

                viewBinding.motionLayout.getConstraintSet(R.id.end)
                    ?.constrainHeight(R.id.topTransitionChangeableView, startHeight)
                viewBinding.motionLayout.getConstraintSet(R.id.start)
                    ?.constrainHeight(R.id.topTransitionChangeableView, endHeight)
                viewBinding.motionLayout.transitionToStart()
            }
        }
    }

    /**
     * Only successful results are handled. A camera result carries a Bitmap in the "data" extra,
     * while a gallery result carries a content Uri that MediaStore decodes into a Bitmap; both go
     * to updateImage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RC_TAKE_PICTURE -> {
                    intentData?.extras?.let {
                        viewModel.updateImage(it.get("data") as Bitmap)
                    }
                }
                RC_SELECT_PICTURE -> {
                    intentData?.data?.let {
                        val bitmap =
                            MediaStore.Images.Media.getBitmap(context?.contentResolver, it)
                        viewModel.updateImage(bitmap)
                    }
                }
            }
        }
    }

    /**
     * Shows the sheet only when it exists and is not already open, so repeated taps do not stack
     * it.
     */
    private fun showUploadImageDialog() {
        if (imageDialog?.isShowing == false) imageDialog?.show()
    }

    private fun dispatchTakePictureIntent() {
        activity?.let { activity ->
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            // resolveActivity returns null when no app can take pictures, and in that case nothing
            // is started.
            takePictureIntent.resolveActivity(activity.packageManager)?.also {
                startActivityForResult(takePictureIntent, RC_TAKE_PICTURE)
            }
        }
    }

    /**
     * The 101 must equal the request code passed to requestPermissions below. EasyPermissions then
     * calls this method again once the permission is granted.
     */
    @AfterPermissionGranted(101)
    private fun pickFromGallery() {
        //Check if we have read permission
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (activity != null) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                val mimeTypes = arrayOf("image/jpeg", "image/png")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                startActivityForResult(
                    Intent.createChooser(intent, "Select Picture"),
                    RC_SELECT_PICTURE
                )
            }
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 101, Manifest.permission.READ_EXTERNAL_STORAGE).build()
            )
        }
    }

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    companion object {
        private const val RC_SELECT_PICTURE = 1029
        private const val RC_TAKE_PICTURE = 1038
    }
}
