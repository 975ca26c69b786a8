/*
 * Runnable that asks the shared RecipeApi instance to fetch the dish whose id is the activity's
 * dishId, passing the activity along.
 */
package xiangqingActivity;

import com.example.hg.meishizhuanjia.RecipeApi;

class CaipingRunnable implements Runnable {
    final caipingActivity activity;
    CaipingRunnable(caipingActivity activity) {
        this.activity = activity;
    }
    public void run() {
        RecipeApi.getInstance().fetchCaipin(activity, activity.dishId);
    }
}
