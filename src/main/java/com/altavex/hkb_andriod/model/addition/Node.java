package com.altavex.hkb_andriod.model.addition;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree that TreeListViewAdapter shows. A node whose pId matches no id is a root.
 */
public class Node {
    private long id;
    private long pId;
    private String name;
    /** The server's id of the item (MyNodeBean's hasChild), sent when this leaf is picked. */
    private String hasChild;
    private int icon = -1;
    private boolean expand;
    private boolean checked;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(long id, long pId, String name, String hasChild) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.hasChild = hasChild;
    }

    public long getId() { return id; }

    public long getpId() { return pId; }

    public String getName() { return name; }

    public String getHasChild() { return hasChild; }

    public int getIcon() { return icon; }

    public void setIcon(int icon) { this.icon = icon; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }

    public Node getParent() { return parent; }

    public void setParent(Node parent) { this.parent = parent; }

    public List<Node> getChildren() { return children; }

    public boolean isRoot() { return parent == null; }

    public boolean isLeaf() { return children.isEmpty(); }

    /** 0 for a root. */
    public int getLevel() { return parent == null ? 0 : parent.getLevel() + 1; }

    public boolean isExpand() { return expand; }

    /** Closing a node closes its whole subtree. */
    public void setExpand(boolean expand) {
        this.expand = expand;
        if (!expand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    /** True when every ancestor is open, so the node is shown. */
    public boolean isParentExpand() { return parent == null || (parent.isExpand() && parent.isParentExpand()); }
}
