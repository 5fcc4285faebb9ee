package unnamed;

public interface EntranceFactory {

    XiaomanEntrance2 createXiaomanEntrance(String p);

    JuXiangWanEntrance createJuXiangWanEntrance(String p);
}
