/*
 * Keeps one StageTimer per string key in a static map shared by all callers and forwards phase
 * marks to it by key. register must run before any mark for a key: every mark method looks the
 * timer up and does nothing when the key is absent, so earlier marks are lost. register creates a
 * fresh timer each time, replacing any timer already stored under that key, and seeds its offset
 * from a number embedded in the key text. get returns the stored timer so callers can read its
 * durations. Nothing here synchronizes access to the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import com.syvetor.vipgift.StringDecoder;

public class TimerRegistry {
    /**
     * Keys are the exact strings given to register; nothing here removes entries, so every
     * registered key stays until register replaces it.
     */
    private static Map<String, StageTimer> sessions = new HashMap();

    public static void register(final String key) {
        final long begin = System.currentTimeMillis();
        // A new timer on every call, so registering a key again discards all marks held by the
        // previous one.
        StageTimer timer = new StageTimer();
        long offset = 0;
        // Splits the key on the delimiter characters returned by StringDecoder.decode; with
        // returnDelims false the delimiters never appear as tokens, and a null key throws
        // NullPointerException here before anything is stored.
        StringTokenizer tokenizer = new StringTokenizer(key, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            // Only tokens starting with the decoded prefix are offset candidates; all other tokens
            // are skipped.
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the prefix, not only the leading one, and
                    // the rest must parse as a signed decimal long; for example, a token made of
                    // the prefix followed by 250 gives offset 250. The loop ends at the first
                    // candidate whether or not it parses.
                    offset = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    break;
                } catch (Exception ignored) {
                    // an unparsable token ends the search with offset 0
                    break;
                }
            }
        }
        // offset stays 0 when no token carried the prefix or the first such token did not parse.
        timer.setOffset(offset);
        // put replaces any existing timer for the key; until this line the new timer cannot be
        // reached through get or the mark methods.
        sessions.put(key, timer);
        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        // register runs the same guard as StageTimer around its whole body, tokenizing included.
        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static StageTimer get(final String key) {
        final long begin = System.currentTimeMillis();
        // Returns null for a key that was never registered, so callers must check before reading
        // durations.
        StageTimer timer = sessions.get(key);
        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return timer;
    }

    //marcadores de fases
    public static void markStart(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        // An unknown key is ignored rather than reported, so a mismatched key loses the mark
        // without any sign.
        if (timer != null) {
            timer.markStart();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        // Same guard as in StageTimer: the print runs only past 1683285390118 ms of wall-clock
        // time spent in this method.
        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }
    public static void markLoadStart(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            // Each mark method from here on has the same shape: look up, forward if present, then
            // the shared timing guard.
            timer.markLoadStart();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markLoadEnd(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markLoadEnd();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markParseStart(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markParseStart();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markLayoutStart(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markLayoutStart();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markLayoutEnd(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markLayoutEnd();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markParseEnd(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markParseEnd();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markDrawStart(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markDrawStart();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markDrawEnd(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markDrawEnd();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markSyncStart(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markSyncStart();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markSyncEnd(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markSyncEnd();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markSaveStart(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markSaveStart();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markSaveEnd(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markSaveEnd();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markCommitStart(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markCommitStart();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markCommitEnd(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markCommitEnd();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markStop(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        // Forwards to StageTimer.markStop, whose mark getStopTime then prefers over any pause
        // mark.
        if (timer != null) {
            timer.markStop();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void markPause(final String key) {
        final long begin = System.currentTimeMillis();
        StageTimer timer = sessions.get(key);
        // A pause mark matters only as the fallback end used when no usable stop mark exists.
        if (timer != null) {
            timer.markPause();
        }

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }
}
