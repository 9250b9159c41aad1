/*
 * Turns user actions into POST requests on paths relative to the HttpHelper's base. Each method
 * fills RequestParams with string values and passes a TypeToken naming the AmazingHttpResult
 * payload type, which is used to parse the reply. No method returns anything. Results arrive later
 * through the helper's callback, and the caller tells them apart by reqId.
 */
package com.gallania.hot.logic;

import com.google.gson.reflect.TypeToken;
import com.gallania.hot.bean.AddressInfo;
import com.gallania.hot.bean.GameInfo;
import com.gallania.hot.bean.PayInfo;
import com.gallania.hot.bean.RedResultInfo;
import com.gallania.hot.bean.RoomInfo;
import com.gallania.hot.bean.ShopInfo;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.bean.WawaInfo;
import com.gallania.hot.http.AmazingHttpResult;

import java.util.List;

import lib.frame.bean.RichListInfo;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.RequestParams;

/**
 * 用户相关的服务器接口。结果回到 httpHelper 的回调（onHttpCallBack 等），reqId 原样带回。
 */
public class LogicUser {

    /**
     * 房间列表
     */
    public static void getRoomList(int reqId, HttpHelper httpHelper) {
        // The anonymous TypeToken subclass keeps the full generic type, List of RoomInfo,
        // available at runtime; a plain class literal would lose it.
        httpHelper.post(reqId, "room/list", new RequestParams(), null, false, null, new TypeToken<AmazingHttpResult<List<RoomInfo>>>() {
        });
    }

    /**
     * 进入房间
     */
    public static void enterRoom(int reqId, long mid, HttpHelper httpHelper) {
        RequestParams params = new RequestParams();
        // Every parameter is sent as a string, so numeric ids go through String.valueOf.
        params.put("mid", String.valueOf(mid));
        httpHelper.post(reqId, "room/enter", params, null, false, null, new TypeToken<AmazingHttpResult<GameInfo>>() {
        });
    }

    /**
     * 微信登录
     */
    public static void loginWX(int reqId, String access_token, String openid, String unionid, HttpHelper httpHelper) {
        login(reqId, "login/wechat", access_token, openid, unionid, httpHelper);
    }

    /**
     * QQ 登录
     */
    public static void loginQQ(int reqId, String access_token, String openid, String unionid, HttpHelper httpHelper) {
        login(reqId, "login/qq", access_token, openid, unionid, httpHelper);
    }

    /**
     * The WeChat and QQ logins differ only in the path. Both send the same three token fields and
     * expect a UserInfo.
     */
    private static void login(int reqId, String api, String access_token, String openid, String unionid, HttpHelper httpHelper) {
        RequestParams params = new RequestParams();
        params.put("access_token", access_token);
        params.put("openid", openid);
        params.put("unionid", unionid);
        httpHelper.post(reqId, api, params, null, false, null, new TypeToken<AmazingHttpResult<UserInfo>>() {
        });
    }

    /**
     * 付费开局，n 是局数（累计房间）或倍数（必中房间）
     */
    public static void doCoin(int reqId, long mid, int n, HttpHelper httpHelper) {
        RequestParams params = new RequestParams();
        params.put("mid", String.valueOf(mid));
        params.put("num", String.valueOf(n));
        httpHelper.post(reqId, "game/pay", params, null, false, null, new TypeToken<AmazingHttpResult<PayInfo>>() {
        });
    }

    /**
     * 分享统计：第一次分享某房间时返回奖励后的金币，已领过时结果为 null
     */
    public static void shareReport(int reqId, HttpHelper httpHelper) {
        httpHelper.post(reqId, "share/report", new RequestParams(), null, false, null, new TypeToken<AmazingHttpResult<Long>>() {
        });
    }

    /**
     * 抢房间红包
     */
    public static void grabRedPackage(int reqId, long mid, HttpHelper httpHelper) {
        RequestParams params = new RequestParams();
        params.put("mid", String.valueOf(mid));
        httpHelper.post(reqId, "redpack/grab", params, null, false, null, new TypeToken<AmazingHttpResult<RedResultInfo>>() {
        });
    }

    /**
     * 娃娃可兑换的商品：detail 是 ShopInfo，list 是商品
     */
    public static void wawaToCashList(List<WawaInfo> list, HttpHelper httpHelper) {
        RequestParams params = new RequestParams();
        params.put("ids", ids(list));
        // There is no reqId parameter: the request is always posted with reqId 0, so a caller must
        // match this result on 0.
        httpHelper.post(0, "wawa/cashlist", params, null, false, null, new TypeToken<AmazingHttpResult<RichListInfo<WawaInfo, ShopInfo>>>() {
        });
    }

    /**
     * 发货，结果是订单号
     */
    public static void sendWawa(int reqId, AddressInfo addressInfo, List<WawaInfo> list, HttpHelper httpHelper) {
        RequestParams params = new RequestParams();
        // addressInfo must be non-null. Its aid is expected to come from a previous address/save.
        params.put("aid", String.valueOf(addressInfo.getAid()));
        params.put("ids", ids(list));
        httpHelper.post(reqId, "wawa/send", params, null, false, null, new TypeToken<AmazingHttpResult<Long>>() {
        });
    }

    /**
     * 保存收货地址，结果是带 aid 的地址
     */
    public static void saveAddress(int reqId, AddressInfo addressInfo, HttpHelper httpHelper) {
        RequestParams params = new RequestParams();
        // Only name, phone and address are sent, so any aid already on addressInfo is left out of
        // the request.
        params.put("name", addressInfo.getName());
        params.put("phone", addressInfo.getPhone());
        params.put("address", addressInfo.getAddress());
        httpHelper.post(reqId, "address/save", params, null, false, null, new TypeToken<AmazingHttpResult<AddressInfo>>() {
        });
    }

    /**
     * 娃娃换金币，结果是换后的金币
     */
    public static void wawaToGold(int reqId, List<WawaInfo> list, HttpHelper httpHelper) {
        RequestParams params = new RequestParams();
        params.put("ids", ids(list));
        httpHelper.post(reqId, "wawa/gold", params, null, false, null, new TypeToken<AmazingHttpResult<Long>>() {
        });
    }

    /**
     * Joins item ids with commas and no trailing separator. For example, items with ids 3, 7 and 9
     * give "3,7,9", an empty list gives "", and a null list throws.
     */
    private static String ids(List<WawaInfo> list) {
        StringBuilder sb = new StringBuilder();
        for (WawaInfo info : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(info.getId());
        }
        return sb.toString();
    }
}
