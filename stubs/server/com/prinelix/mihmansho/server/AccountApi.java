// Stand-in for the app's own server (its /myapi/v1/ API), which can't be had: device, account, profile,
// menus, version, notification and page endpoints.
package com.prinelix.mihmansho.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinelix.mihmansho.Model.Bankaccountmodel;
import com.prinelix.mihmansho.Model.Checkversion;
import com.prinelix.mihmansho.Model.Cities;
import com.prinelix.mihmansho.Model.CountNotification;
import com.prinelix.mihmansho.Model.Firststep;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.GetHelp;
import com.prinelix.mihmansho.Model.Getexteramenu;
import com.prinelix.mihmansho.Model.Getpage;
import com.prinelix.mihmansho.Model.Getprofile;
import com.prinelix.mihmansho.Model.Login;
import com.prinelix.mihmansho.Model.Responsechangelog;
import com.prinelix.mihmansho.Model.Savebankmodel;
import com.prinelix.mihmansho.Model.ShowCommentResponse;
import com.prinelix.mihmansho.Model.States;
import com.prinelix.mihmansho.Model.numberresponse;
import com.prinelix.mihmansho.Model.registerfinish;
import com.prinelix.mihmansho.server.StandInServer.Fail;
import com.prinelix.mihmansho.server.StandInServer.Req;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/** Part 1: register, login and sign-up with SMS codes, profile, bank accounts, menus, version, pages. */
public class AccountApi {
    private final StandInServer s;
    private final Data d;

    /**
     * Every endpoint this class serves is bound here by name with s.on, each with the model class
     * given beside it; a handler refuses a call by throwing Fail with code 1 and a message.
     */
    AccountApi(StandInServer server) {
        s = server;
        d = server.data();
        s.on("register", General.class, this::register);
        // device() adds a Devices entry for an IMEI not seen before, so the token is stored even
        // if register was never called for that device.
        s.on("UpdateTokenFirebase", General.class, q -> {
            device(q.header("IMEI")).addProperty("FirebaseToken", q.s("FirebaseRegisterToken"));
            return J.o();
        });
        s.on("getprofile", Getprofile.class, q -> J.o("UserInfo", userInfo(s, q.needUser())));
        s.on("checkversion", Checkversion.class, this::checkversion);
        s.on("getchangelog", Responsechangelog.class, this::changelog);
        s.on("getexteramenu", Getexteramenu.class, this::menu);
        // The reply is the same whether or not the token matched a session.
        s.on("LogOut", General.class, q -> {
            d.logout(q.header("Token"));
            return J.o("errorDescription", "از حساب کاربری خارج شدید");
        });
        s.on("loginfirststep", Firststep.class, this::firstStep);
        s.on("login", Login.class, this::login);
        s.on("loginwithcode", Login.class, this::loginWithCode);
        s.on("ReVerifyMobile", numberresponse.class, this::resend);
        // A mobile that already belongs to a user is refused; otherwise a new code is sent with a
        // null ucode and no voice, and the reply carries that code entry's Ucode under the
        // lowercase key ucode.
        s.on("registerfirststep", numberresponse.class, q -> {
            String mobile = validMobile(q);
            if (d.userByMobile(mobile) != null) throw new Fail(1, "این شماره موبایل قبلا ثبت نام کرده است");
            return voice(J.o("ucode", J.s(d.sendCode(mobile, null, false), "Ucode")));
        });
        s.on("registersecondstep", numberresponse.class, this::verify);
        s.on("registerfinish", registerfinish.class, this::finish);
        s.on("editprofile", General.class, this::edit);
        s.on("changeimageprofile", Object.class, this::image);
        s.on("states", States.class, q -> J.o("States", J.map(d.list("States"), x -> J.o("Id", J.i(x, "Id"), "Name", J.s(x, "Name")))));
        s.on("getcities", Cities.class, q -> {
            List<JsonObject> l = new ArrayList<>();
            // A stateid of 0 or less lists every city; otherwise only cities whose StateId equals
            // it are kept, e.g. stateid 3 keeps just the cities of state 3.
            for (JsonObject c : d.list("Cities")) if (q.i("stateid", 0) <= 0 || J.i(c, "StateId") == q.i("stateid", 0)) l.add(c);
            return J.o("Cities", J.map(l, x -> J.o("Id", J.i(x, "Id"), "Name", J.s(x, "Name"))));
        });
        s.on("GetBankAccount", Bankaccountmodel.class, q -> J.o("BankAccountList", J.map(J.objs(q.needUser(), "Banks"), this::bank)));
        s.on("SaveBankAccount", Savebankmodel.class, this::saveBanks);
        // Only the first bank with a matching Id is removed, and the handler returns right after
        // the removal, so the loop never steps on after the array has changed.
        s.on("RemoveBankAccount", General.class, q -> {
            JsonArray banks = J.arr(q.needUser(), "Banks");
            for (JsonElement b : banks)
                if (J.i(b.getAsJsonObject(), "Id") == q.i("id", -1)) {
                    banks.remove(b);
                    return J.o("errorDescription", "حساب حذف شد");
                }
            throw new Fail(1, "حساب بانکی یافت نشد");
        });
        // An unknown id is ignored and the reply is still an empty errorDescription.
        s.on("NotificationRead", Object.class, q -> {
            JsonObject n = d.byId("Notifications", q.i("id", 0));
            if (n != null) n.addProperty("Read", true);
            return J.o("errorDescription", "");
        });
        // An unread notification counts when it is addressed to this user or has UserId 0, which
        // matches every caller.
        s.on("CountNotification", CountNotification.class, q -> {
            int n = 0, uid = q.userId();
            for (JsonObject x : d.list("Notifications"))
                if (!J.b(x, "Read") && (J.i(x, "UserId") == 0 || J.i(x, "UserId") == uid)) n++;
            return J.o("CountNotification", n);
        });
        // True only when the AskStoreRating setting is on, a user is signed in and that user has
        // SuccessRequest set.
        s.on("IsShowCommentBazar", ShowCommentResponse.class, q -> {
            JsonObject u = q.user();
            return J.o("Show", J.b(d.settings(), "AskStoreRating") && u != null && J.b(u, "SuccessRequest"));
        });
        s.on("getpage", Getpage.class, q -> {
            JsonObject p = d.byId("Pages", q.i("id", 0));
            if (p == null) throw new Fail(1, "صفحه مورد نظر یافت نشد");
            return J.o("Result", J.o("Body", J.s(p, "Body")));
        });
        s.on("GetHelp", GetHelp.class, q -> {
            // The first Help entry whose Page equals the requested page, ignoring case, gives the
            // reply.
            for (JsonObject h : d.list("Help")) if (J.s(h, "Page").equalsIgnoreCase(q.s("Page"))) return J.o("Html", J.s(h, "Html"));
            throw new Fail(1, "راهنمایی برای این صفحه ثبت نشده است");
        });
    }

    /** The profile as the app's UserInfo (also the wall's). */
    static JsonObject userInfo(StandInServer s, JsonObject u) {
        Data d = s.data();
        // When no city matches CityId, CityName and StateName are empty and StateId is 0; missing
        // profile or wall images fall back to the DefaultAvatar and DefaultWall settings, and
        // Credit is sent as a string both inside Credit and as CreditAccount.
        JsonObject city = d.byId("Cities", J.i(u, "CityId"));
        JsonObject st = d.settings();
        return J.o("Id", J.i(u, "Id"), "UserType", J.i(u, "UserType"), "Name", J.s(u, "Name"), "Family", J.s(u, "Family"),
                "FatherName", J.s(u, "FatherName"), "CodeMeli", J.s(u, "CodeMeli"), "Gender", J.b(u, "Gender"),
                "IsMarried", J.b(u, "IsMarried"), "Mobile", J.s(u, "Mobile"), "Email", J.s(u, "Email"),
                "Telegram", J.s(u, "Telegram"), "Instagram", J.s(u, "Instagram"), "Address", J.s(u, "Address"),
                "ZipCode", J.s(u, "ZipCode"), "RegNumber", J.s(u, "RegNumber"), "AboutMe", J.s(u, "AboutMe"),
                "CityId", J.i(u, "CityId"), "CityName", city == null ? "" : J.s(city, "Name"),
                "StateId", city == null ? 0 : J.i(city, "StateId"), "StateName", city == null ? "" : d.name("States", J.i(city, "StateId")),
                "ImageProfile", s.url(J.has(u, "ImageProfile") ? J.s(u, "ImageProfile") : J.s(st, "DefaultAvatar")),
                "ImageWall", s.url(J.has(u, "ImageWall") ? J.s(u, "ImageWall") : J.s(st, "DefaultWall")),
                "RateProducts", J.s(u, "RateProducts"), "VerifyEmail", J.b(u, "VerifyEmail"), "VerifyAddress", J.b(u, "VerifyAddress"),
                "Credit", J.o("Currency", J.s(st, "Currency"), "Lable", J.s(st, "CreditLabel"), "TextLink", J.s(st, "CreditLink"),
                        "Value", String.valueOf(J.l(u, "Credit"))),
                "CreditAccount", String.valueOf(J.l(u, "Credit")),
                "SuccessRequest", J.b(u, "SuccessRequest"), "CancelRequest", J.b(u, "CancelRequest"));
    }

    /** Mobile numbers in ASCII digits, "+98"/"98" written as "0". */
    static String mobile(String m) {
        // Keeps only digits, turning Persian and Arabic-Indic digits into ASCII ones first, so it
        // also serves to normalise codes, national ids and account numbers elsewhere in this
        // class.
        StringBuilder b = new StringBuilder();
        for (char c : m.toCharArray()) {
            if (c >= '۰' && c <= '۹') c = (char) ('0' + c - '۰');
            if (c >= '٠' && c <= '٩') c = (char) ('0' + c - '٠');
            if (Character.isDigit(c)) b.append(c);
        }
        String r = b.toString();
        // Example: "+98 912 345 6789" gives the digits 989123456789, twelve long with 98 in front,
        // so it becomes 09123456789; "9123456789" gains a leading 0 the same way. The 98 rule runs
        // first, and its 11-digit result no longer fits the ten-digit rule, so no second 0 is
        // added.
        if (r.startsWith("98") && r.length() == 12) r = "0" + r.substring(2);
        if (r.startsWith("9") && r.length() == 10) r = "0" + r;
        return r;
    }

    private JsonObject device(String imei) {
        // Finds a device by Imei, or adds a new Devices entry holding just that Imei and returns
        // it.
        for (JsonObject x : d.list("Devices")) if (J.s(x, "Imei").equals(imei)) return x;
        return d.add("Devices", J.o("Imei", imei));
    }

    private Object register(Req q) {
        // The imei parameter wins over the IMEI header.
        String imei = q.has("imei") ? q.s("imei") : q.header("IMEI");
        boolean known = false;
        // known must be worked out before device() runs, since device() adds a missing entry and
        // every check after it would then find the IMEI.
        for (JsonObject x : d.list("Devices")) known |= J.s(x, "Imei").equals(imei);
        JsonObject dev = device(imei);
        // Each listed field is written from the request on every call, so a repeated register
        // refreshes them; a known device gets errorCode -2 but is still updated.
        for (String k : new String[]{"networkoperatorname", "language", "density", "densitydpi", "resoulation", "brand",
                "device", "sdk", "ip", "InstallSource", "Version"})
            dev.addProperty(k, q.s(k));
        if (q.has("firebaseregistertoken")) dev.addProperty("FirebaseToken", q.s("firebaseregistertoken"));
        return known ? J.o("errorCode", -2, "errorDescription", "این دستگاه قبلا ثبت شده است") : J.o("errorDescription", "دستگاه ثبت شد");
    }

    private Object checkversion(Req q) {
        JsonObject v = J.obj(d.settings(), "Version");
        String mine = q.header("version");
        // No version header, or one at or past Latest, means no update. Otherwise errorCode 1007
        // is sent and Force is set below Minimum: with Latest 2.0 and Minimum 1.5, version 1.8
        // gets Message with Force false and 1.2 gets ForceMessage with Force true.
        if (mine.isEmpty() || Data.compareVersions(mine, J.s(v, "Latest")) >= 0) return J.o("Force", false, "Link", "");
        boolean force = Data.compareVersions(mine, J.s(v, "Minimum")) < 0;
        return J.o("errorCode", 1007, "errorDescription", J.s(v, force ? "ForceMessage" : "Message"),
                "Force", force, "Link", J.s(v, "Link"));
    }

    private Object changelog(Req q) {
        JsonObject pick = null;
        // The first entry is the fallback; any entry whose Version equals the version header
        // replaces it, the last such one winning.
        for (JsonObject c : d.list("Changelog"))
            if (pick == null || J.s(c, "Version").equals(q.header("version"))) pick = c;
        if (pick == null) throw new Fail(1, "تغییری ثبت نشده است");
        List<JsonObject> items = new ArrayList<>();
        // Items are numbered from 1 in order, so ["a", "b"] becomes Key 1 with a and Key 2 with b.
        for (JsonElement e : J.arr(pick, "Items")) items.add(J.o("Key", items.size() + 1, "Value", e.getAsString()));
        return J.o("Title", J.s(pick, "Title"), "Result", items);
    }

    private Object menu(Req q) {
        JsonObject u = q.user();
        // A caller with no user counts as account type 1; menu set 2 is used only when the caller
        // asks for UserType 2 and the account really is type 2, so a type-1 account asking for 2
        // still gets set 1.
        int accountType = u == null ? 1 : J.i(u, "UserType");
        int mode = q.i("UserType", 1) == 2 && accountType == 2 ? 2 : 1;
        JsonObject m = J.obj(J.obj(d.db(), "Menus"), String.valueOf(mode));
        JsonArray drawer = new JsonArray(), bottom = new JsonArray();
        for (JsonObject x : J.objs(m, "Drawer")) {
            String when = J.s(x, "When");
            // When "in" hides an item from signed-out callers, "out" from signed-in ones and
            // "host" from accounts not of type 2; any other value shows it to all.
            if (when.equals("in") && u == null || when.equals("out") && u != null || when.equals("host") && accountType != 2) continue;
            // Items are deep-copied so that dropping When and turning icons into full URLs does
            // not change the stored menus that later calls read.
            JsonObject c = x.deepCopy();
            c.remove("When");
            c.addProperty("Icon", s.url(J.s(x, "Icon")));
            drawer.add(c);
        }
        for (JsonObject x : J.objs(m, "Bottom")) {
            JsonObject c = x.deepCopy();
            c.addProperty("Icon", s.url(J.s(x, "Icon")));
            c.addProperty("Iconactive", s.url(J.s(x, "Iconactive")));
            bottom.add(c);
        }
        int unread = 0;
        // MessageCount counts unread Messages whose To is this user's Id; it stays 0 without a
        // user.
        if (u != null) for (JsonObject x : d.list("Messages")) if (J.i(x, "To") == J.i(u, "Id") && !J.b(x, "Read")) unread++;
        JsonObject st = d.settings();
        return J.o("menu", drawer, "bottom_menu", bottom, "UserType", accountType, "MessageCount", unread,
                "IsShowReference", J.b(st, "IsShowReference"), "UrlChat", u == null ? "" : s.url("web/chat?u=" + J.i(u, "Id")),
                "UrlContact", s.url(J.s(st, "UrlContact")));
    }

    /**
     * Adds the voice-code button settings to the given reply in place and returns it, so calls can
     * wrap their reply in it.
     */
    private JsonObject voice(JsonObject o) {
        JsonObject st = d.settings();
        o.addProperty("ShowButtonVoice", J.b(st, "VoiceCode"));
        o.addProperty("TextButtonVoice", J.s(st, "VoiceCodeText"));
        return o;
    }

    /** The call's mobile in the 09xxxxxxxxx form, or its error. */
    private static String validMobile(Req q) {
        String mobile = mobile(q.s("mobile"));
        // After normalising, only 11 digits beginning with 09 pass.
        if (!mobile.matches("09\\d{9}")) throw new Fail(1, "شماره موبایل وارد شده معتبر نیست");
        return mobile;
    }

    private Object firstStep(Req q) {
        String mobile = validMobile(q);
        JsonObject u = d.userByMobile(mobile);
        // A known user who did not ask for a code is sent to password entry (Step 1) and no code
        // is sent.
        if (u != null && !q.b("iscode"))
            return voice(J.o("Status", 1, "Step", 1, "Ucode", J.s(u, "Ucode"), "errorDescription", "کلمه عبور خود را وارد کنید"));
        // A new number gets a fresh code entry (null ucode) with Status 2 and Step 2; a known user
        // asking for a code reuses their Ucode and gets Status 1 and Step 3.
        JsonObject c = d.sendCode(mobile, u == null ? null : J.s(u, "Ucode"), q.b("IsVoice"));
        return voice(J.o("Status", u == null ? 2 : 1, "Step", u == null ? 2 : 3, "Ucode", J.s(c, "Ucode"),
                "errorDescription", "کد تایید به شماره " + mobile + " ارسال شد"));
    }

    private JsonObject session(JsonObject u, String message) {
        // The session is opened with d.login under the user's Ucode and its token is sent as
        // Token, with the message followed by the user's Name.
        return J.o("Token", d.login(u, J.s(u, "Ucode")), "Ucode", J.s(u, "Ucode"), "UserType", J.i(u, "UserType"),
                "errorDescription", message + " " + J.s(u, "Name"));
    }

    private Object login(Req q) {
        // The username is normalised like a mobile, and the same error is given for an unknown
        // user and for a wrong password.
        JsonObject u = d.userByMobile(mobile(q.s("Username")));
        if (u == null || !J.s(u, "Password").equals(q.s("Password")))
            throw new Fail(1, "شماره موبایل یا کلمه عبور اشتباه است");
        return session(u, "خوش آمدید");
    }

    /** The Codes entry under the call's ucode (the parameter, else the ucode header) whose code matches. */
    private JsonObject checkCode(Req q, String codeParam) {
        // The ucode parameter wins over the ucode header.
        JsonObject c = d.code(q.has("ucode") ? q.s("ucode") : q.header("ucode"));
        if (c == null) throw new Fail(1, "درخواست کد تایید یافت نشد، دوباره تلاش کنید");
        // The sent code is normalised, so Persian digits match; a stored Code that is empty never
        // matches, which keeps a code blanked after use from passing with an empty input.
        if (!J.s(c, "Code").equals(mobile(q.s(codeParam))) || J.s(c, "Code").isEmpty()) throw new Fail(1, "کد تایید اشتباه است");
        return c;
    }

    private Object loginWithCode(Req q) {
        JsonObject c = checkCode(q, "code");
        JsonObject u = d.userByMobile(J.s(c, "Mobile"));
        // If a mobile is sent, it must be the one the code was sent to.
        if (u == null || q.has("mobile") && !mobile(q.s("mobile")).equals(J.s(c, "Mobile")))
            throw new Fail(1, "کاربری با این شماره یافت نشد");
        // Blanking the code makes it good for a single login.
        c.addProperty("Code", "");
        return session(u, "خوش آمدید");
    }

    private Object resend(Req q) {
        JsonObject c = d.code(q.s("ucode"));
        if (c == null) throw new Fail(1, "درخواست کد تایید یافت نشد، دوباره تلاش کنید");
        // The same Mobile and Ucode are used again, so the client keeps its ucode.
        d.sendCode(J.s(c, "Mobile"), J.s(c, "Ucode"), q.b("IsVoice"));
        return voice(J.o("ucode", J.s(c, "Ucode"), "errorDescription", "کد تایید دوباره ارسال شد"));
    }

    private Object verify(Req q) {
        JsonObject c = checkCode(q, "Code");
        // Verified is what finish() later requires of this code entry.
        c.addProperty("Verified", true);
        return voice(J.o("ucode", J.s(c, "Ucode"), "errorDescription", "شماره موبایل تایید شد"));
    }

    private Object finish(Req q) {
        JsonObject c = d.code(q.has("ucode") ? q.s("ucode") : q.header("ucode"));
        if (c == null || !J.b(c, "Verified")) throw new Fail(1, "ابتدا شماره موبایل خود را تایید کنید");
        String mobile = J.s(c, "Mobile");
        // The checks run in this order, so a second finish with the same ucode fails at the first
        // check once the code entry has been removed below.
        if (d.userByMobile(mobile) != null) throw new Fail(1, "این شماره موبایل قبلا ثبت نام کرده است");
        if (q.s("Name").isEmpty()) throw new Fail(1, "نام خود را وارد کنید");
        if (q.s("Password").length() < 4) throw new Fail(1, "کلمه عبور باید حداقل ۴ کاراکتر باشد");
        JsonObject referrer = null;
        if (!q.s("ReferenceCode").isEmpty()) {
            // The reference code is matched ignoring case; if several users match, the last one is
            // taken.
            for (JsonObject x : d.list("Users")) if (J.s(x, "ReferenceCode").equalsIgnoreCase(q.s("ReferenceCode"))) referrer = x;
            if (referrer == null) throw new Fail(1, "کد معرف معتبر نیست");
        }
        // Leader makes the account type 2. ReferenceCode uses the user count read before the add,
        // so with 5 users the new one gets M1005; the profile starts with Credit 0 and CityId 0.
        JsonObject u = d.add("Users", J.o("Mobile", mobile, "Password", q.s("Password"), "Name", q.s("Name"),
                "Gender", q.b("Gender"), "UserType", q.b("Leader") ? 2 : 1, "Ucode", UUID.randomUUID().toString(),
                "ReferenceCode", "M" + (1000 + d.list("Users").size()), "ReferredBy", referrer == null ? 0 : J.i(referrer, "Id"),
                "Credit", 0, "CityId", 0));
        // Removing the code entry stops the same ucode from registering again.
        d.remove("Codes", c);
        JsonObject r = session(u, "ثبت نام با موفقیت انجام شد،");
        // This reply uses a lowercase ucode key and carries no UserType, unlike the login replies
        // built by session().
        r.addProperty("ucode", J.s(u, "Ucode"));
        r.remove("Ucode");
        r.remove("UserType");
        return r;
    }

    private Object edit(Req q) {
        JsonObject u = q.needUser();
        String[][] map = {{"name", "Name"}, {"family", "Family"}, {"fathername", "FatherName"}, {"nationalid", "CodeMeli"},
                {"regnumber", "RegNumber"}, {"email", "Email"}, {"birthdate", "BirthDate"}, {"address", "Address"},
                {"aboutme", "AboutMe"}, {"zipcode", "ZipCode"}, {"telegramid", "Telegram"}, {"instagramid", "Instagram"}};
        // All checks run before any field is written, so a refused call leaves the profile
        // unchanged.
        if (q.sent("name") && q.s("name").isEmpty()) throw new Fail(1, "نام نمی تواند خالی باشد");
        if (q.has("email") && !q.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(1, "ایمیل وارد شده معتبر نیست");
        if (q.has("nationalid") && !mobile(q.s("nationalid")).matches("\\d{10}")) throw new Fail(1, "کد ملی باید ۱۰ رقم باشد");
        // Only fields present in the request are written; the national id is stored in its
        // normalised digit form.
        for (String[] m : map) if (q.has(m[0])) u.addProperty(m[1], m[0].equals("nationalid") ? mobile(q.s(m[0])) : q.s(m[0]));
        // A cityid is kept only if it is positive and names an existing city; otherwise it is
        // ignored without an error.
        if (q.i("cityid", 0) > 0 && d.byId("Cities", q.i("cityid", 0)) != null) u.addProperty("CityId", q.i("cityid", 0));
        for (String[] m : new String[][]{{"ismarried", "IsMarried"}, {"gender", "Gender"}, {"verifyaddress", "VerifyAddress"}})
            if (q.has(m[0])) u.addProperty(m[1], q.b(m[0]));
        return J.o("errorDescription", "اطلاعات حساب کاربری ذخیره شد");
    }

    private Object image(Req q) {
        JsonObject u = q.needUser();
        byte[] b;
        try {
            // An optional data-URL prefix such as data:image/png;base64, is stripped, and the MIME
            // decoder also accepts line breaks in the text.
            b = Base64.getMimeDecoder().decode(q.s("image").replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw new Fail(1, "تصویر ارسال شده معتبر نیست");
        }
        if (b.length == 0) throw new Fail(1, "تصویری ارسال نشده است");
        // Data starting with the bytes FF D8, the JPEG start marker, is saved as jpg and anything
        // else as png, under a name made of profile and the user Id.
        String path = d.saveFile("profile" + J.i(u, "Id"), b.length > 1 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 ? "jpg" : "png", b);
        u.addProperty("ImageProfile", path);
        return J.o("errorDescription", "تصویر پروفایل ذخیره شد", "ImageProfile", s.url(path));
    }

    private JsonObject bank(JsonObject b) {
        String type = "";
        // TypeName is the Name of the BankTypes entry with this Type, the last match winning, or
        // empty when none matches.
        for (JsonObject t : d.list("BankTypes")) if (J.i(t, "Id") == J.i(b, "Type")) type = J.s(t, "Name");
        return J.o("Id", J.i(b, "Id"), "Type", J.i(b, "Type"), "TypeName", type, "BankName", J.s(b, "BankName"),
                "AccountName", J.s(b, "AccountName"), "AccountNumber", J.s(b, "AccountNumber"));
    }

    private Object saveBanks(Req q) {
        JsonObject u = q.needUser();
        JsonElement sent;
        try {
            // Any parse error becomes a Fail; valid JSON that is not an array counts as an empty
            // list, which clears the user's banks.
            sent = new JsonParser().parse(q.s("data"));
        } catch (RuntimeException e) {
            throw new Fail(1, "اطلاعات حساب ها معتبر نیست");
        }
        int next = 0;
        // next starts at the highest bank Id of all users, so new Ids are unique across accounts,
        // not just within this one.
        for (JsonObject x : d.list("Users")) for (JsonObject b : J.objs(x, "Banks")) next = Math.max(next, J.i(b, "Id"));
        JsonArray kept = new JsonArray();
        List<Integer> ids = new ArrayList<>();
        // Example: the highest Id is 7 and the user owns bank 3; sending [{Id 3, ...}, {Id 0,
        // ...}] stores both and answers Ids [3, 8].
        for (JsonObject b : J.objs(sent.isJsonArray() ? sent : new JsonArray())) {
            // Empty objects are skipped without an Ids slot, while an entry with neither number
            // nor name gets 0 in Ids and is dropped, so Ids lines up with the other sent entries.
            if (b.size() == 0) continue;
            // An IR prefix in any case is removed and the rest normalised to digits, which must
            // then be 6 to 26 long; the stored AccountNumber is still the text as sent.
            String number = mobile(J.s(b, "AccountNumber").replaceFirst("^(?i)IR", ""));
            if (number.isEmpty() && J.s(b, "AccountName").isEmpty()) {
                ids.add(0);
                continue;
            }
            if (!number.matches("\\d{6,26}")) throw new Fail(1, "شماره حساب " + J.s(b, "AccountName") + " معتبر نیست");
            int id = J.i(b, "Id");
            boolean mine = false;
            for (JsonObject o : J.objs(u, "Banks")) mine |= J.i(o, "Id") == id;
            // An Id is kept only if it is positive and one of this user's current banks; otherwise
            // a new one is issued.
            if (id <= 0 || !mine) id = ++next;
            // A Type of 0 is stored as 1.
            kept.add(J.o("Id", id, "Type", J.i(b, "Type") == 0 ? 1 : J.i(b, "Type"), "BankName", J.s(b, "BankName"),
                    "AccountName", J.s(b, "AccountName"), "AccountNumber", J.s(b, "AccountNumber")));
            ids.add(id);
        }
        // The list is replaced whole; a Fail raised part-way leaves the old list in place, since
        // nothing is written before this line.
        u.add("Banks", kept);
        return J.o("Ids", ids, "errorDescription", "حساب های بانکی ذخیره شد");
    }
}
