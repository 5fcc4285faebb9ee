/*
 * Decides whether a Runnable passes a Filter whose class comes from AdCoreContext. The filter is
 * built on first use and then reused. A null runnable, or no filter being available, gives false.
 */
package unnamed;

import com.telmeno.core.adcore.core.AdCoreContext;

public class RunnableGate {

    private static Filter<Runnable> filter;

    public static boolean passes(Runnable runnable) {
        long mtdStartTime = System.currentTimeMillis();
        if (runnable != null) {
            if (filter == null && AdCoreContext.getInstance() != null
                    && AdCoreContext.getInstance().getFilterClass() != null) {

                try {
                    // Needs an accessible no-argument constructor. Any failure, including a class
                    // that is not a Filter, is swallowed and leaves filter null, so the next call
                    // tries again.
                    filter = (Filter<Runnable>) AdCoreContext.getInstance().getFilterClass().newInstance();
                } catch (Exception ignored) {
                }
            }
            if (filter != null) {
                boolean result = filter.accept(runnable);
                long mtdEndTime = System.currentTimeMillis();
                if (mtdEndTime-mtdStartTime>1683285387875L){
                    System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387875L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
