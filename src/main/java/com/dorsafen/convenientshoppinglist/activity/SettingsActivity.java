/*
 * Routes from the settings screen to the other screens. The feedback row opens FeedBackActivity.
 * The privacy and terms rows both open PrivacyPolicyServiceTermsActivity with a "number" extra of
 * 0 or 1 to pick the page. The screen also shows the app's version name, read through AppUtils.
 * Leaving through finish also calls AdUtils.onFragmentChange.
 */
package com.dorsafen.convenientshoppinglist.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.blankj.utilcode.util.AppUtils;
import com.dorsafen.convenientshoppinglist.R;
import com.dorsafen.convenientshoppinglist.databinding.ActivitySettingsBinding;
import com.dorsafen.convenientshoppinglist.utils.AdUtils;

public class SettingsActivity extends AppCompatActivity {

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }


    private void initView(){
        binding.feedback.setOnClickListener(view -> {
            Intent intent = new Intent(SettingsActivity.this, FeedBackActivity.class);
            startActivity(intent);
        });
        binding.back.setOnClickListener(view -> finish());
        binding.Privacy.setOnClickListener(view -> {
            Intent intent = new Intent(SettingsActivity.this, PrivacyPolicyServiceTermsActivity.class);
            // These 0 and 1 values must match loadWeb in PrivacyPolicyServiceTermsActivity, where
            // 0 means privacy and any other value means terms.
            intent.putExtra("number",0);
            startActivity(intent);
        });
        binding.Terms.setOnClickListener(view -> {
            Intent intent = new Intent(SettingsActivity.this, PrivacyPolicyServiceTermsActivity.class);
            intent.putExtra("number",1);
            startActivity(intent);
        });
        // AppUtils reads the version name from this app's package info at runtime, so the shown
        // text follows each build without code changes.
        binding.version.setText(AppUtils.getAppVersionName());

    }

    @Override
    public void finish() {
        // super.finish runs first, so AdUtils.onFragmentChange is called with the activity already
        // finishing.
        super.finish();
        AdUtils.onFragmentChange(this);
    }
}
