// Stand-in for the ad-wall SDK (adwall.sdk.*): told of points earned from an offer.
package adwall.sdk.core.offers;

import android.content.Context;

public interface PointsEarnListener {
    void onPointsEarned(Context context, EarnInfo info);
}
