/*
 * Opens RequestContentActivity for the product at the stored position, passing its name and id as
 * the name and menuId extras that RequestContentActivity reads with getStringExtra.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;

import dome.Product;

class MenuItemClickListener implements View.OnClickListener {
    final MenuAdapter adapter;
    private final int position;

    MenuItemClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Any exception, such as a position past the end of a changed list, is swallowed and the
        // click does nothing.
        try {
            Intent intent = new Intent(adapter.activity, RequestContentActivity.class);
            intent.putExtra("name", ((Product) adapter.activity.items.get(position)).getName());
            intent.putExtra("menuId", ((Product) adapter.activity.items.get(position)).getId());
            adapter.activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
