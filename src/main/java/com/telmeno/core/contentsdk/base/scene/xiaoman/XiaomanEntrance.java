/*
 * Declares a source of materials that delivers its results asynchronously through listeners, with
 * show and click statistics that can be reported for the entrance as a whole or for a single
 * material. FunctionXiaomanEntrance is a no-op implementation: each method reads the clock twice,
 * prints a decoded message only if the gap between the reads exceeds a fixed threshold, and
 * otherwise returns without side effects.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public interface XiaomanEntrance {

    /**
     * onError carries a key string alongside the error message, in both this listener and the
     * single-material listener.
     */
    interface MaterialsListener {
        void onSuccess(List<Material> materials);
        void onError(String key, String errorMsg);
    }

    interface MaterialListener {
        void onSuccess(Material material);
        void onError(String key, String errorMsg);
    }

    /**
     * Implementations hand back their result through the listener rather than a return value.
     */
    void loadMaterial(MaterialListener listener);

    void loadMaterials(MaterialsListener listener);

    /**
     * The no-argument stat overloads report at entrance level, while the Material overloads report
     * for one item.
     */
    void statShow();

    void statShow(Material material);

    void statClick();

    void statClick(Material material);

    class FunctionXiaomanEntrance implements XiaomanEntrance {

        @Override
        public void loadMaterial(MaterialListener listener) {
            // Elapsed time covers only the two back-to-back clock reads, so it stays near zero
            // unless the system clock jumps.
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void loadMaterials(MaterialsListener listener) {
            // As in loadMaterial, no listener method is called here, so a caller waiting for
            // onSuccess or onError receives neither.
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void statShow(Material material) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void statClick() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void statClick(Material material) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
