/*
 * Creates the two entrance kinds, XiaomanScene and JuXiangWanEntrance, each from a single String
 * argument.
 */
package unnamed;

public interface EntranceFactory {

    XiaomanScene createXiaomanEntrance(String p);

    JuXiangWanEntrance createJuXiangWanEntrance(String p);
}
