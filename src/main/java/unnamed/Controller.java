/*
 * Declares show, hide, visibility, title, reset and dispose operations for a controllable
 * component.
 */
package unnamed;

public interface Controller {
    void show();

    void setTitle(String title);

    void setVisible(boolean b);

    void hide();

    void reset();

    void dispose();
}
