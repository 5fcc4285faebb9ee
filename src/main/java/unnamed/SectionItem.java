package unnamed;

/**
 * An entry of a section ({@link SectionHeader#getChildren()}, {@link SectionData#getEntries()}).
 */
public class SectionItem {
}
