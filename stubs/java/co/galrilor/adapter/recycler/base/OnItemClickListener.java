// Stand-in for the in-house OnItemClickListener: a row click of a BxRecyclerViewAdapter.
package co.galrilor.adapter.recycler.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
}
