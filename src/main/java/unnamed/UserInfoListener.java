/*
 * Callback that receives either the user info bean or an error message.
 */
package unnamed;

import com.telmeno.core.base.common.account.UserInfoBean;

public interface UserInfoListener {
    void onUserInfo(UserInfoBean userInfoBean);

    void onError(String errMsg);
}
