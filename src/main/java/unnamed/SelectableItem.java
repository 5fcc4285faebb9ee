/*
 * Describes one selectable entry with display text, a link and a status of idle, active or done.
 * Only STATE_ACTIVE counts as selected, so an item in STATE_DONE reads as unselected; reset puts
 * the status back to idle.
 */
package unnamed;

public class SelectableItem {
    private int type; // 类型
    private String title; // 标题
    private String subtitle; // 副标题
    /**
     * Starts at 0, which is STATE_IDLE; setStatus stores any int without checking it against the
     * constants.
     */
    private int status; // 选中状态
    private String url; // 链接

    // 定义状态常量
    public static final int STATE_IDLE = 0; // 未选中
    public static final int STATE_ACTIVE = 1; // 已选中
    public static final int STATE_DONE = 2; // 完成

    // Getter 和 Setter 方法
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    // 判断是否选中
    public boolean isSelected() {
        return status == STATE_ACTIVE;
    }

    // 重置状态
    public void reset() {
        status = STATE_IDLE;
    }
}
