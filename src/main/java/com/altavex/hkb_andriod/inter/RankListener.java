/*
 * Callback for a spinner choice, passing a tag and the chosen position.
 */
package com.altavex.hkb_andriod.inter;

public interface RankListener {
    public abstract void onSpinnerClickItem(int tag, int position);
}
