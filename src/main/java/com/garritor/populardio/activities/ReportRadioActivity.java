/*
 * Shows a form for reporting a station and, on submit, hands its text fields to an email app the
 * user picks. A click on submit checks that the station field is filled in, then sendMail builds
 * an ACTION_SEND intent whose subject is the station text and whose body is the second field. The
 * back button is routed through onBackPressed.
 */
package com.garritor.populardio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.garritor.populardio.R;
import com.garritor.populardio.databinding.ActivityReportRadioBinding;

public class ReportRadioActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityReportRadioBinding binding;
    private CoordinatorLayout.LayoutParams mainContainerParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_radio);
        initData();
    }

    private void initData() {
        mainContainerParams = (CoordinatorLayout.LayoutParams) binding.mainContainer.getLayoutParams();

        binding.backButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
    }

    /**
     * Splitting on commas turns the recipient string into the String array that EXTRA_EMAIL
     * expects, one entry per address.
     */
    private void sendMail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
// The intent does not have a URI, so declare the "message/rfc822" MIME type
        String[] recipients = "feedback@example.com".split(",");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, binding.stationEdt.getText().toString()); // getting the string from edit text
        emailIntent.putExtra(Intent.EXTRA_TEXT, binding.urEdt.getText().toString());
        emailIntent.setType("message/rfc822");
        // Wrapping the intent in a chooser lets the user pick the mail app, with the
        // choose_an_email string as the picker title.
        startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.choose_an_email)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.submitButton:
                // Only the station field is required; the second field may be empty. The error
                // text is read from the field's tag, so the layout must set one or getTag()
                // returns null.
                if (binding.stationEdt.getText().toString().isEmpty()) {
                    binding.stationEdt.setError(binding.stationEdt.getTag().toString());
                    binding.stationEdt.requestFocus();
                } else {
                    sendMail();
                }
                break;
        }
    }
}
