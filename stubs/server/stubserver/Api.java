// Stands in for the app's backend: the in-memory state and the actions of the stand-in API server.
package stubserver;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import stubserver.StubServer.Req;
import stubserver.StubServer.Upload;

/*
 * Actions (paths relative to the base URL). Reply = the envelope {code, success, message, data};
 * Page<X> = {totalCount, pageSize, pageNumber, content:[X]}, paged by pageNumber/pageSize.
 * Paths starting with dealer/ or vehicle/qa/orders need the token (else code 401; HTTP 401 for the
 * two file downloads).
 *
 * GET    advert advertPositionNum                    -> [SysAdvertVo]
 * GET    android/version                             -> {versionCode, versionName, url}
 *        (after a forced release every other action answers code 508 until clients update)
 * POST   feedback phoneNumber, content
 * POST   login loginname, password                   -> DuUser with accessToken
 * POST   signup username, password (phone verified)  -> DuUser with accessToken
 * POST   logout
 * GET    smscode/todu|tofu sendType, phoneNumber     (code kept per phone, printed)
 * GET    smscode/verify phoneNumber, smsCode
 * PUT    smscode/verify/password username, newPassword, smsCode
 * GET    code/brands | code/brand/{id}/series | code/brand/series brandName
 * GET    code/series/model brandName, seriesName | code/series/{id}/model -> [VehicleModel]
 * GET    code/vehicle/new/list vehicleBrand, vehicleSeries, vehicleModel -> [VehicleNew]
 * GET    code/region [parentId]                      -> [Region]
 * GET    sellcars keywords, brand, series, model | sellcars/top10 -> Page<SellCar>; sellcars/{carNo}
 * GET    vehicle/qa/vehiclebrand | vehicle/qa/vehicleseries vehicleBrand
 * GET    vehicle/qa/goods keywords, vehicleBrand, vehicleSeries, vehicleModel -> Page<VehicleWarranty>
 * GET    vehicle/qa/goods/unique (brand, series, model) | vehicle/qa/goods/{goodsNo}
 * GET    vehicle/qa/orders -> Page<WarrantyOrder>; vehicle/qa/orders/{orderNo}
 * POST   vehicle/qa/orders goodsNo, goodsType, buyerName, buyerMobile, sellingPrice, remark
 * PUT    vehicle/qa/orders orderNo [goodsNo, goodsType, sellingPrice, remark]
 * PUT    vehicle/qa/orders/toreview|topay|tocancel orderNo
 * POST   vehicle/qa/orders/transfer/dopay/mobile orderNo, settlementItemId -> pay-page URL
 * GET    dealer -> DealerInfo; dealer/msg -> Page<MessageUser>; dealer/{msgId}/msg (marks read)
 * GET    dealer/tasks (counts); dealer/tasks/userorders|books|purchaseorders|qaorders -> Page
 * GET    dealer/du/user -> DuUser; POST dealer/du/user/{id} phoneNumber, realname, jobTitle, qq,
 *        wxid, address, userfacePic; POST dealer/du/user/userface userfacePicFile -> URL
 * PUT    dealer/du/user/mainbrand mainBrand | password/old oldPassword, newPassword | agree/protocol
 * GET    dealer/du/user/{id}/auth/identity -> DuAuth; POST dealer/du/user/auth/identity realname,
 *        idcardNo, entName, idcardFrontPicFile, idcardBackPicFile, idcardLivingBodyPicFile
 * GET    dealer/du/user/{id}/auth/enterprise -> DuEnterpriseAuth; POST dealer/du/user/auth/enterprise
 *        entName, entType, province, region, address, entLicensePicFile, entJobCredentialsPicFile
 * GET    dealer/du/user/enterprises entName -> DealerInfo (code 1006 if none)
 * POST   dealer/du/user/enterprise/join dealerId;  GET dealer/du/user/jobprove -> image/png
 * GET    dealer/pay/account/wallet/url -> URL
 * GET    dealer/sellcars sellState -> Page<SellCar>; dealer/sellcars/{carNo}
 * POST   dealer/sellcars | dealer/sellcars/{carNo} (brand, series, model, outsideColor, innerColor,
 *        carState, carVersion, expires, sellPrice, requiredPrepayment, carLocation, delayDay,
 *        overviews, remark, imgFiles, deleteAttachmentIds)
 * PUT    dealer/sellcars/{carNo}/state sellState | dealer/sellcars/{carNo}/expires
 * GET    dealer/vehicle/new/deal/list/v2 vehicleNo, brandOrSeries -> Page<VehicleTransaction>
 * GET    dealer/vehicle/new/deal/detail/v2 id -> VehicleDetail; dealer/vehicle/new/attribute id
 * GET    dealer/vehicle/new/book/list realname, startTime, endTime, isFollowUp -> Page<VehiclePreview>
 * PUT    dealer/vehicle/new/book/visit bookId
 * GET    dealer/vehicle/new/order/list orderNo, vehicleNo, createTimeStart, createTimeEnd, orderStatus
 * GET    dealer/vehicle/new/order/{no} -> {fuCarSaVo, orderVehicleNewVo}
 * POST   dealer/vehicle/new/order smsCode, orderAmount, saUserid, giveSaCommission, bookId,
 *        vehicleId, buyerName, phoneNumber, takeType, takeAddress
 * PUT    dealer/vehicle/new/order/{no}/cancel|confirm|refund description|successful|
 *        order/amount orderAmount|sa/commission giveSaCommission|prepay/amount prepayAmount
 * GET    dealer/vehicle/new/purchase/list poNo, orderNo, startTime, endTime, poStatus -> Page<OrderSold>
 * GET    dealer/vehicle/new/purchase/{soNo}; dealer/vehicle/new/purchase/settlement/item/{id}
 * POST   dealer/vehicle/new/purchase/payment/mobile settlementId -> pay-page URL
 * POST   dealer/vehicle/new/purchase/payment/others settlementId, ticketNo, ticketPicFile
 * POST   dealer/vehicle/new/purchase/logistics/validate/attachments soNo, deleteAttachmentIds,
 *        attachmentFiles -> OrderSold
 * GET    dealer/sa/list state, realname, phoneNumber, order, ascending | dealer/sa/joined/list
 *        phoneNumber -> Page<FuCarSa>; dealer/sa/{id}; dealer/sa/audit/{id}; dealer/sa/evaluatereport/{id}
 * PUT    dealer/sa/audit saId, state
 * GET    dealer/contract/list orderNo, orderType -> Page<Contract>; dealer/contract/detail/{docId}
 * GET    dealer/contract/file/{docId} -> application/pdf; dealer/contract/sign/smscode
 * POST   dealer/contract/sign docId, smsCode;  DELETE dealer/contract/abort docId, reason
 * DELETE dealer/contract/init/sign docId
 * GET    dealer/contract/account/detail | account/auth/result; POST dealer/contract/account/register/and/auth
 *        realname, idCode
 * GET    files/{name} (uploads; a plain placeholder image otherwise), page/** (pages the app links to)
 */
class Api {

    static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object run(Req r) throws Exception;
    }

    private static class Route {
        String method;
        Pattern pattern;
        boolean file;
        Handler handler;
    }

    private static final long DAY = 24L * 3600 * 1000;

    final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final ObjectMapper json = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final String base;
    private final ObjectNode db;
    private long seq = 10000;

    Api(String base, String seed) throws IOException {
        this.base = base;
        json.setNodeFactory(JsonNodeFactory.withExactBigDecimals(true));
        this.db = (ObjectNode) json.readTree(seed.replace("{base}", base));
        relativeTimes(db, System.currentTimeMillis());
        routes();
    }

    /** Seed times are day offsets from now. */
    private void relativeTimes(JsonNode node, long now) {
        if (node instanceof ObjectNode) {
            ObjectNode o = (ObjectNode) node;
            for (String key : keys(o)) {
                JsonNode v = o.get(key);
                if (key.endsWith("Time") && v.isNumber() && Math.abs(v.asDouble()) < 100000) {
                    o.put(key, now + (long) (v.asDouble() * DAY));
                } else {
                    relativeTimes(v, now);
                }
            }
        } else if (node instanceof ArrayNode) {
            for (JsonNode v : node) {
                relativeTimes(v, now);
            }
        }
    }

    private static List<String> keys(ObjectNode o) {
        List<String> keys = new ArrayList<>();
        o.fieldNames().forEachRemaining(keys::add);
        return keys;
    }

    // ---------------------------------------------------------------- dispatch

    Reply handle(Req r) {
        if (db.get("version").path("forced").asBoolean() && !r.action.equals("android/version")) {
            return envelope(508, false, "您的App版本过低，请下载最新版本", null);
        }
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.action);
            if (!route.method.equals(r.method) || !m.matches()) {
                continue;
            }
            r.path = m;
            r.userId = r.token == null ? null : tokens.get(r.token);
            String p = route.pattern.pattern();
            if ((p.startsWith("dealer") || p.startsWith("vehicle/qa/orders")) && r.userId == null) {
                return route.file ? new Reply(401, "text/plain;charset=UTF-8", new byte[0])
                        : envelope(401, false, "登录已失效，请重新登录", null);
            }
            try {
                Object data = route.handler.run(r);
                if (data instanceof Reply) {
                    return (Reply) data;
                }
                return envelope(200, true, r.message, data);
            } catch (Fail f) {
                return envelope(f.code, false, f.getMessage(), null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return envelope(404, false, "没有此接口: " + r.method + " " + r.action, null);
    }

    /** Publishes a release; a forced one retires every older client. */
    synchronized void release(int versionCode, boolean forced) {
        ((ObjectNode) db.get("version")).put("versionCode", versionCode).put("forced", forced);
    }

    Reply envelope(int code, boolean success, String message, Object data) {
        ObjectNode n = json.createObjectNode();
        n.put("code", code);
        n.put("success", success);
        n.put("message", message);
        n.set("data", json.valueToTree(data));
        System.out.println("[stub]   -> " + code + " " + message);
        try {
            return new Reply(200, "application/json;charset=UTF-8", json.writeValueAsBytes(n));
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    private void on(String method, String regex, Handler handler) {
        Route route = new Route();
        route.method = method;
        route.pattern = Pattern.compile(regex);
        route.handler = handler;
        routes.add(route);
    }

    private void onFile(String regex, Handler handler) {
        on("GET", regex, handler);
        routes.get(routes.size() - 1).file = true;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // public
        on("GET", "advert", r -> where("adverts", a -> eq(a, "advertPositionNum", r.p("advertPositionNum"))));
        on("GET", "android/version", r -> db.get("version"));
        on("POST", "feedback", r -> {
            ObjectNode f = add("feedbacks");
            f.put("phoneNumber", need(r, "phoneNumber"));
            f.put("content", need(r, "content"));
            f.put("createTime", now());
            return null;
        });
        on("POST", "login", r -> {
            ObjectNode u = find("users", "phoneNumber", r.p("loginname"));
            if (u == null || !u.has("password") || !u.get("password").asText().equals(r.p("password"))) {
                throw new Fail(400, "手机号或密码错误");
            }
            r.message = "登录成功";
            return userView(u, token(u));
        });
        on("POST", "signup", r -> {
            String phone = need(r, "username");
            if (find("users", "phoneNumber", phone) != null) {
                throw new Fail(400, "该手机号已注册");
            }
            if (!verified.remove(phone)) {
                throw new Fail(400, "请先验证手机号");
            }
            ObjectNode u = add("users");
            u.put("duUserid", ++seq);
            u.put("phoneNumber", phone);
            u.put("password", password(need(r, "password")));
            u.put("mainBrand", "");
            u.put("dealerId", 0);
            u.put("admin", false);
            u.put("createTime", now());
            r.message = "注册成功";
            return userView(u, token(u));
        });
        on("POST", "logout", r -> {
            tokens.remove(r.token);
            return null;
        });
        on("GET", "smscode/(todu|tofu)", r -> {
            String phone = need(r, "phoneNumber");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(400, "手机号格式不正确");
            }
            boolean exists = find("users", "phoneNumber", phone) != null;
            if (r.path(1).equals("todu") && "checkExistence".equals(r.p("sendType")) && exists) {
                throw new Fail(400, "该手机号已注册");
            }
            if (r.path(1).equals("todu") && "checkNotExistence".equals(r.p("sendType")) && !exists) {
                throw new Fail(400, "该手机号未注册");
            }
            sendCode(phone);
            r.message = "验证码已发送";
            return null;
        });
        on("GET", "smscode/verify", r -> {
            checkCode(need(r, "phoneNumber"), r.p("smsCode"));
            verified.add(r.p("phoneNumber"));
            return null;
        });
        on("PUT", "smscode/verify/password", r -> {
            checkCode(need(r, "username"), r.p("smsCode"));
            get("users", "phoneNumber", r.p("username"), "用户").put("password", password(need(r, "newPassword")));
            r.message = "密码已重置";
            return null;
        });
        on("GET", "code/brands", r -> sorted(where("brands", b -> true), "initials", true));
        on("GET", "code/brand/(\\d+)/series", r -> where("series", s -> eq(s, "brandId", r.path(1))));
        on("GET", "code/brand/series", r -> where("series", s -> eq(s, "brandId", brandId(need(r, "brandName")))));
        on("GET", "code/series/model", r -> {
            ObjectNode s = series(need(r, "brandName"), need(r, "seriesName"));
            return view(where("models", m -> s != null && eq(m, "seriesId", s.get("seriesId").asText())), this::modelView);
        });
        on("GET", "code/series/(\\d+)/model", r -> view(where("models", m -> eq(m, "seriesId", r.path(1))), this::modelView));
        on("GET", "code/vehicle/new/list", r -> view(where("vehicles", v -> eq(v, "vehicleBrand", r.p("vehicleBrand"))
                && eq(v, "vehicleSeries", r.p("vehicleSeries")) && eq(v, "vehicleModel", r.p("vehicleModel"))), this::vehicleView));
        on("GET", "code/region", r -> where("regions", g -> eq(g, "parentId", r.p("parentId") == null ? "0" : r.p("parentId"))));
        on("GET", "sellcars", r -> page(sorted(where("sellcars", c -> eq(c, "sellState", "SELLING")
                && has(r.p("keywords"), c, "brand", "series", "model", "overviews", "remark", "carNo")
                && eq(c, "brand", name("brands", "brandId", "brandName", r.p("brand")))
                && eq(c, "series", name("series", "seriesId", "seriesName", r.p("series")))
                && eq(c, "model", name("models", "modelId", "modelName", r.p("model")))), "lastUpdateTime", false), r, this::carView));
        on("GET", "sellcars/top10", r -> {
            List<ObjectNode> cars = sorted(where("sellcars", c -> eq(c, "sellState", "SELLING")), "lastUpdateTime", false);
            return page(cars.subList(0, Math.min(10, cars.size())), r, this::carView);
        });
        on("GET", "sellcars/([^/]+)", r -> carView(get("sellcars", "carNo", r.path(1), "车源")));

        // warranty goods
        on("GET", "vehicle/qa/vehiclebrand", r -> {
            Set<String> names = where("goods", g -> true).stream().map(g -> g.get("vehicleBrand").asText()).collect(Collectors.toSet());
            return sorted(where("brands", b -> names.contains(b.get("brandName").asText())), "initials", true);
        });
        on("GET", "vehicle/qa/vehicleseries", r -> {
            String brand = need(r, "vehicleBrand");
            Set<String> names = where("goods", g -> eq(g, "vehicleBrand", brand)).stream().map(g -> g.get("vehicleSeries").asText()).collect(Collectors.toSet());
            return where("series", s -> eq(s, "brandId", brandId(brand)) && names.contains(s.get("seriesName").asText()));
        });
        on("GET", "vehicle/qa/goods", r -> page(where("goods", g -> eq(g, "goodsStatus", "ON_SHELVES")
                && has(r.p("keywords"), g, "goodsNo", "vehicleBrand", "vehicleSeries", "vehicleModel")
                && eq(g, "vehicleBrand", r.p("vehicleBrand")) && eq(g, "vehicleSeries", r.p("vehicleSeries"))
                && eq(g, "vehicleModel", r.p("vehicleModel"))), r, this::goodsView));
        on("GET", "vehicle/qa/goods/unique", r -> {
            List<ObjectNode> found = where("goods", g -> eq(g, "goodsStatus", "ON_SHELVES")
                    && g.path("vehicleBrand").asText().equals(r.p("vehicleBrand"))
                    && g.path("vehicleSeries").asText().equals(r.p("vehicleSeries"))
                    && g.path("vehicleModel").asText().equals(r.p("vehicleModel")));
            if (found.isEmpty()) {
                throw new Fail(404, "暂无该车型质保产品");
            }
            return goodsView(found.get(0));
        });
        on("GET", "vehicle/qa/goods/([^/]+)", r -> goodsView(get("goods", "goodsNo", r.path(1), "质保产品")));

        // warranty orders
        on("GET", "vehicle/qa/orders", r -> page(mine("warrantyOrders", r), r, this::qaView));
        on("POST", "vehicle/qa/orders", r -> {
            ObjectNode goods = get("goods", "goodsNo", need(r, "goodsNo"), "质保产品");
            price(goods, need(r, "goodsType"));
            ObjectNode o = add("warrantyOrders");
            o.put("orderNo", nextNo("ZB"));
            o.put("dealerId", me(r).get("dealerId").asLong());
            o.put("goodsNo", goods.get("goodsNo").asText());
            o.put("goodsType", r.p("goodsType"));
            o.put("buyerName", need(r, "buyerName"));
            o.put("buyerMobile", need(r, "buyerMobile"));
            o.put("sellingPrice", positive(r, "sellingPrice"));
            o.put("remark", r.p("remark"));
            o.put("orderStatus", "WAIT_FOR_CONFIRM");
            o.put("createTime", now());
            r.message = "下单成功";
            return qaView(o);
        });
        on("PUT", "vehicle/qa/orders", r -> {
            ObjectNode o = qaOrder(r);
            move(o, "orderStatus", o.get("orderStatus").asText(), "WAIT_FOR_CONFIRM", "WAIT_FOR_REVIEW");
            if (r.p("goodsNo") != null || r.p("goodsType") != null) {
                ObjectNode goods = get("goods", "goodsNo", r.p("goodsNo") == null ? o.get("goodsNo").asText() : r.p("goodsNo"), "质保产品");
                price(goods, r.p("goodsType") == null ? o.path("goodsType").asText() : r.p("goodsType"));
                o.put("goodsNo", goods.get("goodsNo").asText());
                o.put("goodsType", r.p("goodsType") == null ? o.path("goodsType").asText() : r.p("goodsType"));
            }
            if (r.p("sellingPrice") != null) {
                o.put("sellingPrice", positive(r, "sellingPrice"));
            }
            if (r.p("remark") != null) {
                o.put("remark", r.p("remark"));
            }
            return qaView(o);
        });
        on("GET", "vehicle/qa/orders/([^/]+)", r -> qaView(one("warrantyOrders", "orderNo", r.path(1), r)));
        on("PUT", "vehicle/qa/orders/toreview", r -> {
            ObjectNode o = qaOrder(r);
            if (!o.hasNonNull("goodsType") || o.path("sellingPrice").decimalValue().signum() <= 0) {
                throw new Fail(400, "请先选择质保类型和零售价");
            }
            move(o, "orderStatus", "WAIT_FOR_REVIEW", "WAIT_FOR_CONFIRM");
            return qaView(o);
        });
        on("PUT", "vehicle/qa/orders/topay", r -> {
            ObjectNode o = qaOrder(r);
            move(o, "orderStatus", "WAIT_FOR_PAY", "WAIT_FOR_REVIEW");
            ObjectNode item = o.putObject("dealerSettlementItem");
            item.put("id", ++seq);
            item.put("itemName", "质保费");
            item.set("settleAmount", price(get("goods", "goodsNo", o.get("goodsNo").asText(), "质保产品"), o.get("goodsType").asText()).get("channelRetailPrice"));
            item.put("settleStatus", "UNSETTLED");
            item.put("targetUserType", "DEALER");
            item.put("settleType", "ACCOUNTS_PAYABLE");
            item.put("createTime", now());
            return qaView(o);
        });
        on("PUT", "vehicle/qa/orders/tocancel", r -> {
            ObjectNode o = qaOrder(r);
            move(o, "orderStatus", "CANCELLED", "WAIT_FOR_CONFIRM", "WAIT_FOR_REVIEW", "WAIT_FOR_PAY");
            return qaView(o);
        });
        on("POST", "vehicle/qa/orders/transfer/dopay/mobile", r -> {
            ObjectNode o = qaOrder(r);
            ObjectNode item = (ObjectNode) o.get("dealerSettlementItem");
            if (!"WAIT_FOR_PAY".equals(o.get("orderStatus").asText()) || item == null
                    || !"0".equals(need(r, "settlementItemId")) && !eq(item, "id", r.p("settlementItemId"))) {
                throw new Fail(400, "该订单当前无需支付");
            }
            return payPage(o.get("orderNo").asText(), item);
        });

        // dealer: account and messages
        on("GET", "dealer", r -> dealerView(myDealer(r)));
        on("GET", "dealer/msg", r -> page(sorted(where("messages", m -> eq(m, "duUserid", "" + r.userId)), "sendTime", false), r, this::messageView));
        on("GET", "dealer/(\\d+)/msg", r -> {
            ObjectNode m = one("messages", "msgId", r.path(1), r);
            m.put("isRead", true);
            return messageView(m);
        });
        on("GET", "dealer/tasks", r -> {
            Map<String, Integer> counts = new HashMap<>();
            for (String kind : Arrays.asList("userorders", "books", "purchaseorders", "qaorders")) {
                counts.put(kind, tasks(kind, r).size());
            }
            return counts;
        });
        on("GET", "dealer/tasks/(userorders|books|purchaseorders|qaorders)", r -> page(tasks(r.path(1), r), r, this::viewOf));
        on("GET", "dealer/du/user", r -> userView(me(r), null));
        on("POST", "dealer/du/user/userface", r -> {
            String url = store(r.files("userfacePicFile"), "请选择头像");
            me(r).put("userface", url);
            return url;
        });
        on("PUT", "dealer/du/user/mainbrand", r -> {
            me(r).put("mainBrand", r.p("mainBrand") == null ? "" : r.p("mainBrand"));
            return null;
        });
        on("PUT", "dealer/du/user/password/old", r -> {
            ObjectNode u = me(r);
            if (!u.path("password").asText().equals(r.p("oldPassword"))) {
                throw new Fail(400, "原密码错误");
            }
            u.put("password", password(need(r, "newPassword")));
            r.message = "密码已修改";
            return null;
        });
        on("PUT", "dealer/du/user/agree/protocol", r -> {
            myDealer(r).put("agreeSaProtocol", true);
            return null;
        });
        on("GET", "dealer/du/user/enterprises", r -> {
            String name = need(r, "entName").trim();
            List<ObjectNode> found = where("dealers", d -> d.path("entName").asText().contains(name));
            if (found.isEmpty()) {
                throw new Fail(1006, "该企业尚未入驻，请提交企业认证");
            }
            return dealerView(found.get(0));
        });
        on("POST", "dealer/du/user/enterprise/join", r -> {
            ObjectNode d = get("dealers", "dealerId", need(r, "dealerId"), "企业");
            ObjectNode a = newAuth("enterpriseAuths", r);
            for (String key : Arrays.asList("dealerId", "entName", "province", "region", "address")) {
                a.set(key, d.get(key));
            }
            a.set("entType", d.get("dealerType"));
            r.message = "申请已提交，等待企业审核";
            return a;
        });
        on("POST", "dealer/du/user/auth/enterprise", r -> {
            ObjectNode a = newAuth("enterpriseAuths", r);
            for (String key : Arrays.asList("entName", "entType", "province", "region")) {
                a.put(key, need(r, key));
            }
            a.put("address", r.p("address"));
            a.put("entLicense", store(r.files("entLicensePicFile"), "请上传营业执照"));
            a.put("entJobCredentials", store(r.files("entJobCredentialsPicFile"), "请上传在职证明"));
            r.message = "提交成功，等待审核";
            return a;
        });
        on("GET", "dealer/du/user/(\\d+)/auth/enterprise", r -> auth("enterpriseAuths", r));
        on("POST", "dealer/du/user/auth/identity", r -> {
            ObjectNode a = newAuth("identityAuths", r);
            for (String key : Arrays.asList("realname", "idcardNo", "entName")) {
                a.put(key, need(r, key));
            }
            a.put("idcardFront", store(r.files("idcardFrontPicFile"), "请上传身份证正面照"));
            a.put("idcardBack", store(r.files("idcardBackPicFile"), "请上传身份证反面照"));
            a.put("idcardLivingBody", store(r.files("idcardLivingBodyPicFile"), "请上传手持身份证照"));
            r.message = "提交成功，等待审核";
            return a;
        });
        on("GET", "dealer/du/user/(\\d+)/auth/identity", r -> auth("identityAuths", r));
        onFile("dealer/du/user/jobprove", r -> new Reply(200, "image/png;charset=UTF-8", png("jobprove-" + me(r).get("duUserid"))));
        on("POST", "dealer/du/user/(\\d+)", r -> {
            ObjectNode u = me(r);
            if (!u.get("duUserid").asText().equals(r.path(1))) {
                throw new Fail(403, "只能修改自己的信息");
            }
            for (String key : Arrays.asList("phoneNumber", "realname", "jobTitle", "qq", "wxid", "address")) {
                if (r.p(key) != null) {
                    u.put(key, r.p(key));
                }
            }
            if (!r.files("userfacePic").isEmpty()) {
                u.put("userface", store(r.files("userfacePic"), null));
            }
            return userView(u, r.token);
        });
        on("GET", "dealer/pay/account/wallet/url", r -> {
            if (!me(r).path("admin").asBoolean()) {
                throw new Fail(403, "仅管理员可管理支付账户");
            }
            return base + "page/wallet?dealerId=" + myDealer(r).get("dealerId").asText();
        });

        // dealer: car sources
        on("GET", "dealer/sellcars", r -> page(sorted(where("sellcars", c -> eq(c, "sellerId", "" + r.userId)
                && eq(c, "sellState", r.p("sellState"))), "lastUpdateTime", false), r, this::carView));
        on("POST", "dealer/sellcars", r -> {
            for (String key : Arrays.asList("brand", "series", "model", "carState", "sellPrice", "expires")) {
                need(r, key);
            }
            ObjectNode c = add("sellcars");
            c.put("carNo", nextNo("C"));
            c.put("sellerId", r.userId);
            c.put("sellState", "SELLING");
            c.put("createTime", now());
            c.putArray("sysAttachmentVos");
            fillCar(c, r);
            r.message = "发布成功";
            return carView(c);
        });
        on("GET", "dealer/sellcars/([^/]+)", r -> carView(myCar(r)));
        on("POST", "dealer/sellcars/([^/]+)", r -> {
            ObjectNode c = myCar(r);
            if (r.p("deleteAttachmentIds") != null) {
                List<String> ids = Arrays.asList(r.p("deleteAttachmentIds").split(","));
                remove((ArrayNode) c.get("sysAttachmentVos"), a -> ids.contains(a.get("id").asText()));
            }
            fillCar(c, r);
            r.message = "修改成功";
            return carView(c);
        });
        on("PUT", "dealer/sellcars/([^/]+)/state", r -> {
            ObjectNode c = myCar(r);
            String state = need(r, "sellState");
            move(c, "sellState", state, "SELLING".equals(state) ? "OFF_SHELVES" : "SELLING");
            c.put("lastUpdateTime", now());
            r.message = "SELLING".equals(state) ? "上架成功" : "下架成功";
            return carView(c);
        });
        on("PUT", "dealer/sellcars/([^/]+)/expires", r -> {
            ObjectNode c = myCar(r);
            c.put("expiredTime", now() + c.path("expires").asLong(1) * DAY);
            c.put("lastUpdateTime", now());
            r.message = "续期成功";
            return carView(c);
        });

        // dealer: new vehicles and bookings
        on("GET", "dealer/vehicle/new/deal/list/v2", r -> page(where("vehicles", v -> has(r.p("vehicleNo"), v, "vehicleNo")
                && has(r.p("brandOrSeries"), v, "vehicleBrand", "vehicleSeries")), r, this::vehicleView));
        on("GET", "dealer/vehicle/new/deal/detail/v2", r -> {
            ObjectNode v = get("vehicles", "vehicleId", need(r, "id"), "车辆");
            ObjectNode detail = json.createObjectNode();
            detail.set("vehicleNew", vehicleView(v));
            detail.set("picList", v.get("vehiclePics"));
            detail.set("attrList", v.get("attrList"));
            return detail;
        });
        on("GET", "dealer/vehicle/new/attribute", r -> get("vehicles", "vehicleId", need(r, "id"), "车辆").get("attrList"));
        on("GET", "dealer/vehicle/new/book/list", r -> page(where(mine("bookings", r), b -> has(r.p("realname"), b, "realname")
                && eq(b, "isFollowUp", r.p("isFollowUp")) && within(b, "bookTime", r.p("startTime"), r.p("endTime"))), r, this::previewView));
        on("PUT", "dealer/vehicle/new/book/visit", r -> {
            ObjectNode b = one("bookings", "id", need(r, "bookId"), r);
            move(b, "isFollowUp", "1", "0");
            b.put("isFollowUp", 1);
            return previewView(b);
        });

        // dealer: vehicle orders
        on("GET", "dealer/vehicle/new/order/list", r -> page(where(mine("orders", r), o -> has(r.p("orderNo"), o, "orderNo")
                && has(r.p("vehicleNo"), o, "vehicleNo") && eq(o, "orderStatus", r.p("orderStatus"))
                && within(o, "createTime", r.p("createTimeStart"), r.p("createTimeEnd"))), r, this::orderView));
        on("POST", "dealer/vehicle/new/order", this::createOrder);
        on("GET", "dealer/vehicle/new/order/([^/]+)", r -> {
            ObjectNode o = one("orders", "orderNo", r.path(1), r);
            ObjectNode sa = o.has("saUserid") ? find("brokers", "saUserid", o.get("saUserid").asText()) : null;
            ObjectNode detail = json.createObjectNode();
            detail.set("fuCarSaVo", sa == null ? null : brokerView(sa));
            detail.set("orderVehicleNewVo", orderView(o));
            return detail;
        });
        on("PUT", "dealer/vehicle/new/order/([^/]+)/(cancel|confirm|refund|successful)", r -> {
            ObjectNode o = one("orders", "orderNo", r.path(1), r);
            switch (r.path(2)) {
                case "cancel":
                    move(o, "orderStatus", "CANCELED", "NOT_PAY");
                    break;
                case "confirm":
                    move(o, "orderStatus", "PREPAY_PAID", "NOT_PAY");
                    break;
                case "refund":
                    move(o, "orderStatus", "APPLY_REFUND", "PREPAY_PAID");
                    o.put("refundReason", r.p("description"));
                    o.put("refundTime", now());
                    break;
                default:
                    move(o, "orderStatus", "SUCCESSFUL", "PREPAY_PAID");
                    o.put("tradeTime", now());
            }
            return orderView(o);
        });
        on("PUT", "dealer/vehicle/new/order/([^/]+)/(order/amount|sa/commission|prepay/amount)", r -> {
            ObjectNode o = one("orders", "orderNo", r.path(1), r);
            move(o, "orderStatus", "NOT_PAY", "NOT_PAY");
            String key = r.path(2).equals("order/amount") ? "orderAmount" : r.path(2).equals("sa/commission") ? "giveSaCommission" : "prepayAmount";
            BigDecimal amount = positive(r, key);
            BigDecimal prepay = key.equals("prepayAmount") ? amount : o.path("prepayAmount").decimalValue();
            BigDecimal total = key.equals("orderAmount") ? amount : o.path("orderAmount").decimalValue();
            if (prepay.compareTo(total) > 0) {
                throw new Fail(400, "订单金额不能低于定金");
            }
            if (key.equals("giveSaCommission") && !o.has("saUserid")) {
                throw new Fail(400, "该订单没有经纪人");
            }
            o.put(key, amount);
            return orderView(o);
        });

        // dealer: purchases
        on("GET", "dealer/vehicle/new/purchase/list", r -> page(where(mine("purchases", r), p -> has(r.p("poNo"), p, "poNo")
                && has(r.p("orderNo"), p, "uoNo", "soNo") && eq(p, "soStatus", r.p("poStatus"))
                && within(p, "createTime", r.p("startTime"), r.p("endTime"))), r, this::purchaseView));
        on("GET", "dealer/vehicle/new/purchase/settlement/item/(\\d+)", r -> itemView(item(r.path(1), r)[1]));
        on("POST", "dealer/vehicle/new/purchase/payment/mobile", r -> {
            ObjectNode[] found = item(need(r, "settlementId"), r);
            payable(found, false);
            return payPage(found[0].get("soNo").asText(), found[1]);
        });
        on("POST", "dealer/vehicle/new/purchase/payment/others", r -> {
            ObjectNode[] found = item(need(r, "settlementId"), r);
            payable(found, true);
            String ticketNo = need(r, "ticketNo");
            if (!r.files("ticketPicFile").isEmpty() || !found[1].hasNonNull("ticketFile")) {
                found[1].put("ticketFile", store(r.files("ticketPicFile"), "请上传付款凭证"));
            }
            found[1].put("ticketNo", ticketNo);
            found[1].put("payType", "线下转账");
            found[1].put("settleStatus", "WAIT_CONFIRM");
            r.message = "提交成功，等待平台确认";
            return itemView(found[1]);
        });
        on("POST", "dealer/vehicle/new/purchase/logistics/validate/attachments", r -> {
            ObjectNode p = one("purchases", "soNo", need(r, "soNo"), r);
            ArrayNode attachments = (ArrayNode) p.get("sysAttachmentVos");
            String delete = r.p("deleteAttachmentIds") == null ? "" : r.p("deleteAttachmentIds");
            remove(attachments, a -> "ALL".equals(delete) || Arrays.asList(delete.split(",")).contains(a.get("id").asText()));
            for (Upload u : r.files("attachmentFiles")) {
                attachments.addObject().put("id", ++seq).put("attachPath", store(Arrays.asList(u), null));
            }
            return purchaseView(p);
        });
        on("GET", "dealer/vehicle/new/purchase/([^/]+)", r -> purchaseView(one("purchases", "soNo", r.path(1), r)));

        // dealer: brokers
        on("GET", "dealer/sa/list", r -> page(sorted(where(mine("brokers", r), s -> has(r.p("realname"), s, "realname")
                && has(r.p("phoneNumber"), s, "phoneNumber") && ("OTHER".equals(r.p("state"))
                ? eq(s, "state", "REVIEW_REJECT") || eq(s, "state", "REVIEW_INVALID") : eq(s, "state", r.p("state")))),
                r.p("order") == null ? "applyTime" : r.p("order"), "true".equals(r.p("ascending"))), r, this::brokerView));
        on("GET", "dealer/sa/joined/list", r -> page(where(mine("brokers", r), s -> eq(s, "state", "REIVEW_SUCCESS")
                && has(r.p("phoneNumber"), s, "phoneNumber")), r, this::brokerView));
        on("GET", "dealer/sa/audit/(\\d+)", r -> brokerView(one("brokers", "saUserid", r.path(1), r)));
        on("PUT", "dealer/sa/audit", r -> {
            ObjectNode s = one("brokers", "saUserid", need(r, "saId"), r);
            String state = need(r, "state");
            if (!state.equals("REIVEW_SUCCESS") && !state.equals("REVIEW_REJECT")) {
                throw new Fail(400, "审核结果不正确");
            }
            move(s, "state", state, "WAIT_FOR_REVIEW");
            s.put("reviewTime", now());
            r.message = state.equals("REIVEW_SUCCESS") ? "已同意加入" : "已拒绝申请";
            return brokerView(s);
        });
        on("GET", "dealer/sa/evaluatereport/(\\d+)", r -> {
            ObjectNode s = one("brokers", "saUserid", r.path(1), r);
            if (!eq(s, "state", "REIVEW_SUCCESS")) {
                throw new Fail(400, "该经纪人暂无评估报告");
            }
            List<ObjectNode> orders = where("orders", o -> eq(o, "saUserid", r.path(1)));
            ObjectNode report = json.createObjectNode();
            report.put("saUserid", s.get("saUserid").asLong());
            report.put("realname", s.path("realname").asText());
            report.put("orderCount", orders.size());
            report.put("successCount", where(orders, o -> eq(o, "orderStatus", "SUCCESSFUL")).size());
            report.put("commission", orders.stream().map(o -> o.path("giveSaCommission").decimalValue()).reduce(BigDecimal.ZERO, BigDecimal::add));
            return report;
        });
        on("GET", "dealer/sa/(\\d+)", r -> brokerView(one("brokers", "saUserid", r.path(1), r)));

        // dealer: contracts
        on("GET", "dealer/contract/list", r -> page(sorted(where("contracts", c -> eq(c, "orderNo", r.p("orderNo"))
                && eq(c, "orderType", r.p("orderType")) && ours(c, r)), "createTime", false), r, this::contractView));
        on("GET", "dealer/contract/detail/(\\d+)", r -> contractView(contract(r.path(1), r)));
        onFile("dealer/contract/file/(\\d+)", r -> new Reply(200, "application/pdf;charset=UTF-8", pdf(contract(r.path(1), r))));
        on("GET", "dealer/contract/sign/smscode", r -> {
            sendCode(me(r).get("phoneNumber").asText());
            r.message = "验证码已发送";
            return null;
        });
        on("POST", "dealer/contract/sign", r -> {
            ObjectNode c = contract(need(r, "docId"), r);
            checkCode(me(r).get("phoneNumber").asText(), r.p("smsCode"));
            if (!eq(c, "docStatus", "START_SIGNATURE") || !eq(c, "signatureStatus", "UNSIGNED")) {
                throw new Fail(400, "该合同当前不能签署");
            }
            c.put("docStatus", "FINISH_SIGNATURE");
            c.put("signatureStatus", "SIGNED");
            c.put("signTime", now());
            r.message = "签署成功";
            return contractView(c);
        });
        on("DELETE", "dealer/contract/abort", r -> {
            ObjectNode c = contract(need(r, "docId"), r);
            move(c, "docStatus", "CANCELLED_SIGNATURE", "IN_DRAFT", "START_SIGNATURE");
            c.put("cancelReason", r.p("reason"));
            return contractView(c);
        });
        on("DELETE", "dealer/contract/init/sign", r -> {
            ObjectNode c = contract(need(r, "docId"), r);
            move(c, "docStatus", "START_SIGNATURE", "IN_DRAFT");
            return contractView(c);
        });
        on("GET", "dealer/contract/account/detail", r -> {
            ObjectNode a = find("contractAccounts", "userid", "" + r.userId);
            if (a == null) {
                throw new Fail(404, "尚未开通签章账户");
            }
            return a;
        });
        on("POST", "dealer/contract/account/register/and/auth", r -> {
            ObjectNode id = find("identityAuths", "userid", "" + r.userId);
            if (id == null || !eq(id, "authState", "AUTH_SUCCESS") || !eq(id, "realname", need(r, "realname"))
                    || !eq(id, "idcardNo", need(r, "idCode"))) {
                throw new Fail(400, "身份信息与实名认证不一致");
            }
            ObjectNode a = find("contractAccounts", "userid", "" + r.userId);
            if (a == null) {
                a = add("contractAccounts");
                a.put("accId", ++seq);
                a.put("userid", r.userId);
                a.put("createTime", now());
            }
            a.put("accName", r.p("realname"));
            a.put("accIdcardCode", r.p("idCode"));
            a.set("accPhoneNumber", me(r).get("phoneNumber"));
            a.set("receiveCaptchaPhoneNumber", me(r).get("phoneNumber"));
            a.set("entName", id.get("entName"));
            return a;
        });
        on("GET", "dealer/contract/account/auth/result", r -> {
            ObjectNode a = find("contractAccounts", "userid", "" + r.userId);
            ObjectNode result = json.createObjectNode();
            result.put("authState", a == null ? "NOT_AUTH" : "AUTH_SUCCESS");
            result.set("accName", a == null ? null : a.get("accName"));
            return result;
        });

        // files and pages
        on("GET", "files/(.+)", r -> {
            Upload u = uploads.get(r.path(1));
            return u != null ? new Reply(200, u.contentType, u.data) : new Reply(200, "image/png", png(r.path(1)));
        });
        on("GET", "page/(.*)", r -> new Reply(200, "text/html;charset=UTF-8", ("<html><head><meta charset=\"utf-8\"><title>"
                + r.path(1) + "</title></head><body><h3>" + r.path(1) + "</h3><p>" + r.params
                + "</p><p>（替身服务器页面：不收款，订单保持未支付）</p></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    // ---------------------------------------------------------------- actions with more steps

    private Object createOrder(Req r) {
        checkCode(need(r, "phoneNumber"), r.p("smsCode"));
        ObjectNode v = get("vehicles", "vehicleId", need(r, "vehicleId"), "车辆");
        String take = need(r, "takeType");
        if (!take.equals("LOCAL") && !take.equals("DISTANCE") || take.equals("DISTANCE") && r.p("takeAddress") == null) {
            throw new Fail(400, "请选择提车方式和城市");
        }
        ObjectNode o = add("orders");
        o.put("orderNo", nextNo("N"));
        o.put("dealerId", me(r).get("dealerId").asLong());
        o.set("vehicleId", v.get("vehicleId"));
        o.set("vehicleNo", v.get("vehicleNo"));
        o.put("buyerName", need(r, "buyerName"));
        o.put("buyerPhoneNumber", r.p("phoneNumber"));
        o.put("orderStatus", "NOT_PAY");
        o.put("orderAmount", positive(r, "orderAmount"));
        o.put("prepayAmount", v.path("deposit").decimalValue().min(o.get("orderAmount").decimalValue()));
        o.put("takeType", take);
        o.put("takeAddress", take.equals("DISTANCE") ? r.p("takeAddress") : null);
        o.put("createTime", now());
        if (r.p("saUserid") != null) {
            ObjectNode sa = one("brokers", "saUserid", r.p("saUserid"), r);
            if (!eq(sa, "state", "REIVEW_SUCCESS")) {
                throw new Fail(400, "该经纪人未加入");
            }
            o.set("saUserid", sa.get("saUserid"));
            o.put("giveSaCommission", r.p("giveSaCommission") == null ? BigDecimal.ZERO : new BigDecimal(r.p("giveSaCommission")));
        }
        if (r.p("bookId") != null && !r.p("bookId").equals("0")) {
            one("bookings", "id", r.p("bookId"), r).put("isFollowUp", 2);
            o.put("bookId", Long.parseLong(r.p("bookId")));
        }
        r.message = "下单成功";
        return orderView(o);
    }

    private List<ObjectNode> tasks(String kind, Req r) {
        switch (kind) {
            case "userorders":
                return where(mine("orders", r), o -> Arrays.asList("NOT_PAY", "PREPAY_PAID", "APPLY_REFUND").contains(o.get("orderStatus").asText()));
            case "books":
                return where(mine("bookings", r), b -> eq(b, "isFollowUp", "0"));
            case "purchaseorders":
                return where(mine("purchases", r), p -> Arrays.asList("NOT_PAY", "NOT_SETTLE").contains(p.get("soStatus").asText()));
            default:
                return where(mine("warrantyOrders", r), o -> !Arrays.asList("SUCCESSFUL", "CANCELLED").contains(o.get("orderStatus").asText()));
        }
    }

    private ObjectNode viewOf(ObjectNode n) {
        return n.has("soNo") ? purchaseView(n) : n.has("goodsNo") ? qaView(n) : n.has("isFollowUp") ? previewView(n) : orderView(n);
    }

    private void fillCar(ObjectNode c, Req r) {
        for (String key : Arrays.asList("brand", "series", "model", "outsideColor", "innerColor", "carState", "carVersion",
                "carLocation", "overviews", "remark")) {
            if (r.p(key) != null) {
                c.put(key, r.p(key));
            }
        }
        for (String key : Arrays.asList("expires", "delayDay")) {
            if (r.p(key) != null) {
                c.put(key, Integer.parseInt(r.p(key)));
            }
        }
        for (String key : Arrays.asList("sellPrice", "requiredPrepayment")) {
            if (r.p(key) != null) {
                c.put(key, positive(r, key));
            }
        }
        if (r.p("expires") != null) {
            c.put("expiredTime", now() + c.get("expires").asLong() * DAY);
        }
        for (Upload u : r.files("imgFiles")) {
            ((ArrayNode) c.get("sysAttachmentVos")).addObject().put("id", ++seq).put("attachPath", store(Arrays.asList(u), null));
        }
        c.put("lastUpdateTime", now());
    }

    /** The purchase and its settlement item. */
    private ObjectNode[] item(String id, Req r) {
        for (ObjectNode p : mine("purchases", r)) {
            for (ObjectNode i : where(p.get("orderSettlementItemVos"), i -> eq(i, "id", id))) {
                return new ObjectNode[]{p, i};
            }
        }
        throw new Fail(404, "结算项不存在");
    }

    private void payable(ObjectNode[] found, boolean others) {
        if (!eq(found[0], "soStatus", "NOT_PAY") || !eq(found[1], "settleStatus", "UNSETTLED")
                || others != eq(found[1], "targetUserType", "OTHERS")) {
            throw new Fail(400, "该结算项当前不能支付");
        }
    }

    /** Billing stand-in: a page that takes no money; the item stays unsettled. */
    private String payPage(String orderNo, ObjectNode item) {
        return base + "page/pay?orderNo=" + orderNo + "&settlementId=" + item.get("id").asText()
                + "&amount=" + money(item.get("settleAmount"));
    }

    private ObjectNode qaOrder(Req r) {
        return one("warrantyOrders", "orderNo", need(r, "orderNo"), r);
    }

    private ObjectNode price(ObjectNode goods, String type) {
        for (ObjectNode p : where(goods.get("goodsPrices"), p -> eq(p, "type", type))) {
            return p;
        }
        throw new Fail(400, "该质保产品没有此类型");
    }

    private ObjectNode myCar(Req r) {
        ObjectNode c = get("sellcars", "carNo", r.path(1), "车源");
        if (!eq(c, "sellerId", "" + r.userId)) {
            throw new Fail(403, "只能管理自己的车源");
        }
        return c;
    }

    private ObjectNode contract(String docId, Req r) {
        ObjectNode c = get("contracts", "docId", docId, "合同");
        if (!ours(c, r)) {
            throw new Fail(404, "合同不存在");
        }
        return c;
    }

    /** A contract belongs to one of the dealer's orders or purchases. */
    private boolean ours(ObjectNode c, Req r) {
        String no = c.get("orderNo").asText();
        return !where(mine("orders", r), o -> eq(o, "orderNo", no)).isEmpty()
                || !where(mine("purchases", r), p -> eq(p, "soNo", no)).isEmpty();
    }

    /** A new certification request of the user, waiting for review (replaces a failed one). */
    private ObjectNode newAuth(String coll, Req r) {
        ObjectNode old = find(coll, "userid", "" + r.userId);
        if (old != null && !eq(old, "authState", "AUTH_FAILURE") && !eq(old, "authState", "NOT_AUTH")) {
            throw new Fail(400, eq(old, "authState", "WAIT_AUTH") ? "认证审核中，请耐心等待" : "已认证，无需重复提交");
        }
        remove(all(coll), a -> a == old);
        ObjectNode a = add(coll);
        a.put("authId", ++seq);
        a.put("userid", r.userId);
        a.put("authState", "WAIT_AUTH");
        a.put("applyTime", now());
        return a;
    }

    private ObjectNode auth(String coll, Req r) {
        if (!r.path(1).equals("" + r.userId)) {
            throw new Fail(403, "只能查看自己的认证信息");
        }
        ObjectNode a = find(coll, "userid", r.path(1));
        if (a == null) {
            a = json.createObjectNode().put("userid", r.userId).put("authState", "NOT_AUTH");
        }
        return a;
    }

    // ---------------------------------------------------------------- views (what the app reads)

    private ObjectNode userView(ObjectNode u, String token) {
        ObjectNode v = u.deepCopy();
        v.remove("password");
        ObjectNode id = find("identityAuths", "userid", u.get("duUserid").asText());
        ObjectNode ent = find("enterpriseAuths", "userid", u.get("duUserid").asText());
        v.put("authState", id == null ? "NOT_AUTH" : id.get("authState").asText());
        v.put("authEntState", ent == null ? "NOT_AUTH" : ent.get("authState").asText());
        ObjectNode dealer = find("dealers", "dealerId", u.path("dealerId").asText());
        v.set("fuCarDealerVo", dealer == null ? null : dealerView(dealer));
        if (token != null) {
            v.put("accessToken", token);
        }
        return v;
    }

    private ObjectNode dealerView(ObjectNode d) {
        ObjectNode v = d.deepCopy();
        v.put("provinceRegion", d.path("province").asText() + " " + d.path("region").asText());
        v.put("formatedState", label("AuthState", d.get("authState")));
        return v;
    }

    private ObjectNode carView(ObjectNode c) {
        ObjectNode v = c.deepCopy();
        v.put("formatedCarState", label("CarState", c.get("carState")));
        v.put("formatedCarVersion", label("CarVersion", c.get("carVersion")));
        v.put("formatedSellStatus", label("SellState", c.get("sellState")));
        v.put("formatedSellingPrice", wan(c.get("sellPrice")));
        v.put("formatedCreateTime", date(c.get("createTime")));
        v.put("formatedLastUpdateTime", date(c.get("lastUpdateTime")));
        v.put("shareUrl", base + "page/sellcar/" + c.get("carNo").asText());
        ObjectNode seller = find("users", "duUserid", c.path("sellerId").asText());
        v.set("duUserVo", seller == null ? null : userView(seller, null));
        v.set("seriesVo", series(c.path("brand").asText(), c.path("series").asText()));
        return v;
    }

    private ObjectNode modelView(ObjectNode m) {
        ObjectNode v = m.deepCopy();
        ObjectNode s = find("series", "seriesId", m.get("seriesId").asText());
        ObjectNode b = find("brands", "brandId", s.get("brandId").asText());
        v.set("vehicleBrand", b.get("brandName"));
        v.set("vehicleSeries", s.get("seriesName"));
        return v;
    }

    private ObjectNode vehicleView(ObjectNode n) {
        ObjectNode v = n.deepCopy();
        v.remove("attrList");
        v.put("formatReferencePrice", wan(n.get("referencePrice")));
        v.put("formatDealerPrice", wan(n.get("dealerPrice")));
        v.put("formatedGuidancePrice", wan(n.get("guidancePrice")));
        v.put("formatedDeposit", wan(n.get("deposit")));
        v.put("formatedCreateTime", date(n.get("createTime")));
        v.put("brandAndSeries", n.path("vehicleBrand").asText() + " " + n.path("vehicleSeries").asText());
        return v;
    }

    private ObjectNode previewView(ObjectNode b) {
        ObjectNode v = b.deepCopy();
        ObjectNode vehicle = find("vehicles", "vehicleId", b.path("vehicleId").asText());
        v.set("vehicle", vehicle == null ? null : vehicleView(vehicle));
        v.put("formatedBookTime", date(b.get("bookTime")));
        v.putObject("user").set("phoneNumber", b.get("phoneNumber"));
        return v;
    }

    private ObjectNode orderView(ObjectNode o) {
        ObjectNode v = o.deepCopy();
        ObjectNode vehicle = find("vehicles", "vehicleId", o.path("vehicleId").asText());
        ObjectNode dealer = find("dealers", "dealerId", o.path("dealerId").asText());
        v.set("vehicle", vehicle == null ? null : vehicleView(vehicle));
        v.set("dealer", dealer == null ? null : dealerView(dealer));
        v.set("referencePrice", vehicle == null ? null : vehicle.get("referencePrice"));
        v.put("formatedReferencePrice", vehicle == null ? null : wan(vehicle.get("referencePrice")));
        v.put("formatedOrderStatus", label("OrderStatus", o.get("orderStatus")));
        v.put("formatedCreateTime", date(o.get("createTime")));
        v.put("formatedTradeTime", date(o.get("tradeTime")));
        v.put("formatedRefundTime", date(o.get("refundTime")));
        v.put("formatedOrderAmount", money(o.get("orderAmount")));
        v.put("formatedOrderAmountTenThousand", wan(o.get("orderAmount")));
        v.put("formatedPrepayAmount", money(o.get("prepayAmount")));
        v.put("formatedFreightFee", money(o.get("freightFee")));
        return v;
    }

    private ObjectNode itemView(ObjectNode i) {
        ObjectNode v = i.deepCopy();
        v.put("formatedSettleAmount", money(i.get("settleAmount")));
        v.put("formatedSettleStatus", label("SettleStatus", i.get("settleStatus")));
        v.put("formatedTargetUserType", label("TargetUserType", i.get("targetUserType")));
        v.put("formatedSettleType", label("SettleType", i.get("settleType")));
        v.put("formatedSettleTime", date(i.get("settleTime")));
        v.put("formatedCreateTime", date(i.get("createTime")));
        return v;
    }

    private ObjectNode purchaseView(ObjectNode p) {
        ObjectNode v = p.deepCopy();
        ObjectNode vehicle = find("vehicles", "vehicleId", p.path("vehicleId").asText());
        ObjectNode order = find("orders", "orderNo", p.path("uoNo").asText());
        v.set("vehicleNewVo", vehicle == null ? null : vehicleView(vehicle));
        v.set("orderVehicleNewVo", order == null ? null : orderView(order));
        v.set("orderSettlementItemVos", json.valueToTree(view(where(p.get("orderSettlementItemVos"), i -> true), this::itemView)));
        v.put("formatedSoStatus", label("SoStatus", p.get("soStatus")));
        v.put("formatedCreateTime", date(p.get("createTime")));
        return v;
    }

    private ObjectNode brokerView(ObjectNode s) {
        ObjectNode v = s.deepCopy();
        v.putObject("fuUser").set("phoneNumber", s.get("phoneNumber"));
        ObjectNode apply = v.putObject("fuSaJoinapplyDealer");
        apply.set("dealerId", s.get("dealerId"));
        apply.set("state", s.get("state"));
        apply.put("formatedState", label("SaState", s.get("state")));
        apply.set("applyTime", s.get("applyTime"));
        apply.put("formatedApplyTime", date(s.get("applyTime")));
        v.put("formatedState", label("SaState", s.get("state")));
        v.put("formatedApplyTime", date(s.get("applyTime")));
        v.put("provinceRegion", s.path("province").asText() + " " + s.path("region").asText());
        return v;
    }

    private ObjectNode contractView(ObjectNode c) {
        ObjectNode v = c.deepCopy();
        v.put("formatedDocStatus", label("DocStatus", c.get("docStatus")));
        v.put("formatedCreateTime", date(c.get("createTime")));
        return v;
    }

    private ObjectNode messageView(ObjectNode m) {
        ObjectNode v = json.createObjectNode();
        v.set("msgId", m.get("msgId"));
        v.set("duUserid", m.get("duUserid"));
        v.set("isRead", m.get("isRead"));
        ObjectNode sys = v.putObject("sysMsg");
        for (String key : Arrays.asList("msgId", "msgTitle", "msgContent", "sendTime")) {
            sys.set(key, m.get(key));
        }
        return v;
    }

    private ObjectNode goodsView(ObjectNode g) {
        ObjectNode v = g.deepCopy();
        if (!v.has("goodsPrices")) {
            v.putArray("goodsPrices");
        }
        v.put("formatedCreateTime", date(g.get("createTime")));
        return v;
    }

    private ObjectNode qaView(ObjectNode o) {
        ObjectNode v = o.deepCopy();
        ObjectNode goods = find("goods", "goodsNo", o.path("goodsNo").asText());
        for (String key : Arrays.asList("vehicleBrand", "vehicleSeries", "vehicleModel")) {
            v.set(key, goods.get(key));
        }
        v.put("goodsName", goods.path("vehicleBrand").asText() + " " + goods.path("vehicleSeries").asText() + " "
                + goods.path("vehicleModel").asText());
        if (o.hasNonNull("goodsType")) {
            v.set("channelRetailPrice", price(goods, o.get("goodsType").asText()).get("channelRetailPrice"));
        }
        v.put("formatedGoodsType", label("WarrantyType", o.get("goodsType")));
        v.put("formatedOrderStatus", label("QaStatus", o.get("orderStatus")));
        v.put("formatedCreateTime", date(o.get("createTime")));
        if (o.has("dealerSettlementItem")) {
            v.set("dealerSettlementItem", itemView((ObjectNode) o.get("dealerSettlementItem")));
        }
        return v;
    }

    // ---------------------------------------------------------------- state helpers

    private ArrayNode all(String coll) {
        return db.withArray(coll);
    }

    private ObjectNode add(String coll) {
        return all(coll).addObject();
    }

    private List<ObjectNode> where(String coll, Predicate<ObjectNode> test) {
        return where(all(coll), test);
    }

    private static List<ObjectNode> where(Iterable<? extends JsonNode> nodes, Predicate<ObjectNode> test) {
        List<ObjectNode> list = new ArrayList<>();
        if (nodes != null) {
            for (JsonNode n : nodes) {
                if (test.test((ObjectNode) n)) {
                    list.add((ObjectNode) n);
                }
            }
        }
        return list;
    }

    private static void remove(ArrayNode nodes, Predicate<ObjectNode> test) {
        for (int i = nodes.size() - 1; i >= 0; i--) {
            if (test.test((ObjectNode) nodes.get(i))) {
                nodes.remove(i);
            }
        }
    }

    private ObjectNode find(String coll, String key, String value) {
        List<ObjectNode> found = where(coll, n -> n.path(key).asText().equals(value));
        return found.isEmpty() ? null : found.get(0);
    }

    private ObjectNode get(String coll, String key, String value, String what) {
        ObjectNode n = find(coll, key, value);
        if (n == null) {
            throw new Fail(404, what + "不存在");
        }
        return n;
    }

    /** A record of the logged-in user's dealer (or, for messages, of the user). */
    private ObjectNode one(String coll, String key, String value, Req r) {
        List<ObjectNode> found = where(mine(coll, r), n -> n.path(key).asText().equals(value));
        if (found.isEmpty()) {
            throw new Fail(404, "记录不存在");
        }
        return found.get(0);
    }

    private List<ObjectNode> mine(String coll, Req r) {
        long dealerId = me(r).path("dealerId").asLong();
        return sorted(where(coll, n -> n.has("duUserid") ? n.get("duUserid").asLong() == r.userId
                : n.path("dealerId").asLong() == dealerId && dealerId > 0), "createTime", false);
    }

    private ObjectNode me(Req r) {
        return get("users", "duUserid", "" + r.userId, "用户");
    }

    private ObjectNode myDealer(Req r) {
        return get("dealers", "dealerId", me(r).path("dealerId").asText(), "企业");
    }

    private ObjectNode series(String brandName, String seriesName) {
        List<ObjectNode> found = where("series", s -> eq(s, "brandId", brandId(brandName)) && eq(s, "seriesName", seriesName));
        return found.isEmpty() ? null : found.get(0);
    }

    private String brandId(String brandName) {
        ObjectNode b = find("brands", "brandName", brandName);
        return b == null ? "-" : b.get("brandId").asText();
    }

    /** A catalogue filter may come as an id or a name; the name is what car sources hold. */
    private String name(String coll, String idKey, String nameKey, String value) {
        ObjectNode n = value == null || !value.matches("\\d+") ? null : find(coll, idKey, value);
        return n == null ? value : n.get(nameKey).asText();
    }

    private static List<ObjectNode> sorted(List<ObjectNode> list, String key, boolean ascending) {
        Comparator<ObjectNode> order = (a, b) -> a.path(key).isNumber() && b.path(key).isNumber()
                ? Double.compare(a.path(key).asDouble(), b.path(key).asDouble()) : a.path(key).asText().compareTo(b.path(key).asText());
        list.sort(ascending ? order : order.reversed());
        return list;
    }

    private static List<ObjectNode> view(List<ObjectNode> list, Function<ObjectNode, ObjectNode> view) {
        return list.stream().map(view).collect(Collectors.toList());
    }

    private ObjectNode page(List<ObjectNode> items, Req r, Function<ObjectNode, ObjectNode> view) {
        int number = Math.max(1, r.p("pageNumber") == null ? 1 : Integer.parseInt(r.p("pageNumber")));
        int size = Math.max(1, r.p("pageSize") == null ? 20 : Integer.parseInt(r.p("pageSize")));
        ObjectNode page = json.createObjectNode();
        page.put("totalCount", items.size());
        page.put("pageSize", size);
        page.put("pageNumber", number);
        ArrayNode content = page.putArray("content");
        for (int i = (number - 1) * size; i < Math.min(items.size(), (long) number * size); i++) {
            content.add(view.apply(items.get(i)));
        }
        return page;
    }

    /** Moves a record's state on, from one of the given states only. */
    private static void move(ObjectNode n, String key, String to, String... from) {
        if (!Arrays.asList(from).contains(n.path(key).asText())) {
            throw new Fail(400, "当前状态不能进行此操作");
        }
        n.put(key, to);
    }

    /** Keeps a filter when the param is absent. */
    private static boolean eq(ObjectNode n, String key, String want) {
        return want == null || n.path(key).asText().equals(want);
    }

    private static boolean has(String keyword, ObjectNode n, String... keys) {
        if (keyword == null) {
            return true;
        }
        for (String key : keys) {
            if (n.path(key).asText().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean within(ObjectNode n, String key, String from, String to) {
        long t = n.path(key).asLong();
        return (from == null || t >= time(from, false)) && (to == null || t < time(to, true));
    }

    /** Epoch milliseconds, or yyyy-MM-dd[ HH:mm[:ss]] (a day bound includes that day). */
    private static long time(String s, boolean end) {
        if (s.matches("\\d{9,}")) {
            return Long.parseLong(s);
        }
        for (String format : Arrays.asList("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")) {
            try {
                return new SimpleDateFormat(format).parse(s).getTime() + (end && format.length() == 10 ? DAY : 0);
            } catch (ParseException e) {
                // next format
            }
        }
        throw new Fail(400, "时间格式不正确: " + s);
    }

    private static String need(Req r, String key) {
        if (r.p(key) == null) {
            throw new Fail(400, "缺少参数 " + key);
        }
        return r.p(key);
    }

    private static BigDecimal positive(Req r, String key) {
        BigDecimal v;
        try {
            v = new BigDecimal(need(r, key));
        } catch (NumberFormatException e) {
            throw new Fail(400, "金额格式不正确");
        }
        if (v.signum() <= 0) {
            throw new Fail(400, "金额必须大于0");
        }
        return v;
    }

    private static String password(String password) {
        if (password.length() < 6) {
            throw new Fail(400, "密码至少6位");
        }
        return password;
    }

    private String token(ObjectNode u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.get("duUserid").asLong());
        return token;
    }

    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        verified.remove(phone);
        // The code is only printed to the server console and no text message reaches the phone,
        // whereas the backend this imitates sends it by SMS.
        System.out.println("[stub] SMS code for " + phone + ": " + code);
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new Fail(400, "验证码错误");
        }
    }

    private long now() {
        return System.currentTimeMillis();
    }

    private String nextNo(String prefix) {
        return prefix + new SimpleDateFormat("yyMMdd").format(new Date()) + String.format("%05d", ++seq % 100000);
    }

    /** Keeps an upload and answers its URL; message says what is missing when none came. */
    private String store(List<Upload> files, String missing) {
        if (files.isEmpty() || files.get(0).data.length == 0) {
            if (missing != null) {
                throw new Fail(400, missing);
            }
            return null;
        }
        Upload u = files.get(0);
        String name = ++seq + u.filename.replaceAll(".*?(\\.\\w+)?$", "$1");
        uploads.put(name, u);
        return base + "files/" + name;
    }

    private String label(String type, JsonNode value) {
        return value == null || value.isNull() ? null : db.path("labels").path(type).path(value.asText()).asText(value.asText());
    }

    private static String money(JsonNode v) {
        return v == null || !v.isNumber() ? null : v.decimalValue().setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String wan(JsonNode v) {
        return v == null || !v.isNumber() ? null
                : v.decimalValue().divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String date(JsonNode v) {
        return v == null || !v.isNumber() ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(v.asLong()));
    }

    /** A plain one-colour placeholder image (colour from the name) for pictures nobody uploaded. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF naming the contract and its state. */
    private static byte[] pdf(ObjectNode c) {
        String text = "Contract " + c.get("docNo").asText() + "  " + c.get("docStatus").asText() + " / "
                + c.get("signatureStatus").asText();
        String stream = "BT /F1 16 Tf 60 760 Td (" + text + ") Tj ET";
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + stream.length() + ">>\nstream\n" + stream + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
