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

    public void setChildren(ArrayList<SectionItem> arrayList) {
        this.children = arrayList;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
