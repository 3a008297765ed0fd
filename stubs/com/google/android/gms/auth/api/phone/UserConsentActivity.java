// Stand-in for Play services' SMS User Consent screen (com.google.android.gms:play-services-auth-api-phone),
// which shows the message and asks whether the app may read it. This one is the person saying yes: it answers
// RESULT_OK with the message at once. A run that says no answers the started intent with RESULT_CANCELED itself.
package com.google.android.gms.auth.api.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UserConsentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = getIntent().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
        setResult(RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));
        finish();
    }
}
