// Stand-in for the ad-wall SDK (adwall.sdk.*): the points account. The balance is kept in the app's
// SharedPreferences ("adwall_points") and every change is told to the change listeners. The offer
// wall offers nothing, so no points are ever earned from it.
package adwall.sdk.core.offers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PointsManager {
    private static PointsManager instance;

    private final Context context;
    private final List<PointsChangeListener> changeListeners = new ArrayList<PointsChangeListener>();

    private PointsManager(Context context) {
        this.context = context;
    }

    public static synchronized PointsManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PointsManager(app);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("adwall_points", Context.MODE_PRIVATE);
    }

    public float queryPoints() {
        return prefs().getFloat("points", 0);
    }

    public boolean awardPoints(float points) {
        if (points <= 0) {
            return false;
        }
        setPoints(queryPoints() + points);
        return true;
    }

    public boolean spendPoints(int points) {
        float balance = queryPoints();
        if (points <= 0 || points > balance) {
            return false;
        }
        setPoints(balance - points);
        return true;
    }

    private void setPoints(float balance) {
        prefs().edit().putFloat("points", balance).commit();
        for (PointsChangeListener listener : new ArrayList<PointsChangeListener>(changeListeners)) {
            listener.onPointsBalanceChange(balance);
        }
    }

    public void registerChangeListener(PointsChangeListener listener) {
        changeListeners.add(listener);
    }

    public void unregisterChangeListener(PointsChangeListener listener) {
        changeListeners.remove(listener);
    }

    // Nothing is ever earned from the wall, so earn listeners are not kept.
    public void registerEarnListener(PointsEarnListener listener) {
    }

    public void unregisterEarnListener(PointsEarnListener listener) {
    }
}
