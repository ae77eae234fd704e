package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.altavex.hkb_andriod.model.addition.Node;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree in a ListView: the beans become Nodes, linked by pId, and only the nodes whose
 * ancestors are all open are listed. Tapping a row opens or closes it and reports it. The beans
 * are read through their fields id, pId, name, hasChild and checked.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected boolean isHide;
    /** Every node, parents before their children. */
    protected List<Node> mAllNodes;
    /** The nodes shown. */
    protected List<Node> mNodes;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);

        void onCheckChange(Node node, int position, List<Node> checkedNodes, List<Node> allNodes);
    }

    /**
     * @param defaultExpandLevel nodes above this depth start open: 1 opens the roots
     * @param isHide             hides the check boxes
     */
    public TreeListViewAdapter(ListView tree, Context context, List<T> datas, int defaultExpandLevel, boolean isHide)
            throws IllegalArgumentException, IllegalAccessException {
        this.mContext = context;
        this.isHide = isHide;
        mAllNodes = sortedNodes(toNodes(datas), defaultExpandLevel);
        mNodes = visibleNodes();
        tree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                expandOrCollapse(position);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(mNodes.get(position), position);
                }
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
        this.onTreeNodeClickListener = listener;
    }

    public void expandOrCollapse(int position) {
        Node node = mNodes.get(position);
        if (!node.isLeaf()) {
            node.setExpand(!node.isExpand());
            mNodes = visibleNodes();
            notifyDataSetChanged();
        }
    }

    /**
     * Checks or unchecks the node with its whole subtree and reports every checked node.
     */
    protected void setChecked(Node node, int position, boolean checked) {
        checkSubtree(node, checked);
        notifyDataSetChanged();
        if (onTreeNodeClickListener != null) {
            List<Node> checkedNodes = new ArrayList<>();
            for (Node n : mAllNodes) {
                if (n.isChecked()) {
                    checkedNodes.add(n);
                }
            }
            onTreeNodeClickListener.onCheckChange(node, position, checkedNodes, mAllNodes);
        }
    }

    private static void checkSubtree(Node node, boolean checked) {
        node.setChecked(checked);
        for (Node child : node.getChildren()) {
            checkSubtree(child, checked);
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // Each level is indented by 20 dp.
        int indent = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        convertView.setPadding(node.getLevel() * indent, 3, 3, 3);
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    private List<Node> visibleNodes() {
        List<Node> result = new ArrayList<>();
        for (Node node : mAllNodes) {
            if (node.isRoot() || node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }

    private List<Node> toNodes(List<T> datas) throws IllegalAccessException {
        List<Node> nodes = new ArrayList<>();
        for (T bean : datas) {
            Node node = new Node(field(bean, "id").getLong(bean), field(bean, "pId").getLong(bean),
                    (String) field(bean, "name").get(bean), (String) field(bean, "hasChild").get(bean));
            node.setChecked(field(bean, "checked").getBoolean(bean));
            nodes.add(node);
        }
        for (Node child : nodes) {
            for (Node parent : nodes) {
                if (parent != child && parent.getId() == child.getpId()) {
                    child.setParent(parent);
                    parent.getChildren().add(child);
                    break;
                }
            }
        }
        return nodes;
    }

    private static Field field(Object bean, String name) {
        try {
            Field field = bean.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(bean.getClass().getName() + " has no field " + name, e);
        }
    }

    /** Lists the roots in their given order, each followed by its subtree. */
    private static List<Node> sortedNodes(List<Node> nodes, int defaultExpandLevel) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot()) {
                addSubtree(result, node, defaultExpandLevel);
            }
        }
        return result;
    }

    private static void addSubtree(List<Node> result, Node node, int defaultExpandLevel) {
        // A node that is its own ancestor (a cycle in the data) would loop for ever.
        if (result.contains(node)) {
            return;
        }
        result.add(node);
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addSubtree(result, child, defaultExpandLevel);
        }
    }
}
