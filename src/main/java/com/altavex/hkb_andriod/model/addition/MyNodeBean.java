package com.altavex.hkb_andriod.model.addition;

/**
 * One row of a pick tree (organisations or event categories) as the screens hand it to
 * MyTreeListViewAdapter, which turns each into a {@link Node}.
 */
public class MyNodeBean {
    private long id;
    private long pId;
    private String name;
    /** The server's id of the item; a picked leaf gives it back as Node.getHasChild(). */
    private String hasChild;
    private boolean checked;

    public MyNodeBean(long id, long pId, String name, String hasChild, boolean checked) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.hasChild = hasChild;
        this.checked = checked;
    }

    public long getId() { return id; }

    public long getpId() { return pId; }

    public String getName() { return name; }

    public String getHasChild() { return hasChild; }

    public boolean isChecked() { return checked; }
}
