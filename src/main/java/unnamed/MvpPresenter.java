package unnamed;

public interface MvpPresenter {

    void resume();

    void start();

    void pause();

}
