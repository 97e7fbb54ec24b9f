// Stand-in for Play Billing's purchases listener, under the name that the app's build gave it.
package b;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;

import java.util.List;

public interface f_2 {
    void a(d_2 billingResult, List<Purchase> purchases);
}
