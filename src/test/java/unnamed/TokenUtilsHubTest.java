package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.account.IAccountProvider;
import com.syvetor.basis.componentprovider.account.IUserService;
import com.syvetor.basis.componentprovider.push.EmptyPushService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.vipgift.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user group is read through the hub from the account AccountManager keeps, and is gone once the account is cleared. */
@RunWith(RobolectricTestRunner.class)
public class TokenUtilsHubTest {

    @Test
    public void groupCodeFollowsTheStoredAccountToken() {
        // registered as AppInitializer.registerServices() does, with an AccountManager that has read no account yet
        AccountManager.clearInstance();
        ComponentHub.ApiProvider hub = ComponentHub.ApiProvider.getInstance();
        hub.register(IPushService.class, new EmptyPushService());
        hub.register(IUserService.class, AccountManager.getInstance());
        hub.register(IAccountProvider.class, AccountManager.getInstance());

        // the account as AccountManager saves it after a fetch
        AccountInfo account = new AccountInfo();
        account.userId = "u1";
        account.token = "token-c";
        CacheManager store = CacheManager.getDefault(AppContextHolder.getContext());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(account));
        // commit writes the account before the read that follows.
        store.commit();

        // The expected code comes from 'c', the character the token ends with.
        assertEquals(TokenUtils.charToSlot('c'), TokenUtils.currentGroupCode());

        // Clears through the hub's provider, which is the AccountManager registered above.
        hub.getAccountProvider().clear();
        assertEquals(TokenUtils.NOT_FOUND, TokenUtils.currentGroupCode());
    }
}
