// Stand-in for XRecyclerView's RecyclerItemCallback (cn.droidlover:xrecyclerview), which no
// registry serves: what an adapter calls when a row is tapped.
package cn.droidlover.xrecyclerview;

public abstract class RecyclerItemCallback<T, VH> {

    public void onItemClick(int position, T model, int tag, VH holder) {
    }
}
