/*
 * Supplies the row views for the pick-tree ListView. Rows are built in code as a check box next to
 * a label, then reused. Ticking the box checks the node's whole subtree through the base adapter,
 * and the base getView indents each row by its depth.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.altavex.hkb_andriod.model.addition.Node;

import java.util.List;

/**
 * Rows of the pick trees: a check box (unless hidden) and the name, with an arrow on nodes that
 * have children.
 */
public class MyTreeListViewAdapter<T> extends TreeListViewAdapter<T> {

    public MyTreeListViewAdapter(ListView tree, Context context, List<T> datas, int defaultExpandLevel, boolean isHide)
            throws IllegalArgumentException, IllegalAccessException {
        super(tree, context, datas, defaultExpandLevel, isHide);
    }

    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LinearLayout row = new LinearLayout(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Rows are at least 48 dp tall, which is 96 pixels at density 2.
            row.setMinimumHeight((int) (48 * mContext.getResources().getDisplayMetrics().density));
            CheckBox checkBox = new CheckBox(mContext);
            // Left to the row, so a tap on the row still opens it.
            checkBox.setFocusable(false);
            row.addView(checkBox);
            TextView label = new TextView(mContext);
            label.setTextSize(16);
            row.addView(label);
            convertView = row;
        }
        LinearLayout row = (LinearLayout) convertView;
        // Reused rows are read by child index: the check box is child 0 and the label is child 1.
        CheckBox checkBox = (CheckBox) row.getChildAt(0);
        TextView label = (TextView) row.getChildAt(1);

        checkBox.setVisibility(isHide ? View.GONE : View.VISIBLE);
        // The click listener is replaced on each bind, so it holds this row's node and position
        // and not those of an earlier one.
        checkBox.setOnClickListener(null);
        checkBox.setChecked(node.isChecked());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when the click arrives, so isChecked gives the new
                // state.
                setChecked(node, position, ((CheckBox) v).isChecked());
            }
        });
        // Leaves get no arrow; open parents show ▼ and closed ones show ▶.
        String arrow = node.isLeaf() ? "" : node.isExpand() ? "▼ " : "▶ ";
        label.setText(arrow + node.getName());
        return convertView;
    }
}
