/*
 * Item click handler for gengduoactivity's list: it takes the clicked category item by position
 * and starts honsgsaoyuzuofa with that item's id as the "cid" extra, which that screen reads for
 * its recipe search.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GengduoItemClickListener implements AdapterView.OnItemClickListener {
    final gengduoactivity outer;
    GengduoItemClickListener(gengduoactivity outer) {
        this.outer = outer;
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(outer, honsgsaoyuzuofa.class);
        intent.putExtra("cid", ((dome.category.CategoryItem) outer.items.get(position)).getId());
        outer.startActivity(intent);
    }

}
