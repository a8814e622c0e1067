// Stand-in for the shop's backend server (the API of ApiRepositoryDelegate): in memory, seeded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves /api/merchant/**, /api/member/** and /api/common/oss/upload on 127.0.0.1 with the envelope
 * {code,msg,data}, plus GET /img/&lt;name&gt; (a generated solid-colour PNG) and GET /files/&lt;name&gt; (uploads).
 */
public class ShopServer {
    private static final String KEY = "GxMerchantKey123";
    private static final Set<Integer> PAID = Set.of(2, 3, 4, 6, 7);
    private static final String[] ADDRESS = {"name", "phone", "province", "provinceCode", "city", "cityCode", "area",
            "areaCode", "detailAddress"};
    private static final String[] MEMBER_ORDER = {"id", "orderNo", "memberId", "addressDetail", "latitude", "longitude",
            "contactPerson", "contactPhone", "expectedDeliveryStart", "expectedDeliveryEnd", "entryPassword",
            "hasElevator", "isUrgent", "garageHeightLimit"};

    private final HttpServer http;
    private final String base;
    private final JsonObject db;
    /**
     * Tokens are kept only in this map and never expire. One stays valid until logout removes it
     * or the server stops, and a restart drops them all.
     */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Object[]> files = new ConcurrentHashMap<>();
    private final Random random = new Random();
    /** Paths (as routed, e.g. "common/oss/upload") that answer with an error code, as a failing server would. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    private long nextId = 10000;

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server at " + s.baseUrl());
    }

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        db = seed();
        // The seeded version's downloadUrl: the app downloads it, and its own package check refuses it, since no
        // package signed like the installed app exists here.
        files.put("/files/update.apk", new Object[]{"application/vnd.android.package-archive", "update package stand-in".getBytes(UTF_8)});
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state (tables by name); lock on this server while touching it from another thread. */
    public JsonObject db() {
        return db;
    }

    private JsonObject seed() throws IOException {
        String text;
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            text = new String(in.readAllBytes(), UTF_8).replace("{base}", base);
        }
        // {D-3} / {D+1}: a date relative to today, so "today" and the current quarter hold orders.
        text = Pattern.compile("\\{D([+-]\\d+)}").matcher(text)
                .replaceAll(r -> LocalDate.now().plusDays(Integer.parseInt(r.group(1))).toString());
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        JsonObject defaults = root.remove("defaults").getAsJsonObject();
        for (Map.Entry<String, JsonElement> d : defaults.entrySet()) {
            for (JsonElement row : root.getAsJsonArray(d.getKey())) {
                absent(row.getAsJsonObject(), d.getValue().getAsJsonObject());
            }
        }
        fill(root);
        return root;
    }

    private static void fill(JsonObject root) {
        for (JsonElement g : root.getAsJsonArray("goods")) {
            JsonObject o = g.getAsJsonObject();
            names(root, o);
            o.addProperty("unitName", name(root, "units", s(o, "unitId"), "unitName"));
        }
        for (JsonElement a : root.getAsJsonArray("goodsApplies")) names(root, a.getAsJsonObject());
        for (JsonElement o : root.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            for (JsonElement it : order.getAsJsonArray("memberOrderDetailDTOS")) item(root, it.getAsJsonObject());
            if (!order.has("totalAmount")) order.addProperty("totalAmount", sum(order.getAsJsonArray("memberOrderDetailDTOS"), "price", "quantity"));
            if (!order.has("placeOrderTime")) order.add("placeOrderTime", order.get("createTime"));
        }
        for (JsonElement f : root.getAsJsonArray("refunds")) {
            JsonObject r = f.getAsJsonObject();
            for (JsonElement it : r.getAsJsonArray("memberOrderRefundDetailDTOList")) {
                JsonObject i = it.getAsJsonObject();
                item(root, i);
                i.addProperty("refundAmount", d(i, "refundPrice").multiply(d(i, "refundQuantity")));
            }
            if (!r.has("refundTotalAmount")) r.addProperty("refundTotalAmount", sum(r.getAsJsonArray("memberOrderRefundDetailDTOList"), "refundPrice", "refundQuantity"));
        }
    }

    /** Fills an order or refund line with its goods' names, unit, size and first image. */
    private static void item(JsonObject root, JsonObject i) {
        JsonObject g = find(root.getAsJsonArray("goods"), s(i, "goodsId"));
        if (g == null) return;
        for (String k : new String[]{"goodsName", "brandName", "specName", "unitName", "length", "width", "height", "weight"}) {
            if (!i.has(k) && g.has(k)) i.add(k, g.get(k));
        }
        if (!i.has("goodsImg")) i.addProperty("goodsImg", s(g, "coverImageUrl").split(",")[0]);
    }

    private static void names(JsonObject root, JsonObject apply) {
        apply.addProperty("brandName", name(root, "brands", s(apply, "brandId"), "brandName"));
        apply.addProperty("specName", name(root, "specs", s(apply, "specId"), "specName"));
    }

    private static String name(JsonObject root, String table, String id, String key) {
        JsonObject o = find(root.getAsJsonArray(table), id);
        return o == null ? null : s(o, key);
    }

    private static BigDecimal sum(JsonArray lines, String price, String qty) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonElement e : lines) t = t.add(d(e.getAsJsonObject(), price).multiply(d(e.getAsJsonObject(), qty)));
        return t;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/") || path.startsWith("/files/")) {
            serveFile(ex, path);
            return;
        }
        JsonObject env = new JsonObject();
        try {
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonElement json = null;
            Object[] file = null;
            if (ct.startsWith("application/x-www-form-urlencoded")) p.putAll(params(new String(body, UTF_8)));
            else if (ct.startsWith("multipart/")) file = part(body, ct);
            else if (body.length > 0) json = JsonParser.parseString(new String(body, UTF_8));
            if (json != null && json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
                }
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Object data;
            synchronized (this) {
                data = route(path.replaceFirst("^/api/(merchant/)?", ""), p, json, file,
                        auth == null ? null : auth.replaceFirst("^Bearer\\s+", "").trim());
            }
            env.addProperty("code", 200);
            env.addProperty("msg", "操作成功");
            env.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data
                    : data instanceof Boolean ? new JsonPrimitive((Boolean) data) : new JsonPrimitive(data.toString()));
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
            env.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            env.addProperty("code", 500);
            env.addProperty("msg", "服务器错误：" + e);
            env.add("data", JsonNull.INSTANCE);
        }
        send(ex, 200, "application/json;charset=UTF-8", env.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/img/")) {
            // Any /img/ name gets a generated 32x32 PNG in this stub, never a stored image.
            // Masking the path's hash with 0x7f7f7f and adding 0x404040 keeps each colour channel
            // between 0x40 and 0xBF, so one name always gives the same mid-tone colour.
            send(ex, 200, "image/png", png((path.hashCode() & 0x7f7f7f) + 0x404040));
            return;
        }
        Object[] f = files.get(path);
        if (f == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, (String) f[0], (byte[]) f[1]);
    }

    private Object route(String m, Map<String, String> p, JsonElement body, Object[] file, String token) {
        // A path listed in failing answers code 500 with a busy message before any other check,
        // login included, so one endpoint can be made to fail on demand.
        if (failing.contains(m)) throw fail("服务器繁忙，请稍后再试");
        switch (m) {
            case "login": {
                JsonObject me = rows("merchants").filter(x -> eq(x, "phone", need(p, "phone"))).findFirst().orElse(null);
                if (me == null || !s(me, "password").equals(decrypt(need(p, "password")))) throw fail("手机号或密码错误");
                String t = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
                tokens.put(t, me);
                JsonObject r = new JsonObject();
                r.addProperty("accessToken", t);
                r.add("merchantInfoDTO", info(me));
                return r;
            }
            case "getSmsCode": {
                String phone = need(p, "phone");
                if (rows("merchants").noneMatch(x -> eq(x, "phone", phone))) throw fail("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                // The code is kept only in smsCodes and printed to standard output. This stub
                // sends no message to the phone.
                System.out.println("[ShopServer] SMS code for " + phone + ": " + code);
                return true;
            }
            case "forgetPassword": {
                String phone = need(p, "phone");
                if (!need(p, "code").equals(smsCodes.get(phone))) throw fail("验证码错误");
                JsonObject me = rows("merchants").filter(x -> eq(x, "phone", phone)).findFirst().orElseThrow(() -> fail("该手机号未注册"));
                me.addProperty("password", decrypt(need(p, "newPassword")));
                smsCodes.remove(phone);
                return null;
            }
            default:
        }
        // Once the token is known, the caller reaches every route below. In this stub, orders,
        // refunds, activity applications and addresses are read and changed with no check of which
        // merchant they belong to.
        JsonObject me = token == null ? null : tokens.get(token);
        if (me == null) throw new Fail(401, "登陆状态失效，请重新登录");
        String tail = m.substring(m.lastIndexOf('/') + 1);
        if (m.startsWith("memberOrder/getById/")) return orderRow(get("orders", tail), me);
        if (m.startsWith("memberOrder/cancel/")) {
            JsonObject o = get("orders", tail);
            if (!Set.of(-1, 0, 1, 7).contains(i(o, "state"))) throw fail("当前订单状态不能取消");
            o.addProperty("state", 5);
            return null;
        }
        if (m.startsWith("memberOrderRefund/getById/")) return refundRow(get("refunds", tail));
        if (m.startsWith("merchantAddress/remove/")) {
            JsonObject a = get("addresses", tail);
            t("addresses").remove(a);
            return a;
        }
        switch (m) {
            case "logout":
                tokens.remove(token);
                return true;
            case "changePassword":
                if (!s(me, "password").equals(decrypt(need(p, "oldPassword")))) throw fail("原密码错误");
                me.addProperty("password", decrypt(need(p, "newPassword")));
                return null;
            case "merchantInfo/getInfo":
                return info(me);
            case "merchantInfo/update":
                put(me, p, "doorImg", "merchantName");
                return info(me);
            case "feedback/add": {
                JsonObject f = row("feedbacks");
                need(p, "content");
                put(f, p, "img", "content");
                return null;
            }
            case "common/oss/upload": {
                if (file == null) throw fail("请选择文件");
                String n = (String) file[2];
                String path = "/files/" + newId() + (n.contains(".") ? n.substring(n.lastIndexOf('.')) : "");
                files.put(path, new Object[]{file[0], file[1]});
                return base + path;
            }
            case "appVersion/getByAppNameAndPlatform":
                return rows("versions").filter(v -> eq(v, "appName", need(p, "appName")) && eq(v, "platform", p.get("platform")))
                        .findFirst().orElseThrow(() -> fail("暂无版本信息"));

            case "productCategory/list": {
                boolean plat = "true".equals(p.get("isPlatform"));
                return arr(rows("categories").filter(c -> plat || used(p, "categoryId", c)
                        || rows("subcategories").anyMatch(x -> x.has("merchantId") && eq(x, "categoryId", s(c, "id")))));
            }
            case "productSubcategory/list": {
                boolean plat = "true".equals(p.get("isPlatform"));
                return arr(rows("subcategories").filter(x -> eq(x, "categoryId", p.get("categoryId"))
                        && (plat || x.has("merchantId") || used(p, "subcategoryId", x))));
            }
            case "productSubcategory/add": {
                get("categories", need(p, "categoryId"));
                JsonObject x = row("subcategories");
                x.addProperty("categoryId", Long.valueOf(p.get("categoryId")));
                x.addProperty("subcategoryName", need(p, "subcategoryName"));
                x.add("merchantId", me.get("merchantId"));
                return x;
            }
            case "productBrand/list":
                return brands(p, me);
            case "productBrand/list2":
                p.put("isPlatform", "true");
                return brands(p, me);
            case "productBrand/add": {
                JsonObject b = row("brands");
                b.addProperty("brandName", need(p, "brandName"));
                b.addProperty("createTime", now());
                b.addProperty("updateTime", now());
                b.add("merchantId", me.get("merchantId"));
                return b;
            }
            case "merchantBrandSort/addOrUpdate":
                for (JsonElement e : body.getAsJsonArray()) {
                    JsonObject x = e.getAsJsonObject();
                    JsonObject r = rows("brandSorts").filter(y -> eq(y, "merchantId", s(me, "merchantId"))
                            && eq(y, "subcategoryId", s(x, "subcategoryId")) && eq(y, "brandId", s(x, "brandId")))
                            .findFirst().orElseGet(() -> row("brandSorts"));
                    r.add("merchantId", me.get("merchantId"));
                    r.add("subcategoryId", x.get("subcategoryId"));
                    r.add("brandId", x.get("brandId"));
                    r.add("sort", x.get("sort"));
                }
                return null;
            case "productSpec/list":
                return arr(rows("specs").filter(x -> eq(x, "categoryId", p.get("categoryId"))));
            case "productSpec/add": {
                JsonObject x = row("specs");
                x.addProperty("categoryId", Long.valueOf(need(p, "categoryId")));
                x.addProperty("specName", need(p, "specName"));
                return x;
            }
            case "productUnit/list":
                return t("units");
            case "productUnit/add": {
                JsonObject x = row("units");
                x.addProperty("unitName", need(p, "unitName"));
                return x;
            }
            case "goods/list":
                return arr(scope(p).filter(g -> eq(g, "categoryId", p.get("categoryId")) && eq(g, "subcategoryId", p.get("subcategoryId"))
                        && eq(g, "brandId", p.get("brandId"))).map(this::goodsRow).sorted(Comparator.comparingInt(g -> i(g, "sort"))));
            case "goodsSku/updateState": {
                JsonObject k = get("skus", need(p, "id"));
                int st = Integer.parseInt(need(p, "state"));
                if (st != 0 && st != 1) throw fail("状态不正确");
                k.addProperty("state", st);
                return k;
            }
            case "goodsSku/addOrUpdate": {
                JsonObject b = body.getAsJsonObject();
                JsonObject k = b.has("id") ? get("skus", s(b, "id")) : sku(need(p, "goodsId"));
                if (k == null) {
                    get("goods", p.get("goodsId"));
                    k = row("skus");
                    k.addProperty("goodsId", Long.valueOf(p.get("goodsId")));
                    k.addProperty("state", 1);
                    k.addProperty("sort", 0);
                }
                k.addProperty("amount", money(need(p, "amount")));
                for (String key : new String[]{"description", "coverImageUrl", "detailImageUrl1", "detailImageUrl2", "detailImageUrl3", "sort"}) {
                    if (b.has(key)) k.add(key, b.get(key));
                }
                return goodsRow(get("goods", s(k, "goodsId")));
            }
            case "merchantGoodsApply/list":
                return page(rows("goodsApplies").filter(a -> like(a, p.get("goodsName"), "goodsName"))
                        .sorted(Comparator.comparingLong(a -> -Long.parseLong(s(a, "id")))), p);
            case "merchantGoodsApply/addOrUpdate": {
                JsonObject b = body.getAsJsonObject();
                need(p, "goodsName");
                need(p, "categoryId");
                need(p, "subcategoryId");
                JsonObject a = b.has("id") ? get("goodsApplies", s(b, "id")) : row("goodsApplies");
                a.keySet().removeIf(k -> !k.equals("id") && !k.equals("createTime")); // an edit resubmits the whole form
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    if (e.getKey().equals("id")) continue;
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty()) a.remove(e.getKey());
                    else a.add(e.getKey(), e.getValue());
                }
                names(db, a);
                a.addProperty("state", 0);
                a.addProperty("status", 0);
                a.addProperty("remark", "");
                a.addProperty(b.has("id") ? "updateTime" : "createTime", now());
                return a;
            }

            case "memberOrder/list": {
                String st = p.get("state"), q = p.get("query");
                return page(rows("orders").filter(o -> eq(o, "state", st) && (like(o, q, "orderNo", "contactPerson", "contactPhone", "addressDetail")
                        || items(o).anyMatch(it -> like(it, q, "goodsName")))).map(o -> orderRow(o, me)), p);
            }
            case "memberOrder/receiving": {
                JsonObject o = get("orders", need(p, "id"));
                if (i(o, "state") != 0) throw fail("订单不是待接单状态");
                fees(o, p);
                o.addProperty("state", 1);
                return null;
            }
            case "memberOrder/deliver": {
                JsonObject o = get("orders", need(p, "id"));
                if (i(o, "state") != 2) throw fail("订单不是备货中状态");
                put(o, p, "deliverRemark", "deliverImg");
                o.addProperty("state", 3);
                return true;
            }
            case "memberOrder/pay":
            case "member/memberOrder/pay": {
                JsonObject o = get("orders", need(p, "id"));
                if (i(o, "state") != 1) throw fail("订单不是待付款状态");
                put(o, p, "payImg", "payRemark");
                o.addProperty("state", 2);
                return true;
            }
            case "member/memberCart/selectionAddCart": {
                JsonObject o = get("orders", need(p, "memberOrderId"));
                if (i(o, "state") != -1) throw fail("订单不是待选品状态");
                JsonObject k = sku(need(p, "goodsId"));
                if (k == null || i(k, "state") != 1) throw fail("商品未上架");
                JsonObject it = new JsonObject();
                it.add("goodsId", k.get("goodsId"));
                it.addProperty("quantity", Integer.parseInt(need(p, "quantity")));
                it.add("price", k.get("amount"));
                item(db, it);
                o.getAsJsonArray("memberOrderDetailDTOS").add(it);
                o.addProperty("totalAmount", sum(o.getAsJsonArray("memberOrderDetailDTOS"), "price", "quantity"));
                return true;
            }

            case "memberOrderRefund/list": {
                String q = p.get("query");
                return page(rows("refunds").filter(r -> eq(r, "memberOrderId", p.get("memberOrderId"))).map(this::refundRow)
                        .filter(r -> like(r, q, "refundNo", "memberName", "memberPhone") || like(r.getAsJsonObject("memberOrderDTO"), q, "orderNo", "contactPerson", "contactPhone")), p);
            }
            case "memberOrderRefund/agreeRefund": {
                String id = need(p, "id");
                // OrderDetailFragment sends the order's id: then the order's pending return is meant.
                JsonObject r = byId("refunds", id);
                if (r == null) r = rows("refunds").filter(x -> eq(x, "memberOrderId", id) && i(x, "state") == 0).findFirst()
                        .orElseThrow(() -> fail("退货记录不存在"));
                if (i(r, "state") != 0) throw fail("该退货已审核");
                int st = Integer.parseInt(need(p, "state"));
                if (st == 2) {
                    r.addProperty("state", 2);
                    r.addProperty("refundRemark", need(p, "refundRemark"));
                } else if (st == 1 || st == 3) {
                    r.addProperty("refundPayAmount", d(r, "refundTotalAmount").subtract(fees(r, p)).max(BigDecimal.ZERO));
                    r.addProperty("state", 3);
                    put(r, p, "refundRemark");
                } else {
                    throw fail("审核状态不正确");
                }
                return refundRow(r);
            }
            case "memberOrderRefund/agreeRefundAmount": {
                JsonObject r = get("refunds", need(p, "id"));
                if (i(r, "state") != 3) throw fail("该退货不是待付款状态");
                r.addProperty("refundImg", need(p, "refundImg"));
                put(r, p, "refundRemark");
                r.addProperty("state", 1);
                return true;
            }
            case "memberInfo/getInfo":
                return get("members", need(p, "memberId"));

            case "memberActivityApply/list": {
                String q = p.get("query");
                return page(rows("activityApplies").filter(a -> like(a, q, "activityTitle", "orderNo", "memberName")), p);
            }
            case "memberActivityApply/update": {
                JsonObject a = get("activityApplies", need(p, "id"));
                if (i(a, "auditStatus") != 0) throw fail("该申请已审核");
                int st = Integer.parseInt(need(p, "auditStatus"));
                if (st == 1) a.addProperty("merchantPayImg", need(p, "merchantPayImg"));
                else if (st == 2) need(p, "auditRemark");
                else throw fail("审核状态不正确");
                a.addProperty("auditStatus", st);
                put(a, p, "auditRemark");
                return a;
            }
            case "report/getOrderData":
                return report(p);
            case "report/getMonthSalesData": {
                JsonArray out = new JsonArray();
                String from = p.getOrDefault("startDate", today()), to = p.getOrDefault("endDate", today());
                for (YearMonth ym = YearMonth.parse(from.substring(0, 7)); !ym.isAfter(YearMonth.parse(to.substring(0, 7))); ym = ym.plusMonths(1)) {
                    String key = ym.toString();
                    JsonObject x = new JsonObject();
                    x.addProperty("month", key);
                    x.addProperty("totalAmount", rows("orders").filter(o -> PAID.contains(i(o, "state")) && s(o, "createTime").startsWith(key))
                            .map(o -> d(o, "totalAmount")).reduce(BigDecimal.ZERO, BigDecimal::add));
                    out.add(x);
                }
                return out;
            }

            case "merchantAddress/page": {
                // Total and pages count every row of the addresses table, and the records come
                // from that same whole table, whoever the caller is.
                int size = Math.max(1, num(p.get("size"), 10)), total = t("addresses").size();
                JsonObject r = new JsonObject();
                r.add("records", page(rows("addresses"), p));
                r.addProperty("total", total);
                r.addProperty("pages", (total + size - 1) / size);
                r.addProperty("current", num(p.get("current"), 1));
                r.addProperty("size", size);
                return r;
            }
            case "merchantAddress/add":
            case "merchantAddress/update": {
                JsonObject a = m.endsWith("add") ? row("addresses") : get("addresses", need(p, "id"));
                put(a, p, ADDRESS);
                for (String k : new String[]{"latitude", "longitude"}) if (p.containsKey(k)) a.addProperty(k, Double.valueOf(p.get(k)));
                if (m.endsWith("add")) {
                    a.add("memberId", me.get("merchantId"));
                    a.addProperty("status", 1);
                }
                setDefault(a, num(p.get("isDefault"), i(a, "isDefault")));
                return a;
            }
            case "merchantAddress/updateIsDefault": {
                JsonObject a = get("addresses", need(p, "id"));
                setDefault(a, num(p.get("isDefault"), 1));
                return a;
            }
            default:
                throw new Fail(404, "接口不存在：" + m);
        }
    }

    // ---- domain helpers ----

    private static JsonObject info(JsonObject me) {
        JsonObject r = me.deepCopy();
        r.remove("password");
        return r;
    }

    private JsonObject orderRow(JsonObject o, JsonObject me) {
        JsonObject r = o.deepCopy(), mi = new JsonObject();
        // The merchant fields on the returned order are taken from the calling merchant's record,
        // whatever merchant the stored order row may name.
        mi.add("doorImg", me.get("doorImg"));
        r.add("merchantInfoDTO", mi);
        r.add("merchantName", me.get("merchantName"));
        r.addProperty("memberOrderRefundCount", rows("refunds").filter(f -> eq(f, "memberOrderId", s(o, "id"))).count());
        return r;
    }

    private JsonObject refundRow(JsonObject f) {
        JsonObject r = f.deepCopy(), dto = new JsonObject(), o = byId("orders", s(f, "memberOrderId"));
        if (o != null) {
            for (String k : MEMBER_ORDER) if (o.has(k)) dto.add(k, o.get(k).deepCopy());
            JsonObject mb = byId("members", s(o, "memberId"));
            if (mb != null) {
                r.add("memberName", mb.get("memberName"));
                r.add("memberPhone", mb.get("phone"));
            }
        }
        r.add("memberOrderDTO", dto);
        return r;
    }

    private Stream<JsonObject> items(JsonObject order) {
        return StreamSupport.stream(order.getAsJsonArray("memberOrderDetailDTOS").spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private JsonObject sku(String goodsId) {
        return rows("skus").filter(k -> eq(k, "goodsId", goodsId)).findFirst().orElse(null);
    }

    /** The goods a listing covers: the whole platform catalogue, or only those the merchant sells (has a SKU of). */
    private Stream<JsonObject> scope(Map<String, String> p) {
        boolean plat = "true".equals(p.get("isPlatform"));
        return rows("goods").filter(g -> plat || sku(s(g, "id")) != null);
    }

    private boolean used(Map<String, String> p, String key, JsonObject o) {
        return scope(p).anyMatch(g -> s(o, "id").equals(s(g, key)));
    }

    private JsonObject goodsRow(JsonObject g) {
        JsonObject r = g.deepCopy(), k = sku(s(g, "id"));
        if (k == null) {
            r.addProperty("state", 0);
            return r;
        }
        r.add("goodsSkuId", k.get("id"));
        for (Map.Entry<String, JsonElement> e : k.entrySet()) {
            boolean blank = e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty();
            if (!e.getKey().equals("id") && !e.getKey().equals("goodsId") && !blank) r.add(e.getKey(), e.getValue());
        }
        return r;
    }

    /** Brands of the goods in the category/sub-category (all brands when neither is given on the platform side), in the merchant's order. */
    private JsonArray brands(Map<String, String> p, JsonObject me) {
        String cat = p.get("categoryId"), sub = p.get("subcategoryId");
        boolean all = "true".equals(p.get("isPlatform")) && blank(cat) && blank(sub);
        List<JsonObject> gs = scope(p).filter(g -> eq(g, "categoryId", cat) && eq(g, "subcategoryId", sub)).toList();
        Map<String, Integer> order = new HashMap<>();
        if (!blank(sub)) rows("brandSorts").filter(x -> eq(x, "merchantId", s(me, "merchantId")) && eq(x, "subcategoryId", sub))
                .forEach(x -> order.put(s(x, "brandId"), i(x, "sort")));
        return arr(rows("brands").filter(b -> all || gs.stream().anyMatch(g -> s(b, "id").equals(s(g, "brandId"))))
                .sorted(Comparator.comparingInt(b -> order.getOrDefault(s(b, "id"), Integer.MAX_VALUE))));
    }

    /** Stores the freight and carry fees sent (0 when absent) on the order or return; returns their sum. */
    private static BigDecimal fees(JsonObject o, Map<String, String> p) {
        BigDecimal freight = money(p.getOrDefault("freightAmount", "0")), carry = money(p.getOrDefault("carryAmount", "0"));
        if (freight.signum() < 0 || carry.signum() < 0) throw fail("费用不能为负数");
        o.addProperty("freightAmount", freight);
        o.addProperty("carryAmount", carry);
        return freight.add(carry);
    }

    private void setDefault(JsonObject a, int isDefault) {
        if (isDefault == 1) rows("addresses").forEach(x -> x.addProperty("isDefault", 0));
        a.addProperty("isDefault", isDefault);
    }

    private JsonObject report(Map<String, String> p) {
        String from = p.getOrDefault("startDate", today()), to = p.getOrDefault("endDate", today());
        List<JsonObject> orders = rows("orders").filter(o -> i(o, "state") != -1).filter(o -> {
            String day = s(o, "createTime").substring(0, 10);
            return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
        }).toList();
        List<JsonObject> paid = orders.stream().filter(o -> PAID.contains(i(o, "state"))).toList();
        BigDecimal amount = orders.stream().map(o -> d(o, "totalAmount")).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal payAmount = paid.stream().map(o -> d(o, "totalAmount")).reduce(BigDecimal.ZERO, BigDecimal::add);
        long users = orders.stream().map(o -> s(o, "memberId")).distinct().count();
        JsonObject st = new JsonObject();
        // Here visitorCount is the same distinct-member count as orderUserCount. The stub counts
        // no visits of its own.
        st.addProperty("visitorCount", users);
        st.addProperty("orderUserCount", users);
        st.addProperty("orderCount", orders.size());
        st.addProperty("orderAmount", amount.setScale(0, RoundingMode.HALF_UP).intValue());
        st.addProperty("payUserCount", paid.stream().map(o -> s(o, "memberId")).distinct().count());
        st.addProperty("payOrderCount", paid.size());
        st.addProperty("payAmount", payAmount);
        st.addProperty("avgOrderAmount", orders.isEmpty() ? 0 : amount.divide(BigDecimal.valueOf(orders.size()), 0, RoundingMode.HALF_UP).intValue());
        Map<String, BigDecimal> sales = new LinkedHashMap<>();
        for (JsonObject o : paid) items(o).forEach(it -> sales.merge(s(it, "goodsName"), d(it, "price").multiply(d(it, "quantity")), BigDecimal::add));
        List<Map.Entry<String, BigDecimal>> hot = new ArrayList<>(sales.entrySet());
        hot.sort(Map.Entry.<String, BigDecimal>comparingByValue().reversed());
        JsonArray goods = new JsonArray();
        for (int n = 0; n < hot.size() && n < 10; n++) {
            JsonObject g = new JsonObject();
            g.addProperty("rank", n + 1);
            g.addProperty("goodsName", hot.get(n).getKey());
            g.addProperty("salesAmount", hot.get(n).getValue().setScale(0, RoundingMode.HALF_UP).intValue());
            g.addProperty("radio", payAmount.signum() == 0 ? "0%" : hot.get(n).getValue().multiply(BigDecimal.valueOf(100)).divide(payAmount, 1, RoundingMode.HALF_UP) + "%");
            goods.add(g);
        }
        JsonObject r = new JsonObject();
        r.add("todayStats", st);
        r.add("hotGoodsVOS", goods);
        return r;
    }

    // ---- table helpers ----

    private JsonArray t(String table) {
        JsonArray a = db.getAsJsonArray(table);
        if (a == null) db.add(table, a = new JsonArray());
        return a;
    }

    private Stream<JsonObject> rows(String table) {
        return StreamSupport.stream(t(table).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private JsonObject row(String table) {
        JsonObject o = new JsonObject();
        o.addProperty("id", newId());
        t(table).add(o);
        return o;
    }

    private long newId() {
        return ++nextId;
    }

    private JsonObject byId(String table, String id) {
        return find(t(table), id);
    }

    private static JsonObject find(JsonArray a, String id) {
        if (id == null) return null;
        for (JsonElement e : a) if (id.equals(s(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject get(String table, String id) {
        JsonObject o = byId(table, id);
        if (o == null) throw fail("记录不存在：" + id);
        return o;
    }

    private static JsonArray arr(Stream<JsonObject> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    private static JsonArray page(Stream<JsonObject> s, Map<String, String> p) {
        int current = Math.max(1, num(p.get("current"), 1)), size = Math.max(1, num(p.get("size"), Integer.MAX_VALUE));
        return arr(s.skip((long) (current - 1) * size).limit(size));
    }

    private static void absent(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) if (!to.has(e.getKey())) to.add(e.getKey(), e.getValue().deepCopy());
    }

    private static void put(JsonObject o, Map<String, String> p, String... keys) {
        for (String k : keys) if (p.containsKey(k)) o.addProperty(k, p.get(k));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : new BigDecimal(v).intValue();
    }

    static BigDecimal d(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** A filter that matches anything when its value is not given. */
    private static boolean eq(JsonObject o, String k, String v) {
        return blank(v) || v.equals(s(o, k));
    }

    private static boolean like(JsonObject o, String q, String... keys) {
        if (blank(q)) return true;
        for (String k : keys) if (s(o, k) != null && s(o, k).contains(q.trim())) return true;
        return false;
    }

    private static boolean blank(String v) {
        return v == null || v.isEmpty();
    }

    private static int num(String v, int dflt) {
        return blank(v) ? dflt : Integer.parseInt(v);
    }

    private static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw fail("金额格式不正确：" + v);
        }
    }

    private static String need(Map<String, String> p, String k) {
        String v = p.get(k);
        if (blank(v)) throw fail("缺少参数：" + k);
        return v;
    }

    private static Fail fail(String msg) {
        return new Fail(500, msg);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String decrypt(String b64) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(b64.trim())), UTF_8);
        } catch (Exception e) {
            throw fail("密码格式错误");
        }
    }

    private static Map<String, String> params(String q) {
        Map<String, String> m = new HashMap<>();
        if (q == null) return m;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            m.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), UTF_8), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
        return m;
    }

    /** The multipart part named "file": {content type, bytes, file name}, or null. */
    private static Object[] part(byte[] body, String ct) {
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        for (String sec : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = sec.indexOf("\r\n\r\n");
            if (h < 0 || !sec.substring(0, h).contains("name=\"file\"")) continue;
            String head = sec.substring(0, h);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] data = sec.substring(h + 4, Math.max(h + 4, sec.length() - 2)).getBytes(ISO_8859_1);
            return new Object[]{type.find() ? type.group(1).trim() : "application/octet-stream", data, name.find() ? name.group(1) : "file"};
        }
        return null;
    }

    /** A 32x32 PNG of one colour. */
    private static byte[] png(int rgb) {
        int n = 32, row = 1 + 3 * n;
        byte[] raw = new byte[n * row];
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                int o = y * row + 1 + 3 * x;
                raw[o] = (byte) (rgb >> 16);
                raw[o + 1] = (byte) (rgb >> 8);
                raw[o + 2] = (byte) rgb;
            }
        }
        Deflater z = new Deflater();
        z.setInput(raw);
        z.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = z.deflate(buf);
        z.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(n).putInt(n).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", Arrays.copyOf(buf, len));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(ISO_8859_1));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
