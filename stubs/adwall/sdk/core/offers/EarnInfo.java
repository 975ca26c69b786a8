// Stand-in for the ad-wall SDK (adwall.sdk.*): details of points earned from an offer.
package adwall.sdk.core.offers;

public class EarnInfo {
}
