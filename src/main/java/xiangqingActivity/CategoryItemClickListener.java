package xiangqingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import dome.category.CategoryItem;

/**
 * Opens the recipe page for the category id at the clicked position in categoryItems.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final SeekActivityy activity;

    CategoryItemClickListener(SeekActivityy owner) {
        activity = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(activity, honsgsaoyuzuofa.class);
        intent.putExtra("cid", ((CategoryItem) activity.categoryItems.get(position)).getCid());

        activity.startActivity(intent);
    }
}
