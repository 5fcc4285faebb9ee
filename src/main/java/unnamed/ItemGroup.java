/*
 * Groups selectable items under a type code, where type 1 marks a single-choice group, and reports
 * whether any item is selected.
 */
package unnamed;

import java.util.List;

public class ItemGroup {
    private int type; // 组类型：1=单选
    private List<SelectableItem> items; // 组内项目列表

    // Getter 和 Setter 方法
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List<SelectableItem> getItems() { return items; }
    public void setItems(List<SelectableItem> items) { this.items = items; }

    // 判断是否为单选组
    public boolean isSingleType() {
        return type == 1;
    }

    // 检查组内是否有已选项
    public boolean hasSelectedItem() {
        // Throws NullPointerException if items was never set; an empty list gives false.
        for (SelectableItem item : items) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }
}
