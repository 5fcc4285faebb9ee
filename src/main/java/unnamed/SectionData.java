/*
 * Pairs a section header with its entry list; the setters store the given references as they are,
 * with no copying.
 */
package unnamed;

import java.util.ArrayList;

public class SectionData {
    private SectionHeader section;
    private ArrayList<SectionItem> entries;

    public ArrayList<SectionItem> getEntries() {
        return this.entries;
    }

    public void setEntries(ArrayList<SectionItem> entries) {
        this.entries = entries;
    }

    public SectionHeader getSection() {
        return this.section;
    }

    public void setSection(SectionHeader sectionHeader) {
        this.section = sectionHeader;
    }
}
