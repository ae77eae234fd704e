/*
 * Stand-in for the app's server (its WebService), which can't be had. A plain program on the JDK's
 * HttpServer with Gson: it answers every path of net/ApiService and UpdateApi from state that it
 * loads from data.json at start and keeps in memory, and serves the uploaded pictures.
 * Run: java -cp <classes>:gson.jar server.Main [port, default 8080] [data file]
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves HTTP requests on the JDK's HttpServer from a Gson tree, loaded once by start from a
 * class-path resource or a file, in which non-empty passwords of users and organisers are replaced
 * by their MD5 hex and a generated coloured PNG is kept for each listed picture. handle is
 * synchronized and, per request, fills the shared fields (params from the query and any form body,
 * base from the Host header, token from accessToken) that q, qi, pic and avatar read. It then
 * returns a stored picture, the version reply, or api's result. api finds the caller by token,
 * then reads and changes the tree and answers with returnValue, error and optional data; a null
 * result is sent as 404.
 */
public class Main implements HttpHandler {
    private static final String STAFF = "File/Upload/StaffPhoto/", PIC = "File/Upload/Activy/";
    private static final List<String> OPEN = Arrays.asList("user/regist", "user/login", "user/verificationCode",
            "user/forgetPassword", "user/certification", "user/certification/idCard", "addition/login");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final JsonObject d;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;
    // The request being handled (handle() runs one request at a time).
    private Map<String, String> params;
    private String base, token;
    private JsonObject cur;
    private HttpExchange exchange;

    public static void main(String[] args) throws IOException {
        Main m = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        System.out.println("Stand-in of the app's server on port " + m.port());
    }

    /** Starts on the port (0 = a free one) with the class-path resource server/data.json, else ./stubs/server/data.json. */
    public static Main start(int port) throws IOException { return start(port, null); }

    public static Main start(int port, String dataFile) throws IOException {
        InputStream in = dataFile == null ? Main.class.getResourceAsStream("/server/data.json") : null;
        try (Reader r = new InputStreamReader(in != null ? in
                : new FileInputStream(dataFile != null ? dataFile : "stubs/server/data.json"), StandardCharsets.UTF_8)) {
            return new Main(port, new JsonParser().parse(r).getAsJsonObject());
        }
    }

    private Main(int port, JsonObject data) throws IOException {
        d = data;
        for (String k : new String[]{"users", "organisers"})
            for (JsonObject u : list(d.getAsJsonArray(k)))
                if (!s(u, "password").isEmpty()) u.addProperty("password", md5(s(u, "password")));
        System.setProperty("java.awt.headless", "true");
        for (JsonElement p : d.getAsJsonArray("pictures")) files.put(p.getAsString(), png(p.getAsString()));
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this);
        http.setExecutor(pool);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    /** The last verification code made for the phone (the server also prints it). */
    public synchronized String code(String phone) { return codes.get(phone); }

    public synchronized void handle(HttpExchange e) throws IOException {
        Object r;
        try {
            exchange = e;
            params = new HashMap<>();
            String raw = e.getRequestURI().getRawQuery(), ct = e.getRequestHeaders().getFirst("Content-Type");
            // A form's fields (the passwords) come in the body.
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded"))
                raw = (raw == null ? "" : raw + "&") + new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) params.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            base = "http://" + e.getRequestHeaders().getFirst("Host") + "/";
            token = e.getRequestHeaders().getFirst("accessToken");
            if (token == null) token = "";
            String path = e.getRequestURI().getPath();
            if (path.startsWith("/" + STAFF) || path.startsWith("/" + PIC)) r = files.get(path.substring(path.lastIndexOf('/') + 1));
            else if (path.equals("/WebService/AppVersions.asmx/GetAppInfo")) r = version();
            else if (path.startsWith("/WebService/")) r = api(path.substring(12));
            else r = null;
        } catch (Exception x) {
            x.printStackTrace();
            r = res(2, "服务器出错：" + x);
        }
        byte[] b = r instanceof byte[] ? (byte[]) r : r == null ? "not found".getBytes() : r.toString().getBytes(StandardCharsets.UTF_8);
        e.getResponseHeaders().set("Content-Type", r instanceof JsonObject ? "application/json;charset=utf-8"
                : r instanceof String ? "text/html;charset=utf-8" : r instanceof byte[] ? "image/png" : "text/plain");
        e.sendResponseHeaders(r == null ? 404 : 200, b.length);
        try (OutputStream o = e.getResponseBody()) {
            o.write(b);
        }
    }

    private Object api(String p) throws IOException {
        if (token.isEmpty() && p.equals("course/repositorys/info")) return html(doc(q("repositoryId")), true);
        if (token.isEmpty() && p.equals("home/homeHotNews")) return html(get("news", "id"), false);
        JsonObject u = null;
        if (!OPEN.contains(p) || p.equals("user/certification") && !token.isEmpty()) {
            u = byToken(p.startsWith("addition/") ? "organisers" : "users");
            if (u == null && p.equals("image/upload")) u = byToken("organisers");
            if (u == null) return res(4, "您的账号在别的设备登录，请重新登录");
        }
        JsonObject o;
        switch (p) {
            // ---- account ----
            case "user/verificationCode": {
                String phone = q("phone");
                int type = qi("type");
                if (!phone.matches("1\\d{10}")) return res(2, "手机号格式不正确");
                if (type == 0 && find(arr("users"), "phone", phone) != null) return res(24, "该手机号已注册");
                if (type == 1 && find(arr("users"), "phone", phone) == null) return res(26, "该手机号未注册");
                o = find(arr("users"), "idCard", q("idCard"));
                if (type == 2 && o != null && n(o, "userType") == 2) return res(25, "您已认证，请直接登录");
                String c = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, c);
                System.out.println("SMS to " + phone + ": 您的验证码是 " + c);
                return res(1, "");
            }
            case "user/regist": {
                String phone = q("phone"), idCard = q("idCard");
                if (phone.isEmpty() || q("password").isEmpty()) return res(2, "请填写手机号和密码");
                if (find(arr("users"), "phone", phone) != null || !idCard.isEmpty() && find(arr("users"), "idCard", idCard) != null)
                    return res(24, "该账号已注册");
                if (!checkCode(phone)) return res(3, "验证码错误");
                arr("users").add(obj("id", ++seq, "userType", 0, "phone", phone, "idCard", idCard, "name", q("name"), "nickName", "",
                        "sex", "0", "password", q("password").toLowerCase(), "redCoin", 0, "avatar", ""));
                return res(1, "");
            }
            case "user/login": {
                String acc = q("account");
                for (JsonObject x : list(arr("users")))
                    if (!acc.isEmpty() && (acc.equals(s(x, "idCard")) || acc.equals(s(x, "phone")))) u = x;
                if (u == null) return res(26, "该账号不存在");
                if (s(u, "password").isEmpty()) return res(23, "该账号为区内党员，请先认证");
                if (!s(u, "password").equalsIgnoreCase(q("password"))) return res(2, "密码错误");
                u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                return ok(obj("token", s(u, "token"), "userId", s(u, "id"), "userType", n(u, "userType"), "sex", s(u, "sex"), "hkbewm", hkbewm()));
            }
            case "user/forgetPassword":
                o = find(arr("users"), "phone", q("phone"));
                if (o == null) return res(26, "该手机号未注册");
                if (!q("idCard").isEmpty() && !q("idCard").equals(s(o, "idCard"))) return res(2, "身份证号与手机号不符");
                if (q("password").isEmpty()) return res(2, "请填写新密码");
                if (!checkCode(q("phone"))) return res(3, "验证码错误");
                o.addProperty("password", q("password").toLowerCase());
                return res(1, "");
            case "user/certification/idCard":
            case "user/certification": {
                o = find(arr("users"), "idCard", q("idCard"));
                if (o == null || !s(o, "name").equals(q("name")) || n(o, "userType") < 2 || u != null && o != u)
                    return res(26, "未找到该党员信息，请核对或联系街道党工委");
                if (n(o, "userType") == 2) return res(25, "您已认证，请直接登录");
                if (p.endsWith("idCard")) return res(1, "");
                JsonObject other = find(arr("users"), "phone", q("phone"));
                if (other != null && other != o) return res(24, "该手机号已被使用");
                if (u == null && q("password").isEmpty()) return res(2, "请填写密码");
                if (!checkCode(q("phone"))) return res(3, "验证码错误");
                o.addProperty("phone", q("phone"));
                o.addProperty("userType", 2);
                if (u == null) o.addProperty("password", q("password").toLowerCase());
                return res(1, "");
            }
            case "user/authentication":
                if (n(u, "userType") != 0) return res(25, "您已实名认证");
                if (q("name").isEmpty() || q("idCard").isEmpty()) return res(2, "请填写姓名和身份证号");
                if (!unique(u, "idCard")) return res(24, "该身份证号已被使用");
                u.addProperty("name", q("name"));
                u.addProperty("idCard", q("idCard"));
                u.addProperty("userType", 1);
                return res(1, "");
            case "user/info":
                return ok(obj("avatarImage", avatar(u), "name", s(u, "name"), "phone", s(u, "phone"), "idCard", s(u, "idCard"),
                        "nickName", s(u, "nickName"), "redCoin", n(u, "redCoin"), "userType", n(u, "userType"), "hkbewm", hkbewm(), "staffId", s(u, "id")));
            case "user/info/nickName":
                return set(u, "nickName", "nickName", true);
            case "user/info/idCard":
                return set(u, "idCard", "idCard", unique(u, "idCard"));
            case "user/info/mobilePhone":
                if (!q("phone").matches("1\\d{10}")) return res(2, "手机号格式不正确");
                return set(u, "phone", "phone", unique(u, "phone"));
            case "user/info/avatarImage":
                if (!files.containsKey(q("imageUrl"))) return none();
                return set(u, "avatar", "imageUrl", true);
            case "user/modifyPassword":
                if (!s(u, "password").equalsIgnoreCase(q("odlPassword"))) return res(2, "原密码错误");
                return set(u, "password", "newPassword", true);
            case "user/myStudyRecord": {
                JsonArray l = new JsonArray();
                for (JsonObject r : list(arr("studyRecords")))
                    if (n(r, "userId") == n(u, "id")) l.add(pick(r, "earnCoin", "time", "studyModule"));
                return paged(reverse(l), "list", 5);
            }
            case "user/myWelfares": {
                JsonArray l = new JsonArray();
                for (JsonObject w : list(arr("welfares")))
                    if (claimer(w, u) != null) {
                        JsonObject x = welfare(w, "id");
                        x.addProperty("type", s(w, "status"));
                        l.add(x);
                    }
                return paged(l, "list", 5);
            }
            case "user/myOrganizations": {
                JsonArray l = new JsonArray();
                // The user's events, and those still open for signing up (state 0), which the user may join.
                for (JsonObject g : list(arr("organizations")))
                    if (has(g, "people", n(u, "id")) || n(g, "state") == 0) l.add(pick(g, "organizationId=id", "organizeType:0", "state", "title", "imageUrl=@picture", "description", "leadMan", "time"));
                for (JsonObject r : list(arr("records")))
                    if (has(r, "staff", n(u, "id"))) {
                        JsonObject x = pick(r, "organizationId=id", "organizeType:1", "title", "imageUrl=@picture", "description=content", "time=startTime");
                        x.addProperty("state", now().compareTo(s(r, "endTime")) > 0 ? "2" : "1");
                        x.addProperty("leadMan", branch(r));
                        l.add(x);
                    }
                return paged(l, "list", 5);
            }
            case "user/myOrganizationDetail":
                o = mine();
                if (o == null) return none();
                return ok("1".equals(q("organizeType")) ? record(o) : organization(o));
            case "user/myOrganizationsFeedBack":
                o = mine();
                if (o == null) return none();
                return paged(comments(o, true), "comments", 5);
            // ---- home ----
            case "home/homeInfomation": {
                JsonArray pub = new JsonArray(), wel = new JsonArray(), launch = new JsonArray();
                for (JsonObject g : list(arr("organizations")))
                    if (n(g, "state") < 2) pub.add(pick(g, "publishId=id", "picUrl=@picture", "description", "tag=leadMan", "time", "title"));
                for (JsonObject w : list(arr("welfares"))) if (n(w, "status") < 2) wel.add(welfare(w, "welfareId"));
                for (JsonElement l : arr("launchImages")) launch.add(obj("imageUrl", pic(l.getAsString())));
                return ok(obj("pictures", news(), "publish", pub, "welfare", wel, "launchImages", launch));
            }
            case "home/homeHotNewsList":
                return paged(news(), "pictures", 5);
            case "home/homeHotNews":
                o = get("news", "id");
                return o == null ? none() : ok(pick(o, "id", "title", "picUrl=@picture", "content"));
            case "home/getRedCoin":
                return ok(obj("redCoin", n(u, "redCoin")));
            // ---- course ----
            case "course/repositorys/getCategory":
                return categories("courseCategories");
            case "course/videos/getCategory":
                return categories("videoCategories");
            case "course/repositorys2":
                return assort("courseCategories", "documents", "repositorys");
            case "course/vedio2":
                return assort("videoCategories", "videos", "vedios");
            case "course/repositorys":
                return paged(all("courseCategories", "documents"), "repositorys", 5);
            case "course/vedio":
                return paged(all("videoCategories", "videos"), "vedios", 5);
            case "course/repositorys/info":
                o = doc(q("repositoryId"));
                return o == null ? none() : ok(item(o, false));
            case "course/repositorys/info/comments":
            case "course/vedio/info/comments":
                o = p.contains("vedio") ? video(q("vedioId")) : doc(q("repositoryId"));
                return o == null ? none() : paged(comments(o, false), "comments", 5);
            case "course/repositorys/info/comments/add":
            case "course/videos/info/comments/add": {
                o = p.contains("videos") ? video(q("vedioId")) : doc(q("repositoryId"));
                if (o == null) return none();
                if ("0".equals(s(o, "availableComment"))) return res(2, "该内容不能评论");
                int min = n(o, "commentCount"), len = q("content").trim().codePointCount(0, q("content").trim().length());
                if (len == 0 || len < min) return res(2, "评论内容不得少于" + min + "个字");
                return comment(o, u);
            }
            case "course/repositorys/info/comments/delete":
            case "course/videos/info/comments/delete": {
                o = p.contains("videos") ? video(q("vedioId")) : doc(q("repositoryId"));
                JsonObject c = o == null ? null : find(arr(o, "comments"), "id", q("commentId"));
                if (c == null) return none();
                if (n(c, "userId") != n(u, "id")) return res(2, "只能删除自己的评论");
                arr(o, "comments").remove(c);
                return res(1, "");
            }
            case "course/repositorys/time/save":
            case "course/videos/time/save":
                o = p.contains("videos") ? video(q("videoId")) : doc(q("repositoryId"));
                if (o == null) return none();
                earn(u, o, (p.contains("videos") ? "党课视频：" : "知识库：") + s(o, "title"), (p.contains("videos") ? "v" : "d") + s(o, "id"));
                return res(1, "");
            case "course/videos/browse":
                o = video(q("videosId"));
                if (o == null) return none();
                o.addProperty("visitors", n(o, "visitors") + 1);
                return res(1, "");
            // ---- exam ----
            case "examination": {
                JsonObject exam = d.getAsJsonObject("exam");
                JsonArray qs = new JsonArray();
                for (JsonObject x : list(arr(exam, "questions"))) {
                    JsonArray items = new JsonArray();
                    for (JsonElement it : arr(x, "items"))
                        items.add(obj("item", it.getAsJsonArray().get(0).getAsString(), "result", it.getAsJsonArray().get(1).getAsString(), "chooes", false));
                    JsonObject one = pick(x, "questionId=id", "question", "voteType", "itemSouce");
                    one.add("items", items);
                    qs.add(one);
                }
                if (qs.size() == 0) return res(5, "暂无考试");
                arr("scores").add(obj("id", ++seq, "userId", n(u, "id"), "score", -1, "time", ""));
                return ok(obj("testQuestionScoreId", "" + seq, "timeLimit", n(exam, "timeLimit"), "examinations", qs));
            }
            case "examination/complete":
                o = get("scores", "TestQuestionScoreId");
                if (o == null || n(o, "userId") != n(u, "id") || n(o, "score") >= 0) return res(2, "考试记录不存在或已提交");
                o.addProperty("score", qi("examScore"));
                o.addProperty("time", now());
                return res(1, "");
            // ---- welfare ----
            case "welfares": {
                JsonArray l = new JsonArray();
                for (JsonObject w : list(arr("welfares"))) if (n(w, "status") == qi("type")) l.add(welfare(w, "id"));
                return paged(l, "welfares", 5);
            }
            case "welfares/info": {
                o = get("welfares", "welfareId");
                if (o == null) return none();
                JsonArray people = new JsonArray();
                for (JsonObject c : list(arr(o, "people"))) {
                    JsonObject x = userById(n(c, "userId"));
                    people.add(obj("sex", n(x, "sex"), "peopleName", name(x), "peopleImage", avatar(x), "claimType", s(c, "claimType")));
                }
                JsonObject x = pick(o, "title", "image=@picture", "content", "address", "contactName", "contactPhone", "status", "goalCoin", "raisedCoin");
                x.addProperty("peopleNumber", people.size());
                x.add("people", people);
                return ok(x);
            }
            case "welfares/info/comments": {
                o = get("welfares", "welfareId");
                if (o == null) return none();
                JsonArray l = new JsonArray();
                for (JsonObject c : list(arr(o, "comments"))) {
                    JsonObject x = userById(n(c, "userId"));
                    l.add(obj("sex", s(x, "sex"), "username", name(x), "avatarImage", avatar(x), "content", s(c, "content"), "time", s(c, "time"), "images", pics(c, false)));
                }
                return ok(obj("comments", reverse(l)));
            }
            case "welfares/info/comment/claim": {
                o = get("welfares", "welfaresId");
                if (o == null) return none();
                if (n(o, "status") == 2) return res(2, "该公益已完成");
                int coin = qi("redCoin");
                JsonObject c = claimer(o, u);
                if (qi("type") == 0) {
                    if (coin <= 0) return res(2, "请填写红币数量");
                    if (coin > n(u, "redCoin")) return res(7, "红币不足");
                    if (n(o, "raisedCoin") + coin > n(o, "goalCoin")) return res(2, "超过目标红币");
                    u.addProperty("redCoin", n(u, "redCoin") - coin);
                    o.addProperty("raisedCoin", n(o, "raisedCoin") + coin);
                    if (c == null) arr(o, "people").add(obj("userId", n(u, "id"), "claimType", "" + coin));
                    else c.addProperty("claimType", "" + (n(c, "claimType") + coin));
                } else {
                    if (c != null) return res(2, "您已认领");
                    arr(o, "people").add(obj("userId", n(u, "id"), "claimType", "1".equals(q("isCondole")) ? "慰问" : "认领"));
                    o.addProperty("status", 1);
                }
                if (n(o, "raisedCoin") >= n(o, "goalCoin") && n(o, "goalCoin") > 0) o.addProperty("status", 2);
                return res(1, "");
            }
            case "welfares/info/comment/add":
                o = get("welfares", "welfaresId");
                return o == null ? none() : q("content").isEmpty() ? res(2, "请填写评论内容") : comment(o, u);
            // ---- activities ----
            case "activities": {
                JsonArray l = new JsonArray();
                for (JsonObject a : list(arr("activities")))
                    if (n(a, "status") == qi("type")) l.add(pick(a, "activityId=id", "status", "isAvaiableFollow", "image=@picture", "title", "time", "content"));
                return paged(l, "activies", 5);
            }
            case "activities/follows": {
                o = get("activities", "activityId");
                if (o == null) return none();
                JsonArray l = new JsonArray();
                for (JsonObject f : list(arr(o, "follows"))) {
                    JsonObject x = pick(f, "followId=id", "content", "time", "likes");
                    x.addProperty("likeCoin", s(o, "likeCoin"));
                    x.add("imageUrls", pics(f, true));
                    l.add(x);
                }
                JsonObject r = paged(reverse(l), "follows", 5);
                if (r.has("data")) r.getAsJsonObject("data").addProperty("isLikeActivity", n(o, "status") == 0 ? "1" : "0");
                return r;
            }
            case "activities/follow/like": {
                o = get("activities", "activityId");
                JsonObject f = o == null ? null : find(arr(o, "follows"), "id", q("followId"));
                if (f == null) return none();
                if (n(u, "userType") != 2) return res(2, "只有已认证的区内党员才能点赞");
                if (n(o, "status") != 0) return res(2, "活动已结束");
                if (has(f, "likedBy", n(u, "id"))) return res(2, "您已点过赞");
                if (n(u, "redCoin") < n(o, "likeCoin")) return res(7, "红币不足");
                u.addProperty("redCoin", n(u, "redCoin") - n(o, "likeCoin"));
                f.addProperty("likes", n(f, "likes") + 1);
                arr(f, "likedBy").add(n(u, "id"));
                JsonObject r = res(1, "");
                r.addProperty("likes", s(f, "likes"));
                r.addProperty("redCoin", s(u, "redCoin"));
                return r;
            }
            case "activities/follow/put":
                o = get("activities", "activityId");
                if (o == null) return none();
                if (n(o, "status") != 0 || n(o, "isAvaiableFollow") == 0) return res(2, "该活动不能跟帖");
                if (q("content").isEmpty()) return res(2, "请填写跟帖内容");
                arr(o, "follows").add(obj("id", ++seq, "userId", n(u, "id"), "content", q("content"), "pictures", names(q("imageUrls")),
                        "time", now(), "likes", 0, "likedBy", new JsonArray()));
                return res(1, "");
            // ---- organizations ----
            case "organizations": {
                JsonArray l = new JsonArray();
                for (JsonObject g : list(arr("organizations")))
                    if (n(g, "state") == qi("state")) l.add(pick(g, "organizationId=id", "title", "imageUrl=@picture", "description", "leadMan", "time"));
                return paged(l, "organizations", 5);
            }
            case "organizations/info":
            case "organizations/info/people":
                o = get("organizations", "organizationId");
                if (o == null) return none();
                return ok(p.endsWith("people") ? organization(o).get("people") : organization(o));
            case "organizations/info/comments":
                o = get("organizations", "organizationId");
                return o == null ? none() : paged(comments(o, true), "comments", 5);
            case "organizations/info/comment/add":
                o = get("organizations", "organizationId");
                return o == null ? none() : q("content").isEmpty() ? res(2, "请填写反馈内容") : comment(o, u);
            case "organizations/info/signUp":
                o = get("organizations", "organizationId");
                if (o == null) return none();
                if (has(o, "people", n(u, "id"))) return res(2, "您已报名");
                if (n(o, "state") != 0) return res(2, "该活动不在报名中");
                if (arr(o, "people").size() >= n(o, "total")) return res(2, "报名人数已满");
                arr(o, "people").add(n(u, "id"));
                return res(1, "");
            case "organizations/info/sign":
                if ("1".equals(q("organizationType"))) {
                    o = get("records", "organizationId");
                    if (o == null) return none();
                    if (has(o, "staff", n(u, "id"))) return res(2, "您已签到");
                    arr(o, "staff").add(n(u, "id"));
                    return res(1, "");
                }
                o = get("organizations", "organizationId");
                if (o == null) return none();
                if (!has(o, "people", n(u, "id"))) return res(2, "您未报名该活动");
                if (find(arr(o, "checkins"), "userId", s(u, "id")) != null) return res(2, "您已签到");
                arr(o, "checkins").add(obj("userId", n(u, "id"), "address", q("address"), "time", now()));
                return res(1, "");
            // ---- ranks and uploads ----
            case "ranks":
                return ranks(u);
            case "image/upload":
                return upload();
            // ---- organisers (addition) ----
            case "addition/login":
                o = find(arr("organisers"), "username", q("username"));
                if (o == null) return res(26, "该账号不存在");
                if (!s(o, "password").equalsIgnoreCase(q("password"))) return res(2, "密码错误");
                o.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                return ok(obj("token", s(o, "token")));
            case "addition/lifeList": {
                JsonArray l = new JsonArray();
                for (JsonObject r : list(arr("records")))
                    if (n(r, "organiserId") == n(u, "id")) {
                        JsonObject x = pick(r, "id", "title", "content", "imageUrl=@picture", "startTime");
                        x.addProperty("branch", branch(r));
                        l.add(x);
                    }
                return paged(reverse(l), "list", 57);
            }
            case "addition/orginzes1":
            case "addition/orginzes": {
                JsonArray l = new JsonArray();
                JsonObject top = find(arr("orgTree"), "id", s(u, "orgId"));
                // The organiser's organisation and those under it (parents come before children in orgTree).
                List<String> under = new ArrayList<>(Collections.singletonList(s(top, "organizeCode")));
                for (JsonObject g : list(arr("orgTree")))
                    if (p.endsWith("s") || g == top || under.contains(s(g, "parentCode")) && under.add(s(g, "organizeCode")))
                        l.add(g == top ? pick(g, "id", "organizeCode", "parentCode:", "name") : g);
                return ok(obj("list", l));
            }
            case "addition/activities1":
            case "addition/activities":
                return ok(obj("list", arr("categoryTree")));
            case "addition/detail":
                o = get("records", "id");
                return o == null || n(o, "organiserId") != n(u, "id") ? none() : ok(detail(o));
            case "addition/add": {
                if (get("orgTree", "organization") == null) return res(2, "请选择党组织");
                if (q("title").isEmpty()) return res(2, "标题不得为空");
                if (get("categoryTree", "category") == null) return res(2, "请选择活动分类");
                if (!q("startTime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d") || !q("endTime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")
                        || q("startTime").compareTo(q("endTime")) >= 0) return res(2, "开始时间不得大于等于结束时间");
                o = obj("id", ++seq, "organiserId", n(u, "id"), "orgId", qi("organization"), "category", qi("category"), "title", q("title"),
                        "startTime", q("startTime"), "endTime", q("endTime"), "content", q("content"), "address", q("address"),
                        "picture", names(q("imageUrls")).size() > 0 ? names(q("imageUrls")).get(0).getAsString() : "", "staff", new JsonArray(), "signAddress", "");
                arr("records").add(o);
                return ok(detail(o));
            }
            case "addition/signIn":
                o = get("records", "activity_id");
                if (o == null || n(o, "organiserId") != n(u, "id") || !s(o, "orgId").equals(q("id"))) return none();
                if (!s(o, "signAddress").isEmpty()) return res(2, "已签到");
                if (q("address").isEmpty()) return res(2, "未获取到位置");
                o.addProperty("signAddress", q("address"));
                o.addProperty("signTime", now());
                return res(1, "");
            default:
                return null;
        }
    }

    // ---- replies built from state ----

    private JsonObject version() {
        JsonObject v = d.getAsJsonObject("version");
        if (!s(v, "projectKey").equals(q("projectKey"))) return none();
        JsonObject x = pick(v, "versionCode", "versionName", "description");
        x.addProperty("downloadUrl", base + s(v, "downloadUrl"));
        return ok(x);
    }

    private String html(JsonObject o, boolean visit) {
        if (o == null) return "<html><body>不存在</body></html>";
        if (visit) o.addProperty("visitors", n(o, "visitors") + 1);
        return "<html><head><meta charset=\"utf-8\"><title>" + s(o, "title") + "</title></head><body><h3>" + s(o, "title")
                + "</h3>" + s(o, "content") + "</body></html>";
    }

    private JsonArray news() {
        JsonArray l = new JsonArray();
        for (JsonObject x : list(arr("news"))) l.add(pick(x, "id", "picUrl=@picture", "title"));
        return l;
    }

    private JsonObject welfare(JsonObject w, String idKey) {
        JsonObject x = pick(w, idKey + "=id", "title", "image=@picture", "goalCoin", "raisedCoin", "time");
        x.addProperty("peopleNumber", arr(w, "people").size());
        return x;
    }

    private JsonObject categories(String key) {
        JsonArray l = new JsonArray();
        for (JsonObject c : list(arr(key))) l.add(pick(c, "categoryId=id", "categoryName=name"));
        return ok(obj("category", l));
    }

    /** Category 0: every category with all its items, paged by category; else that category with its items paged. */
    private JsonObject assort(String key, String items, String out) {
        JsonArray l = new JsonArray();
        for (JsonObject c : list(arr(key))) {
            if (qi("category") != 0 && n(c, "id") != qi("category")) continue;
            JsonArray its = new JsonArray();
            for (JsonObject x : list(arr(c, items))) its.add(item(x, out.equals("vedios")));
            JsonObject one = pick(c, "categoryName=name", "categoryId=id");
            one.add(out, its);
            if (qi("category") == 0) l.add(one);
            else {
                JsonObject r = paged(its, null, 5);
                if (!r.has("data")) return r;
                one.add(out, r.get("data"));
                l.add(one);
                return ok(l);
            }
        }
        return paged(l, null, 5);
    }

    private JsonArray all(String key, String items) {
        JsonArray l = new JsonArray();
        for (JsonObject c : list(arr(key))) for (JsonObject x : list(arr(c, items))) l.add(item(x, items.equals("videos")));
        return l;
    }

    private JsonObject item(JsonObject x, boolean video) {
        if (!video) return pick(x, "repositoryId=id", "title", "visitors", "residenceTime", "commentCount", "availableComment", "reward");
        return pick(x, "vedioId=id", "title", "imageUrl=@picture", "vedioUrl:", "yunVideoId", "accessKeyId", "accessKeySecret", "residenceTime",
                "commentCount", "reward", "visitors", "time");
    }

    private JsonObject doc(String id) { return course("courseCategories", "documents", id); }

    private JsonObject video(String id) { return course("videoCategories", "videos", id); }

    private JsonObject course(String key, String items, String id) {
        for (JsonObject c : list(arr(key))) for (JsonObject x : list(arr(c, items))) if (s(x, "id").equals(id)) return x;
        return null;
    }

    /** Comments of a course item (flat images) or of an organisation/record (images as {imageUrl}), newest first. */
    private JsonArray comments(JsonObject o, boolean org) {
        JsonArray l = new JsonArray();
        for (JsonObject c : list(arr(o, "comments"))) {
            JsonObject x = userById(n(c, "userId"));
            if (org) {
                l.add(obj("sex", s(x, "sex"), "username", name(x), "content", s(c, "content"), "time", s(c, "time"), "images", pics(c, true)));
            } else
                l.add(obj("commentId", s(c, "id"), "content", s(c, "content"), "username", name(x), "time", s(c, "time"), "userType", s(x, "userType"),
                        "sex", s(x, "sex"), "avatarImage", avatar(x), "availableDelete", n(c, "userId") == n(this.cur, "id") ? "1" : "0"));
        }
        return reverse(l);
    }

    private JsonObject comment(JsonObject o, JsonObject u) {
        arr(o, "comments").add(obj("id", ++seq, "userId", n(u, "id"), "content", q("content"), "pictures", names(q("imageUrls")), "time", now()));
        return res(1, "");
    }

    private JsonObject organization(JsonObject g) {
        JsonObject x = pick(g, "title", "activyType:", "description", "total", "leadMan", "tel", "address", "time", "isShowQRCode", "isAvaiableFollow");
        x.add("images", pics(g, true));
        return people(x, arr(g, "people"));
    }

    private JsonObject record(JsonObject r) {
        JsonObject x = pick(r, "title", "description=content", "tel:", "address", "time=startTime", "isShowQRCode:0", "isAvaiableFollow:1");
        x.addProperty("activyType", s(find(arr("categoryTree"), "id", s(r, "category")), "name"));
        x.addProperty("leadMan", branch(r));
        x.addProperty("total", arr(r, "staff").size());
        x.add("images", new JsonArray());
        if (!s(r, "picture").isEmpty()) x.getAsJsonArray("images").add(obj("imageUrl", pic(s(r, "picture"))));
        return people(x, arr(r, "staff"));
    }

    private JsonObject people(JsonObject x, JsonArray ids) {
        JsonArray l = new JsonArray();
        for (JsonElement i : ids) {
            JsonObject u = userById(i.getAsInt());
            l.add(obj("sex", s(u, "sex"), "peopleImage", avatar(u), "peopleName", name(u)));
        }
        x.addProperty("signPeople", l.size());
        x.add("people", l);
        return x;
    }

    private JsonObject detail(JsonObject r) {
        JsonArray staff = new JsonArray();
        for (JsonElement i : arr(r, "staff")) {
            JsonObject x = userById(i.getAsInt());
            staff.add(obj("name", name(x), "sex", "1".equals(s(x, "sex")) ? "女" : "男", "avatarImageUrl", avatar(x)));
        }
        JsonObject x = pick(r, "organizationId=orgId", "title", "content", "imageUrl=@picture", "startTime", "endTime", "address");
        x.addProperty("branch", branch(r));
        x.add("checkInstaff", staff);
        return x;
    }

    private String branch(JsonObject r) { return s(find(arr("orgTree"), "id", s(r, "orgId")), "name"); }

    /** The organisation (organizeType 0) or addition record (1) of user/myOrganization*. */
    private JsonObject mine() { return find(arr("1".equals(q("organizeType")) ? "records" : "organizations"), "id", q("organizationId")); }

    /** rankType 1: red coins held; 2: coins earned in month/year; 3: coins earned in year. */
    private JsonObject ranks(JsonObject u) {
        int type = qi("rankType"), year = qi("year") > 0 ? qi("year") : Integer.parseInt(now().substring(0, 4));
        String prefix = type == 2 ? String.format("%04d-%02d", year, qi("month")) : "" + year;
        final Map<Integer, Integer> sum = new HashMap<>();
        for (JsonObject x : list(arr("users"))) sum.put(n(x, "id"), type == 1 ? n(x, "redCoin") : 0);
        if (type != 1) for (JsonObject r : list(arr("studyRecords")))
            if (s(r, "time").startsWith(prefix)) sum.put(n(r, "userId"), sum.get(n(r, "userId")) + n(r, "earnCoin"));
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject x : list(arr("users"))) if (sum.get(n(x, "id")) > 0) users.add(x);
        Collections.sort(users, (a, b) -> sum.get(n(b, "id")) - sum.get(n(a, "id")));
        JsonArray l = new JsonArray();
        for (JsonObject x : users) l.add(obj("name", name(x), "redCoin", "" + sum.get(n(x, "id")), "sex", s(x, "sex"), "imageStr", avatar(x)));
        JsonObject r = paged(l, "ranks", 5);
        if (r.has("data")) {
            JsonObject data = r.getAsJsonObject("data");
            data.addProperty("mRedCoin", "" + sum.get(n(u, "id")));
            data.addProperty("mIndex", users.contains(u) ? "" + (users.indexOf(u) + 1) : "");
            data.addProperty("mSex", s(u, "sex"));
            data.addProperty("mImageStr", avatar(u));
        }
        return r;
    }

    private JsonObject upload() throws IOException {
        String ct = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonArray saved = new JsonArray();
        if (ct != null && ct.contains("boundary=")) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buf = new byte[8192];
            for (int k; (k = in.read(buf)) > 0; ) bo.write(buf, 0, k);
            String body = new String(bo.toByteArray(), StandardCharsets.ISO_8859_1), b = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(Pattern.quote("--" + b))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = FILENAME.matcher(h < 0 ? "" : part.substring(0, h));
                if (!m.find() || part.length() < h + 6) continue;
                String ext = m.group(1).contains(".") ? m.group(1).substring(m.group(1).lastIndexOf('.')) : ".png", name = "up" + (++seq) + ext;
                files.put(name, part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                saved.add(name);
            }
        }
        if (saved.size() == 0) return res(2, "请选择图片");
        StringBuilder names = new StringBuilder();
        for (JsonElement n : saved) names.append(names.length() > 0 ? "," : "").append(n.getAsString());
        return ok(obj("imageUrl", names.toString()));
    }

    private void earn(JsonObject u, JsonObject item, String module, String key) {
        if (arr(u, "earned").contains(new JsonPrimitive(key))) return;
        arr(u, "earned").add(key);
        u.addProperty("redCoin", n(u, "redCoin") + n(item, "reward"));
        arr("studyRecords").add(obj("userId", n(u, "id"), "earnCoin", n(item, "reward"), "time", now(), "studyModule", module));
    }

    private JsonObject set(JsonObject u, String key, String param, boolean allowed) {
        if (q(param).isEmpty()) return res(2, "内容不能为空");
        if (!allowed) return res(24, "已被其他账号使用");
        u.addProperty(key, key.equals("password") ? q(param).toLowerCase() : q(param));
        return res(1, "");
    }

    private boolean unique(JsonObject u, String key) {
        JsonObject o = find(arr("users"), key, q(key));
        return o == null || o == u;
    }

    private boolean checkCode(String phone) {
        boolean right = !q("verificationCode").isEmpty() && q("verificationCode").equals(codes.get(phone));
        if (right) codes.remove(phone);
        return right;
    }

    private JsonObject claimer(JsonObject w, JsonObject u) { return find(arr(w, "people"), "userId", s(u, "id")); }

    private JsonObject byToken(String key) {
        for (JsonObject u : list(arr(key))) if (!token.isEmpty() && token.equals(s(u, "token"))) return cur = u;
        return null;
    }

    private JsonObject get(String key, String param) { return find(arr(key), "id", q(param)); }

    private JsonObject userById(int id) {
        JsonObject u = find(arr("users"), "id", "" + id);
        return u != null ? u : new JsonObject();
    }

    private String name(JsonObject u) { return !s(u, "nickName").isEmpty() ? s(u, "nickName") : !s(u, "name").isEmpty() ? s(u, "name") : s(u, "phone"); }

    private String avatar(JsonObject u) { return s(u, "avatar").isEmpty() ? "" : base + STAFF + s(u, "avatar"); }

    private String hkbewm() { return base + STAFF + s(d, "hkbewm"); }

    private String pic(String name) { return name.isEmpty() ? "" : base + PIC + name; }

    // ---- small helpers ----

    private JsonObject paged(JsonArray all, String key, int end) {
        int page = Math.max(1, qi("page")), per = qi("per_page") > 0 ? qi("per_page") : 20, from = (page - 1) * per;
        if (from >= all.size()) return res(end, "暂无数据");
        JsonArray l = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + per); i++) l.add(all.get(i));
        return ok(key == null ? l : obj(key, l));
    }

    private static JsonObject none() { return res(2, "内容不存在"); }

    private static JsonObject res(int code, String error) { return obj("returnValue", code, "error", error); }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = res(1, "");
        o.add("data", data);
        return o;
    }

    /** Copies fields of a state object: "name", "name=field", "name=@field" (URL of the picture the field names) or "name:literal". */
    private JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            String[] kv = k.split("[=:]", 2);
            String f = kv.length > 1 ? kv[1] : k;
            if (k.contains(":")) r.addProperty(kv[0], f);
            else if (f.startsWith("@")) r.addProperty(kv[0], pic(s(o, f.substring(1))));
            else r.add(kv[0], o.has(f) ? o.get(f) : new JsonPrimitive(""));
        }
        return r;
    }

    private JsonArray pics(JsonObject o, boolean wrap) {
        JsonArray l = new JsonArray();
        for (JsonElement i : arr(o, "pictures")) l.add(wrap ? obj("imageUrl", pic(i.getAsString())) : new JsonPrimitive(pic(i.getAsString())));
        return l;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int n(JsonObject o, String k) {
        try {
            return Integer.parseInt(s(o, k));
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    private JsonArray arr(String k) { return arr(d, k); }

    private static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject find(JsonArray a, String k, String v) {
        if (v.isEmpty()) return null;
        for (JsonObject o : list(a)) if (s(o, k).equals(v)) return o;
        return null;
    }

    private static boolean has(JsonObject o, String k, int id) { return arr(o, k).contains(new JsonPrimitive(id)); }

    private static JsonArray reverse(JsonArray a) {
        JsonArray l = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) l.add(a.get(i));
        return l;
    }

    private static JsonArray names(String csv) {
        JsonArray l = new JsonArray();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
        return l;
    }

    private String q(String k) {
        String v = params.get(k);
        return v == null ? "" : v;
    }

    private int qi(String k) {
        try {
            return Integer.parseInt(q(k).trim());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain coloured picture standing for each picture that data.json names. */
    private static byte[] png(String name) throws IOException {
        BufferedImage im = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, 320, 200);
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }
}
