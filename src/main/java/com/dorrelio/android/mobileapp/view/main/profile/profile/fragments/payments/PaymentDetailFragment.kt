/*
 * Shows the PDF receipt of one payment and lets the user save a copy. When the view is created, it
 * asks PaymentsViewModel for the PDF of the transaction id taken from the navigation arguments.
 * The PDF arrives as a Base64 string; handlePdf decodes it into a temporary file in the cache
 * directory, displays it in pdfView and wires the save button. Saving opens the system document
 * picker, and the picker result copies the bytes of that same temp file to the chosen location.
 * The temp file is the state shared by display and saving, and it is deleted when the next PDF
 * arrives or the fragment is destroyed.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.databinding.FragmentPaymentDetailsBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentDetailFragment : CommonFragment<FragmentPaymentDetailsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentDetailsBinding =
        FragmentPaymentDetailsBinding::inflate

    private val viewModel: PaymentsViewModel by viewModel()
    private val args: PaymentDetailFragmentArgs by navArgs()

    /**
     * Temp file holding the decoded PDF; it stays null until the first PDF arrives.
     */
    private var pdfFile: File? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initObservers()
        viewModel.getPaymentPdf(args.transactionId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the cache copy so receipts do not pile up in cacheDir across visits.
        pdfFile?.delete()
    }

    private fun initObservers() {
        viewModel.observeLoading().observe(viewLifecycleOwner) { isLoading ->
            binding?.loadingPb?.isVisible = isLoading
        }
        viewModel.observePaymentPdf().observe(viewLifecycleOwner) { pdf ->
            binding?.let {
                // Handled only while the binding exists, since handlePdf writes into its views.
                handlePdf(pdf)
            }
        }
    }

    private fun handlePdf(pdf: String) {
        // Deletes the file from any earlier emission before the reference is replaced.
        pdfFile?.delete()
        // The name is the prefix, a random part and the default .tmp suffix; for example,
        // transaction 42 gives a name like 42.pdf123456.tmp in cacheDir.
        pdfFile = File.createTempFile("${args.transactionId}.pdf", null, context?.cacheDir)
        // Flag 0 is Base64.DEFAULT.
        val decodedBytes = Base64.decode(pdf, 0)
        val fos = FileOutputStream(pdfFile, false)
        fos.write(decodedBytes)
        fos.flush()
        fos.close()

        binding?.let {
            pdfFile?.let { file ->
                it.pdfView.fromFile(file).show()
            }
            // The listener is set only after a file has been written, so the save flow has a file
            // to copy.
            it.saveBtn.setOnClickListener {
                testFileSave()
            }
        }
    }

    private fun testFileSave() {
        val fileIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE)
        fileIntent.type = "*/*"
        fileIntent.putExtra(Intent.EXTRA_TITLE, "payment_${args.transactionId}.pdf")
        fileFolderPickerLauncher.launch(fileIntent)
    }

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being created, as the Activity Result API requires. Any result code other than RESULT_OK,
     * such as a cancelled picker, is ignored.
     */
    private val fileFolderPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                val destUri = data?.data
                try {
                    val outStream: OutputStream? =
                        if (context != null && context?.contentResolver != null) {
                            // Opens the document URI chosen by the user for writing through the
                            // content resolver.
                            context?.contentResolver?.openOutputStream(destUri!!)
                        } else {
                            null
                        }
                    outStream?.use { out ->
                        out.write(pdfFile?.readBytes())
                        out.flush()
                    }
                } catch (e: Exception) {
                    // Any exception while opening or writing the destination ends in this toast;
                    // the temp file is left as it was.
                    Toast.makeText(
                        context,
                        "Something went wrong. Please try again or come back later",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    private fun initViews() {

    }
}
