/*
 * Gives the settings screen typed access to the views in activity_settings: the back button, the
 * feedback, Privacy and Terms entries, and the version label, each found once by id. inflate
 * creates the layout with no parent. The root is cast to LinearLayout, so the layout's root must
 * be one. getRoot returns it for the activity to show.
 */
package com.dorsafen.convenientshoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsafen.convenientshoppinglist.R;

public final class ActivitySettingsBinding {

    private final LinearLayout rootView;
    public final ImageView back;
    public final TextView feedback;
    public final TextView Privacy;
    public final TextView Terms;
    public final TextView version;

    private ActivitySettingsBinding(View root) {
        rootView = (LinearLayout) root;
        back = root.findViewById(R.id.back);
        feedback = root.findViewById(R.id.feedback);
        Privacy = root.findViewById(R.id.Privacy);
        Terms = root.findViewById(R.id.Terms);
        version = root.findViewById(R.id.version);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return new ActivitySettingsBinding(inflater.inflate(R.layout.activity_settings, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
