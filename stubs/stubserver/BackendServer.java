// Stand-in for the app's REST backend, which can't be had: answers every ApiService endpoint from data.json and per-user state kept in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Envelope {code, msg, data}: code 0 is success. The caller's account is found by the "token"
 * header that loginauth hands out. Lists are paged by currPage (pageSize 10 unless sent).
 * Code schemes as the app uses them: content type 2 expert, 3 lesson, 4 article, 6 org; purchase
 * type 2 lesson, 4 expert.
 */
public final class BackendServer {

    /** The port named by the app's base_url (res/values/network.xml). */
    public static final int PORT = 8090;
    private static final int PAGE_SIZE = 10;
    private static final Map<String, String> CONTENT = Map.of("2", "experts", "3", "lessons", "4", "articles", "6", "orgs");
    private static final Map<String, String> PAYABLE = Map.of("2", "lessons", "4", "experts");
    private static final Map<String, String> NAME = Map.of("experts", "expertName", "lessons", "lessonName", "articles", "articleName", "orgs", "name");
    private static final Map<String, String> IMG = Map.of("experts", "expertAvatar", "lessons", "lessonImg", "articles", "articleImg", "orgs", "orgImg");
    private static BackendServer running;

    private static final class User {
        String id, uuid, phone, password, walletId;
        BigDecimal balance = BigDecimal.ZERO;
        long createDate = System.currentTimeMillis();
    }

    /** One thing a user did to one target: a collect, follow, view, purchase or reservation. */
    private static final class Rec {
        final String rid, userId, id, type;
        final long time = System.currentTimeMillis();

        Rec(String rid, String userId, String id, String type) {
            this.rid = rid;
            this.userId = userId;
            this.id = id;
            this.type = type;
        }
    }

    private static final class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject data = loadData();
    private final HttpServer http;
    private long seq;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Rec> collects = new ArrayList<>(), follows = new ArrayList<>(), views = new ArrayList<>(),
            purchases = new ArrayList<>(), appoints = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>(), replies = new ArrayList<>(), questions = new ArrayList<>(),
            answers = new ArrayList<>(), orders = new ArrayList<>(), walletRows = new ArrayList<>();

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/api/", this::handle);
    }

    /** Starts the server on 127.0.0.1:PORT, or returns the one already running in this JVM. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            running.http.start();
        }
        return running;
    }

    public void stop() {
        http.stop(0);
        synchronized (BackendServer.class) {
            if (running == this) running = null;
        }
    }

    /** Forgets every account, code and thing users did; the content stays. */
    public synchronized void reset() {
        seq = 0;
        users.clear();
        tokens.clear();
        codes.clear();
        lastCodes.clear();
        for (List<?> list : List.of(collects, follows, views, purchases, appoints, comments, replies, questions, answers, orders, walletRows)) {
            list.clear();
        }
    }

    /** The last SMS code sent to this phone, whatever its purpose, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Puts money in a registered user's wallet; nothing the app can call does this. */
    public synchronized void credit(String phone, double amount) {
        User u = users.get(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        u.balance = u.balance.add(BigDecimal.valueOf(amount));
        walletRow(u, null, "6", "充值", "1", amount);
    }

    public static void main(String[] args) {
        start();
        System.out.println("stub backend listening on http://127.0.0.1:" + PORT + "/");
    }

    private static JsonObject loadData() {
        InputStream in = BackendServer.class.getResourceAsStream("/stubserver/data.json");
        try (Reader r = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                : Files.newBufferedReader(Paths.get("stubs/stubserver/data.json"))) {
            return new Gson().fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject q = body.isBlank() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
            User me = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
            JsonElement result = route(ex.getRequestURI().getPath().substring(1), q, me);
            out.addProperty("code", 0);
            out.addProperty("msg", "操作成功");
            if (result != null) out.add("data", result);
        } catch (Refusal r) {
            out.addProperty("code", 1);
            out.addProperty("msg", r.getMessage());
        } catch (RuntimeException e) {
            out.addProperty("code", 500);
            out.addProperty("msg", "请求有误：" + e.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonElement route(String path, JsonObject q, User me) {
        switch (path) {
            // accounts
            case "api/login/sendSms": return sendSms(need(q, "mobile"), s(q, "type"));
            case "api/login/register": return register(need(q, "mobile"), need(q, "password"), s(q, "code"));
            case "api/login/updatepwd": return updatePassword(need(q, "mobile"), need(q, "password"), s(q, "code"));
            case "api/login/loginauth": return login(need(q, "mobile"), s(q, "password"));
            case "api/login/chengepwd": return changePassword(login(me), s(q, "mobile"), s(q, "oldPassword"), need(q, "newPassword"));
            case "api/my/detail": return userJson(login(me));
            // content
            case "api/carousel/list": return carousels(s(q, "location"));
            case "api/category/list": {
                List<JsonObject> list = filter("categories", c -> s(c, "type").equals(s(q, "type")));
                return page(list, 1, list.size());
            }
            case "api/recommend/list": return recommends(s(q, "location"), me);
            case "api/expert/list": return expertList(q, me);
            case "api/expert/detail": return viewed(me, "2", expertJson(get("experts", s(q, "id")), me));
            case "api/org/list": return page(map(filter("orgs", o -> matches(q, "categoryId", o)), o -> orgJson(o, me)), q);
            case "api/org/detail": return orgJson(get("orgs", s(q, "id")), me);
            case "api/org/sourceList": return orgSources(q);
            case "api/org/lessonList": return page(map(filter("lessons", l -> s(l, "orgId").equals(s(q, "orgId"))), l -> lessonJson(l, me, false)), q);
            case "api/org/liveList": return page(lives(l -> s(l, "orgId").equals(s(q, "orgId")), me), q);
            case "api/lesson/getLiveByExpertId": return page(lives(l -> s(l, "expertId").equals(s(q, "expertId")), me), q);
            case "api/lesson/getLessonByExpertId":
                return page(map(filter("lessons", l -> s(l, "expertId").equals(s(q, "expertId")) && matches(q, "isStore", l)), l -> lessonJson(l, me, false)), q);
            case "api/lesson/list": return page(map(filter("lessons", l -> contains(l, "lessonName", s(q, "lessonName"))
                    && matches(q, "category1Id", l) && matches(q, "category2Id", l) && matches(q, "lessonType", l)
                    && matches(q, "isVipOrPrice", l)), l -> lessonJson(l, me, false)), q);
            case "api/lesson/detail": return viewed(me, "3", lessonJson(get("lessons", s(q, "id")), me, true));
            case "api/book/articlelist": return page(map(filter("articles", a -> matches(q, "expertId", a) && matches(q, "categoryId", a)
                    && contains(a, "articleName", s(q, "articleName"))), a -> articleJson(a, me)), q);
            case "api/book/articleDetail": return articleDetail(get("articles", s(q, "id")), me);
            // what a user does
            case "api/collect/add": return add(collects, login(me), need(q, "sourceId"), s(q, "sourceType"), CONTENT);
            case "api/collect/delete": return remove(collects, login(me), need(q, "sourceId"));
            case "api/collect/list": return page(records(collects, login(me), s(q, "sourceType"), CONTENT), q);
            case "api/follow/add": return add(follows, login(me), need(q, "targetId"), s(q, "targetType"), CONTENT);
            case "api/follow/delete": return remove(follows, login(me), need(q, "targetId"));
            case "api/follow/list": return page(records(follows, login(me), s(q, "targetType"), CONTENT), q);
            case "api/view/list": return page(records(views, login(me), s(q, "targetType"), CONTENT), q);
            case "api/my/bought": return page(records(purchases, login(me), s(q, "targetType"), PAYABLE), q);
            case "api/appoint/save": return appoint(login(me), need(q, "id"), true);
            case "api/appoint/delete": return appoint(login(me), need(q, "id"), false);
            case "api/comment/list": return page(newest(comments, c -> s(c, "type").equals(s(q, "type")) && s(c, "linkId").equals(s(q, "linkId"))), q);
            case "api/comment/save": return commentSave(login(me), q);
            case "api/reply/list": return page(newest(replies, r -> s(r, "commentId").equals(s(q, "commentId"))), q);
            case "api/reply/save": return replySave(login(me), q);
            case "api/qes/ask": return ask(login(me), q);
            case "api/qes/list": return page(newest(questions, x -> s(x, "expertId").equals(s(q, "expertId"))), q);
            case "api/qes/answerlist": return page(newest(answers, x -> s(x, "questionId").equals(s(q, "questionId"))), q);
            case "api/qes/saveAnswer": return answer(login(me), q);
            case "api/wallet/get": return walletJson(login(me));
            case "api/wallet/detailList": return walletRows(login(me), s(q, "walletId"), q);
            case "api/order/getPage": {
                String userId = login(me).id;
                return page(newest(orders, o -> s(o, "userId").equals(userId)), q);
            }
            case "api/buy/pay": return pay(login(me), need(q, "waresId"), s(q, "type"));
            default: throw new Refusal("没有这个接口：" + path);
        }
    }

    // ---- accounts ----

    private JsonElement sendSms(String phone, String type) {
        if (!phone.matches("1\\d{10}")) throw new Refusal("手机号格式不正确");
        if (!"1".equals(type) && !"3".equals(type)) throw new Refusal("短信类型不正确");
        if ("3".equals(type) && users.containsKey(phone)) throw new Refusal("该手机号已注册");
        if ("1".equals(type) && !users.containsKey(phone)) throw new Refusal("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "|" + type, code);
        lastCodes.put(phone, code);
        System.out.println("[stub backend] SMS code for " + phone + " (type " + type + "): " + code);
        return null;
    }

    private void useCode(String phone, String type, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone + "|" + type))) throw new Refusal("验证码错误");
        codes.remove(phone + "|" + type);
    }

    private JsonElement register(String phone, String password, String code) {
        if (users.containsKey(phone)) throw new Refusal("该手机号已注册");
        useCode(phone, "3", code);
        User u = new User();
        u.id = next("u");
        u.uuid = UUID.randomUUID().toString();
        u.walletId = next("w");
        u.phone = phone;
        u.password = password;
        users.put(phone, u);
        return null;
    }

    private JsonElement updatePassword(String phone, String password, String code) {
        User u = users.get(phone);
        if (u == null) throw new Refusal("该手机号未注册");
        useCode(phone, "1", code);
        u.password = password;
        return null;
    }

    private JsonElement login(String phone, String password) {
        User u = users.get(phone);
        if (u == null || !u.password.equals(password)) throw new Refusal("手机号或密码错误");
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        JsonObject o = userJson(u);
        o.addProperty("token", token);
        return o;
    }

    private User login(User me) {
        if (me == null) throw new Refusal("请先登录");
        return me;
    }

    private JsonElement changePassword(User me, String phone, String oldPassword, String newPassword) {
        if (!phone.isEmpty() && !phone.equals(me.phone)) throw new Refusal("手机号与登录账号不符");
        if (!me.password.equals(oldPassword)) throw new Refusal("原密码错误");
        me.password = newPassword;
        return null;
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("userId", u.id);
        o.addProperty("uuid", u.uuid);
        o.addProperty("mobile", u.phone);
        o.addProperty("loginName", u.phone);
        o.addProperty("name", userName(u));
        o.addProperty("isVip", "0");
        o.addProperty("endTime", "");
        o.addProperty("vipLevel", 0);
        o.addProperty("expertCount", mine(purchases, u, "4").size());
        o.addProperty("lessonCount", mine(purchases, u, "2").size());
        o.addProperty("orgCount", mine(follows, u, "6").size());
        return o;
    }

    private static String userName(User u) {
        return "用户" + u.phone.substring(u.phone.length() - 4);
    }

    // ---- content ----

    private JsonElement carousels(String location) {
        List<JsonObject> list = filter("carousels", c -> s(c, "location").equals(location));
        list.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
        JsonObject o = new JsonObject();
        o.add("list", gson.toJsonTree(list));
        return o;
    }

    private JsonElement recommends(String location, User me) {
        JsonArray list = new JsonArray();
        for (JsonObject r : filter("recommends", r -> s(r, "location").equals(location))) {
            String kind = s(r, "kind");
            for (JsonElement id : r.getAsJsonArray("linkIds")) {
                JsonObject e = find(kind, id.getAsString()), b = new JsonObject();
                b.addProperty("id", location + "-" + s(e, "id"));
                b.addProperty("location", location);
                b.addProperty("linkId", s(e, "id"));
                b.addProperty("linkContent", s(e, NAME.get(kind)));
                b.addProperty("linkAvatar", s(e, IMG.get(kind)));
                if ("lessons".equals(kind)) {
                    JsonObject l = lessonJson(e, me, false);
                    b.addProperty("authors", s(l, "authorName"));
                    b.addProperty("sourceCount", e.getAsJsonArray("sourceList").size());
                    b.addProperty("sourcePrice", e.get("lessonPrice").getAsFloat());
                    b.addProperty("vipLevel", s(e, "vipLevel"));
                    b.addProperty("proven", s(e, "lessonInfo"));
                    b.addProperty("collectCount", l.get("collectCount").getAsInt());
                    b.addProperty("commentCount", commentCount("3", s(e, "id")));
                } else if ("articles".equals(kind)) {
                    JsonObject a = articleJson(e, me);
                    b.addProperty("authors", s(a, "authorName"));
                    b.addProperty("proven", s(a, "articleProven"));
                    b.add("imgList", a.get("imgList"));
                    b.addProperty("collectCount", a.get("collectCount").getAsInt());
                    b.addProperty("commentCount", a.get("commentCount").getAsInt());
                } else {
                    b.addProperty("proven", s(e, "experts".equals(kind) ? "categoryName" : "orgInfo"));
                    b.addProperty("expertInfo", s(e, "expertInfo"));
                }
                list.add(b);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private JsonElement expertList(JsonObject q, User me) {
        List<JsonObject> list = map(filter("experts", e -> matches(q, "categoryId", e) && contains(e, "expertName", s(q, "expertName"))),
                e -> expertJson(e, me));
        JsonObject page = page(list, q);
        if (q.has("isPage") && !q.get("isPage").getAsBoolean()) {
            page.addProperty("isLastPage", true);
            page.addProperty("hasNextPage", false);
            page.addProperty("nextPage", 0);
        }
        return page;
    }

    private JsonObject expertJson(JsonObject e, User me) {
        JsonObject o = e.deepCopy();
        String id = s(e, "id");
        o.addProperty("followCount", count(follows, id, "2"));
        o.addProperty("payCount", count(purchases, id, "4"));
        o.addProperty("isFollow", flag(follows, me, id, "2"));
        o.addProperty("isPay", flag(purchases, me, id, "4"));
        return o;
    }

    private JsonObject orgJson(JsonObject org, User me) {
        JsonObject o = org.deepCopy();
        String id = s(org, "id");
        o.addProperty("categoryName", s(find("categories", s(org, "categoryId")), "name"));
        o.addProperty("followCount", count(follows, id, "6"));
        o.addProperty("isFollowed", flag(follows, me, id, "6"));
        return o;
    }

    /** A lesson as a list row (OrgBean) or, with detail, as LessonDetailData with its catalogue. */
    private JsonObject lessonJson(JsonObject l, User me, boolean detail) {
        JsonObject o = l.deepCopy();
        String id = s(l, "id");
        o.remove("sourceList");
        o.addProperty("authorName", s(find("experts", s(l, "expertId")), "expertName"));
        o.addProperty("category1", s(find("categories", s(l, "category1Id")), "name"));
        o.addProperty("collectCount", count(collects, id, "3"));
        o.addProperty("isVipLesson", "3".equals(s(l, "isVipOrPrice")) ? "1" : "0");
        if (detail) {
            boolean bought = "1".equals(flag(purchases, me, id, "2"));
            o.addProperty("payCount", count(purchases, id, "2"));
            o.addProperty("isCollect", flag(collects, me, id, "3"));
            o.addProperty("isPay", bought ? "1" : "0");
            o.addProperty("isReadable", bought ? "2" : "3".equals(s(l, "isVipOrPrice")) ? "1" : "0");
            o.addProperty("loginUserId", me == null ? "" : me.id);
            JsonArray items = new JsonArray();
            for (JsonElement item : l.getAsJsonArray("sourceList")) items.add(itemJson(item.getAsJsonObject(), l, me));
            o.add("sourceList", items);
        }
        return o;
    }

    /** A catalogue item (CatalogData; also an OrgBean row in the live lists). */
    private JsonObject itemJson(JsonObject item, JsonObject lesson, User me) {
        JsonObject o = item.deepCopy();
        o.add("createDate", lesson.get("publishTime"));
        o.addProperty("lessonId", s(lesson, "id"));
        o.addProperty("lessonName", s(lesson, "lessonName"));
        o.addProperty("lessonType", s(lesson, "lessonType"));
        o.addProperty("expertId", s(lesson, "expertId"));
        o.addProperty("sourceImg", s(lesson, "lessonImg"));
        o.addProperty("sourceType", s(lesson, "lessonType"));
        if ("3".equals(s(lesson, "lessonType"))) o.addProperty("isReserve", flag(appoints, me, s(item, "id"), s(lesson, "id")));
        return o;
    }

    private List<JsonObject> lives(Predicate<JsonObject> lessonFilter, User me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : filter("lessons", l -> "3".equals(s(l, "lessonType")) && lessonFilter.test(l))) {
            for (JsonElement item : l.getAsJsonArray("sourceList")) list.add(itemJson(item.getAsJsonObject(), l, me));
        }
        return list;
    }

    private JsonObject articleJson(JsonObject a, User me) {
        JsonObject o = a.deepCopy();
        String id = s(a, "id");
        o.addProperty("authorName", s(find("experts", s(a, "expertId")), "expertName"));
        o.addProperty("category", s(find("categories", s(a, "categoryId")), "name"));
        o.addProperty("sourceType", "4");
        o.addProperty("collectCount", count(collects, id, "4"));
        o.addProperty("commentCount", commentCount("4", id));
        o.addProperty("isCollected", flag(collects, me, id, "4"));
        return o;
    }

    private JsonElement articleDetail(JsonObject a, User me) {
        JsonObject o = articleJson(a, me), expert = find("experts", s(a, "expertId"));
        o.addProperty("authorId", s(a, "expertId"));
        o.addProperty("authorImg", s(expert, "expertAvatar"));
        return o;
    }

    private JsonElement orgSources(JsonObject q) {
        String type = s(q, "sourceType");
        List<JsonObject> list = new ArrayList<>();
        if (type.isEmpty() || "0".equals(type) || "4".equals(type)) {
            for (JsonObject a : filter("articles", a -> s(a, "orgId").equals(s(q, "orgId")))) {
                list.add(recordJson(new Rec(s(a, "id"), null, s(a, "id"), "4"), "articles"));
            }
        }
        return page(list, q);
    }

    // ---- what users do ----

    private JsonElement add(List<Rec> list, User me, String id, String type, Map<String, String> scheme) {
        String table = scheme.get(type);
        if (table == null || find(table, id) == null) throw new Refusal("内容不存在");
        if (mine(list, me, type).stream().noneMatch(r -> r.id.equals(id))) list.add(new Rec(next("r"), me.id, id, type));
        return null;
    }

    private JsonElement remove(List<Rec> list, User me, String id) {
        if (!list.removeIf(r -> r.userId.equals(me.id) && r.id.equals(id))) throw new Refusal("记录不存在");
        return null;
    }

    private JsonObject viewed(User me, String type, JsonObject target) {
        if (me != null) {
            String id = s(target, "id");
            views.removeIf(r -> r.userId.equals(me.id) && r.id.equals(id) && r.type.equals(type));
            views.add(new Rec(next("r"), me.id, id, type));
        }
        return target;
    }

    /** The user's records of one type, newest first, as CollectBeans. */
    private List<JsonObject> records(List<Rec> list, User me, String type, Map<String, String> scheme) {
        List<JsonObject> out = new ArrayList<>();
        List<Rec> recs = mine(list, me, type);
        Collections.reverse(recs);
        for (Rec r : recs) {
            JsonObject o = recordJson(r, scheme.get(type));
            if (list == purchases) o.addProperty("id", r.id);
            out.add(o);
        }
        return out;
    }

    /** A CollectBean for a record: the source, target and plain name/img groups all name the same thing. */
    private JsonObject recordJson(Rec r, String table) {
        JsonObject e = find(table, r.id), o = new JsonObject();
        String name = s(e, NAME.get(table)), img = s(e, IMG.get(table));
        o.addProperty("id", r.rid);
        o.addProperty("userId", r.userId);
        o.addProperty("createDate", r.time);
        o.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(r.time)));
        for (String g : new String[]{"source", "target"}) {
            o.addProperty(g + "Id", r.id);
            o.addProperty(g + "Type", r.type);
            o.addProperty(g + "Name", name);
            o.addProperty(g + "Img", img);
        }
        o.addProperty("name", name);
        o.addProperty("img", img);
        o.addProperty("linkId", r.id);
        o.addProperty("type", r.type);
        o.addProperty("lessonType", s(e, "lessonType"));
        o.addProperty("childType", s(e, "lessonType"));
        o.addProperty("authorName", s(find("experts", s(e, "expertId")), "expertName"));
        o.addProperty("articleProven", s(e, "articleProven"));
        o.addProperty("proven", s(e, "articleProven"));
        o.add("imgList", e.has("imgList") ? e.get("imgList") : new JsonArray());
        o.addProperty("targetInfo", s(e, "experts".equals(table) ? "expertInfo" : "orgs".equals(table) ? "orgInfo" : "lessonInfo"));
        o.addProperty("targetPrice", s(e, "experts".equals(table) ? "expertPrice" : "lessonPrice"));
        String contentType = "experts".equals(table) ? "2" : "lessons".equals(table) ? "3" : "articles".equals(table) ? "4" : "6";
        o.addProperty("collectCount", count(collects, r.id, contentType));
        o.addProperty("commentCount", commentCount(contentType, r.id));
        o.addProperty("followCount", count(follows, r.id, contentType));
        return o;
    }

    private JsonElement appoint(User me, String itemId, boolean save) {
        for (JsonObject l : filter("lessons", l -> "3".equals(s(l, "lessonType")))) {
            for (JsonElement item : l.getAsJsonArray("sourceList")) {
                if (!itemId.equals(s(item.getAsJsonObject(), "id"))) continue;
                if (!"0".equals(s(item.getAsJsonObject(), "liveStatus"))) throw new Refusal("该直播不可预约");
                boolean has = "1".equals(flag(appoints, me, itemId, s(l, "id")));
                if (save && !has) appoints.add(new Rec(next("r"), me.id, itemId, s(l, "id")));
                if (!save && has) appoints.removeIf(r -> r.userId.equals(me.id) && r.id.equals(itemId));
                return null;
            }
        }
        throw new Refusal("直播不存在");
    }

    private JsonElement commentSave(User me, JsonObject q) {
        JsonObject c = posted(me, q, "cm");
        c.addProperty("type", need(q, "type"));
        c.addProperty("linkId", need(q, "linkId"));
        c.addProperty("score", Math.max(0, Math.min(5, q.has("score") ? q.get("score").getAsInt() : 0)));
        comments.add(c);
        return null;
    }

    private JsonElement replySave(User me, JsonObject q) {
        JsonObject comment = comments.stream().filter(c -> s(c, "id").equals(s(q, "commentId"))).findFirst()
                .orElseThrow(() -> new Refusal("评论不存在"));
        JsonObject r = posted(me, q, "rp");
        r.addProperty("commentId", s(comment, "id"));
        r.addProperty("type", s(comment, "type"));
        r.addProperty("linkId", s(comment, "linkId"));
        User to = users.values().stream().filter(u -> u.id.equals(s(q, "toUserId"))).findFirst().orElse(null);
        r.addProperty("toUserId", to == null ? "" : to.id);
        r.addProperty("toUserName", to == null ? "" : userName(to));
        replies.add(r);
        return null;
    }

    private JsonElement ask(User me, JsonObject q) {
        if (find("experts", s(q, "expertId")) == null) throw new Refusal("专家不存在");
        JsonObject x = posted(me, q, "qs");
        x.addProperty("expertId", s(q, "expertId"));
        x.addProperty("title", s(q, "content"));
        x.addProperty("status", "0");
        questions.add(x);
        return null;
    }

    private JsonElement answer(User me, JsonObject q) {
        JsonObject question = questions.stream().filter(x -> s(x, "id").equals(s(q, "questionId"))).findFirst()
                .orElseThrow(() -> new Refusal("问题不存在"));
        JsonObject a = posted(me, q, "an");
        a.addProperty("questionId", s(question, "id"));
        a.addProperty("expertId", s(question, "expertId"));
        a.addProperty("title", s(q, "content"));
        answers.add(a);
        question.addProperty("status", "1");
        return null;
    }

    /** The common part of a comment, reply, question or answer: who wrote what, when. */
    private JsonObject posted(User me, JsonObject q, String prefix) {
        JsonObject o = new JsonObject();
        o.addProperty("id", next(prefix));
        o.addProperty("userId", me.id);
        o.addProperty("userName", userName(me));
        o.addProperty("content", need(q, "content"));
        o.addProperty("isExpert", "0");
        o.addProperty("createDate", System.currentTimeMillis());
        return o;
    }

    private int commentCount(String type, String linkId) {
        return (int) comments.stream().filter(c -> s(c, "type").equals(type) && s(c, "linkId").equals(linkId)).count();
    }

    /** Stored posts matching the filter, newest first, with their live counts. */
    private List<JsonObject> newest(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!keep.test(list.get(i))) continue;
            JsonObject o = list.get(i).deepCopy();
            String id = s(o, "id");
            if (list == comments) o.addProperty("replyCount", String.valueOf(replies.stream().filter(r -> s(r, "commentId").equals(id)).count()));
            if (list == questions) o.addProperty("answerCount", answers.stream().filter(a -> s(a, "questionId").equals(id)).count());
            out.add(o);
        }
        return out;
    }

    // ---- wallet, orders, buying ----

    private JsonElement walletJson(User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", me.walletId);
        o.addProperty("userId", me.id);
        o.addProperty("isVip", "0");
        o.addProperty("frzBalance", 0);
        o.addProperty("balance", me.balance);
        o.addProperty("createDate", me.createDate);
        return o;
    }

    private JsonElement walletRows(User me, String walletId, JsonObject q) {
        if (!walletId.isEmpty() && !walletId.equals(me.walletId)) throw new Refusal("钱包不存在");
        return page(newest(walletRows, w -> s(w, "walletId").equals(me.walletId)), q);
    }

    private void walletRow(User u, String orderId, String targetType, String targetName, String type, double amount) {
        JsonObject w = new JsonObject();
        w.addProperty("id", next("wl"));
        w.addProperty("walletId", u.walletId);
        w.addProperty("userId", u.id);
        w.addProperty("orderId", orderId);
        w.addProperty("targetType", targetType);
        w.addProperty("targetName", targetName);
        w.addProperty("type", type);
        w.addProperty("balance", amount);
        w.addProperty("createDate", System.currentTimeMillis());
        walletRows.add(w);
    }

    private JsonElement pay(User me, String id, String type) {
        String table = PAYABLE.get(type);
        if (table == null) throw new Refusal("不支持的购买类型");
        JsonObject wares = find(table, id);
        if (wares == null) throw new Refusal("商品不存在");
        if ("1".equals(flag(purchases, me, id, type))) throw new Refusal("已购买");
        if ("3".equals(s(wares, "isVipOrPrice"))) throw new Refusal("会员课程，请加入会员");
        BigDecimal price = wares.get("experts".equals(table) ? "expertPrice" : "lessonPrice").getAsBigDecimal();
        if (me.balance.compareTo(price) < 0) throw new Refusal("余额不足，未支付");
        me.balance = me.balance.subtract(price);
        purchases.add(new Rec(next("r"), me.id, id, type));
        JsonObject o = new JsonObject();
        String orderId = next("od");
        o.addProperty("id", orderId);
        o.addProperty("orderCode", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + orderId);
        o.addProperty("userId", me.id);
        o.addProperty("userName", userName(me));
        o.addProperty("type", type);
        o.addProperty("typeName", "2".equals(type) ? "购买课题" : "订阅专家");
        o.addProperty("waresId", id);
        o.addProperty("waresName", s(wares, NAME.get(table)));
        o.addProperty("waresImg", s(wares, IMG.get(table)));
        o.addProperty("price", price);
        o.addProperty("status", "0");
        orders.add(o);
        walletRow(me, orderId, type, s(wares, NAME.get(table)), "0", price.doubleValue());
        return null;
    }

    // ---- helpers ----

    private String next(String prefix) {
        return prefix + (++seq);
    }

    /** A field as a string, "" when absent or null. */
    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String need(JsonObject q, String key) {
        String v = s(q, key).trim();
        if (v.isEmpty()) throw new Refusal("缺少参数：" + key);
        return v;
    }

    /** An empty filter in the request matches everything. */
    private static boolean matches(JsonObject q, String key, JsonObject o) {
        return s(q, key).isEmpty() || s(q, key).equals(s(o, key));
    }

    private static boolean contains(JsonObject o, String key, String part) {
        return s(o, key).contains(part.trim());
    }

    private List<JsonObject> filter(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> map(List<JsonObject> list, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(f.apply(o));
        return out;
    }

    private JsonObject find(String table, String id) {
        List<JsonObject> found = filter(table, o -> s(o, "id").equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Like find, but an unknown id is refused. */
    private JsonObject get(String table, String id) {
        JsonObject o = find(table, id);
        if (o == null) throw new Refusal("内容不存在");
        return o;
    }

    private List<Rec> mine(List<Rec> list, User me, String type) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : list) if (r.userId.equals(me.id) && r.type.equals(type)) out.add(r);
        return out;
    }

    private static int count(List<Rec> list, String id, String type) {
        return (int) list.stream().filter(r -> r.id.equals(id) && r.type.equals(type)).count();
    }

    private static String flag(List<Rec> list, User me, String id, String type) {
        return me != null && list.stream().anyMatch(r -> r.userId.equals(me.id) && r.id.equals(id) && r.type.equals(type)) ? "1" : "0";
    }

    private JsonObject page(List<JsonObject> all, JsonObject q) {
        int size = q.has("pageSize") ? q.get("pageSize").getAsInt() : PAGE_SIZE;
        return page(all, q.has("currPage") ? q.get("currPage").getAsInt() : 1, size);
    }

    /** One page with the paging fields of CommData. */
    private JsonObject page(List<JsonObject> all, int currPage, int size) {
        currPage = Math.max(1, currPage);
        size = Math.max(1, size);
        int pages = Math.max(1, (int) Math.ceil(all.size() / (double) size));
        int from = (int) Math.min((long) (currPage - 1) * size, all.size()), to = (int) Math.min((long) from + size, all.size());
        JsonObject o = new JsonObject();
        o.add("list", gson.toJsonTree(all.subList(from, to)));
        o.addProperty("pageSize", size);
        o.addProperty("startRow", to > from ? from + 1 : 0);
        o.addProperty("endRow", to);
        o.addProperty("isFirstPage", currPage == 1);
        o.addProperty("isLastPage", currPage >= pages);
        o.addProperty("hasNextPage", currPage < pages);
        o.addProperty("nextPage", currPage < pages ? currPage + 1 : 0);
        o.addProperty("lastPage", pages);
        return o;
    }
}
