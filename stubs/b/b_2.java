// Stand-in for Play Billing's setup listener, under the name that the app's build gave it.
package b;

import com.android.billingclient.api.d_2;

public interface b_2 {
    void a(d_2 billingResult);

    void onBillingServiceDisconnected();
}
