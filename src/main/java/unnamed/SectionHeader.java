/*
 * Holds a section title and its child items; setChildren keeps the passed list itself, so later
 * changes show through getChildren.
 */
package unnamed;

import java.util.ArrayList;

public class SectionHeader {
    private ArrayList<SectionItem> children;
    private String title;

    public ArrayList<SectionItem> getChildren() {
        return this.children;
    }

    public String getTitle() {
        return this.title;
    }

    public void setChildren(ArrayList<SectionItem> children) {
        this.children = children;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
