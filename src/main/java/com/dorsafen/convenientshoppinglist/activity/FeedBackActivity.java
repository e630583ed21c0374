/*
 * Collects free-text feedback. Submitting non-blank text closes the screen with a thank-you toast,
 * while blank text shows only a reminder toast. The text is checked only for being blank, and
 * nothing else reads it. finish is overridden so that leaving through either the submit or the
 * back button also calls AdUtils.onFragmentChange.
 */
package com.dorsafen.convenientshoppinglist.activity;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.dorsafen.convenientshoppinglist.R;
import com.dorsafen.convenientshoppinglist.databinding.ActivityFeedBackBinding;
import com.dorsafen.convenientshoppinglist.utils.AdUtils;

public class FeedBackActivity extends AppCompatActivity {

    private ActivityFeedBackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityFeedBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

    }


    private void initView(){
        binding.feedbackSubmit.setOnClickListener(view -> {
            // Trimming makes whitespace-only input count as empty.
            if (!binding.feedbackEdit.getText().toString().trim().isEmpty()){
                finish();
                ToastUtils.showShort("We have received your feedback");
            }else {
                ToastUtils.showShort("Please input your feedback before submission");
            }

        });
        binding.back.setOnClickListener(view -> finish());
    }

    @Override
    public void finish() {
        // super.finish runs first, so AdUtils.onFragmentChange is called with the activity already
        // finishing.
        super.finish();
        AdUtils.onFragmentChange(this);
    }
}
