/*
 * Decides whether a statistics event of a given type should be kept from upload. It combines a
 * type list from the ad service with two integer fields of the event's JSON and three fixed type
 * names. Events that match no rule are passed to an optional next filter.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.statistics.support.EventFilter;

import java.util.List;

import org.json.JSONObject;

class UploadEventFilter implements EventFilter {

    private final EventFilter next;

    UploadEventFilter(EventFilter next) {
        this.next = next;
    }

    @Override
    public boolean shouldFilter(String type, JSONObject param) {
        long startMillis = System.currentTimeMillis();
        //过滤上报统计
         List<String> filterALLEventList = ServiceManager.getService(IModuleSceneAdService.class).getFilterUploadEventList();
         // optInt returns 0 for a missing key, so selfHandfilter is true both when the field is
         // absent and when it is 0. param must be non-null here.
         int errorCode=param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
         boolean selfHandfilter=errorCode==0;

        //过滤上报统计2
        boolean inFilterList=filterALLEventList!=null && filterALLEventList.size()>0 && filterALLEventList.contains(type);
        boolean selfHandfilter2=false;
        if(inFilterList){
            // A missing field also reads as 0, which is not 200, so selfHandfilter2 becomes true.
            int httpStatus=param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
             selfHandfilter2=httpStatus!=200;
        }

        //过滤上报统计3
        boolean selfHandfilter3=StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type);
        //过滤上报统计4
        boolean selfHandfilter4=StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type);
        //过滤上报统计5
        boolean selfHandfilter5=StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type);



        // If the type matches none of the three fixed names, any type in the service list is
        // filtered, whatever its field values.
        if(!selfHandfilter4&&!selfHandfilter5&&!selfHandfilter3){
            if(inFilterList){
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1683285390064L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if(selfHandfilter4&&selfHandfilter||selfHandfilter5&&selfHandfilter2||selfHandfilter3&&inFilterList){
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1683285390064L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }


        // With no next filter this is false, so the event is kept.
        boolean filtered = next != null && next.shouldFilter(type, param);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filtered;
    }
}
