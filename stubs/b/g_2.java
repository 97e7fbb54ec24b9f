// Stand-in for Play Billing's SKU details listener, under the name that the app's build gave it.
package b;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.d_2;

import java.util.List;

public interface g_2 {
    void a(d_2 billingResult, List<SkuDetails> skuDetailsList);
}
