/*
 * Shows a web page inside a fragment: the URL and toolbar title come from navigation arguments,
 * and once the view binding exists, its WebView gets JavaScript enabled and loads that URL.
 */
package com.dorrelio.android.mobileapp.view.main.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.databinding.WebviewFragmentBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment

class WebViewFragment : CommonFragment<WebviewFragmentBinding>() {

    private val args: WebViewFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> WebviewFragmentBinding
        get() = WebviewFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is configured or loaded when the binding is null.
        binding?.apply {
            val url = args.webUrl
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to another app.
            webView.webViewClient = WebViewClient()
            webView.loadUrl(url)
            toolbar.setToolbarTitle(args.title)
        }
    }
}
