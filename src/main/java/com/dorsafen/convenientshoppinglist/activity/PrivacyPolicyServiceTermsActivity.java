/*
 * Shows one of two fixed web pages in a WebView, chosen by the int extra "number" that
 * SettingsActivity sends. A value of 0 selects the privacy policy page, and any other value
 * selects the terms page. As in the other secondary screens, finish also calls
 * AdUtils.onFragmentChange.
 */
package com.dorsafen.convenientshoppinglist.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dorsafen.convenientshoppinglist.R;
import com.dorsafen.convenientshoppinglist.databinding.ActivityPrivacyPolicyServiceTermsBinding;
import com.dorsafen.convenientshoppinglist.utils.AdUtils;

public class PrivacyPolicyServiceTermsActivity extends AppCompatActivity {

    private ActivityPrivacyPolicyServiceTermsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityPrivacyPolicyServiceTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    private void initView(){
        @SuppressLint("SetJavaScriptEnabled") Intent intent = getIntent();
        // getIntExtra returns 0 when the extra is absent, so an intent without it opens the
        // privacy page.
        int number = intent.getIntExtra("number",0);
        loadWeb(binding.web,number);
    }

    private void loadWeb(WebView webView, int number) {
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled for the loaded pages. Overview mode with a wide viewport scales
        // the page to the screen width, and built-in zoom works by pinch gesture with the
        // on-screen zoom buttons hidden.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);


        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // Any value other than 0, not only 1, falls through to the terms page.
        if (number == 0) {
            webView.loadUrl("https://docs.example/privacy-policy");
        }
        else {
            webView.loadUrl("https://docs.example/terms-of-use");
        }
    }

    @Override
    public void finish() {
        super.finish();
        AdUtils.onFragmentChange(this);
    }

}
