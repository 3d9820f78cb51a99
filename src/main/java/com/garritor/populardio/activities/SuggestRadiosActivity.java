/*
 * Shows a form for suggesting a station and sends its name and URL fields through an email app the
 * user picks. onClick flags the first empty field. Only when both fields are filled does sendMail
 * build an ACTION_SEND intent with the name as subject and the URL text as body.
 */
package com.garritor.populardio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garritor.populardio.R;
import com.garritor.populardio.databinding.ActivitySuggestRadiosBinding;

public class SuggestRadiosActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivitySuggestRadiosBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggest_radios);
        initData();
    }

    private void initData() {
        binding.backButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
    }

    /**
     * Comma splitting yields the recipient array that EXTRA_EMAIL needs. The subject and body are
     * read at send time, after onClick has checked that neither field is empty.
     */
    private void sendMail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The intent does not have a URI, so declare the "message/rfc822" MIME type
        String[] recipients = "feedback@example.com".split(",");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, binding.stationEdt.getText().toString()); // getting the string from edit text
        emailIntent.putExtra(Intent.EXTRA_TEXT, binding.urlEdt.getText().toString());
        emailIntent.setType("message/rfc822");
        // createChooser makes the system show an app picker titled by the choose_an_email string
        // instead of going straight to a default mail app.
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
                // The layout's back button is routed here, so it behaves the same as the system
                // back key.
                onBackPressed();
                break;
            case R.id.submitButton:
                // Both fields must be non-empty before the mail is composed. The error text comes
                // from the empty field's tag, which the layout must provide.
                if (binding.stationEdt.getText().toString().isEmpty()) {
                    binding.stationEdt.setError(binding.stationEdt.getTag().toString());
                    binding.stationEdt.requestFocus();
                } else if (binding.urlEdt.getText().toString().isEmpty()) {
                    binding.urlEdt.setError(binding.urlEdt.getTag().toString());
                    binding.urlEdt.requestFocus();
                } else {
                    sendMail();
                }
                break;
        }
    }
}
