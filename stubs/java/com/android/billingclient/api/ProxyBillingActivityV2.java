// Stand-in for Google Play Billing (not served here): no purchase flow runs, so nothing is ever bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/** The activity that would relay a purchase result; here it only holds the receiver and finishes. */
public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver d;
}
