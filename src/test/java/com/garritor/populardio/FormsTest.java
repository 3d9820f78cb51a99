/*
 * Submits the Suggest and Report forms, opened from their Settings rows, and checks either the
 * field error or the email the form sends. submit taps the button and takes the next started
 * activity. A null result means validation stopped the submission. Otherwise the chooser is
 * unwrapped to the email intent it carries.
 */
package com.garritor.populardio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    @Before
    public void standIn() throws Exception {
        Host.startStandIn();
    }

    /** Submits the form and returns the email that its chooser offers, or null for none. */
    private static Intent submit(Activity form) {
        Host.tap(form.findViewById(R.id.submitButton));
        // getNextStartedActivity consumes the intent, so each submit sees only the activity
        // started by its own tap.
        Intent chooser = shadowOf(form).getNextStartedActivity();
        if (chooser == null) {
            return null;
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the email as its EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The message/rfc822 type is the MIME type of an email message.
        assertEquals("message/rfc822", email.getType());
        return email;
    }

    private static String error(Activity form, int field) {
        CharSequence error = ((EditText) form.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void suggestingNeedsBothFieldsAndMailsTheNameAndUrl() throws Exception {
        Activity form = Host.openFromSettings(R.id.suggestRadios).get();
        // With both fields empty, the name is checked first, so only its error is expected.
        assertNull(submit(form));
        assertEquals(form.getString(R.string.station_name_required), error(form, R.id.stationEdt));

        ((EditText) form.findViewById(R.id.stationEdt)).setText("Harbor Lights FM");
        // With the name filled, submission still stops, now on the missing URL.
        assertNull(submit(form));
        assertEquals(form.getString(R.string.station_url_required), error(form, R.id.urlEdt));

        ((EditText) form.findViewById(R.id.urlEdt)).setText("http://harborlights.example/live");
        Intent email = submit(form);
        // The station name becomes the subject and the URL the body.
        assertEquals("Harbor Lights FM", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://harborlights.example/live", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reportingNeedsTheStationNameAndMailsItWithTheDetails() throws Exception {
        Activity form = Host.openFromSettings(R.id.reportRadios).get();
        ((EditText) form.findViewById(R.id.urEdt)).setText("The stream is silent");
        // Details alone do not submit; the station name is still required.
        assertNull(submit(form));
        assertEquals(form.getString(R.string.station_name_required), error(form, R.id.stationEdt));

        ((EditText) form.findViewById(R.id.stationEdt)).setText("Granite FM");
        Intent email = submit(form);
        assertEquals("Granite FM", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The name becomes the subject and the details the body.
        assertEquals("The stream is silent", email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
