// Stand-in for the ad-wall SDK (adwall.sdk.*): told the new points balance.
package adwall.sdk.core.offers;

public interface PointsChangeListener {
    void onPointsBalanceChange(float balance);
}
