/*
 * Gives the feedback screen typed access to its back button, text field and submit button, each
 * looked up once by id from the activity_feed_back layout. inflate builds the layout with a null
 * parent, so the root is unattached until the activity shows it through getRoot. The cast requires
 * that layout's root to be a LinearLayout.
 */
package com.dorsafen.convenientshoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsafen.convenientshoppinglist.R;

public final class ActivityFeedBackBinding {

    private final LinearLayout rootView;
    public final ImageView back;
    public final EditText feedbackEdit;
    public final Button feedbackSubmit;

    private ActivityFeedBackBinding(View root) {
        rootView = (LinearLayout) root;
        back = root.findViewById(R.id.back);
        feedbackEdit = root.findViewById(R.id.feedback_edit);
        feedbackSubmit = root.findViewById(R.id.feedback_submit);
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
        return new ActivityFeedBackBinding(inflater.inflate(R.layout.activity_feed_back, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
