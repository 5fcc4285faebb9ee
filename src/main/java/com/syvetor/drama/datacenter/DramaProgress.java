/*
 * Holds a user's viewing progress for one drama as mapped by fastjson, with per-episode lock and
 * finish flags in episodes. copy builds a separate instance: it fills a zero heat value from the
 * title hash and recomputes the finished counters from the copied episodes. The lookup and
 * counting methods treat a null episodes list as empty. getEpisode and isEpisodeLocked take
 * 1-based episode numbers, while the max methods report the items' own index values.
 */
package com.syvetor.drama.datacenter;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import unnamed.DramaInfo;

import com.syvetor.vipgift.StringDecoder;

public class DramaProgress {
    @JSONField(name = "gzdpDrama")
    public DramaInfo drama;
    @JSONField(name = "gzType")
    public int gzType;
    @JSONField(name = "heatNum")
    public long heatNum;
    @JSONField(name = "heatType")
    public int heatType;
    @JSONField(name = "lastViewNo")
    public int lastViewNo;
    @JSONField(name = "lastViewTime")
    public String lastViewTime;
    @JSONField(name = "unLockEpisodes")
    public List<String> unlockEpisodes;
    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes;
    @JSONField(name = "indexUnlock")
    public int indexUnlock;
    /**
     * Stays -1 when the parsed JSON carries no value for this name, because only fields present in
     * the input are assigned.
     */
    @JSONField(name = "receiveFinishAwardNo")
    public int receivedAwardNo = -1;

    @JSONField(name = "episode")
    public List<EpisodeItem> episodes;

    @JSONField(name = "isFinishedNum")
    public int isFinishedNum;
    @JSONField(name = "isFinishedMaxNum")
    public int isFinishedMaxNum;
    /**
     * Marked serialize = false, so this field and the next two are left out of JSON output; copy
     * does not carry them over either.
     */
    @JSONField(serialize = false)
    public String sessionToken;
    @JSONField(serialize = false)
    public String deviceId;
    @JSONField(serialize = false)
    public String continueEntrance;

    public static DramaProgress copy(DramaProgress org) {
        DramaProgress ret = new DramaProgress();
        ret.drama = DramaInfo.copy(org.drama);
        // A zero heat is replaced by a value derived from the copied title's hash, so the same
        // title always yields the same heat; for example, hash 123456 gives 3456.
        if (org.heatNum == 0) {
            ret.heatNum = heatFromHash(ret.drama.title.hashCode());
        }else {
            ret.heatNum = org.heatNum;
        }
        ret.heatType = org.heatType;
        ret.lastViewNo = org.lastViewNo;
        ret.lastViewTime = org.lastViewTime;
        // These two lists are assigned rather than copied, so the copy and org share the same list
        // objects.
        ret.unlockEpisodes = org.unlockEpisodes;
        ret.finishEpisodes = org.finishEpisodes;
        ret.indexUnlock = org.indexUnlock;
        ret.gzType = org.gzType;
        ret.receivedAwardNo = org.receivedAwardNo;
        // Episodes are copied item by item into a new list; when org has none, ret.episodes stays
        // null.
        if (org.episodes!=null){
            List<EpisodeItem>episodes = new ArrayList<>();
            for (EpisodeItem e:org.episodes){
                episodes.add(EpisodeItem.copy(e));
            }
            ret.episodes = episodes;
        }
        // The counters are recomputed from the copied episodes instead of being taken from org's
        // isFinishedNum and isFinishedMaxNum.
        ret.isFinishedNum = ret.countFinished();
        ret.isFinishedMaxNum = ret.maxFinishedIndex();
        return ret;
    }

    private static long heatFromHash(int hashcode) {
        return Math.abs(hashcode) % 10000;
    }

    /**
     * Episode numbers start at 1, so no 1 maps to list position 0. Numbers below 1 or past the
     * end, or a null list, return null.
     */
    public EpisodeItem getEpisode(int no){
        if (episodes!=null){
            int realno = no - 1;
            if (realno >= 0 && episodes.size() > realno) {
                return episodes.get(realno);
            }
        }
        return null;
    }

    /**
     * Unlike getEpisode, this indexes the list directly, so no must be between 1 and the list size
     * whenever episodes is set. With no list, every episode counts as unlocked.
     */
    public boolean isEpisodeLocked(int no){
        if (episodes!=null){
            return episodes.get(no - 1).locked;
        }
        return false;
    }

    public int countLocked(){
        int locked = 0;
        if (episodes!=null){
            for (EpisodeItem e:episodes){
                if (e.locked){
                    locked++;
                }
            }
        }
        return locked;
    }

    /**
     * Returns the largest index field among unlocked items, not a list position, and 0 when none
     * are unlocked or there is no list; for example, unlocked indexes 1, 2 and 5 give 5.
     */
    public int maxUnlockedIndex(){
        int index = 0;
        if (episodes!=null){
            for (EpisodeItem e:episodes){
                if (!e.locked){
                    if (e.index>index){
                        index = e.index;
                    }
                }
            }
        }
        return index;
    }

    /**
     * copy uses this to fill isFinishedNum; a null list counts as zero finished.
     */
    public int countFinished(){
        int finished = 0;
        if (episodes!=null){
            for (EpisodeItem e:episodes){
                if (e.finished){
                    finished++;
                }
            }
        }
        return finished;
    }

    /**
     * Works like maxUnlockedIndex but over finished items; copy stores the result in
     * isFinishedMaxNum.
     */
    public int maxFinishedIndex(){
        int index = 0;
        if (episodes!=null){
            for (EpisodeItem e:episodes){
                if (e.finished){
                    if (e.index>index){
                        index = e.index;
                    }
                }
            }
        }
        return index;
    }

    /**
     * Includes drama, heat, last view, unlock and episode fields; gzType, heatType, the finish
     * list, the award number and the counters are left out.
     */
    @Override
    public String toString() {
        return  StringDecoder.decode(new byte[]{}, new byte[]{}) + drama +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + heatNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewNo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewTime + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + indexUnlock +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + episodes +
                "}";
    }

    /**
     * One episode entry; compareTo orders entries by ascending index, so sorting a list puts it in
     * episode order.
     */
    public static class EpisodeItem implements Comparable {
        @JSONField(name = "episodeIndex")
        public Integer index;
        @JSONField(name = "episode")
        public String title;
        @JSONField(name = "isLock")
        public boolean locked;
        @JSONField(name = "isFinished")
        public boolean finished;

        @Override
        public int compareTo(Object o) {
            // The raw Comparable takes Object, so comparing with anything other than an
            // EpisodeItem throws ClassCastException.
            return compareIndex((EpisodeItem) o);
        }

        /**
         * Builds an entry whose title puts the index between two fixed strings; finished is left
         * false.
         */
        public static EpisodeItem create(int index, boolean locked){
            EpisodeItem item = new EpisodeItem();
            item.index = index;
            item.title = StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            item.locked = locked;
            return item;
        }

        public static EpisodeItem copy(EpisodeItem org){
            EpisodeItem ret = new EpisodeItem();
            ret.index = org.index;
            ret.title = org.title;
            ret.locked = org.locked;
            ret.finished = org.finished;
            return ret;
        }

        public int compareIndex(EpisodeItem r) {
            return this.index.compareTo(r.index);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + locked + "}";
        }
    }
}
