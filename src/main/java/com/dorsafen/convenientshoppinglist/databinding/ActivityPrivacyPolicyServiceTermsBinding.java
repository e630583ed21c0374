/*
 * Wraps the activity_privacy_policy_service_terms layout: a FrameLayout root and the WebView that
 * the policy screen loads its page into. inflate creates the layout unattached, and getRoot hands
 * the root to the activity to show.
 */
package com.dorsafen.convenientshoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dorsafen.convenientshoppinglist.R;

public final class ActivityPrivacyPolicyServiceTermsBinding {

    private final FrameLayout rootView;
    public final WebView web;

    private ActivityPrivacyPolicyServiceTermsBinding(View root) {
        rootView = (FrameLayout) root;
        web = root.findViewById(R.id.web);
    }

    public static ActivityPrivacyPolicyServiceTermsBinding inflate(LayoutInflater inflater) {
        return new ActivityPrivacyPolicyServiceTermsBinding(
                inflater.inflate(R.layout.activity_privacy_policy_service_terms, null, false));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
