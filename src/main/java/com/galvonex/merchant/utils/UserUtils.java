/*
 * Stores the logged-in user's LoginBean as a Gson JSON string under SPUtils.LOGIN_VO and rebuilds
 * it on read, so both methods must use that same key.
 */
package com.galvonex.merchant.utils;

import com.galvonex.merchant.business.bean.LoginBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class UserUtils {

    public static String MEMBER_ID = "memberId";

    public static LoginBean getLoginVo() {
        String loginVoString = SPUtils.getInstance().getString(SPUtils.LOGIN_VO);
        // Gson returns null for null or empty JSON, so callers must handle a missing login.
        return new Gson().fromJson(loginVoString, new TypeToken<LoginBean>() {
        }.getType());
    }

    public static void saveLoginVo(LoginBean loginVo) {
        String loginVoString = new Gson().toJson(loginVo);
        SPUtils.getInstance().put(SPUtils.LOGIN_VO, loginVoString);
    }

}
