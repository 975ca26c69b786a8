/*
 * Requests a page of recipe search results with the activity's cid, client, list helper, name and
 * page, the page as text: 2 becomes "2".
 */
package xiangqingActivity;

import com.example.hg.meishizhuanjia.RecipeApi;

class LoadRunnable implements Runnable {
    final honsgsaoyuzuofa activity;

    LoadRunnable(honsgsaoyuzuofa activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RecipeApi.getInstance().searchRecipes(activity, activity.cid, activity.apiClient, activity.listHelper, activity.name, activity.page + "");
    }
}
