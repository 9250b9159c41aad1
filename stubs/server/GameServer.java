// Stand-in for the game's server (plain, in-memory): an HTTP server on 127.0.0.1 that keeps users, rooms,
// dolls, goods, addresses and orders in memory and computes each answer from that state and the request.
package server;

import com.google.gson.Gson;
import com.libtxim.bean.MsgInfo;
import com.libtxim.logic.ImHub;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.wawaget.bean.ResultInfo;
import com.wawaget.sim.ClawMachine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 游戏服务器的替身。所有接口都是 POST 表单，路径 /api/...，回答 {"code","msg","status","data"}：
 * code 0 成功，1111 需要登录，1 出错（细节码在 status，2010 = 金币不够）。
 * 参数 token 标识用户（登录时发给用户，每次登录换新）。
 */
public class GameServer {
    /** 分享奖励（金币） */
    private static final long SHARE_GOLD = 20;
    /** 红包房间：每付 1 金币，本局红包 0.05 元 */
    private static final double RED_PACK_RATE = 0.05;
    /** 每局时长（秒） */
    private static final int ROUND_TIME = 30;

    private static GameServer sInstance;

    private final Gson mGson = new Gson();
    private final HttpServer mHttp;
    private final Map<Long, User> mUsers = new HashMap<>();
    private final Map<String, User> mByToken = new HashMap<>();
    private final Map<String, User> mByOpenid = new HashMap<>();
    private final Map<Long, Room> mRooms = new LinkedHashMap<>();
    /** 娃娃（id < 1000）和商品 */
    private final Map<Long, Item> mItems = new HashMap<>();
    private final List<Item> mGoods = new ArrayList<>();
    private final List<Order> mOrders = new ArrayList<>();
    private final List<Integer> mDblList = Arrays.asList(1, 2, 3, 5, 10);
    private final List<String> mKeywords = Arrays.asList("外挂", "代抓", "加微信");
    private long mNextUid = 10001;
    private long mNextCsid = 1;
    private long mNextAid = 3001;
    private long mNextOid = 5001;

    /** 用户 */
    public static class User {
        public long uid;
        public String token;
        public String nickName;
        public String thumb;
        public long gold = 100;
        public long diamonds = 10;
        public double balance;
        /** 当前收货地址，null = 没有 */
        public Address address;
        public Map<Long, Address> addresses = new HashMap<>();
        /** 最后进入的房间（分享奖励按它算） */
        public long lastRoom;
        /** 已领过分享奖励的房间 */
        public Set<Long> shared = new HashSet<>();
    }

    /** 房间（一台娃娃机） */
    public static class Room {
        public long mid;
        public String name;
        public String groupId;
        public long mprice;
        public long mdiscount;
        public int vip;
        public int bing;
        public int cumulative;
        public int rem_id;
        public String bing_desc = "";
        /** 最大局数/倍数 */
        public int dbl = 5;
        public int willProbability;
        /** 红包房间当前可抢的红包（元） */
        public double m_balance;
        public Item doll;
        public List<Review> reviews = new ArrayList<>();
        /** 进过房间的用户，最近的在最后 */
        public List<Long> visitors = new ArrayList<>();
        /** 正在房间里的已登录用户（按房间群里的打招呼、心跳和告别），最近打招呼的在最后 */
        public List<Long> players = new ArrayList<>();
        /** 正在进行的一局的玩家（装进娃娃机的那份），null = 空闲 */
        public ResultInfo player;
        /** 这一局超过这个时间（ms）还没有结果就算结束 */
        public long until;
        /** 已抢过当前红包的用户 */
        public Set<Long> grabbed = new HashSet<>();
        /** 在房间群里听结果的成员 */
        ImHub.Member listener;
    }

    /** 娃娃或商品，字段名即 JSON 键 */
    public static class Item {
        public long id;
        public String name;
        public String thumb;
        public int price;
        public int discount_price;

        Item(long id, String name, int price, int discountPrice) {
            this.id = id;
            this.name = name;
            this.thumb = (id < 1000 ? "doll/" : "goods/") + id + ".png";
            this.price = price;
            this.discount_price = discountPrice;
        }
    }

    /** 录像，字段名即 JSON 键 */
    public static class Review {
        public String uri;
        public String thumb;
        public String nick_name;
        public String time;

        Review(String uri, String thumb, String nickName, String time) {
            this.uri = uri;
            this.thumb = thumb;
            this.nick_name = nickName;
            this.time = time;
        }
    }

    /** 收货地址，字段名即 JSON 键 */
    public static class Address {
        public long aid;
        public String name;
        public String phone;
        public String address;
    }

    /** 发货订单 */
    public static class Order {
        public long oid;
        public long uid;
        public Address address;
        public List<Long> ids = new ArrayList<>();
    }

    private static class Reply {
        int code;
        String msg = "";
        int status;
        Object data;
    }

    /**
     * 启动（只启动一次），把 "127.0.0.1:端口" 写进系统属性 app.server
     */
    public static synchronized GameServer start() {
        if (sInstance == null) {
            try {
                sInstance = new GameServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.server", "127.0.0.1:" + sInstance.mHttp.getAddress().getPort());
        }
        return sInstance;
    }

    public static GameServer get() {
        return sInstance;
    }

    public synchronized User user(long uid) {
        return mUsers.get(uid);
    }

    public synchronized Room room(long mid) {
        return mRooms.get(mid);
    }

    /** 用户的发货订单，先下的在前 */
    public synchronized List<Order> orders(long uid) {
        List<Order> list = new ArrayList<>();
        for (Order order : mOrders) {
            if (order.uid == uid) {
                list.add(order);
            }
        }
        return list;
    }

    private GameServer() throws IOException {
        seed();
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mHttp.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        // 在守护线程里启动，分发线程随之是守护线程，不会拦住 JVM 退出
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                mHttp.start();
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void seed() {
        mGoods.addAll(Arrays.asList(new Item(1001, "保温杯", 100, 50), new Item(1002, "蓝牙耳机", 300, 150),
                new Item(1003, "充电宝", 200, 100)));
        List<Item> items = new ArrayList<>(mGoods);
        items.addAll(Arrays.asList(new Item(1, "萌兔", 80, 60), new Item(2, "小熊", 120, 90), new Item(3, "小黄鸭", 60, 45),
                new Item(4, "独角兽", 200, 150), new Item(5, "招财猫", 100, 75)));
        for (Item item : items) {
            mItems.put(item.id, item);
        }
        Room plain = addRoom(101, "萌兔乐园", 20, 0, 1, 2, 1);
        Room cumulative = addRoom(102, "熊熊连抓", 30, 25, 2, 1, 3);
        cumulative.cumulative = 1;
        Room bing = addRoom(103, "小黄鸭必中", 10, 0, 3, 3, 2);
        bing.bing = 1;
        bing.dbl = 10;
        bing.bing_desc = "每局按倍数提升概率（倍数×10），概率满100后重新累计";
        Room vip = addRoom(104, "钻石专区", 5, 0, 4, 0, 4);
        vip.vip = 1;
        Room red = addRoom(105, "红包娃娃机", 20, 0, 5, 4, 0);
        red.rem_id = 1;
        red.m_balance = 10.00;
        plain.reviews.add(new Review("http://app-server.example/video/101_1.mp4", "user/9001.png", "小明", "2018-07-24 12:30"));
        plain.reviews.add(new Review("http://app-server.example/video/101_2.mp4", "user/9002.png", "小红", "2018-07-25 20:05"));
        red.reviews.add(new Review("http://app-server.example/video/105_1.mp4", "user/9003.png", "阿强", "2018-07-26 09:12"));
    }

    private Room addRoom(long mid, String name, long mprice, long mdiscount, long dollId, int prizeX, int prizeY) {
        final Room room = new Room();
        room.mid = mid;
        room.name = name;
        room.groupId = "room_" + mid;
        room.mprice = mprice;
        room.mdiscount = mdiscount;
        room.doll = mItems.get(dollId);
        mRooms.put(mid, room);
        ClawMachine.get(mid, room.groupId).setPrize(prizeX, prizeY);
        // 听娃娃机在房间群里发的结果（100/102）和用户的打招呼（101/100）、心跳（101/101002）、告别（101/103）
        room.listener = new ImHub.Member() {
            @Override
            public void deliver(MsgInfo msg) {
                if (msg.getT0() == 100 && msg.getT1() == 102 && msg.getObjId() == room.mid) {
                    onResult(room, mGson.fromJson(msg.getData(), ResultInfo.class));
                } else if (msg.getT0() == 101 && msg.getObjId() == room.mid && msg.getuId() != 0
                        && (msg.getT1() == 100 || msg.getT1() == 101002 || msg.getT1() == 103)) {
                    onPresence(room, msg.getuId(), msg.getT1());
                }
            }
        };
        ImHub.join(room.groupId, room.listener);
        return room;
    }

    /**
     * 已登录用户在房间里（打招呼、心跳）或离开（告别）。房间里的用户有变化，或有人打招呼时，
     * 把用户列表（101/101001）发到房间群里
     */
    private void onPresence(Room room, long uid, int t1) {
        MsgInfo msg = new MsgInfo();
        synchronized (this) {
            User user = mUsers.get(uid);
            boolean in = t1 != 103;
            if (user == null || (room.players.contains(uid) == in && t1 != 100)) {
                return;
            }
            room.players.remove(Long.valueOf(uid));
            if (in) {
                room.players.add(uid);
                enter(room, user);
            }
            // 最近来的在前（房间显示前 3 个的头像）
            List<Object> list = new ArrayList<>();
            for (int i = room.players.size() - 1; i >= 0; i--) {
                User player = mUsers.get(room.players.get(i));
                list.add(map("uid", player.uid, "nickName", player.nickName, "thumb", player.thumb));
            }
            msg.setT0(101);
            msg.setT1(101001);
            msg.setObjId(room.mid);
            msg.setObjName(String.valueOf(room.mid));
            msg.setData(mGson.toJson(list));
            msg.setTime(System.currentTimeMillis());
        }
        ImHub.send(room.groupId, msg, room.listener);
    }

    private synchronized void onResult(Room room, ResultInfo result) {
        ResultInfo player = room.player;
        if (player == null || player.getCsid() != result.getCsid()) {
            return;
        }
        room.player = null;
        if (room.rem_id != 0) {
            room.grabbed.clear();
            room.m_balance = 0;
            if (result.getStatus() == 1) {
                // 抓中：玩家拿到本局红包，同样大的红包放进房间给别人抢
                User user = mUsers.get(player.getUid());
                user.balance = cents(user.balance + player.getRed_pack());
                room.m_balance = player.getRed_pack();
                room.grabbed.add(player.getUid());
            }
        }
        if (room.willProbability >= 100) {
            room.willProbability = 0;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply = answer(exchange.getRequestURI().getPath().substring("/api/".length()), form(exchange.getRequestBody()));
        byte[] body = mGson.toJson(reply).getBytes("UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private Reply answer(String api, Map<String, String> p) {
        User user;
        synchronized (this) {
            user = mByToken.get(p.get("token"));
        }
        switch (api) {
            case "room/list":
                return roomList(user);
            case "room/enter":
                return enterRoom(user, num(p, "mid"));
            case "login/wechat":
                return login("wechat", "微信用户", p);
            case "login/qq":
                return login("qq", "QQ用户", p);
        }
        if (user == null) {
            return error(1111, 1111, "请先登录");
        }
        switch (api) {
            case "game/pay":
                return pay(user, num(p, "mid"), (int) num(p, "num"));
            case "share/report":
                return shareReport(user);
            case "redpack/grab":
                return grab(user, num(p, "mid"));
            case "wawa/cashlist":
                return cashList(p.get("ids"));
            case "wawa/send":
                return send(user, num(p, "aid"), p.get("ids"));
            case "wawa/gold":
                return toGold(user, p.get("ids"));
            case "address/save":
                return saveAddress(user, p);
            default:
                return error(1, 404, "没有这个接口");
        }
    }

    private synchronized Reply login(String platform, String nickPrefix, Map<String, String> p) {
        String openid = platform + ":" + p.get("openid");
        User user = mByOpenid.get(openid);
        if (user == null) {
            user = new User();
            user.uid = mNextUid++;
            user.nickName = nickPrefix + user.uid;
            user.thumb = "user/" + user.uid + ".png";
            mUsers.put(user.uid, user);
            mByOpenid.put(openid, user);
        }
        mByToken.remove(user.token);
        user.token = UUID.randomUUID().toString();
        mByToken.put(user.token, user);
        ImHub.setProfile(user.uid, user.nickName, user.thumb);
        return ok(map("uid", user.uid, "nickName", user.nickName, "header", user.thumb, "token", user.token, "thumb", user.thumb,
                "gold", user.gold, "diamonds", user.diamonds, "balance", user.balance,
                "addressInfo", user.address));
    }

    private synchronized Reply roomList(User user) {
        List<Object> list = new ArrayList<>();
        for (Room room : mRooms.values()) {
            list.add(roomJson(room, user));
        }
        return ok(list);
    }

    private synchronized Reply enterRoom(User user, long mid) {
        Room room = mRooms.get(mid);
        // 娃娃机和结果监听（再）进房间群
        ClawMachine.get(room.mid, room.groupId);
        ImHub.join(room.groupId, room.listener);
        if (user != null) {
            enter(room, user);
        }
        return ok(map("list", room.reviews, "detail", roomJson(room, user), "dbl", mDblList, "keywords", mKeywords));
    }

    /** 用户进了房间：它成为用户最后进入的房间和房间最近的访客 */
    private void enter(Room room, User user) {
        user.lastRoom = room.mid;
        room.visitors.remove(Long.valueOf(user.uid));
        room.visitors.add(user.uid);
    }

    private Map<String, Object> roomJson(Room room, User user) {
        ResultInfo p = current(room);
        Map<String, Object> player = p == null ? map() : map("uid", p.getUid(), "nick_name", p.getNick_name(), "thumb", p.getThumb(),
                "willProbability", p.getWillProbability(), "mId", room.mid);
        // 最近来过的其他用户的头像，最多 3 个
        List<String> thumbs = new ArrayList<>();
        for (int i = room.visitors.size() - 1; i >= 0 && thumbs.size() < 3; i--) {
            User visitor = mUsers.get(room.visitors.get(i));
            if (user == null || visitor.uid != user.uid) {
                thumbs.add(visitor.thumb);
            }
        }
        String stream = "rtmp://127.0.0.1/live/" + room.mid;
        return map("mid", room.mid, "name", room.name, "groupId", room.groupId, "streamTx0", stream + "_0", "streamTx1", stream + "_1",
                "usedChannel", 1, "cur_player", player, "mstatus", p == null ? 0 : 1,
                "share_status", user != null && user.shared.contains(room.mid) ? 1 : 0,
                "willProbability", room.willProbability, "count", room.visitors.size(), "m_balance", room.m_balance,
                "thumb_list", thumbs, "pthumb", room.doll.thumb, "bing", room.bing, "cumulative", room.cumulative, "vip", room.vip,
                "rem_id", room.rem_id, "bing_desc", room.bing_desc, "dbl", room.dbl, "mprice", room.mprice, "mdiscount", room.mdiscount,
                "usergold", user != null ? user.gold : 0, "userdiamonds", user != null ? user.diamonds : 0,
                "userbalance", user != null ? user.balance : 0);
    }

    /** 正在进行的一局；超时没有结果的一局算结束 */
    private ResultInfo current(Room room) {
        if (room.player != null && System.currentTimeMillis() > room.until) {
            room.player = null;
        }
        return room.player;
    }

    /**
     * 付费开局：价格 = (mdiscount 非 0 用 mdiscount，否则 mprice) × num。普通房间先扣金币再扣钻石，
     * VIP 房间只扣钻石；不够时 status 2010。必中房间的概率每局加 10 × num（最多 100）。
     */
    private Reply pay(User user, long mid, int num) {
        Room room;
        String payToken;
        ResultInfo player;
        Map<String, Object> data;
        synchronized (this) {
            room = mRooms.get(mid);
            if (current(room) != null) {
                return error(1, 2, "有人正在游戏");
            }
            long price = (room.mdiscount != 0 ? room.mdiscount : room.mprice) * num;
            if (room.vip != 0) {
                if (user.diamonds < price) {
                    return error(1, 2010, "钻石不足");
                }
                user.diamonds -= price;
            } else {
                if (user.gold + user.diamonds < price) {
                    return error(1, 2010, "金币不足");
                }
                long fromGold = Math.min(user.gold, price);
                user.gold -= fromGold;
                user.diamonds -= price - fromGold;
            }
            if (room.bing == 1) {
                if (room.willProbability >= 100) {
                    room.willProbability = 0;
                }
                room.willProbability = Math.min(100, room.willProbability + 10 * num);
            }
            payToken = UUID.randomUUID().toString();
            player = new ResultInfo();
            player.setUid(user.uid);
            player.setNick_name(user.nickName);
            player.setThumb(user.thumb);
            player.setRed_pack(room.rem_id != 0 ? cents(price * RED_PACK_RATE) : 0);
            player.setWillProbability(room.willProbability);
            player.setCsid(mNextCsid++);
            player.setmId(room.mid);
            player.setCosToken("cos-" + UUID.randomUUID());
            room.player = player;
            room.until = System.currentTimeMillis() + (ROUND_TIME + 30) * 1000L;
            data = map("time", ROUND_TIME, "gold", user.gold, "diamonds", user.diamonds, "token", payToken);
        }
        ClawMachine.get(room.mid, room.groupId).arm(payToken, player);
        return ok(data);
    }

    /** 分享奖励：每个用户在每个房间（最后进入的房间）领一次，再报告时 data 为 null */
    private synchronized Reply shareReport(User user) {
        if (!user.shared.add(user.lastRoom)) {
            return ok(null);
        }
        user.gold += SHARE_GOLD;
        return ok(user.gold);
    }

    /** 抢房间里的红包：每人每个红包一次，抢到剩余的一半（分），不足 2 分时全拿 */
    private synchronized Reply grab(User user, long mid) {
        Room room = mRooms.get(mid);
        if (room.grabbed.contains(user.uid)) {
            return error(1, 2032, "已经抢过这个红包了");
        }
        if (room.m_balance < 0.01) {
            return error(1, 2031, "红包已经被抢完了");
        }
        double gain = room.m_balance < 0.02 ? room.m_balance : Math.floor(room.m_balance * 50) / 100.0;
        room.m_balance = cents(room.m_balance - gain);
        room.grabbed.add(user.uid);
        user.balance = cents(user.balance + gain);
        return ok(map("gain", gain));
    }

    /** 给定娃娃能换的商品：detail 是商城和这些娃娃的兑换价值合计，list 是商品 */
    private synchronized Reply cashList(String ids) {
        int total = 0;
        for (Item doll : items(ids)) {
            total += doll.discount_price;
        }
        Map<String, Object> shop = map("name", "娃娃兑换商城", "thumb", "shop/logo.png", "price", total);
        return ok(map("detail", shop, "list", mGoods));
    }

    /** 发货到用户保存过的地址 aid，ids 是商品或娃娃；回答订单号 */
    private synchronized Reply send(User user, long aid, String ids) {
        Order order = new Order();
        order.oid = mNextOid++;
        order.uid = user.uid;
        order.address = user.addresses.get(aid);
        for (Item item : items(ids)) {
            order.ids.add(item.id);
        }
        mOrders.add(order);
        return ok(order.oid);
    }

    /** 娃娃换金币：每个娃娃按它的 price 计；回答换后的金币 */
    private synchronized Reply toGold(User user, String ids) {
        for (Item doll : items(ids)) {
            user.gold += doll.price;
        }
        return ok(user.gold);
    }

    /** 保存新地址，它成为用户的当前地址 */
    private synchronized Reply saveAddress(User user, Map<String, String> p) {
        Address address = new Address();
        address.aid = mNextAid++;
        address.name = p.get("name");
        address.phone = p.get("phone");
        address.address = p.get("address");
        user.addresses.put(address.aid, address);
        user.address = address;
        return ok(address);
    }

    /** 逗号分隔的 id 换成娃娃或商品 */
    private List<Item> items(String ids) {
        List<Item> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            list.add(mItems.get(Long.parseLong(id)));
        }
        return list;
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bytes.write(buf, 0, n);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static long num(Map<String, String> p, String key) {
        return Long.parseLong(p.get(key));
    }

    private static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static Reply ok(Object data) {
        Reply reply = new Reply();
        reply.data = data;
        return reply;
    }

    private static Reply error(int code, int status, String msg) {
        Reply reply = new Reply();
        reply.code = code;
        reply.status = status;
        reply.msg = msg;
        return reply;
    }
}
