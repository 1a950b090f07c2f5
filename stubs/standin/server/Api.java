/*
 * The constructor reads seed.json with each "{base}" replaced by the base address, then the
 * section methods register one Handler per "target.method" name. call() rewrites upload links in
 * the body, finds the handler and the user the head's token names, and turns the result into a
 * 10000 reply, a Fail into its own code and message, and any other RuntimeException or unknown
 * name into 20001. Handlers registered through user() answer 30001 while no user is known. Each
 * user's entries sit in saved under their id and a kind name, reached through Call.mine; shared
 * keeps hospitals, departments, questions and search logs.
 */
package standin.server;

import com.cydatra.medicallib.utils.BackAES;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.net.URLEncoder;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's server (see StandInServer): answers each target.method of the request
 * envelope with {"returncode", "msg", "data"}, data in the shape of the model class the app reads
 * the reply into. The catalogue (banners, packages, plans, goods, teams, doctors, articles,
 * cancers, hospitals, areas, coupons, insurance ...) comes from seed.json beside this class; users,
 * their tokens and everything they save live in memory. Orders are created unpaid and nothing
 * here marks one paid.
 */
final class Api {

    /** Code of a successful reply; 30001 tells the app that its token is unknown or logged out. */
    static final String OK = "10000", NO_TOKEN = "30001", FAILED = "20001";
    static final String BUCKET = "freelyhealth";

    final String base;
    private final JsonObject seed;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Map<String, List<JsonObject>>> saved = new HashMap<>();
    private final Map<String, List<JsonObject>> shared = new HashMap<>();
    private final List<String> ossTokens = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;
    private PrivateKey merchantKey;

    interface Handler {
        JsonElement handle(Call c);
    }

    /** A reply other than success: its return code and message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its body, the user its token names (null when none) and its head. */
    final class Call {
        final JsonObject body;
        final JsonObject user;
        final JsonObject head;

        Call(JsonObject body, JsonObject user, JsonObject head) {
            this.body = body;
            this.user = user;
            this.head = head;
        }

        String s(String key) {
            return str(body, key);
        }

        /** The user's saved entries of one kind, in the order saved. */
        List<JsonObject> mine(String kind) {
            return saved.computeIfAbsent(str(user, "id"), k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
        }

        List<JsonObject> page(List<JsonObject> list) {
            int no = num(s("pageNo"), 1), size = num(s("pageSize"), 0);
            if (size <= 0) {
                return list;
            }
            int from = Math.min((Math.max(no, 1) - 1) * size, list.size());
            return list.subList(from, Math.min(from + size, list.size()));
        }
    }

    Api(String base) {
        this.base = base;
        try (Reader in = new InputStreamReader(Api.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseString(new Gson().toJson(JsonParser.parseReader(in)).replace("{base}", base)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json beside standin.server.Api can't be read", e);
        }
        shared.put("hospitals", list(seed, "hospitals"));
        shared.put("departments", list(seed, "departments"));
        shared.put("questions", list(seed, "questions"));
        account();
        home();
        doctors();
        checkups();
        orders();
        records();
        others();
    }

    /** Answers one envelope {"head": {...}, "body": {...}}. */
    JsonObject call(JsonObject request) {
        JsonObject head = obj(request, "head");
        JsonObject body = (JsonObject) ossLinks(obj(request, "body"));
        Handler handler = handlers.get(str(head, "target") + "." + str(head, "method"));
        JsonObject user = users.get(tokens.get(str(head, "token")));
        if (handler == null) {
            return reply(FAILED, "未知的接口 " + str(head, "target") + "." + str(head, "method"), null);
        }
        try {
            return reply(OK, "成功", handler.handle(new Call(body, user, head)));
        } catch (Fail f) {
            return reply(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            return reply(FAILED, "请求有误: " + e, null);
        }
    }

    boolean isOssToken(String securityToken) {
        return securityToken != null && ossTokens.contains(securityToken);
    }

    private static JsonObject reply(String code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("returncode", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    /** A method anyone may call; the user is known when a valid token comes along. */
    private void open(String name, Handler handler) {
        handlers.put(name, handler);
    }

    /** A method that needs a valid token: without one it answers 30001. */
    private void user(String name, Handler handler) {
        handlers.put(name, c -> {
            if (c.user == null) {
                throw new Fail(NO_TOKEN, "token失效");
            }
            return handler.handle(c);
        });
    }

    // ------------------------------------------------------------------ account

    private void account() {
        open("openControl.getEnter", c -> {
            String phone = phone(decrypt(c.s("phaes")));
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            return o("captcha", code);
        });
        open("openControl.loginByCaptcha", c -> {
            String phone = phone(c.s("phone"));
            takeCode(phone, c.s("captcha"), "验证码错误");
            JsonObject user = users.values().stream().filter(u -> phone.equals(str(u, "phone"))).findFirst().orElse(null);
            if (user == null) {
                user = o("id", id(), "phone", phone, "name", "", "sex", "", "age", "", "company", "", "facepath", "", "pwdonoff", "0");
                users.put(str(user, "id"), user);
            }
            // One session per user: a login elsewhere ends the old token.
            String uid = str(user, "id");
            tokens.values().removeIf(uid::equals);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, uid);
            user.addProperty("token", token);
            user.addProperty("update", str(user, "name").isEmpty() ? "0" : "1");
            return user;
        });
        user("loginControl.logout", c -> {
            tokens.values().removeIf(str(c.user, "id")::equals);
            return new JsonObject();
        });
        user("generalControl.getIMToken", c -> o("imtoken", "im-" + str(c.user, "id") + "-" + str(c.user, "token")));
        user("generalControl.getOssSign", c -> {
            String securityToken = UUID.randomUUID().toString();
            ossTokens.add(securityToken);
            return o("accessKeyId", "STS." + Long.toHexString(random.nextLong()), "accessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                    "securityToken", securityToken, "bucket", BUCKET, "endpoint", base, "uuid", UUID.randomUUID().toString().replace("-", ""));
        });
        user("generalControl.getUdeskToken", c -> {
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String authToken = sha1("udesk-" + str(c.user, "id"));
            return o("timestamp", timestamp, "sign", sha1(str(c.user, "phone") + "&" + authToken + "&" + timestamp), "open_api_auth_token", authToken);
        });
        user("ownControl.getUserInfo", c -> c.user);
        user("ownControl.updateUserInfo", c -> {
            for (String key : new String[]{"name", "age", "sex", "company", "facepath"}) {
                if (c.body.has(key) && !c.body.get(key).isJsonNull()) {
                    c.user.addProperty(key, c.s(key));
                }
            }
            c.user.addProperty("update", str(c.user, "name").isEmpty() ? "0" : "1");
            return c.user;
        });
        // The latest release; a client older than the oldest one still supported must update.
        open("openControl.getLastVersion", c -> {
            JsonObject version = obj(seed, "version").deepCopy();
            if (num(str(c.head, "versioncode"), 0) < num(str(version, "minversioncode"), 0)) {
                version.addProperty("isforce", "1");
            }
            version.remove("minversioncode");
            return version;
        });
        user("healthUserControl.checkHasPwd", c -> hasPassword(c.user));
        user("healthUserControl.setPasswd", c -> {
            if (c.s("passwd").isEmpty()) {
                throw new Fail(FAILED, "密码不能为空");
            }
            passwords.put(str(c.user, "id"), c.s("passwd"));
            return hasPassword(c.user);
        });
        user("healthUserControl.checkPasswd", c -> {
            if (!c.s("passwd").equals(passwords.get(str(c.user, "id")))) {
                throw new Fail(FAILED, "密码错误");
            }
            return hasPassword(c.user);
        });
        user("healthUserControl.setPasswdOn", c -> {
            c.user.addProperty("pwdonoff", c.s("pwdonoff"));
            return c.user;
        });
        user("healthUserControl.checkCaptcha", c -> {
            String phone = phone(c.s("phone"));
            if (!phone.equals(str(c.user, "phone"))) {
                throw new Fail("70", "注册电话号码不存在");
            }
            takeCode(phone, c.s("code"), null);
            return hasPassword(c.user);
        });
    }

    private JsonObject hasPassword(JsonObject user) {
        return o("id", str(user, "id"), "hasPasswd", passwords.containsKey(str(user, "id")) ? "1" : "0");
    }

    private void takeCode(String phone, String code, String msg) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new Fail(msg == null ? "74" : FAILED, msg == null ? "验证码错误" : msg);
        }
        codes.remove(phone);
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(FAILED, "请输入正确的手机号");
        }
        return phone;
    }

    // ------------------------------------------------------------------ home, find, search

    private void home() {
        open("mainControl.getMainBannerList", c -> o("banners", where(list(seed, "banners"), "type", c.s("type"))));
        open("noTokenForumControl.getBannerList", c -> o("banners", list(seed, "banners")));
        open("mainControl.getMainPoliteness", c -> {
            Matcher m = Pattern.compile("(\\d{1,2}):\\d{2}").matcher(c.s("time"));
            int hour = m.find() ? Integer.parseInt(m.group(1)) : Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            return list(seed, "greetings").stream().filter(g -> hour >= num(str(g, "from"), 0) && hour < num(str(g, "to"), 24))
                    .findFirst().map(g -> o("title", str(g, "title"), "sentence", str(g, "sentence"))).orElse(new JsonObject());
        });
        open("hfOrderControl.getCheckYuyueList", c -> o("checkYuyueList", where(list(seed, "packages"), "type", c.s("type"))));
        open("hfOrderControl.goodsDetailInfo", c -> {
            if ("2".equals(c.s("type"))) {
                return o("plans", where(list(seed, "insurance"), "goodsid", c.s("goodsid")));
            }
            return one(list(seed, "packages"), "goodsid", c.s("goodsid"));
        });
        open("hfOrderControl.goodsDetail", c -> one(list(seed, "services"), "id", c.s("goodsid")));
        open("noTokenPrefectureControl.informationsList", c -> o("informations", c.page(list(seed, "articles"))));
        open("noTokenPublicServeControl.getPublicServeList", c -> o("publicServes", where(list(seed, "publicServes"), "type", c.s("type"))));
        open("indexsControl.getSearch", c -> {
            String key = c.s("search");
            return o("team", teams(t -> str(t, "name").contains(key) || str(t, "introduction").contains(key)),
                    // The search lists a disease under "tname" (SearchDisenseAdapter shows it, the tap titles its page with it).
                    "zl_aizheng", matching(list(seed, "cancers"), key, "name").stream().map(z -> o("id", str(z, "id"), "name", str(z, "name"),
                            "tname", str(z, "name"), "tijianid", str(z, "tijianid"))).collect(Collectors.toList()),
                    "indexsdetails", matching(list(seed, "articles"), key, "title", "stitle", "content"));
        });
        // The search log is kept per phone number, as the app sends it without a token.
        open("indexsControl.getSearchLog", c -> o("list", searchLog(c)));
        open("indexsControl.insertSearchLog", c -> {
            List<JsonObject> log = searchLog(c);
            log.removeIf(e -> str(e, "name").equals(c.s("search")));
            log.add(0, o("id", id(), "name", c.s("search")));
            return o("list", log);
        });
        open("indexsControl.deleteSearchLog", c -> {
            searchLog(c).clear();
            return new JsonObject();
        });
        open("sysAreasControl.getSysAreasProvinceCity", c -> o("sysAreas", list(seed, "areas")));
        // Forum: questions answered by the team doctors.
        open("noTokenForumControl.homePage", c -> o("questions", shared.get("questions").stream().map(this::question).collect(Collectors.toList())));
        open("noTokenForumControl.detailPage", c -> {
            JsonObject q = byId(shared.get("questions"), c.s("id"));
            JsonObject d = doctor(str(q, "doctor"));
            JsonObject detail = question(q);
            detail.add("answers", arr(d == null ? List.of() : List.of(o("answerid", str(q, "id"), "dname", str(d, "name"), "job", str(d, "job"),
                    "hname", str(d, "hname"), "answer", str(q, "answer"), "agreenum", q.get("agreenum"), "facepath", str(d, "facepath")))));
            return detail;
        });
        user("forumControl.askQuestion", c -> {
            if (c.s("title").isEmpty()) {
                throw new Fail(FAILED, "请填写问题");
            }
            JsonObject q = o("id", id(), "title", c.s("title"), "detail", c.s("detail"), "answer", "", "doctor", "", "agreenum", 0, "userid", str(c.user, "id"));
            shared.get("questions").add(0, q);
            return question(q);
        });
        user("forumControl.userAgree", c -> {
            JsonObject q = byId(shared.get("questions"), c.s("id"));
            q.addProperty("agreenum", num(str(q, "agreenum"), 0) + 1);
            return question(q);
        });
    }

    private List<JsonObject> searchLog(Call c) {
        return shared.computeIfAbsent("searchLog:" + c.s("phone"), k -> new ArrayList<>());
    }

    private JsonObject question(JsonObject q) {
        JsonObject d = doctor(str(q, "doctor"));
        return o("id", str(q, "id"), "title", str(q, "title"), "answer", str(q, "answer"), "agreenum", q.get("agreenum"),
                "dname", d == null ? "" : str(d, "name"), "facepath", d == null ? "" : str(d, "facepath"),
                "job", d == null ? "" : str(d, "job"), "hname", d == null ? "" : str(d, "hname"));
    }

    // ------------------------------------------------------------------ teams, doctors, consultations

    private void doctors() {
        open("noTokenPrefectureControl.findCondition", c -> o("citys", cities(h -> true), "departments",
                shared.get("departments").stream().map(d -> o("id", str(d, "id"), "name", str(d, "name"))).collect(Collectors.toList())));
        open("noTokenPrefectureControl.teamsChoice", c -> o("teams", c.page(teams(t ->
                (c.s("hospitalid").isEmpty() || c.s("hospitalid").equals(str(t, "hospitalid")))
                        && (c.s("departmentid").isEmpty() || c.s("departmentid").equals(str(t, "departmentid")))))));
        open("noTokenPrefectureControl.teamsDetail", c -> {
            JsonObject team = byId(list(seed, "teams"), c.s("id"));
            JsonObject detail = teamCard(team);
            detail.addProperty("introduction", str(team, "introduction"));
            detail.addProperty("chatid", str(team, "chatid"));
            detail.addProperty("shareurl", str(team, "shareurl"));
            detail.add("members", arr(c.page(where(list(seed, "doctors"), "teamid", str(team, "id")))));
            return detail;
        });
        open("noTokenPrefectureControl.doctorsDetail", c -> byId(list(seed, "doctors"), c.s("id")));
        open("noTokenPrefectureControl.prefectureFirst", c -> {
            JsonObject cancer = byId(list(seed, "cancers"), c.s("id"));
            return o("questions", shared.get("questions").stream().map(this::question).collect(Collectors.toList()),
                    "informations", where(list(seed, "articles"), "cancer", str(cancer, "id")), "teams", teams(t -> true));
        });
        user("userHuizhenControl.getTeamList", c -> o("teams", teams(t -> str(t, "name").contains(c.s("name")))
                .stream().map(t -> o("name", str(t, "name"), "hname", str(t, "lhname"))).collect(Collectors.toList())));
        Handler doctorSearch = c -> {
            String key = first(c.s("keyword"), c.s("name"));
            List<JsonObject> found = list(seed, "doctors").stream().filter(d -> str(d, "name").contains(key) || str(d, "hname").contains(key)
                    || str(d, "dname").contains(key) || str(d, "job").contains(key)).map(d -> o("did", str(d, "id"), "dname", str(d, "name"),
                    "dusername", str(d, "name"), "dpost", str(d, "job"), "dhospital", str(d, "hname"), "ddeptment", str(d, "dname"),
                    "introduction", str(d, "introduction"), "dfacepath", str(d, "facepath"))).collect(Collectors.toList());
            return o("id", "", "doctors", found, "peoples", found);
        };
        user("userHuizhenControl.search", doctorSearch);
        user("userHuizhenControl.doctorSearch", doctorSearch);
        // The dictionary searches of noTokenDControl: hospitals, departments, posts, doctors, teams.
        open("noTokenDControl.getDHospitalList", c -> o("hospitals", names(shared.get("hospitals"), c.s("name"), h -> "")));
        open("noTokenDControl.getDDepartmentList", c -> o("departments", names(shared.get("departments"), c.s("name"),
                d -> str(opt(shared.get("hospitals"), str(d, "hospitalid")), "name"))));
        open("noTokenDControl.getDPostList", c -> o("posts", list(seed, "doctors").stream().map(d -> str(d, "job")).distinct()
                .filter(p -> p.contains(c.s("name"))).map(p -> o("name", p, "hname", "")).collect(Collectors.toList())));
        open("noTokenDControl.getDDoctorList", c -> o("doctors", names(list(seed, "doctors"), c.s("name"), d -> str(d, "hname"))));
        open("noTokenDControl.getDTeamList", c -> o("teams", teams(t -> str(t, "name").contains(c.s("name")))
                .stream().map(t -> o("name", str(t, "name"), "hname", str(t, "lhname"))).collect(Collectors.toList())));

        // Consultation requests. The stand-in prices a request at once (status 2, awaiting
        // payment) from the consultation plan; it starts only once paid, which never happens here.
        user("userHuizhenControl.createHuizhenYuyue", c -> {
            if (c.s("recordid").isEmpty() || c.s("topic").isEmpty()) {
                throw new Fail(FAILED, "请填写会诊诉求并选择病历");
            }
            JsonObject book = byId(c.mine("books"), c.s("recordid"));
            JsonObject person = opt(c.mine("linkmen"), str(book, "rid"));
            JsonObject team = c.s("teamid").isEmpty() ? null : byId(list(seed, "teams"), c.s("teamid"));
            List<JsonObject> members = team == null ? List.of() : where(list(seed, "doctors"), "teamid", str(team, "id"));
            String images = c.mine("cases").stream().filter(r -> str(r, "bid").equals(str(book, "id")))
                    .map(r -> str(r, "illnessurl")).filter(u -> !u.isEmpty()).collect(Collectors.joining(","));
            JsonObject h = o("id", id(), "topic", c.s("topic"), "bid", str(book, "id"), "name", str(person, "name"), "sex", str(person, "sex"),
                    "age", str(person, "age"), "member", first(c.s("member"), members.stream().map(d -> str(d, "name")).collect(Collectors.joining(","))),
                    "members", members.stream().map(d -> o("id", str(d, "id"), "name", str(d, "name"), "dname", str(d, "name"),
                            "dfacepath", str(d, "facepath"), "dpost", str(d, "job"), "hname", str(d, "hname"))).collect(Collectors.toList()),
                    "zhengzhuang", str(book, "lable"), "diagnose", "", "status", "2", "huizhentime", "",
                    "huizhenprice", money(str(consultationPlan(), "pays")), "mdtgroupid", "mdt-" + id(), "jinru", "0",
                    "blimages", images, "createtime", now());
            c.mine("huizhens").add(0, h);
            message(c, "1", "您的会诊申请“" + c.s("topic") + "”已审核，请支付会诊费用。", str(h, "id"));
            return o("id", str(h, "id"), "orderid", "", "orderno", "", "ordersAdditionalid", "", "price", str(h, "huizhenprice"));
        });
        user("userHuizhenControl.userHuizhenList", c -> {
            String type = c.s("type");
            Predicate<JsonObject> shown = h -> type.isEmpty() || "1".equals(type) || ("2".equals(type) && "1".equals(str(h, "status")))
                    || ("3".equals(type) && ("3".equals(str(h, "status")) || "6".equals(str(h, "status"))))
                    || ("4".equals(type) && "4".equals(str(h, "status")));
            return o("huizhens", c.page(c.mine("huizhens").stream().filter(shown).collect(Collectors.toList())));
        });
        user("userHuizhenControl.userHuizhenDetail", c -> byId(c.mine("huizhens"), c.s("id")));
        user("userHuizhenControl.cancelHuizhenYuyue", c -> {
            JsonObject h = byId(c.mine("huizhens"), c.s("id"));
            if ("4".equals(str(h, "status")) || "6".equals(str(h, "status"))) {
                throw new Fail(FAILED, "会诊已开始，不能取消");
            }
            c.mine("huizhens").remove(h);
            return new JsonObject();
        });
        user("userHuizhenControl.queryHuizhenResult", c -> {
            JsonObject h = byId(c.mine("huizhens"), c.s("id"));
            if (!"4".equals(str(h, "status"))) {
                throw new Fail(FAILED, "会诊尚未完成，暂无会诊意见");
            }
            return seed.get("diagnosis");
        });
        user("userHuizhenControl.findAllGroups", c -> o("groups", c.mine("huizhens").stream().filter(h -> "1".equals(str(h, "jinru")))
                .map(h -> o("groupid", str(h, "mdtgroupid"), "groupname", str(h, "topic"), "groupfacepath", base + "/img/group.png")).collect(Collectors.toList())));
        user("userHuizhenControl.groupDetail", c -> {
            JsonObject h = c.mine("huizhens").stream().filter(x -> str(x, "mdtgroupid").equals(c.s("groupid"))).findFirst()
                    .orElseThrow(() -> new Fail(FAILED, "群组不存在"));
            return o("groupid", str(h, "mdtgroupid"), "groupname", str(h, "topic"), "members", h.get("members"));
        });
        user("userHuizhenControl.UandDinfor", c -> {
            JsonObject d = doctor(c.s("id"));
            JsonObject u = d == null ? users.get(c.s("id")) : null;
            if (d == null && u == null) {
                throw new Fail(FAILED, "用户不存在");
            }
            return d != null ? o("id", str(d, "id"), "name", str(d, "name"), "facepath", str(d, "facepath"))
                    : o("id", str(u, "id"), "name", str(u, "name"), "facepath", str(u, "facepath"));
        });
    }

    private List<JsonObject> teams(Predicate<JsonObject> filter) {
        return list(seed, "teams").stream().filter(filter).map(this::teamCard).collect(Collectors.toList());
    }

    /** A team as DoctorTeam lists it: its leader's face, name, title and hospital. */
    private JsonObject teamCard(JsonObject team) {
        JsonObject leader = doctor(str(team, "leader"));
        return o("id", str(team, "id"), "name", str(team, "name"), "agreesnum", str(team, "agreesnum"), "hospitalid", str(team, "hospitalid"),
                "departmentid", str(team, "departmentid"), "introduction", str(team, "introduction"),
                "leaderfacepath", str(leader, "facepath"), "lfacepath", str(leader, "facepath"), "lname", str(leader, "name"),
                "ljob", str(leader, "job"), "lhname", str(leader, "hname"));
    }

    private JsonObject doctor(String id) {
        return opt(list(seed, "doctors"), id);
    }

    private static List<JsonObject> names(List<JsonObject> list, String key, Function<JsonObject, String> hname) {
        return list.stream().filter(x -> str(x, "name").contains(key)).map(x -> o("name", str(x, "name"), "hname", hname.apply(x))).collect(Collectors.toList());
    }

    /** Cities of the areas, each with its hospitals as members. */
    private List<JsonObject> cities(Predicate<String> cityFilter) {
        List<JsonObject> cities = new ArrayList<>();
        for (JsonObject province : list(seed, "areas")) {
            for (JsonObject city : list(province, "citys")) {
                if (cityFilter.test(str(city, "cityid"))) {
                    cities.add(o("id", str(city, "cityid"), "name", str(city, "city"), "members", where(shared.get("hospitals"), "cityid", str(city, "cityid"))
                            .stream().map(h -> o("id", str(h, "id"), "name", str(h, "name"))).collect(Collectors.toList())));
                }
            }
        }
        return cities;
    }

    // ------------------------------------------------------------------ check-ups, cancers, appointments, reports

    private void checkups() {
        open("tjjyServeControl.getTcsListFirst", c -> o("tjs", list(seed, "categories").stream().map(k -> o("id", str(k, "id"), "name", str(k, "name"),
                "des", str(k, "des"), "tubiao", str(k, "tubiao"), "services", where(list(seed, "goods"), "category", str(k, "id")))).collect(Collectors.toList())));
        open("tjjyServeControl.getTcsListSecond", c -> {
            JsonObject group = byId(list(seed, "goods"), c.s("id"));
            List<JsonObject> children = where(list(seed, "goods"), "parent", str(group, "id"));
            return o("zilist", children.isEmpty() ? "0" : "1", "services", children, "tjs", children);
        });
        open("tjjyServeControl.getTcsListThird", c -> byId(list(seed, "goods"), c.s("id")));
        open("noTokenOrderControl.getTijian", c -> byId(list(seed, "goods"), c.s("id")));
        open("tjjyServeControl.getTijianInfo", c -> byId(list(seed, "goods"), c.s("tijianid")));
        open("tjjyServeControl.getTcsList", c -> {
            List<JsonObject> goods = list(seed, "goods").stream().filter(g -> !g.has("parent") && str(g, "type").equals(c.s("type"))).collect(Collectors.toList());
            return o("zilist", "", "tjs", goods, "services", goods);
        });
        // Older lists of the check-up catalogue: the check-ups, the gene tests (none here) and all.
        open("tjjyServeControl.getTijiansList", c -> o("zilist", "", "tjs", where(list(seed, "goods"), "type", c.s("type")), "services", List.of()));
        open("tjjyServeControl.getJiyinsList", c -> o("zilist", "", "tjs", List.of(), "services", List.of()));
        Handler all = c -> o("zilist", "", "tjs", list(seed, "goods").stream().filter(g -> !g.has("parent")).collect(Collectors.toList()), "services", list(seed, "goods"));
        open("tjjyServeControl.getTjsList", all);
        open("tjjyServeControl.getTjsListNew", all);
        open("noTokenOrderControl.getGoodsFirst", all);
        open("noTokenOrderControl.getTijianCitys", c -> {
            JsonObject goods = opt(list(seed, "goods"), c.s("id"));
            List<String> in = goods == null ? null : strings(goods, "cities");
            return o("citys", cities(city -> in == null || in.contains(city)));
        });
        open("noTokenOrderControl.getCityList", c -> o("citys", cities(city -> true)));
        open("tjjyServeControl.getTaocanCityList", c -> o("citys", cities(city -> list(seed, "jigous").stream().anyMatch(j -> city.equals(str(j, "cityid"))))));
        open("tjjyServeControl.getTaocanJigouList", c -> o("jigous", jigous(c, null)));
        open("tjjyServeControl.getAiZhengList", c -> o("aizhengs", list(seed, "cancers")));
        open("tjjyServeControl.getAiZhengNameList", c -> o("aizhengs", list(seed, "cancers").stream().map(z -> o("id", str(z, "id"), "name", str(z, "name"),
                "tijianid", str(z, "tijianid"), "tname", str(z, "tname"))).collect(Collectors.toList())));
        open("tjjyServeControl.getAiZhengInfo", c -> byId(list(seed, "cancers"), c.s("id")));

        // Appointments with an exam card (number and password) at an organisation.
        user("orderControl.getTaocan", c -> {
            JsonObject card = card(c.s("num"), c.s("pwd"));
            JsonObject goods = byId(list(seed, "goods"), str(card, "goodsid"));
            JsonObject found = goods.deepCopy();
            found.addProperty("cityid", str(card, "cityid"));
            found.addProperty("orderid", "");
            found.addProperty("patientname", str(c.user, "name"));
            found.addProperty("patientphone", str(c.user, "phone"));
            found.addProperty("patientaddress", "");
            return found;
        });
        user("orderControl.getJiGous", c -> o("jigous", jigous(c, c.s("id"))));
        user("orderControl.yuyue", c -> {
            // Status as the booking screen reads it: 1 may still be changed, 0 is settled (only customer service).
            JsonObject y = appointment(c, o("yuyueid", id(), "createtime", now(), "status", "1", "tjnum", c.s("tjnum")));
            c.mine("yuyues").add(0, y);
            return new JsonPrimitive(str(y, "yuyueid"));
        });
        user("orderControl.updateYuyue", c -> {
            JsonObject y = one(c.mine("yuyues"), "yuyueid", c.s("yuyueid"));
            if (!"1".equals(str(y, "status"))) {
                throw new Fail(FAILED, "该预约已完成，不能修改");
            }
            return new JsonPrimitive(str(appointment(c, y), "yuyueid"));
        });
        user("orderControl.myYuyues", c -> o("yuyues", c.mine("yuyues").stream().map(y -> o("id", str(y, "yuyueid"), "taocanname", str(y, "taocanname"),
                "tjtime", str(y, "tjtime"), "jgdetail", str(y, "jgdetail"), "createtime", str(y, "createtime"), "patientname", str(y, "patientname"))).collect(Collectors.toList())));
        user("orderControl.getYuyue", c -> one(c.mine("yuyues"), "yuyueid", c.s("id")));

        // Exam reports (PDF): the newest is "the user's report".
        user("tjbgControl.getUserTjbgByYzm", c -> c.mine("reports").stream().findFirst().orElseThrow(() -> new Fail("20005", "该用户暂无体检报告，请稍后查询")));
        user("tjbgControl.getUserHistoryTjbg", c -> o("tjbgs", c.mine("reports")));
        user("tjbgControl.addTjbg", c -> {
            if (c.s("imgurl").isEmpty()) {
                throw new Fail(FAILED, "请上传体检报告");
            }
            JsonObject r = o("id", id(), "tjjg", first(c.s("name"), "体检报告"), "imgurl", c.s("imgurl"), "createtime", now());
            c.mine("reports").add(0, r);
            return r;
        });
        user("tjbgControl.updateTjbgName", c -> {
            JsonObject r = byId(c.mine("reports"), c.s("id"));
            r.addProperty("tjjg", c.s("name"));
            return r;
        });
        user("tjbgControl.delTjbg", c -> remove(c.mine("reports"), c.s("id")));
    }

    private JsonObject card(String num, String pwd) {
        return list(seed, "tjcards").stream().filter(k -> str(k, "num").equals(num) && str(k, "pwd").equals(pwd)).findFirst()
                .orElseThrow(() -> new Fail(FAILED, "请输入正确的体检卡号和密码"));
    }

    /** Organisations of a city (all when none is given), by keyword, offering the goods if one is given. */
    private List<JsonObject> jigous(Call c, String goodsId) {
        return list(seed, "jigous").stream().filter(j -> (c.s("cityid").isEmpty() || c.s("cityid").equals(str(j, "cityid")))
                && (str(j, "name") + str(j, "address")).contains(c.s("keyword"))
                && (goodsId == null || goodsId.isEmpty() || strings(j, "goods").contains(goodsId)))
                .map(j -> o("id", str(j, "id"), "name", str(j, "name"), "address", str(j, "address"))).collect(Collectors.toList());
    }

    private JsonObject appointment(Call c, JsonObject y) {
        JsonObject card = card(c.s("tjnum"), c.s("tjpwd"));
        JsonObject jigou = opt(list(seed, "jigous"), c.s("jgdetailid"));
        if (jigou == null) {
            throw new Fail(FAILED, "请选择体检机构");
        }
        if (c.s("tjtime").isEmpty()) {
            throw new Fail(FAILED, "请选择体检时间");
        }
        JsonObject goods = byId(list(seed, "goods"), str(card, "goodsid"));
        for (String key : new String[]{"tjnum", "tjpwd", "tjtime", "patientname", "patientsex", "patientage", "patientphone", "patientidentity", "patientaddress"}) {
            y.addProperty(key, c.s(key));
        }
        y.addProperty("taocanid", str(goods, "id"));
        y.addProperty("taocanname", str(goods, "name"));
        y.addProperty("cityid", str(card, "cityid"));
        y.addProperty("jgdetailid", str(jigou, "id"));
        y.addProperty("jgdetail", str(jigou, "name") + " " + str(jigou, "address"));
        return y;
    }

    // ------------------------------------------------------------------ prices, coupons, orders, payment

    private void orders() {
        open("noTokenOrderControl.getPlansList", c -> o("plans", where(list(seed, "plans"), "goodsid", c.s("goodsid")).stream()
                .map(p -> o("id", str(p, "id"), "name", str(p, "name"), "pays", str(p, "pays"), "checkTimeInfo", str(p, "checkTimeInfo"),
                        "isSelect", str(p, "id").equals(c.s("id")) ? "1" : "0")).collect(Collectors.toList())));
        open("noTokenOrderControl.sumPrice", c -> {
            JsonObject goods = byId(list(seed, "goods"), c.s("id"));
            BigDecimal price = amount(str(goods, "price")).multiply(BigDecimal.valueOf(Math.max(num(c.s("count"), 1), 1)))
                    .add(amount(first(c.s("fuwufei"), str(goods, "fuwufei"))));
            return prices(price, c.s("coupondetailid"));
        });
        open("noTokenOrderControl.sumPriceOne", c -> prices(planPrice(c.s("id"), c.s("price")), c.s("coupondetailid")));
        open("noTokenOrderControl.sumPriceTwo", c -> prices(amount(str(huizhen(c.s("id")), "huizhenprice")), c.s("coupondetailid")));
        open("noTokenOrderControl.sumPriceActivation", c -> prices(amount(str(byId(list(seed, "goods"), c.s("id")), "price")).add(additions(c.body)),
                c.s("coupondetailid")));
        open("h5ActivationControl.queryAdditional", c -> o("recommendTj", list(seed, "additions")));

        user("couponControl.queryGetCoupons", c -> o("canget", c.mine("claimed").isEmpty() ? "1" : "0"));
        user("couponControl.distributionCoupon", c -> {
            if (!c.mine("claimed").isEmpty()) {
                throw new Fail(FAILED, "您已领取过新人优惠券");
            }
            c.mine("claimed").add(o("time", now()));
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            for (JsonObject template : list(seed, "coupons")) {
                JsonObject coupon = template.deepCopy();
                coupon.addProperty("id", id());
                coupon.addProperty("status", "0");
                // As the coupon lists read them: yyyy-MM-dd HH:mm:ss, valid to the end of the last day.
                coupon.addProperty("starttime", now());
                coupon.addProperty("endtime", day.format(new Date(System.currentTimeMillis() + num(str(template, "days"), 30) * 86400000L)) + " 23:59:59");
                coupon.addProperty("ismax", "0");
                coupon.remove("days");
                c.mine("coupons").add(coupon);
            }
            return o("mycouponlist", c.mine("coupons"));
        });
        // Coupon status: 0 unused, 1 used, 2 expired (the tabs 未使用, 已使用, 已过期).
        user("couponControl.myCouponList", c -> o("mycouponlist", c.mine("coupons").stream()
                .filter(k -> c.s("type").isEmpty() || c.s("type").equals(couponStatus(k))).collect(Collectors.toList())));
        // The unused coupons that apply to the order (available "0": those that don't).
        Handler usable = c -> {
            BigDecimal total = orderTotal(c);
            String goods = goodsOf(c, c.s("id"));
            boolean applying = !"0".equals(c.s("available"));
            List<JsonObject> coupons = c.mine("coupons").stream().filter(k -> "0".equals(couponStatus(k))
                    && applying == ((str(k, "goodsid").isEmpty() || str(k, "goodsid").equals(goods))
                    && (total == null || amount(str(k, "quota")).compareTo(total) <= 0))).map(JsonObject::deepCopy).collect(Collectors.toList());
            coupons.stream().filter(k -> applying).max(Comparator.comparing(k -> amount(str(k, "denominat")))).ifPresent(k -> k.addProperty("ismax", "1"));
            return o("mycouponlist", coupons);
        };
        user("couponControl.myOrderCouponList", usable);
        user("couponControl.myOrderCouponNewList", usable);

        user("orderControl.getHealthUserDefaultInfo", c -> {
            List<JsonObject> people = linkmen(c);
            JsonObject person = c.s("id").isEmpty() ? people.stream().filter(p -> "1".equals(str(p, "isdefault"))).findFirst().orElse(people.get(0))
                    : byId(people, c.s("id"));
            return person(c, person);
        });
        user("orderControl.createOrder", c -> createOrder(c));
        user("orderControl.newCreateOrder", c -> createOrder(c));
        user("orderActivation.ordersAdditional", c -> {
            // The package (taocanid) with the additions ticked, if any: the package comes first.
            JsonObject goods = byId(list(seed, "goods"), c.s("taocanid"));
            if (c.s("name").isEmpty()) {
                throw new Fail(FAILED, "请填写服务对象姓名");
            }
            List<JsonObject> chosen = new ArrayList<>(List.of(goods));
            for (JsonElement e : arrOf(c.body, "recommendTj")) {
                chosen.add(byId(list(seed, "additions"), str(e.getAsJsonObject(), "id")));
            }
            JsonObject p = prices(amount(str(goods, "price")).add(additions(c.body)), c.s("coupondetailid"));
            useCoupon(c, c.s("coupondetailid"));
            JsonObject order = o("id", id(), "orderno", orderNo(), "type", "5", "status", "1", "name", str(goods, "name") + "·加项",
                    "taocanname", str(goods, "name"), "taocanid", str(goods, "id"), "patientname", c.s("name"), "patientsex", c.s("sex"),
                    "patientage", c.s("age"), "patientphone", c.s("phone"), "cityname", cityName(c.s("cityid")), "count", 1,
                    "price", str(p, "price"), "couponprice", str(p, "couponprice"), "sumprice", str(p, "sumprice"), "fuwufei", "0",
                    "coupondetailid", c.s("coupondetailid"), "createtime", now(), "paytime", "", "goodsid", str(goods, "id"),
                    "ordersAdditional", chosen.stream().map(a -> o("taocanname", str(a, "name"))).collect(Collectors.toList()));
            c.mine("orders").add(0, order);
            return o("id", str(order, "id"), "orderid", str(order, "id"), "orderno", str(order, "orderno"),
                    "ordersAdditionalid", str(order, "id"), "price", str(order, "sumprice"));
        });
        user("h5ActivationControl.getOrderDetail", c -> {
            JsonObject order = byId(c.mine("orders"), c.s("id"));
            return o("taocanname", first(str(order, "taocanname"), str(order, "name")), "patientname", str(order, "patientname"),
                    "patientphone", str(order, "patientphone"), "status", str(order, "status"), "ordersAdditional", order.get("ordersAdditional"));
        });
        // Order status: 1 unpaid, 2 in progress, 3 done, 4 cancelled, 5 refunding, 6 balance due.
        user("ownControl.getOrdersListByCondition", c -> o("orders", c.page(c.mine("orders").stream()
                .filter(k -> c.s("status").isEmpty() || c.s("status").equals(str(k, "status"))).map(k -> o("id", str(k, "id"), "name", str(k, "name"),
                        "type", str(k, "type"), "status", str(k, "status"), "sumprice", str(k, "sumprice"), "patientname", str(k, "patientname"),
                        "patientphone", str(k, "patientphone"), "hzname", str(k, "hzname"))).collect(Collectors.toList()))));
        user("ownControl.getOrderDetail", c -> byId(c.mine("orders"), c.s("id")));
        user("ownControl.orderAgain", c -> {
            JsonObject order = byId(c.mine("orders"), c.s("id"));
            JsonObject plan = optPlan(str(order, "plansid"));
            JsonObject pkg = plan == null ? null : one(list(seed, "packages"), "goodsid", str(plan, "goodsid"));
            // The app lists the plans of the goods named here (as FillInOrderActivity reads it).
            return o("planid", plan == null ? "" : str(plan, "goodsid"), "name", str(order, "name"), "imagepath", pkg == null ? "" : str(pkg, "imageurl"),
                    "cityid", str(order, "cityid"), "patientname", str(order, "patientname"), "patientsex", str(order, "patientsex"),
                    "patientage", str(order, "patientage"), "patientphone", str(order, "patientphone"));
        });
        user("ownControl.orderCancel", c -> {
            JsonObject order = byId(c.mine("orders"), c.s("id"));
            if (!"1".equals(str(order, "status"))) {
                throw new Fail(FAILED, "只能取消未支付的订单");
            }
            order.addProperty("status", "4");
            freeCoupon(c, str(order, "coupondetailid"));
            return order;
        });
        user("ownControl.orderDelete", c -> {
            JsonObject order = byId(c.mine("orders"), c.s("id"));
            if (!"1".equals(str(order, "status")) && !"4".equals(str(order, "status"))) {
                throw new Fail(FAILED, "该订单不能删除");
            }
            freeCoupon(c, str(order, "coupondetailid"));
            return remove(c.mine("orders"), c.s("id"));
        });
        user("generalControl.createAlipayOrder", c -> o("info", alipay(unpaid(c, c.s("orderid")))));
        user("orderActivation.createAlipayOrder", c -> o("info", alipay(unpaid(c, c.s("ordersAdditionalid")))));
        user("generalControl.createWeChatOrder", c -> wechat(unpaid(c, c.s("orderid"))));
        user("orderActivation.createWeChatOrder", c -> wechat(unpaid(c, c.s("ordersAdditionalid"))));
        open("h5InsuranceControl.insert", c -> {
            List<JsonObject> clicks = shared.computeIfAbsent("insuranceClicks", k -> new ArrayList<>());
            JsonObject click = o("id", id(), "name", c.s("name"), "url", c.s("url"), "userid", c.s("userid"), "accesspath", c.s("accesspath"), "createtime", now());
            clicks.add(click);
            return click;
        });
    }

    /**
     * Creates an unpaid order from what the body names: a plan (type 1 and the new service
     * orders), goods with a count (type 2) or a priced consultation request (type 3). The price is
     * worked out here, whatever the app sends.
     */
    private JsonObject createOrder(Call c) {
        String type = first(c.s("type"), "1");
        if (c.s("patientname").isEmpty() && !"3".equals(type)) {
            throw new Fail(FAILED, "请填写服务对象姓名");
        }
        JsonObject order = o("id", id(), "orderno", orderNo(), "type", type, "status", "1", "createtime", now(), "paytime", "",
                "paybackprice", "", "paybacktime", "", "payment", "", "nojg", "", "itemno", "", "des", "", "zilist", c.s("zilist"),
                "idcode", c.s("idcode"), "cityid", c.s("cityid"), "cityname", cityName(c.s("cityid")), "coupondetailid", c.s("coupondetailid"),
                "patientname", c.s("patientname"), "patientsex", c.s("patientsex"), "patientage", c.s("patientage"),
                "patientphone", c.s("patientphone"), "illness", c.s("illness"), "imgpath", c.s("imgpath"), "ordersAdditional", new JsonArray());
        BigDecimal price;
        int count = Math.max(num(c.s("count"), 1), 1);
        if ("3".equals(type)) {
            JsonObject h = byId(c.mine("huizhens"), c.s("mdtyuyueid"));
            price = amount(str(h, "huizhenprice"));
            JsonObject plan = consultationPlan();
            put(order, "name", str(one(list(seed, "packages"), "goodsid", str(plan, "goodsid")), "name"), "goodsid", str(plan, "goodsid"),
                    "plansid", str(plan, "id"), "hzname", str(h, "name"), "hzsex", str(h, "sex"), "hzage", str(h, "age"),
                    "hzphone", str(c.user, "phone"), "mdtyuyueid", str(h, "id"));
        } else if (!c.s("planid").isEmpty()) {
            JsonObject plan = plan(c.s("planid"));
            JsonObject pkg = one(list(seed, "packages"), "goodsid", str(plan, "goodsid"));
            price = planPrice(str(plan, "id"), c.s("price")).multiply(BigDecimal.valueOf(count));
            put(order, "name", str(pkg, "name"), "plansid", str(plan, "id"), "goodsid", str(plan, "goodsid"), "taocanid", str(plan, "id"),
                    "isshow", str(pkg, "isshow"), "url", str(pkg, "url"), "shareurl", str(pkg, "url"), "des", str(plan, "name"));
        } else {
            JsonObject goods = byId(list(seed, "goods"), c.s("taocanid"));
            if (amount(str(goods, "price")).signum() == 0) {
                throw new Fail(FAILED, "请选择具体的套餐");
            }
            price = amount(str(goods, "price")).multiply(BigDecimal.valueOf(count)).add(amount(str(goods, "fuwufei")));
            put(order, "name", str(goods, "name"), "goodsid", str(goods, "id"), "taocanid", str(goods, "id"), "fuwufei", money(str(goods, "fuwufei")),
                    "url", str(goods, "url"), "shareurl", str(goods, "shareurl"), "des", str(goods, "des"));
        }
        JsonObject p = prices(price, c.s("coupondetailid"));
        useCoupon(c, c.s("coupondetailid"));
        put(order, "count", count, "price", str(p, "price"), "payment", str(p, "price"), "couponprice", str(p, "couponprice"), "sumprice", str(p, "sumprice"));
        if (!order.has("fuwufei")) {
            order.addProperty("fuwufei", "0.00");
        }
        order.add("items", arr(List.of(o("name", "提交订单", "finish", "1"), o("name", "支付", "finish", "0"), o("name", "服务", "finish", "0"))));
        c.mine("orders").add(0, order);
        message(c, "3", "订单" + str(order, "orderno") + "已提交，请尽快完成支付。", str(order, "id"));
        return o("id", str(order, "id"), "orderid", str(order, "id"), "orderno", str(order, "orderno"), "ordersAdditionalid", "", "price", str(order, "sumprice"));
    }

    private JsonObject huizhen(String id) {
        for (Map<String, List<JsonObject>> mine : saved.values()) {
            JsonObject h = opt(mine.getOrDefault("huizhens", List.of()), id);
            if (h != null) {
                return h;
            }
        }
        throw new Fail(FAILED, "会诊申请不存在");
    }

    /** A plan's price, or the price the app names for the plan (a price asked for by the user). */
    private BigDecimal planPrice(String planId, String asked) {
        JsonObject plan = plan(planId);
        return asked.isEmpty() ? amount(str(plan, "pays")) : amount(asked);
    }

    /**
     * A plan, or a package of the home grid taken as its own plan: the inspection booking orders
     * such a package by the package's id, at the package's price.
     */
    private JsonObject optPlan(String id) {
        JsonObject plan = opt(list(seed, "plans"), id);
        JsonObject pkg = plan == null ? opt(list(seed, "packages"), id) : null;
        return pkg == null ? plan : o("id", id, "goodsid", str(pkg, "goodsid"), "name", str(pkg, "name"), "pays", str(pkg, "pays"));
    }

    private JsonObject plan(String id) {
        JsonObject plan = optPlan(id);
        if (plan == null) {
            throw new Fail(FAILED, "套餐不存在");
        }
        return plan;
    }

    /** The goods that an id of the order forms names: goods, a plan's goods, or a consultation's. */
    private String goodsOf(Call c, String id) {
        JsonObject plan = optPlan(id);
        if (plan != null) {
            return str(plan, "goodsid");
        }
        return opt(c.mine("huizhens"), id) != null ? str(consultationPlan(), "goodsid") : id;
    }

    /** The plan that prices a consultation request (the remote consultation's). */
    private JsonObject consultationPlan() {
        return byId(list(seed, "plans"), str(seed, "consultationPlan"));
    }

    /** The total the coupons are chosen for: the price named, or the goods, consultation or plan at the count. */
    private BigDecimal orderTotal(Call c) {
        int count = Math.max(num(c.s("count"), 1), 1);
        if (!c.s("price").isEmpty()) {
            return amount(c.s("price"));
        }
        JsonObject goods = opt(list(seed, "goods"), c.s("id"));
        JsonObject plan = optPlan(c.s("id"));
        JsonObject huizhen = opt(c.mine("huizhens"), c.s("id"));
        if (goods != null && !str(goods, "price").isEmpty()) {
            return amount(str(goods, "price")).multiply(BigDecimal.valueOf(count));
        }
        if (huizhen != null) {
            return amount(str(huizhen, "huizhenprice"));
        }
        return plan == null ? null : amount(str(plan, "pays")).multiply(BigDecimal.valueOf(count));
    }

    private BigDecimal additions(JsonObject body) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : arrOf(body, "recommendTj")) {
            sum = sum.add(amount(str(byId(list(seed, "additions"), str(e.getAsJsonObject(), "id")), "price")));
        }
        return sum;
    }

    /** Price, coupon and total: the coupon's value (if it applies) comes off, never below zero. */
    private JsonObject prices(BigDecimal price, String couponId) {
        BigDecimal off = BigDecimal.ZERO;
        JsonObject coupon = coupon(couponId);
        if (coupon != null && "0".equals(couponStatus(coupon)) && amount(str(coupon, "quota")).compareTo(price) <= 0) {
            off = amount(str(coupon, "denominat")).min(price);
        }
        return o("price", money(price), "couponprice", money(off), "sumprice", money(price.subtract(off)));
    }

    private JsonObject coupon(String id) {
        if (id.isEmpty()) {
            return null;
        }
        for (Map<String, List<JsonObject>> mine : saved.values()) {
            JsonObject coupon = opt(mine.getOrDefault("coupons", List.of()), id);
            if (coupon != null) {
                return coupon;
            }
        }
        return null;
    }

    private void useCoupon(Call c, String id) {
        if (!id.isEmpty()) {
            JsonObject coupon = opt(c.mine("coupons"), id);
            if (coupon == null || !"0".equals(couponStatus(coupon))) {
                throw new Fail(FAILED, "优惠券不可用");
            }
            coupon.addProperty("status", "1");
        }
    }

    private void freeCoupon(Call c, String id) {
        JsonObject coupon = id.isEmpty() ? null : opt(c.mine("coupons"), id);
        if (coupon != null) {
            coupon.addProperty("status", "0");
        }
    }

    private static String couponStatus(JsonObject coupon) {
        if ("1".equals(str(coupon, "status"))) {
            return "1";
        }
        return str(coupon, "endtime").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0 ? "2" : "0";
    }

    private static JsonObject unpaid(Call c, String id) {
        JsonObject order = byId(c.mine("orders"), id);
        if (!"1".equals(str(order, "status")) && !"6".equals(str(order, "status"))) {
            throw new Fail(FAILED, "订单状态不能支付");
        }
        return order;
    }

    /**
     * Alipay's app-pay order string for the order, signed RSA2 with a merchant key made at start
     * (the app hands it to PayTask as it is).
     */
    private String alipay(JsonObject order) {
        JsonObject biz = o("out_trade_no", str(order, "orderno"), "total_amount", str(order, "sumprice"), "subject", str(order, "name"),
                "product_code", "QUICK_MSECURITY_PAY");
        String content = "app_id=" + str(obj(seed, "alipay"), "appid") + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&notify_url=" + base + "/notify/alipay&sign_type=RSA2&timestamp=" + now() + "&version=1.0";
        try {
            if (merchantKey == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                merchantKey = generator.generateKeyPair().getPrivate();
            }
            Signature rsa2 = Signature.getInstance("SHA256withRSA");
            rsa2.initSign(merchantKey);
            rsa2.update(content.getBytes(StandardCharsets.UTF_8));
            return content + "&sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(rsa2.sign()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat's app-pay request for the order, encrypted as the app's BackAES reads it. */
    private JsonPrimitive wechat(JsonObject order) {
        JsonObject wx = obj(seed, "wechat");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + str(order, "orderno");
        String signed = "appid=" + str(wx, "appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + str(wx, "partnerid")
                + "&prepayid=" + prepay + "&timestamp=" + timestamp + "&key=" + str(wx, "key");
        JsonObject pay = o("appid", str(wx, "appid"), "partnerid", str(wx, "partnerid"), "prepayid", prepay, "packageStr", "Sign=WXPay",
                "noncestr", nonce, "timestamp", timestamp, "sign", StandInServer.md5(signed.getBytes(StandardCharsets.UTF_8)));
        return new JsonPrimitive(encrypt(pay.toString()));
    }

    // ------------------------------------------------------------------ health records

    private void records() {
        user("healthUserControl.getHealthDocLinkman", c -> o("list", linkmen(c).stream().map(p -> person(c, p)).collect(Collectors.toList())));
        user("healthUserControl.getHealthUserInfo", c -> person(c, byId(linkmen(c), c.s("id"))));
        user("healthUserControl.saveHealthUserInfo", c -> {
            if (c.s("name").isEmpty()) {
                throw new Fail(FAILED, "请填写姓名");
            }
            List<JsonObject> people = linkmen(c);
            JsonObject p = c.s("id").isEmpty() ? null : byId(people, c.s("id"));
            if (p == null) {
                if (people.size() >= 10) {
                    throw new Fail(FAILED, "最多添加10位档案人");
                }
                String id = id();
                p = o("id", id, "rid", id, "isdefault", "0");
                people.add(p);
            }
            for (String key : new String[]{"name", "birthday", "phone", "idcode", "sex"}) {
                p.addProperty(key, c.s(key));
            }
            p.addProperty("age", first(age(c.s("birthday")), c.s("age")));
            if ("1".equals(c.s("isdefault"))) {
                people.forEach(x -> x.addProperty("isdefault", "0"));
                p.addProperty("isdefault", "1");
            }
            return person(c, p);
        });
        user("healthUserControl.delHealthUserInfo", c -> {
            JsonObject p = byId(linkmen(c), c.s("id"));
            if ("1".equals(str(p, "isdefault"))) {
                throw new Fail(FAILED, "默认档案人不能删除");
            }
            c.mine("cases").removeIf(r -> str(r, "rid").equals(str(p, "rid")));
            c.mine("books").removeIf(b -> str(b, "rid").equals(str(p, "rid")));
            return remove(linkmen(c), c.s("id"));
        });
        open("healthUserControl.getAgeByBirthday", c -> {
            String age = age(c.s("birthday"));
            if (age.isEmpty()) {
                throw new Fail(FAILED, "请选择正确的出生日期");
            }
            return o("birthday", c.s("birthday"), "age", age);
        });

        // Health history: seven sections per person, each a set of tags and free text.
        user("healthDocControl.getHealthHistory", c -> o("list", history(c, c.s("rid"))));
        user("healthDocControl.getHealthHistoryOne", c -> o("one", section(c, c.s("rid"), c.s("type"))));
        user("healthDocControl.saveHealthHistoryOne", c -> saveSection(c, c.s("rid"), c.body));
        user("healthDocControl.saveHealthHistory", c -> {
            for (JsonElement e : arrOf(c.body, "list")) {
                saveSection(c, c.s("rid"), e.getAsJsonObject());
            }
            return o("list", history(c, c.s("rid")));
        });

        // Health indexes: readings per person and code; BMI comes from the latest height and weight. An index
        // without readings has neither value nor unit (the list shows a placeholder).
        user("healthDocControl.getHealthIndexs", c -> o("list", list(seed, "healthIndexTypes").stream().map(t -> {
            JsonObject latest = readings(c, c.s("rid"), str(t, "code")).stream().findFirst().orElse(null);
            return latest != null ? latest : o("id", "", "code", str(t, "code"), "name", str(t, "name"), "unit", "", "num", "", "timesection", "", "createtime", "");
        }).collect(Collectors.toList())));
        user("healthDocControl.getHealthIndexsData", c -> {
            // The chart's readings: the latest seven, oldest first (the detail screens take the last one as the latest).
            List<JsonObject> latest = new ArrayList<>(readings(c, c.s("rid"), c.s("code")).stream().limit(7).collect(Collectors.toList()));
            java.util.Collections.reverse(latest);
            return o("list", latest);
        });
        user("healthDocControl.getHealthIndexsDataAll", c -> o("list", c.page(readings(c, c.s("rid"), c.s("code")))));
        user("healthDocControl.saveHealthIndexs", c -> {
            JsonObject type = one(list(seed, "healthIndexTypes"), "code", c.s("code"));
            if (!c.s("num").matches("\\d+(\\.\\d+)?(/\\d+(\\.\\d+)?)?")) {
                throw new Fail(FAILED, "请输入正确的数值");
            }
            JsonObject reading = o("id", id(), "rid", c.s("rid"), "code", c.s("code"), "name", first(c.s("name"), str(type, "name")),
                    "unit", first(c.s("unit"), str(type, "unit")), "num", c.s("num"), "timesection", c.s("timesection"), "createtime", now());
            c.mine("readings").add(0, reading);
            bmi(c, c.s("rid"), c.s("code"));
            return reading;
        });
        user("healthDocControl.delHealthIndex", c -> remove(c.mine("readings"), c.s("id")));

        // Medical-record clips ("books") and the visit records ("cases") in them.
        user("healthDocControl.getCaseHistoryBook", c -> {
            List<JsonObject> books = where(c.mine("books"), "rid", c.s("rid")).stream().map(b -> clip(c, b)).collect(Collectors.toList());
            return o("counts", String.valueOf(where(c.mine("cases"), "rid", c.s("rid")).size()), "list", books);
        });
        user("healthDocControl.saveCaseHistoryBook", c -> {
            if (c.s("lable").isEmpty()) {
                throw new Fail(FAILED, "请填写病历夹名称");
            }
            JsonObject book = c.s("id").isEmpty() ? null : byId(c.mine("books"), c.s("id"));
            if (book == null) {
                if (where(c.mine("books"), "rid", c.s("rid")).size() >= 10) {
                    throw new Fail(FAILED, "最多创建10个病历夹");
                }
                byId(linkmen(c), c.s("rid"));
                book = o("id", id(), "rid", c.s("rid"));
                c.mine("books").add(book);
            }
            book.addProperty("lable", c.s("lable"));
            String lable = c.s("lable");
            String bookId = str(book, "id");
            c.mine("cases").stream().filter(r -> str(r, "bid").equals(bookId)).forEach(r -> r.addProperty("lable", lable));
            return clip(c, book);
        });
        user("healthDocControl.isInMdtByBid", c -> {
            byId(c.mine("books"), c.s("id"));
            if (c.mine("huizhens").stream().anyMatch(h -> str(h, "bid").equals(c.s("id")))) {
                throw new Fail("112", "该病历夹发起过会诊");
            }
            throw new Fail("113", "该病历夹可以删除");
        });
        user("healthDocControl.delCaseHistoryBook", c -> {
            c.mine("cases").removeIf(r -> str(r, "bid").equals(c.s("id")));
            return remove(c.mine("books"), c.s("id"));
        });
        Handler caseList = c -> {
            List<JsonObject> found = c.mine("cases").stream().filter(r -> str(r, "rid").equals(c.s("rid"))
                    && (c.s("lable").isEmpty() || c.s("lable").equals(str(r, "bid")) || c.s("lable").equals(str(r, "lable")))
                    && (str(r, "hospital") + str(r, "dept") + str(r, "doctorname") + str(r, "illnessinfo") + str(r, "comfiredinfo")).contains(c.s("key")))
                    .collect(Collectors.toList());
            return o("count", String.valueOf(found.size()), "list", c.page(found));
        };
        user("healthDocControl.getCaseHistorySummaryList", caseList);
        user("healthDocControl.getCaseHistoryList", caseList);
        user("healthDocControl.getCaseHistoryBookNewList", c -> {
            List<JsonObject> newest = new ArrayList<>();
            for (JsonObject book : where(c.mine("books"), "rid", c.s("rid"))) {
                JsonObject last = c.mine("cases").stream().filter(r -> str(r, "bid").equals(str(book, "id"))).findFirst().orElse(null);
                newest.add(last != null ? last : o("id", "", "bid", str(book, "id"), "lable", str(book, "lable")));
            }
            return o("count", String.valueOf(newest.size()), "list", newest);
        });
        user("healthDocControl.saveCaseHistory", c -> {
            JsonObject book = byId(c.mine("books"), c.s("bid"));
            if (c.s("hospital").isEmpty() || c.s("dept").isEmpty()) {
                throw new Fail(FAILED, "请选择医院和科室");
            }
            JsonObject record = c.s("id").isEmpty() ? null : byId(c.mine("cases"), c.s("id"));
            if (record == null) {
                record = o("id", id(), "registration", "", "illnessinfo", "", "illnessurl", "", "comfiredinfo", "", "comfiredurl", "", "detail", new JsonArray());
                c.mine("cases").add(0, record);
            }
            for (String key : new String[]{"hospital", "hospitalid", "dept", "deptid", "doctorname", "visittype", "visittime"}) {
                record.addProperty(key, c.s(key));
            }
            put(record, "rid", str(book, "rid"), "bid", str(book, "id"), "lable", str(book, "lable"));
            return record;
        });
        Handler caseDetail = c -> byId(c.mine("cases"), c.s("cid"));
        user("healthDocControl.getCaseHistoryNew", caseDetail);
        user("healthDocControl.getCaseHistory", caseDetail);
        Handler section = c -> {
            JsonObject record = byId(c.mine("cases"), c.s("cid"));
            return list(record, "detail").stream().filter(d -> str(d, "type").equals(c.s("type"))).findFirst()
                    .orElse(o("id", "", "type", c.s("type"), "name", "", "content", "", "imageurl", ""));
        };
        user("healthDocControl.getCaseHistoryDetailNew", section);
        user("healthDocControl.getCaseHistoryDetail", section);
        user("healthDocControl.saveCaseHistoryDetail", c -> {
            JsonObject record = byId(c.mine("cases"), c.s("cid"));
            JsonArray details = record.getAsJsonArray("detail");
            JsonObject detail = list(record, "detail").stream().filter(d -> str(d, "type").equals(c.s("type"))).findFirst().orElse(null);
            if (detail == null) {
                detail = o("id", id(), "type", c.s("type"), "name", "");
                details.add(detail);
            }
            detail.addProperty("content", c.s("content"));
            detail.addProperty("imageurl", c.s("imageurl"));
            if ("1".equals(c.s("type"))) {
                put(record, "illnessinfo", c.s("content"), "illnessurl", c.s("imageurl"));
            } else if ("2".equals(c.s("type"))) {
                put(record, "comfiredinfo", c.s("content"), "comfiredurl", c.s("imageurl"));
            }
            return detail;
        });
        user("healthDocControl.delCaseHistory", c -> remove(c.mine("cases"), c.s("id")));
        user("healthDocControl.delCaseHistoryMore", c -> {
            List<JsonObject> removed = new ArrayList<>();
            for (JsonElement e : arrOf(c.body, "bls")) {
                removed.add(remove(c.mine("cases"), str(e.getAsJsonObject(), "id")));
            }
            return o("list", removed);
        });

        // Hospitals and departments; users may add their own.
        open("noTokenControl.getHospitalList", c -> o("hospitals", c.page(hospitals(h -> str(h, "name").contains(c.s("name"))))));
        open("noTokenControl.getHospitalByCityList", c -> o("hospitals", c.page(hospitals(h -> str(h, "cityid").equals(c.s("id"))))));
        open("noTokenControl.getDepartmentByHospitalList", c -> o("departments", where(shared.get("departments"), "hospitalid", c.s("id"))
                .stream().map(d -> o("id", str(d, "id"), "name", str(d, "name"))).collect(Collectors.toList())));
        open("noTokenControl.createHospitalByCity", c -> custom("hospitals", "cityid", c));
        open("noTokenControl.createDepartmentByHospital", c -> custom("departments", "hospitalid", c));
    }

    private List<JsonObject> linkmen(Call c) {
        List<JsonObject> people = c.mine("linkmen");
        if (people.isEmpty()) {
            // Everyone's records start with the user, as the default person.
            String id = id();
            people.add(o("id", id, "rid", id, "name", first(str(c.user, "name"), "本人"), "sex", str(c.user, "sex"), "age", str(c.user, "age"),
                    "birthday", "", "idcode", "", "phone", str(c.user, "phone"), "isdefault", "1"));
        }
        return people;
    }

    /** A person with the counts worked out: records (blcounts) and how much is filled in (inforate, 0 to 1). */
    private JsonObject person(Call c, JsonObject p) {
        JsonObject out = p.deepCopy();
        String[] keys = {"name", "sex", "age", "birthday", "idcode", "phone"};
        long filled = java.util.Arrays.stream(keys).filter(k -> !str(p, k).isEmpty()).count();
        out.addProperty("blcounts", String.valueOf(where(c.mine("cases"), "rid", str(p, "rid")).size()));
        out.addProperty("inforate", String.valueOf(Math.round(filled * 100.0 / keys.length) / 100.0));
        return out;
    }

    private List<JsonObject> history(Call c, String rid) {
        return list(seed, "healthHistoryTypes").stream().map(t -> section(c, rid, str(t, "type"))).collect(Collectors.toList());
    }

    /** The saved section, or the blank one with the section's tags unticked. */
    private JsonObject section(Call c, String rid, String type) {
        byId(linkmen(c), rid);
        JsonObject saved = c.mine("history").stream().filter(h -> str(h, "rid").equals(rid) && str(h, "type").equals(type)).findFirst().orElse(null);
        if (saved != null) {
            return saved;
        }
        JsonObject t = one(list(seed, "healthHistoryTypes"), "type", type);
        return o("id", "", "type", type, "content", "", "record", strings(t, "names").stream().map(n -> o("name", n, "isselect", "0")).collect(Collectors.toList()));
    }

    private JsonObject saveSection(Call c, String rid, JsonObject in) {
        JsonObject section = section(c, rid, str(in, "type"));
        if (str(section, "id").isEmpty()) {
            section.addProperty("id", id());
            section.addProperty("rid", rid);
            c.mine("history").add(section);
        }
        section.addProperty("content", str(in, "content"));
        if (in.has("record") && in.get("record").isJsonArray()) {
            section.add("record", in.getAsJsonArray("record").deepCopy());
        }
        return section;
    }

    private List<JsonObject> readings(Call c, String rid, String code) {
        byId(linkmen(c), rid);
        return c.mine("readings").stream().filter(r -> str(r, "rid").equals(rid) && (code.isEmpty() || str(r, "code").equals(code))).collect(Collectors.toList());
    }

    /** After a height (1) or weight (2) reading, records the BMI of the latest pair. */
    private void bmi(Call c, String rid, String code) {
        if (!"1".equals(code) && !"2".equals(code)) {
            return;
        }
        JsonObject height = readings(c, rid, "1").stream().findFirst().orElse(null);
        JsonObject weight = readings(c, rid, "2").stream().findFirst().orElse(null);
        if (height != null && weight != null && amount(str(height, "num")).signum() > 0) {
            BigDecimal metres = amount(str(height, "num")).divide(BigDecimal.valueOf(100));
            BigDecimal bmi = amount(str(weight, "num")).divide(metres.multiply(metres), 1, RoundingMode.HALF_UP);
            c.mine("readings").add(0, o("id", id(), "rid", rid, "code", "7", "name", "BMI", "unit", "", "num", bmi.toPlainString(), "timesection", "", "createtime", now()));
        }
    }

    private JsonObject clip(Call c, JsonObject book) {
        return o("id", str(book, "id"), "lable", str(book, "lable"), "isSelect", "0",
                "count", String.valueOf(where(c.mine("cases"), "bid", str(book, "id")).size()));
    }

    private List<JsonObject> hospitals(Predicate<JsonObject> filter) {
        return shared.get("hospitals").stream().filter(filter).map(h -> o("id", str(h, "id"), "name", str(h, "name"))).collect(Collectors.toList());
    }

    private JsonObject custom(String kind, String parentKey, Call c) {
        if (c.s("name").isEmpty()) {
            throw new Fail(FAILED, "请填写名称");
        }
        JsonObject entry = shared.get(kind).stream().filter(x -> str(x, "name").equals(c.s("name")) && str(x, parentKey).equals(c.s("id"))).findFirst().orElse(null);
        if (entry == null) {
            entry = o("id", id(), "name", c.s("name"), parentKey, c.s("id"));
            shared.get(kind).add(entry);
        }
        return o("id", str(entry, "id"), "name", str(entry, "name"));
    }

    // ------------------------------------------------------------------ messages, feedback, body indexes, archives, case files

    private void others() {
        user("userMsgControl.getUserMsgList", c -> o("userMsgList", c.page(c.mine("messages"))));
        user("userMsgControl.queryUserMsgCounts", c -> o("counts", String.valueOf(where(c.mine("messages"), "status", "0").size())));
        user("userMsgControl.readUserMsg", c -> {
            JsonObject m = byId(c.mine("messages"), c.s("id"));
            m.addProperty("status", "1");
            return m;
        });
        user("userMsgControl.readUserMsgList", c -> {
            c.mine("messages").forEach(m -> m.addProperty("status", "1"));
            return new JsonObject();
        });
        user("healthUserControl.saveOpinion", c -> {
            if (c.s("content").length() < 10) {
                throw new Fail(FAILED, "请至少输入10个字");
            }
            JsonObject f = o("id", id(), "content", c.s("content"), "type", c.s("type"), "imageurl", c.s("imageurl"), "linkphone", c.s("linkphone"), "createtime", now());
            c.mine("feedback").add(f);
            return f;
        });

        // Body indexes (legacy index management): the seed's kinds with the user's latest value.
        user("indexsControl.getIndexsList", c -> o("indexs", list(seed, "indexs").stream().map(x -> {
            JsonObject latest = where(c.mine("indexs"), "indexsid", str(x, "id")).stream().findFirst().orElse(null);
            return o("id", str(x, "id"), "name", str(x, "name"), "unit", str(x, "unit"), "num", latest == null ? "" : str(latest, "num"),
                    "finallynum", latest == null ? "" : str(latest, "num"), "createtime", latest == null ? "" : str(latest, "createtime"));
        }).collect(Collectors.toList())));
        user("indexsControl.updateIndexs", c -> {
            JsonObject kind = byId(list(seed, "indexs"), c.s("id"));
            if (c.s("num").isEmpty()) {
                throw new Fail(FAILED, "请输入数值");
            }
            JsonObject value = o("id", id(), "indexsid", str(kind, "id"), "name", str(kind, "name"), "unit", str(kind, "unit"),
                    "num", c.s("num"), "finallynum", c.s("num"), "createtime", now());
            c.mine("indexs").add(0, value);
            return value;
        });
        user("indexsControl.getIndexsDetail", c -> o("indexsdetails", where(c.mine("indexs"), "indexsid", c.s("indexsid"))));

        // Archives (legacy consultation file) and the assessment built on it.
        user("consultControl.myRecord", c -> archive(c));
        user("assessmentControl.updateRecord", c -> {
            JsonObject a = archive(c);
            for (String key : new String[]{"name", "age", "sex", "city", "rname"}) {
                a.addProperty(key, c.s(key));
            }
            a.addProperty("imagepath", imagePaths(c.body));
            return a;
        });
        user("assessmentControl.saveRecord", c -> archive(c));
        user("consultControl.consultAsk", c -> {
            if (c.s("ask").isEmpty()) {
                throw new Fail(FAILED, "请填写咨询内容");
            }
            JsonObject ask = o("id", id(), "ask", c.s("ask"), "imagepath", imagePaths(c.body), "createtime", now());
            c.mine("asks").add(0, ask);
            return ask;
        });
        user("assessmentControl.consultFirst", c -> o("asks", c.mine("asks")));
        user("assessmentControl.assessment", c -> o("record", archive(c), "indexs", c.mine("indexs")));
        user("assessmentControl.goResult", c -> {
            JsonObject a = archive(c);
            int age = num(str(a, "age"), 0);
            String advice = age >= 40 ? "建议每年一次低剂量螺旋CT与肿瘤标志物检查。" : "建议每年一次常规体检。";
            return o("name", str(a, "name"), "age", str(a, "age"), "result", advice, "tijian", age >= 40 ? "g201" : "g204");
        });

        // Case files of the legacy consultation (病历): patients and their records.
        user("bingLiControl.blPeoples", c -> o("blpeoples", c.mine("patients")));
        user("bingLiControl.blBrSave", c -> savePatient(c, o("id", id())));
        user("bingLiControl.blBrUpdate", c -> savePatient(c, byId(c.mine("patients"), c.s("id"))));
        user("bingLiControl.blBrDetail", c -> byId(c.mine("patients"), c.s("id")));
        user("bingLiControl.blBrDelete", c -> remove(c.mine("patients"), c.s("id")));
        user("bingLiControl.blList", c -> o("bllist", c.mine("caseFiles")));
        user("bingLiControl.blSaveA", c -> {
            if (c.s("name").isEmpty()) {
                throw new Fail(FAILED, "请填写姓名");
            }
            JsonObject file = o("id", id(), "zhengzhuang", "", "createtime", now());
            c.mine("caseFiles").add(0, file);
            return caseFile(c.body, file, "name", "sex", "age", "ismarry", "hun", "jiazu", "isoften", "type");
        });
        user("bingLiControl.blUpdateA", c -> caseFile(c.body, byId(c.mine("caseFiles"), c.s("id")), "name", "sex", "age", "ismarry", "hun", "jiazu", "isoften"));
        user("bingLiControl.blUpdateB", c -> caseFile(c.body, byId(c.mine("caseFiles"), c.s("id")), "jiwang", "zhiliao", "zhengzhuang"));
        user("bingLiControl.blUpdateC", c -> caseFile(c.body, byId(c.mine("caseFiles"), c.s("id")), "yaowu", "ywimages", "blimages"));
        user("bingLiControl.blDetail", c -> byId(c.mine("caseFiles"), c.s("id")));
        user("bingLiControl.blDelete", c -> remove(c.mine("caseFiles"), c.s("id")));
        // The shared (H5) views of a case file and of a consultation's record, by id alone.
        open("noTokenBingLiControl.blDetail", c -> sharedEntry("caseFiles", c.s("id")));
        open("noTokenBingLiControl.huizhenBlDetail", c -> {
            JsonObject h = huizhen(c.s("id"));
            for (Map<String, List<JsonObject>> mine : saved.values()) {
                if (mine.getOrDefault("huizhens", List.of()).contains(h)) {
                    return o("huizhen", h, "list", mine.getOrDefault("cases", List.of()).stream().filter(r -> str(r, "bid").equals(str(h, "bid"))).collect(Collectors.toList()));
                }
            }
            throw new Fail(FAILED, "记录不存在");
        });
    }

    private JsonObject archive(Call c) {
        List<JsonObject> archives = c.mine("archive");
        if (archives.isEmpty()) {
            archives.add(o("id", id(), "name", str(c.user, "name"), "sex", str(c.user, "sex"), "age", str(c.user, "age"), "city", "", "rname", "", "imagepath", ""));
        }
        return archives.get(0);
    }

    private JsonObject savePatient(Call c, JsonObject p) {
        if (c.s("name").isEmpty()) {
            throw new Fail(FAILED, "请填写姓名");
        }
        for (String key : new String[]{"name", "sex", "age", "ismarry", "hun", "jiazu"}) {
            p.addProperty(key, c.s(key));
        }
        if (!c.mine("patients").contains(p)) {
            c.mine("patients").add(p);
        }
        return p;
    }

    private static JsonObject caseFile(JsonObject body, JsonObject file, String... keys) {
        for (String key : keys) {
            file.addProperty(key, str(body, key));
        }
        return file;
    }

    private JsonObject sharedEntry(String kind, String id) {
        for (Map<String, List<JsonObject>> mine : saved.values()) {
            JsonObject entry = opt(mine.getOrDefault(kind, List.of()), id);
            if (entry != null) {
                return entry;
            }
        }
        throw new Fail(FAILED, "记录不存在");
    }

    private static String imagePaths(JsonObject body) {
        List<String> paths = new ArrayList<>();
        for (JsonElement e : arrOf(body, "images")) {
            paths.add(str(e.getAsJsonObject(), "imagepath"));
        }
        return String.join(",", paths);
    }

    /** A notice to the user about a consultation request (type 1) or an order (type 3), unread. */
    private void message(Call c, String type, String text, String about) {
        c.mine("messages").add(0, o("id", id(), "msg", text, "msgtype", type, "status", "0", "mdtid", about, "createtime", now()));
    }

    // ------------------------------------------------------------------ helpers

    private String id() {
        return String.valueOf(++seq);
    }

    private String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id();
    }

    private String cityName(String cityId) {
        return cities(id -> id.equals(cityId)).stream().map(x -> str(x, "name")).findFirst().orElse("");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Age in years from a birthday such as 1980-05-20 or 1980年05月20日; empty when unreadable. */
    private static String age(String birthday) {
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(birthday);
        if (!m.find()) {
            return "";
        }
        Calendar today = Calendar.getInstance();
        int years = today.get(Calendar.YEAR) - Integer.parseInt(m.group(1));
        int month = today.get(Calendar.MONTH) + 1, day = today.get(Calendar.DAY_OF_MONTH);
        if (month < Integer.parseInt(m.group(2)) || (month == Integer.parseInt(m.group(2)) && day < Integer.parseInt(m.group(3)))) {
            years--;
        }
        return years < 0 ? "" : String.valueOf(years);
    }

    private static BigDecimal amount(String value) {
        try {
            return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail(FAILED, "金额有误");
        }
    }

    private static String money(BigDecimal value) {
        return value.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String money(String value) {
        return money(amount(value));
    }

    private static int num(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String first(String value, String otherwise) {
        return value.isEmpty() ? otherwise : value;
    }

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static JsonArray arrOf(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arrOf(o, key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arrOf(o, key)) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static List<JsonObject> where(List<JsonObject> list, String key, String value) {
        return list.stream().filter(x -> str(x, key).equals(value)).collect(Collectors.toList());
    }

    private static List<JsonObject> matching(List<JsonObject> list, String text, String... keys) {
        return list.stream().filter(x -> java.util.Arrays.stream(keys).anyMatch(k -> str(x, k).contains(text))).collect(Collectors.toList());
    }

    private static JsonObject one(List<JsonObject> list, String key, String value) {
        return list.stream().filter(x -> str(x, key).equals(value)).findFirst().orElseThrow(() -> new Fail(FAILED, "记录不存在"));
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        return one(list, "id", id);
    }

    private static JsonObject opt(List<JsonObject> list, String id) {
        return list.stream().filter(x -> str(x, "id").equals(id)).findFirst().orElse(null);
    }

    private static JsonObject remove(List<JsonObject> list, String id) {
        JsonObject entry = byId(list, id);
        list.remove(entry);
        return entry;
    }

    /** A JSON object from key, value pairs: strings, numbers, JSON, or lists of JSON. */
    static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Collection) {
                o.add(k, arr((Collection<?>) v));
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else {
                o.addProperty(k, v == null ? "" : v.toString());
            }
        }
        return o;
    }

    private static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(item instanceof JsonElement ? (JsonElement) item : new JsonPrimitive(String.valueOf(item)));
        }
        return a;
    }

    /**
     * Links to uploads as the app writes them ("http://" + bucket + "." + endpoint + "/" + key,
     * the OSS virtual-host form, here "http://freelyhealth.http://127.0.0.1:PORT/KEY" as the SDK
     * takes an IP endpoint only with its scheme) become this server's own http://127.0.0.1:PORT/KEY,
     * where GET serves the upload.
     */
    private JsonElement ossLinks(JsonElement e) {
        String hosted = "http://" + BUCKET + "." + base + "/";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace(hosted, base + "/"));
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(ossLinks(x)));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> out.add(x.getKey(), ossLinks(x.getValue())));
            return out;
        }
        return e;
    }

    /** The app's BackAES protocol: AES/CBC/PKCS5Padding, the key as IV, Base64 text. */
    private static Cipher cipher(int mode) throws Exception {
        byte[] key = BackAES.sKey.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decrypt(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail(FAILED, "请输入正确的手机号");
        }
    }

    private static String sha1(String text) {
        StringBuilder hex = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return hex.toString();
    }
}
